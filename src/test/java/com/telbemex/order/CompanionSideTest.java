/*
 * Drives the app under Robolectric as the companion account through an order's life in the private
 * chat: placing, accepting, refusing, completing and refunding, and then the income list. Each
 * test logs in through companion() and gets the customer's token through token(). The customer's
 * side, and sometimes the companion's, then moves the order with direct POSTs to host.server
 * through http(), while the UI steps click through the real screens. Results are read back from
 * the same server with order() and balance(). The helpers keep no state of their own.
 */
package com.telbemex.order;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.telbemex.AppHost;
import com.telbemex.R;
import com.telbemex.kotlin.ui.activity.ChatActivity;
import com.telbemex.kotlin.ui.activity.order.WatchOrderBellActivity;
import com.telbemex.kotlin.ui.activity.order.WatchOrderPeipeiRefundActivity;
import com.telbemex.utils.LoginManager;
import com.telbemex.widget.AgreementDialog;
import com.telbemex.widget.OrderAllDialog;

import io.reactivex.plugins.RxJavaPlugins;

import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.Scanner;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

/** An order in the private chat: the companion (陪看小鹿) with her customer (小蛙). */
@RunWith(RobolectricTestRunner.class)
public class CompanionSideTest {

    /** The order placed while she chats shows over the chat; accepted, the chat bar offers to mark the service done. */
    @Test
    public void theCompanionAcceptsInTheChatAndMarksTheServiceDone() throws Exception {
        AppHost host = companion();
        // The customer acts only through direct HTTP calls carrying this token, while the app
        // itself stays logged in as the companion.
        String customer = token(host, "13800000001");
        // with no order yet, loading the chat's order state fails nowhere
        Throwable[] failed = new Throwable[1];
        // Any error RxJava routes to its global handler while the chat opens is kept here; the
        // finally restores the default handler even if opening throws.
        RxJavaPlugins.setErrorHandler(e -> failed[0] = e);
        Activity chat;
        try {
            chat = openChatWithCustomer(host);
        } finally {
            RxJavaPlugins.reset();
        }
        assertNull(failed[0]);
        // The order is placed after the chat is already open, so it must reach the open screen
        // rather than be loaded on entry.
        String orderNum = place(host, customer);
        RecyclerView rows = incoming(host, chat);
        // On the first row tv_bt2 accepts; the list hiding shows the action went through, and the
        // server status confirms it.
        rows.getChildAt(0).findViewById(R.id.tv_bt2).performClick();
        assertTrue(host.until(() -> !rows.isShown()));
        assertEquals("serving", order(host, customer, orderNum).get("status").getAsString());
        // The chat is finished and opened again from the page beneath it, so its bar is loaded
        // afresh with the now serving order.
        chat.finish();
        host.settle();
        host.click(R.id.rl_chat);
        Activity again = host.top();
        TextView done = again.findViewById(R.id.tv_bt);
        assertTrue(host.until(() -> "服务中...".contentEquals(text(again, R.id.tv_status)) && done.isShown()));
        assertEquals("服务完成", done.getText().toString());
        done.performClick();
        // Marking the service done is seen only as the order's waterUserSuccess turning to "1" on
        // the server.
        assertTrue(host.until(() -> "1".equals(order(host, customer, orderNum).get("waterUserSuccess").getAsString())));
        host.close();
    }

    /** Refused over the chat, the order ends and the customer has the coins back. */
    @Test
    public void theCompanionRefusesAnIncomingOrder() throws Exception {
        AppHost host = companion();
        String customer = token(host, "13800000001");
        Activity chat = openChatWithCustomer(host);
        String orderNum = place(host, customer);
        RecyclerView rows = incoming(host, chat);
        // On the same row tv_bt1 refuses.
        rows.getChildAt(0).findViewById(R.id.tv_bt1).performClick();
        assertTrue(host.until(() -> !rows.isShown()));
        assertEquals("refused", order(host, customer, orderNum).get("status").getAsString());
        // The customer has 500 again, which means the order's 30 was returned; 0 is the allowed
        // delta for the double comparison.
        assertEquals(500, balance(host, customer), 0);
        host.close();
    }

    /** A refund asked for shows in the chat's second bar; agreeing gives the customer the coins back. */
    @Test
    public void theCompanionAgreesToARefund() throws Exception {
        AppHost host = companion();
        String customer = token(host, "13800000001");
        // The order is accepted and a refund is asked for before the chat opens, so the second bar
        // must show from the state loaded on entry.
        String orderNum = refundAsked(host, customer);
        View bar = openChatWithCustomer(host).findViewById(R.id.rl_peipei_top_bar2);
        assertTrue(host.until(bar::isShown));
        bar.findViewById(R.id.tv_bt2).performClick();
        assertTrue(host.until(() -> "refund".equals(order(host, customer, orderNum).get("status").getAsString())));
        assertEquals(500, balance(host, customer), 0);
        host.close();
    }

    /** Refusing a refund takes a reason on its own screen; the order is closed as refused and the coins stay held. */
    @Test
    public void theCompanionRefusesARefundWithAReason() throws Exception {
        AppHost host = companion();
        String customer = token(host, "13800000001");
        String orderNum = refundAsked(host, customer);
        View bar = openChatWithCustomer(host).findViewById(R.id.rl_peipei_top_bar2);
        assertTrue(host.until(bar::isShown));
        // tv_bt1 in the second bar does not refuse at once but opens a separate screen for the
        // reason.
        bar.findViewById(R.id.tv_bt1).performClick();
        host.settle();
        Activity refuse = host.top();
        assertTrue(refuse instanceof WatchOrderPeipeiRefundActivity);
        assertTrue(host.until(() -> "小蛙".contentEquals(text(refuse, R.id.tv_name))));
        host.click(R.id.rl_reason);
        // The reason picker is a dialog, taken as the latest one shown; the first reason is chosen
        // and confirmed, and its label is read back from tv_reason instead of being written into
        // the test.
        android.app.Dialog reasons = ShadowDialog.getLatestDialog();
        reasons.findViewById(R.id.tv_reason1).performClick();
        reasons.findViewById(R.id.tv_enter).performClick();
        String reason = text(refuse, R.id.tv_reason).toString();
        ((TextView) refuse.findViewById(R.id.et_autograph)).setText("已经看完了");
        host.click(R.id.bt);
        assertTrue(host.until(() -> "refusedRefund".equals(order(host, customer, orderNum).get("status").getAsString())));
        // The server stores the chosen reason and the typed note joined by |, e.g. a reason "X"
        // gives "X|已经看完了".
        assertEquals(reason + "|已经看完了", order(host, customer, orderNum).get("refundRefusedReason").getAsString());
        // 470 is 500 less the order's 30, which stays held after a refused refund.
        assertEquals(470, balance(host, customer), 0);
        host.close();
    }

    /** Her income detail (收入明细, WatchOrderBellActivity) lists this month's earning from a finished order; a tap on the month label keeps the screen up. */
    @Test
    public void theIncomeDetailListsAFinishedOrder() throws Exception {
        AppHost host = companion();
        String customer = token(host, "13800000001");
        String orderNum = place(host, customer);
        // The order is accepted with the companion's token and completed with the customer's, both
        // as direct calls, so it is finished before the income screen loads.
        http(host, token(host, "13800000002"), "/watch_user_order/water_user_order_toaction?orderNum=" + orderNum + "&actionDescription=&action=pei_accept");
        http(host, customer, "/watch_user_order/water_user_order_toaction?orderNum=" + orderNum + "&actionDescription=&action=boss_completed");
        Activity bell = host.start(new Intent(host.top(), WatchOrderBellActivity.class));
        RecyclerView rows = bell.findViewById(R.id.rv_bell);
        assertTrue(host.until(() -> rows.getChildCount() == 1));
        assertEquals("订单" + orderNum, ((TextView) rows.getChildAt(0).findViewById(R.id.tv_bell_description)).getText().toString());
        host.click(R.id.tv_select_time);
        // The tap must leave the same activity on top; only that identity is checked.
        assertTrue(host.top() == bell);
        host.close();
    }

    // ------------------------------------------------------------------ steps

    /** Starts the app and logs in as the companion through the personal tab. */
    static AppHost companion() {
        // Stored user info is cleared first so the app starts logged out and the personal tab
        // offers the login.
        LoginManager.deleteUserInfo(RuntimeEnvironment.getApplication());
        AppHost host = AppHost.launch();
        // The shown dialogs are copied before the loop, so changes to them while accepting do not
        // affect the walk; at most one showing agreement is accepted.
        for (android.app.Dialog d : new java.util.ArrayList<>(ShadowDialog.getShownDialogs())) {
            if (d instanceof AgreementDialog && d.isShowing()) {
                host.acceptAgreement();
                break;
            }
        }
        host.click(R.id.ll_tab_personal);
        // This is the same mobile whose token other steps use for the companion's direct calls.
        host.logIn("13800000002");
        host.settle();
        return host;
    }

    /** From her page: her fans, the customer among them, his page, the chat. */
    static Activity openChatWithCustomer(AppHost host) {
        host.click(R.id.ll_tab_personal);
        host.click(R.id.ll_followed);
        Activity lists = host.top();
        ((ViewPager) lists.findViewById(R.id.viewpager)).setCurrentItem(1);
        assertTrue(host.until(() -> shown(lists.getWindow().getDecorView(), "小蛙") != null));
        View row = shown(lists.getWindow().getDecorView(), "小蛙");
        // The loop climbs from the matched TextView to the enclosing row with id rl, which is the
        // clickable item, and it relies on such an ancestor existing.
        while (row.getId() != R.id.rl) {
            row = (View) row.getParent();
        }
        row.performClick();
        host.settle();
        host.click(R.id.rl_chat);
        assertTrue(host.top() instanceof ChatActivity);
        return host.top();
    }

    /** The incoming-order bar over the chat, once it lists the order. */
    static RecyclerView incoming(AppHost host, Activity chat) {
        // The bar is found by type as the first OrderAllDialog in a depth-first walk of the chat's
        // window; its own list reuses the id rl.
        OrderAllDialog bar = find(chat.getWindow().getDecorView(), OrderAllDialog.class);
        RecyclerView rows = bar.findViewById(R.id.rl);
        // The test waits for exactly one row, the order just placed.
        assertTrue(host.until(() -> bar.isShown() && rows.getChildCount() == 1));
        return rows;
    }

    /** An order the companion took and the customer then asked to refund, both from their other devices. */
    static String refundAsked(AppHost host, String customer) throws Exception {
        String orderNum = place(host, customer);
        http(host, token(host, "13800000002"), "/watch_user_order/water_user_order_toaction?orderNum=" + orderNum + "&actionDescription=&action=pei_accept");
        // The actionDescription is a|b URL-encoded, two parts joined by | in the same form the
        // server stores.
        http(host, customer, "/watch_user_order/water_user_order_toaction?orderNum=" + orderNum + "&actionDescription=a%7Cb&action=boss_refund");
        return orderNum;
    }

    /**
     * Places an order with the customer's token through pre_order, with money 30 as sent in the
     * body, and returns the order number the server assigns.
     */
    static String place(AppHost host, String customer) throws Exception {
        JsonObject placed = http(host, customer, "/watch_user_order/pre_order",
                "{\"count\":1,\"money\":30,\"payType\":\"FROGCOIN\",\"timeLength\":0.5,\"wateruserUid\":\"10002\"}");
        return placed.getAsJsonObject("data").get("orderNum").getAsString();
    }

    /**
     * Any failure becomes an AssertionError, so this helper can be called inside until conditions,
     * which cannot throw checked exceptions.
     */
    static JsonObject order(AppHost host, String customer, String orderNum) {
        try {
            return http(host, customer, "/watch_user_order/get_water_user_order_by_ordernum?type=1&orderNum=" + orderNum).getAsJsonObject("data");
        } catch (Exception e) {
            throw new AssertionError(e);
        }
    }

    static double balance(AppHost host, String customer) throws Exception {
        return http(host, customer, "/payserver/order/queryBalance").getAsJsonObject("data").get("balance").getAsDouble();
    }

    /**
     * Logs in without the app: it asks the test server to send a code, reads the code it recorded
     * with sentCode, and exchanges that code for a token.
     */
    static String token(AppHost host, String mobile) throws Exception {
        http(host, null, "/sms/sendVercode/" + mobile);
        JsonObject login = http(host, null, "/user/loginByMobileCode?mobile=" + mobile + "&vercode=" + host.server.sentCode(mobile));
        return login.getAsJsonObject("data").get("token").getAsString();
    }

    static JsonObject http(AppHost host, String token, String path) throws Exception {
        return http(host, token, path, "{}");
    }

    /**
     * Every call is a POST with a JSON body, {} when none is given, and sends the token header
     * only when a token is passed. The \A delimiter reads the whole response as one piece, which
     * is then parsed as a JSON object. A status of 400 or more makes getInputStream throw.
     */
    static JsonObject http(AppHost host, String token, String path, String body) throws Exception {
        HttpURLConnection c = (HttpURLConnection) new URL(host.server.getBaseUrl() + path).openConnection();
        c.setRequestMethod("POST");
        c.setDoOutput(true);
        c.setRequestProperty("Content-Type", "application/json");
        if (token != null) {
            c.setRequestProperty("token", token);
        }
        try (OutputStream out = c.getOutputStream()) {
            out.write(body.getBytes(StandardCharsets.UTF_8));
        }
        try (InputStream in = c.getInputStream(); Scanner s = new Scanner(in, "UTF-8")) {
            return JsonParser.parseString(s.useDelimiter("\\A").next()).getAsJsonObject();
        }
    }

    static CharSequence text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText();
    }

    /**
     * Depth-first search for a visible TextView whose text equals the given text exactly; it
     * returns the first match in child order, or null.
     */
    static View shown(View v, String text) {
        if (v instanceof TextView && text.contentEquals(((TextView) v).getText()) && v.isShown()) {
            return v;
        }
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                View f = shown(((ViewGroup) v).getChildAt(i), text);
                if (f != null) {
                    return f;
                }
            }
        }
        return null;
    }

    /**
     * Depth-first search, with the root included, for the first view of the given type; it returns
     * null when there is none.
     */
    static <T extends View> T find(View root, Class<T> cls) {
        if (cls.isInstance(root)) {
            return cls.cast(root);
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                T t = find(((ViewGroup) root).getChildAt(i), cls);
                if (t != null) {
                    return t;
                }
            }
        }
        return null;
    }
}
