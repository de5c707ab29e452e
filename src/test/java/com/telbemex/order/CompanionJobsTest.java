/*
 * Runs the companion ordering flows end to end: browsing companions, placing, accepting,
 * completing and refunding orders, plus the partner centre and feedback. The tests drive the app
 * through AppHost and also call the test server directly through http, token and call. Those
 * helpers log in by SMS code as a separate client and post JSON, which lets one test act as both
 * the customer (13800000001) and the companion (13800000002). Orders are created with place and
 * moved between states with toaction calls. Results are checked both on screen and by reading
 * orders and balances back from the server. launchLoggedOut clears the stored user first, because
 * login state outlives a test within the same process.
 */
package com.telbemex.order;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.tabs.TabLayout;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.telbemex.AppHost;
import com.telbemex.R;
import com.telbemex.kotlin.ui.activity.ChatActivity;
import com.telbemex.kotlin.ui.activity.order.WatchOrderEnterActivity;
import com.telbemex.kotlin.ui.adapter.WatchListAdapter;
import com.telbemex.mvp.ui.activity.LoginActivity;
import com.telbemex.kotlin.ui.activity.PartnerActivity;
import com.telbemex.kotlin.ui.activity.order.WatchOrderDetailActivity;
import com.telbemex.kotlin.ui.activity.order.WatchOrderListActivity;
import com.telbemex.kotlin.ui.activity.order.WatchOrderRefundActivity;
import com.telbemex.mvp.ui.activity.UserFeedbackActivity;
import com.telbemex.mvp.ui.activity.WalletActivity;
import com.telbemex.mvp.ui.activity.WatchOrderbellActivity;
import com.telbemex.utils.LoginManager;
import com.telbemex.widget.AgreementDialog;
import com.telbemex.widget.OrderAllDialog;

import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.Scanner;
import java.util.function.Predicate;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.util.DataSource;

/** Companions and their orders, from the app's start. */
@RunWith(RobolectricTestRunner.class)
public class CompanionJobsTest {

    /** The home tab's third page lists the companions, plays a voice intro and loads more pages. */
    @Test
    public void browseCompanions() throws Exception {
        // The list loads even while logged out; tapping a row later in the test sends the user to
        // login instead.
        AppHost host = launchLoggedOut();
        agree(host);
        RecyclerView list = openCompanions(host);
        // The first page of companions holds 10 entries.
        assertTrue(host.until(() -> list.getAdapter().getItemCount() == 10));
        host.settle();
        assertEquals("陪看小鹿", text(list.getChildAt(0), R.id.tv_name));
        assertEquals("12''", text(list.getChildAt(0), R.id.tv_time));

        String voice = host.server.getBaseUrl() + "/oss/voice/u10002.mp3";
        // Registers 12000 ms of media for the intro's URL; ShadowMediaPlayer cannot prepare a data
        // source that has not been registered.
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(voice), new ShadowMediaPlayer.MediaInfo(12000, 0));
        list.getChildAt(0).findViewById(R.id.ll_play).performClick();
        host.settle();
        ImageView icon = list.getChildAt(0).findViewById(R.id.iv_voice);
        // While the intro plays, the icon shows the stop image, identified by the resource it was
        // created from.
        assertEquals(R.mipmap.ic_watch_voice_stop, shadowOf(icon.getDrawable()).getCreatedFromResId());

        // a pull up at the list's end (the layout has no footer view to drag: its listener is called)
        SmartRefreshLayout refresh = (SmartRefreshLayout) list.getParent();
        // The private field name ties this test to SmartRefreshLayout's internals; if that field
        // is renamed, this lookup throws NoSuchFieldException.
        java.lang.reflect.Field f = SmartRefreshLayout.class.getDeclaredField("mLoadMoreListener");
        f.setAccessible(true);
        ((OnLoadMoreListener) f.get(refresh)).onLoadMore(refresh);
        // Loading the next page adds one companion, taking the count from 10 to 11.
        assertTrue(host.until(() -> list.getAdapter().getItemCount() == 11));

        list.getChildAt(0).findViewById(R.id.rl).performClick();
        host.settle();
        // Opening a companion while logged out goes to LoginActivity.
        assertTrue(host.top() instanceof LoginActivity);
        // closing the app releases the voice player
        java.lang.reflect.Field media = WatchListAdapter.class.getDeclaredField("media");
        media.setAccessible(true);
        // The adapter's player is captured before close so its state can still be read through its
        // shadow afterwards.
        android.media.MediaPlayer player = (android.media.MediaPlayer) media.get(list.getAdapter());
        host.close();
        // END is the state MediaPlayer enters after release.
        assertEquals(ShadowMediaPlayer.State.END, shadowOf(player).getState());
    }

    /** From the companion's chat, the order bar opens the order screen; paying places the order. */
    @Test
    public void orderACompanion() throws Exception {
        AppHost host = loggedIn("13800000001");
        openChatWithFirstCompanion(host);
        TextView bar = host.top().findViewById(R.id.tv_bt);
        // The bar's text and visibility appear only after the chat has loaded the companion's
        // order state.
        assertTrue(host.until(() -> "立即下单".contentEquals(bar.getText()) && bar.isShown()));
        bar.performClick();
        host.settle();
        Activity enter = host.top();
        assertTrue(enter instanceof WatchOrderEnterActivity);
        // With enough balance the button offers payment; aShortBalanceLeadsToTheWallet covers the
        // top-up case.
        assertTrue(host.until(() -> "立即支付".contentEquals(text(enter, R.id.tv_enter))));
        host.click(R.id.iv_plus);
        // After one tap on plus the amount is 60, which is twice place's 30 for a half hour.
        assertEquals("60", text(enter, R.id.tv_amount));
        host.click(R.id.tv_enter);
        assertTrue(host.until(() -> host.top() instanceof ChatActivity));

        JsonObject balance = call(host, "13800000001", "/payserver/order/queryBalance");
        // 440 is 500 minus 60. A starting balance of 500 fits theCustomerAsksARefund, where the
        // balance is 470 after a 30-coin order and 500 once it is refunded.
        assertEquals(440, balance.getAsJsonObject("data").get("balance").getAsInt());
        // the chat shows the open order once reopened
        host.top().finish();
        host.settle();
        host.click(R.id.ll_chat_big);
        assertTrue(host.until(() -> "正在等待影伴接单...".contentEquals(text(host.top(), R.id.tv_status))));
        host.close();
    }

    /** Logged in as the companion, an order placed by a customer shows in the order bar and is accepted. */
    @Test
    public void theCompanionAcceptsAnIncomingOrder() throws Exception {
        // Logged in as the companion; the customer's order is placed from outside the app over
        // HTTP.
        AppHost host = loggedIn("13800000002");
        String customer = token(host, "13800000001");
        String orderNum = place(host, customer);
        // The predicate accepts any instance, so this is simply the first OrderAllDialog view
        // found in the window.
        OrderAllDialog bar = find(host.top().getWindow().getDecorView(), OrderAllDialog.class, v -> true);
        assertTrue(host.until(() -> bar.isShown()));
        RecyclerView rows = bar.findViewById(R.id.rl);
        assertTrue(host.until(() -> rows.getChildCount() == 1));
        // Tapping tv_bt2 on the single row must close the bar and move the order to serving on the
        // server.
        rows.getChildAt(0).findViewById(R.id.tv_bt2).performClick();
        assertTrue(host.until(() -> !bar.isShown()));
        // The order is read back with the customer's token to see the server's view of its status.
        JsonObject order = http(host, customer, "/watch_user_order/get_water_user_order_by_ordernum?type=1&orderNum=" + orderNum, "{}");
        assertEquals("serving", order.getAsJsonObject("data").get("status").getAsString());
        host.close();
    }

    /** The companion's accept is refused once the customer has asked a refund: the bar stays. */
    @Test
    public void acceptingAnOrderInRefundIsRefused() throws Exception {
        AppHost host = loggedIn("13800000002");
        String customer = token(host, "13800000001");
        String orderNum = place(host, customer);
        OrderAllDialog bar = find(host.top().getWindow().getDecorView(), OrderAllDialog.class, v -> true);
        RecyclerView rows = bar.findViewById(R.id.rl);
        assertTrue(host.until(() -> rows.getChildCount() == 1));
        // boss_refund is posted with the customer's token before the companion taps; %7C is the
        // URL encoding of a vertical bar.
        http(host, customer, "/watch_user_order/water_user_order_toaction?orderNum=" + orderNum + "&actionDescription=a%7Cb&action=boss_refund", "{}");
        rows.getChildAt(0).findViewById(R.id.tv_bt2).performClick();
        assertTrue(host.until(() -> "订单当前状态不能进行该操作".equals(ShadowToast.getTextOfLatestToast())));
        // After the refusal toast the bar is still showing, so the order stays on offer.
        assertTrue(bar.isShown());
        host.close();
    }

    /** The customer completes a served order from the chat bar's detail; the companion is paid. */
    @Test
    public void theCustomerCompletesAnOrder() throws Exception {
        AppHost host = loggedIn("13800000001");
        String customer = token(host, "13800000001");
        String orderNum = place(host, customer);
        // The companion's pei_accept is sent over HTTP, so the chat opens on an order that is
        // already being served.
        http(host, token(host, "13800000002"), "/watch_user_order/water_user_order_toaction?orderNum=" + orderNum + "&actionDescription=&action=pei_accept", "{}");
        openChatWithFirstCompanion(host);
        assertTrue(host.until(() -> "服务中...".contentEquals(text(host.top(), R.id.tv_status))));
        host.click(R.id.rl_peipei_top_bar);
        Activity detail = host.top();
        assertTrue(detail instanceof WatchOrderDetailActivity);
        assertTrue(host.until(() -> detail.findViewById(R.id.bt).isShown()));
        // Matches the timeLength of 0.5 that place sends.
        assertEquals("0.5小时", text(detail, R.id.tv_often).toString());
        // the half hour of service counts down
        assertTrue(text(detail, R.id.tv_time).toString().matches("2\\d分\\d+秒 服务中"));
        host.click(R.id.bt);
        JsonObject order = http(host, customer, "/watch_user_order/get_water_user_order_by_ordernum?type=1&orderNum=" + orderNum, "{}");
        // Completing the order moves it to evaluate.
        assertEquals("evaluate", order.getAsJsonObject("data").get("status").getAsString());
        JsonObject partner = call(host, "13800000002", "/watch_user_order/get_wateruser_account_balance");
        // The companion's account holds 24 after the 30-coin order completes.
        assertEquals(24, partner.getAsJsonObject("data").get("balance").getAsDouble(), 0);
        // a finished order is not open: the same companion can be ordered again
        assertEquals("0", http(host, customer, "/watch_user_order/water_user_order_place_order?waterUserUid=10002", "{}").get("code").getAsString());
        host.close();
    }

    /** The customer asks a refund of a served order with a reason; once the companion agrees, the coins come back. */
    @Test
    public void theCustomerAsksARefund() throws Exception {
        AppHost host = loggedIn("13800000001");
        String customer = token(host, "13800000001");
        String orderNum = place(host, customer);
        String companion = token(host, "13800000002");
        // Accepted as the companion so that a refund can be requested from the serving state.
        http(host, companion, "/watch_user_order/water_user_order_toaction?orderNum=" + orderNum + "&actionDescription=&action=pei_accept", "{}");
        openChatWithFirstCompanion(host);
        assertTrue(host.until(() -> "服务中...".contentEquals(text(host.top(), R.id.tv_status))));
        host.click(R.id.rl_peipei_top_bar);
        assertTrue(host.until(() -> host.top().findViewById(R.id.bt).isShown()));
        // A served order offers the refund entry in the title bar.
        assertTrue(host.top().findViewById(R.id.tv_right).isShown());
        assertEquals("申请退款", text(host.top(), R.id.tv_right).toString());
        host.click(R.id.tv_right);
        Activity refund = host.top();
        assertTrue(refund instanceof WatchOrderRefundActivity);
        host.click(R.id.rl_reason);
        android.app.Dialog reasons = ShadowDialog.getLatestDialog();
        reasons.findViewById(R.id.tv_reason1).performClick();
        // The first reason is picked and confirmed; the server stores it as refundReason.
        reasons.findViewById(R.id.tv_enter).performClick();
        ((TextView) refund.findViewById(R.id.et_autograph)).setText("没时间了");
        host.click(R.id.bt);
        JsonObject order = http(host, customer, "/watch_user_order/get_water_user_order_by_ordernum?type=1&orderNum=" + orderNum, "{}");
        assertEquals("refunding", order.getAsJsonObject("data").get("status").getAsString());
        assertEquals("没时间了", order.getAsJsonObject("data").get("refundDescription").getAsString());
        assertEquals("不想看了", order.getAsJsonObject("data").get("refundReason").getAsString());
        // The balance is 470 while the refund is pending and 500 after pei_refund, so the 30 coins
        // come back only when the companion agrees.
        assertEquals(470, call(host, "13800000001", "/payserver/order/queryBalance").getAsJsonObject("data").get("balance").getAsDouble(), 0);
        http(host, companion, "/watch_user_order/water_user_order_toaction?orderNum=" + orderNum + "&actionDescription=&action=pei_refund", "{}");
        assertEquals(500, call(host, "13800000001", "/payserver/order/queryBalance").getAsJsonObject("data").get("balance").getAsDouble(), 0);
        host.close();
    }

    /** A refund asked with a picked reason and no words keeps the words empty, not "null". */
    @Test
    public void aRefundWithoutWordsSendsAnEmptyDescription() throws Exception {
        AppHost host = loggedIn("13800000001");
        String customer = token(host, "13800000001");
        String orderNum = place(host, customer);
        http(host, token(host, "13800000002"), "/watch_user_order/water_user_order_toaction?orderNum=" + orderNum + "&actionDescription=&action=pei_accept", "{}");
        openChatWithFirstCompanion(host);
        assertTrue(host.until(() -> "服务中...".contentEquals(text(host.top(), R.id.tv_status))));
        host.click(R.id.rl_peipei_top_bar);
        assertTrue(host.until(() -> host.top().findViewById(R.id.tv_right).isShown()));
        host.click(R.id.tv_right);
        host.click(R.id.rl_reason);
        android.app.Dialog reasons = ShadowDialog.getLatestDialog();
        reasons.findViewById(R.id.tv_reason1).performClick();
        reasons.findViewById(R.id.tv_enter).performClick();
        // Submitted without typing anything into et_autograph.
        host.click(R.id.bt);
        JsonObject order = http(host, customer, "/watch_user_order/get_water_user_order_by_ordernum?type=1&orderNum=" + orderNum, "{}");
        assertEquals("refunding", order.getAsJsonObject("data").get("status").getAsString());
        // getAsString would return the text null if the field were sent that way, so this checks
        // for a truly empty string.
        assertEquals("", order.getAsJsonObject("data").get("refundDescription").getAsString());
        host.close();
    }

    /** Balance short: the order screen offers a top-up instead of paying, and places nothing. */
    @Test
    public void aShortBalanceLeadsToTheWallet() throws Exception {
        // User 13800000003 has too little balance for an order.
        AppHost host = loggedIn("13800000003");
        openChatWithFirstCompanion(host);
        TextView bar = host.top().findViewById(R.id.tv_bt);
        assertTrue(host.until(() -> "立即下单".contentEquals(bar.getText()) && bar.isShown()));
        bar.performClick();
        host.settle();
        assertTrue(host.until(() -> "立即充值".contentEquals(text(host.top(), R.id.tv_enter))));
        host.click(R.id.tv_enter);
        assertTrue(host.top() instanceof WalletActivity);
        // This user's order list still has a total of 0, so the wallet path placed nothing.
        JsonObject orders = call(host, "13800000003", "/watch_user_order/list?type=2&pageNum=1&pageSize=10");
        assertEquals(0, orders.getAsJsonObject("data").get("total").getAsInt());
        host.close();
    }

    /** The customer's drawer lists the companion orders; a row opens its detail, awaiting the answer. */
    @Test
    public void theCustomerListsCompanionOrdersFromTheDrawer() throws Exception {
        AppHost host = loggedIn("13800000001");
        // Placing one order before opening the list makes exactly one row expected.
        place(host, token(host, "13800000001"));
        partnerEntry(host, "陪看订单");
        assertTrue(host.top() instanceof WatchOrderListActivity);
        RecyclerView rows = host.top().findViewById(R.id.recyclerView);
        // The adapter is attached only after loading, so both the adapter and the row count are
        // polled.
        assertTrue(host.until(() -> rows.getAdapter() != null && rows.getChildCount() == 1));
        assertEquals("陪看小鹿", text(rows.getChildAt(0), R.id.tv_nickname).toString());
        rows.getChildAt(0).performClick();
        host.settle();
        Activity detail = host.top();
        assertTrue(detail instanceof WatchOrderDetailActivity);
        // A waiting order shows between 10 and 14 minutes left.
        assertTrue(host.until(() -> text(detail, R.id.tv_time).toString().matches("1[0-4]分\\d+秒 待接单")));
        host.close();
    }

    /** The companion's drawer opens the partner centre: balance, taking orders off, bill and order list. */
    @Test
    public void thePartnerCentreTurnsOrdersOff() throws Exception {
        AppHost host = loggedIn("13800000002");
        partnerEntry(host, "合伙人中心");
        assertTrue(host.top() instanceof PartnerActivity);
        SwitchCompat open = host.top().findViewById(R.id.p_switch);
        // The starting state is a price of 0 with the order switch on; settle then lets the screen
        // finish before the tap.
        assertTrue(host.until(() -> "0".contentEquals(text(host.top(), R.id.tv_price)) && open.isChecked()));
        host.settle();
        // Turning the switch off must set orderStatus to 0 on the server.
        open.performClick();
        host.settle();
        JsonObject me = call(host, "13800000002", "/watch_user/get_watch_user_by_uid?userUid=10002");
        assertEquals(0, me.getAsJsonObject("data").get("orderStatus").getAsInt());
        host.click(R.id.tv_bell);
        assertTrue(host.top() instanceof WatchOrderbellActivity);
        host.top().finish();
        host.settle();
        host.click(R.id.rl_order);
        assertTrue(host.top() instanceof WatchOrderListActivity);
        host.close();
    }

    /** Help and feedback from the drawer; the button does nothing until text is typed. */
    @Test
    public void feedbackIsSent() throws Exception {
        AppHost host = loggedIn("13800000001");
        host.click(R.id.ll_tab_personal);
        host.click(R.id.ll_help);
        Activity feedback = host.top();
        assertTrue(feedback instanceof UserFeedbackActivity);
        host.click(R.id.bt_submit);
        // With empty text, submitting keeps the feedback screen on top.
        assertTrue(host.top() == feedback);
        ((TextView) feedback.findViewById(R.id.ed_proposal)).setText("播放卡顿");
        ((TextView) feedback.findViewById(R.id.ed_mobile)).setText("13800000001");
        host.click(R.id.bt_submit);
        // Either destroyed or finishing counts as the screen having closed after sending.
        assertTrue(host.until(() -> feedback.isDestroyed() || feedback.isFinishing()));
        host.close();
    }

    /**
     * Places a half-hour, 30-coin FROGCOIN order for companion 10002 over HTTP with the customer's
     * token and returns the server's orderNum; it does not use any screen.
     */
    static String place(AppHost host, String customer) throws Exception {
        JsonObject placed = http(host, customer, "/watch_user_order/pre_order",
                "{\"count\":1,\"money\":30,\"payType\":\"FROGCOIN\",\"timeLength\":0.5,\"wateruserUid\":\"10002\"}");
        return placed.getAsJsonObject("data").get("orderNum").getAsString();
    }

    // ------------------------------------------------------------------ helpers

    /** Opens my page's drawer and taps its companion entry, which carries the label of the user's role. */
    static void partnerEntry(AppHost host, String label) {
        host.click(R.id.ll_tab_personal);
        host.click(R.id.iv_self_set);
        // The entry's label depends on the user's role, and each caller passes the label it
        // expects.
        assertEquals(label, text(host.top(), R.id.tv_partner).toString());
        host.click(R.id.ll_partner);
    }

    /** Starts the app logged out (the login of an earlier test lives on in this process). */
    static AppHost launchLoggedOut() {
        // Clears the stored and static login so that launch starts logged out.
        LoginManager.deleteUserInfo(RuntimeEnvironment.getApplication());
        return AppHost.launch();
    }

    static AppHost loggedIn(String mobile) {
        AppHost host = launchLoggedOut();
        agree(host);
        host.click(R.id.ll_tab_personal);
        host.logIn(mobile);
        host.settle();
        return host;
    }

    /** Accepts the first-run agreement when this run shows it (once a process). */
    static void agree(AppHost host) {
        // Loops over a copy, so any change to the list of shown dialogs while accepting does not
        // affect the loop.
        for (android.app.Dialog d : new java.util.ArrayList<>(ShadowDialog.getShownDialogs())) {
            if (d instanceof AgreementDialog && d.isShowing()) {
                host.acceptAgreement();
                return;
            }
        }
    }

    static RecyclerView openCompanions(AppHost host) {
        TabLayout tabs = host.top().findViewById(R.id.tab_main);
        // Tab index 2 is the third tab, which holds the companion list.
        tabs.getTabAt(2).select();
        host.settle();
        // The window can contain other RecyclerViews, so the list is picked by its
        // WatchListAdapter.
        return find(host.top().getWindow().getDecorView(), RecyclerView.class, v -> v.getAdapter() instanceof WatchListAdapter);
    }

    static void openChatWithFirstCompanion(AppHost host) {
        RecyclerView list = openCompanions(host);
        assertTrue(host.until(() -> list.getChildCount() > 0));
        list.getChildAt(0).findViewById(R.id.rl).performClick();
        host.settle();
        // ll_chat_big on the companion's page opens the chat.
        host.click(R.id.ll_chat_big);
        assertTrue(host.top() instanceof ChatActivity);
    }

    static CharSequence text(Object in, int id) {
        // Accepts an Activity or a View; any other type throws ClassCastException, and a missing
        // id throws NullPointerException.
        View v = in instanceof Activity ? ((Activity) in).findViewById(id) : ((View) in).findViewById(id);
        return ((TextView) v).getText();
    }

    /** The backend as another device of the user would call it: a fresh login by SMS code, then the call. */
    static JsonObject call(AppHost host, String mobile, String path) throws Exception {
        // Logs in again on every call, so every call makes the server send a new SMS code.
        return http(host, token(host, mobile), path, "{}");
    }

    static String token(AppHost host, String mobile) throws Exception {
        http(host, null, "/sms/sendVercode/" + mobile, "{}");
        // Logs in with whatever code the server last recorded for this number, straight after
        // requesting it.
        JsonObject login = http(host, null, "/user/loginByMobileCode?mobile=" + mobile + "&vercode=" + host.server.sentCode(mobile), "{}");
        return login.getAsJsonObject("data").get("token").getAsString();
    }

    static JsonObject http(AppHost host, String token, String path, String body) throws Exception {
        // Every request is a POST with a JSON body, reads included; query strings are appended as
        // they are, so callers encode them themselves.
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
        // The \A delimiter makes next return the whole response body; an error status makes
        // getInputStream throw, which fails the test.
        try (InputStream in = c.getInputStream(); Scanner s = new Scanner(in, "UTF-8")) {
            return JsonParser.parseString(s.useDelimiter("\\A").next()).getAsJsonObject();
        }
    }

    static <T extends View> T find(View root, Class<T> cls, Predicate<T> ok) {
        // Searches depth-first in child order and returns the first view of the class that passes
        // ok, or null if none does.
        if (cls.isInstance(root) && ok.test(cls.cast(root))) {
            return cls.cast(root);
        }
        if (root instanceof ViewGroup) {
            ViewGroup g = (ViewGroup) root;
            for (int i = 0; i < g.getChildCount(); i++) {
                T t = find(g.getChildAt(i), cls, ok);
                if (t != null) {
                    return t;
                }
            }
        }
        return null;
    }
}
