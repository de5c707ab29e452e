/*
 * Drives the app on a Robolectric device while a second party acts through the backend HTTP API
 * and a separate RongIMClient, then checks what the app's own user sees. Each test starts with
 * loggedIn, which launches a fresh host, grants camera, audio and storage permissions, accepts a
 * showing agreement dialog and logs in with 13800000001, the account the tests treat as user
 * 10001. asUser gets a token by SMS login against host.server and calls one endpoint with it.
 * find, tapRow and rows locate visible text in the view tree so the tests act on what a user would
 * see, and tearDown closes the host.
 */
package com.telbemex.room;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.telbemex.AppHost;
import com.telbemex.R;
import com.telbemex.im.message.ChatRoomTypeMsg;
import com.telbemex.kotlin.ui.activity.VipLivingRoomActivity;
import com.telbemex.utils.LoginManager;
import com.telbemex.widget.AgreementDialog;

import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.Message;

import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/** A room invitation received and a gift notice in the room, as the other side sees them. */
@RunWith(RobolectricTestRunner.class)
public class RoomInviteTest {
    /**
     * Set by loggedIn; it stays null when a test fails before launching, which is why tearDown
     * checks it.
     */
    private AppHost host;

    @After
    public void tearDown() {
        if (host != null) {
            host.close();
        }
    }

    /** Launches, accepts the agreement and logs in through the personal tab (logging out first); ends on my page. */
    private void loggedIn(String mobile) {
        host = AppHost.launch();
        // Granted before any screen opens, so code that checks these permissions finds them
        // already held.
        shadowOf(host.app).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO,
                Manifest.permission.WRITE_EXTERNAL_STORAGE);
        // Accepts the first AgreementDialog that is still showing; when none is showing, the loop
        // does nothing.
        for (Dialog d : ShadowDialog.getShownDialogs()) {
            if (d instanceof AgreementDialog && d.isShowing()) {
                host.acceptAgreement();
                break;
            }
        }
        // userIsLogin is a static flag, so it may already be set when this runs. The session is
        // then ended in this order: personal tab, self settings, setup, log-out button, confirming
        // tv_enter. Each click opens the screen that holds the next id.
        if (LoginManager.userIsLogin) {
            host.click(R.id.ll_tab_personal);
            host.click(R.id.iv_self_set);
            host.click(R.id.ll_setup);
            host.click(R.id.bt_out);
            host.click(R.id.tv_enter);
        }
        // The personal tab leads to the login entry; after logIn and settle it is clicked again,
        // so the test ends on the personal page, where ll_following lives.
        host.click(R.id.ll_tab_personal);
        host.logIn(mobile);
        host.settle();
        host.click(R.id.ll_tab_personal);
    }

    /** A second device of another user calls the backend: logs in by SMS code, then asks for the path. */
    private JsonObject asUser(String mobile, String path) throws IOException {
        // The code must be requested first: sentCode returns the code host.server sent to this
        // mobile, and the login response's data.token is then sent as the token header of the real
        // request.
        call("/sms/sendVercode/" + mobile, null);
        JsonObject login = call("/user/loginByMobileCode?mobile=" + mobile + "&vercode=" + host.server.sentCode(mobile), null);
        return call(path, login.getAsJsonObject("data").get("token").getAsString());
    }

    private JsonObject call(String path, String token) throws IOException {
        // The URL is built by plain concatenation, so path must start with a slash and carry its
        // query ready to use; a null token sends no token header.
        HttpURLConnection c = (HttpURLConnection) new URL(host.server.getBaseUrl() + path).openConnection();
        if (token != null) {
            c.setRequestProperty("token", token);
        }
        // HttpURLConnection throws IOException from getInputStream on an error status, so a
        // failing endpoint fails the test. Otherwise the whole body is read as UTF-8 and must be a
        // JSON object.
        try (InputStream in = c.getInputStream()) {
            return JsonParser.parseString(new String(in.readAllBytes(), StandardCharsets.UTF_8)).getAsJsonObject();
        }
    }

    /**
     * Depth-first in child order: returns the first TextView whose text contains shown and whose
     * isShown is true, or null. If two rows show the same text, the one with the lower child index
     * wins, and a hidden match is passed over.
     */
    private static View find(View v, String shown) {
        if (v instanceof TextView && ((TextView) v).getText().toString().contains(shown) && v.isShown()) {
            return v;
        }
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                View f = find(((ViewGroup) v).getChildAt(i), shown);
                if (f != null) {
                    return f;
                }
            }
        }
        return null;
    }

    /** Taps the view with the given id that holds the text shown, in the activity on top. */
    private void tapRow(String shown, int id) {
        // find returns null when the text is not showing, and the loop then throws. The loop
        // climbs parents until the id matches, so the id must sit on an ancestor of the matching
        // text.
        View v = find(host.top().getWindow().getDecorView(), shown);
        while (v.getId() != id) {
            v = (View) v.getParent();
        }
        // The click goes to the ancestor that carries the id, not to the text view; callers read
        // host.top() right after, so settle runs before returning.
        v.performClick();
        host.settle();
    }

    /** Taps the open room 5001 in the rooms tab of the home tab. */
    private VipLivingRoomActivity joinOpenRoom() {
        host.click(R.id.ll_tab_home);
        ViewPager pager = host.top().findViewById(R.id.vp_main);
        // Page 1 of vp_main is the rooms list. pager.getChildAt(1) relies on that page's view
        // being the pager's second child after settle.
        pager.setCurrentItem(1);
        host.settle();
        RecyclerView list = (RecyclerView) pager.getChildAt(1).findViewById(R.id.recyclerView);
        // At least two rows are needed, because the open room is at adapter position 1, behind the
        // locked room at position 0.
        host.until(() -> list.getAdapter().getItemCount() > 1 && list.getChildCount() > 0);
        // Scrolling and settling binds a holder for position 1; findViewHolderForAdapterPosition
        // would return null for an unbound position.
        list.scrollToPosition(1);
        host.settle();
        list.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.rl).performClick();
        host.until(() -> host.top() instanceof VipLivingRoomActivity);
        host.settle();
        return (VipLivingRoomActivity) host.top();
    }

    /** A second device of the given user, joined to the room's Rong chat room, keeping what it receives. */
    private static RongIMClient otherDevice(String uid, String roomId, List<Message> received) {
        // The receive listener is set before connecting, so messages that arrive as soon as the
        // join completes are kept in received.
        RongIMClient client = new RongIMClient();
        client.setOnReceiveMessageListener((message, left) -> received.add(message));
        // The token is "rc-" followed by the uid. The chat room is joined only from onSuccess, so
        // nothing is joined if connecting fails, and connect and join errors are both dropped.
        client.connect("rc-" + uid, new RongIMClient.ConnectCallback() {
            @Override
            public void onSuccess(String userId) {
                client.joinChatRoom(roomId, -1, ignored());
            }

            @Override
            public void onError(RongIMClient.ConnectionErrorCode errorCode) {
            }

            @Override
            public void onDatabaseOpened(RongIMClient.DatabaseOpenStatus status) {
            }
        });
        return client;
    }

    /**
     * A callback that drops both outcomes, for calls whose effect the tests check through the UI
     * or received messages instead.
     */
    private static RongIMClient.OperationCallback ignored() {
        return new RongIMClient.OperationCallback() {
            @Override
            public void onSuccess() {
            }

            @Override
            public void onError(RongIMClient.ErrorCode errorCode) {
            }
        };
    }

    /** The rows of the room's chat that show the text. */
    private static int rows(RecyclerView chat, String shown) {
        // The chat is measured and laid out at a fixed 1000×5000 so it binds children without a
        // real screen. Only children laid out in that height are counted, and each child counts
        // once even if it shows the text twice.
        chat.measure(View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(5000, View.MeasureSpec.EXACTLY));
        chat.layout(0, 0, 1000, 5000);
        int n = 0;
        for (int i = 0; i < chat.getChildCount(); i++) {
            n += find(chat.getChildAt(i), shown) != null ? 1 : 0;
        }
        return n;
    }

    @Test
    public void anInvitationInThePrivateChatTakesTheInviteeIntoTheLockedRoom() throws IOException {
        // The invitation goes out from user 10003's backend session; a code of "0" is what the
        // test treats as accepted.
        loggedIn("13800000001");
        // 阿木 (10003), in his locked room 5002, invites his follow 小蛙 (10001)
        assertEquals("0", asUser("13800000003", "/rongcloud/chatroom_invitation?chatRoomId=5002&targetUserId=10001")
                .get("code").getAsString());
        // ll_following opens the follow lists; the test expects page 1 of their viewpager to list
        // the inviting user.
        host.click(R.id.ll_following);
        Activity lists = host.top();
        ((ViewPager) lists.findViewById(R.id.viewpager)).setCurrentItem(1);
        assertTrue(host.until(() -> find(lists.getWindow().getDecorView(), "阿木") != null));
        tapRow("阿木", R.id.rl);
        Activity page = host.top();
        assertTrue(host.until(() -> find(page.getWindow().getDecorView(), "阿木") != null));
        host.click(R.id.rl_chat);
        Activity chat = host.top();
        RecyclerView messages = chat.findViewById(R.id.rv_message);
        // The invitation arrives in the private chat as a card naming the room. The loop below
        // climbs to the card's row, the direct child of rv_message, so tv_open_state and
        // tv_goto_chatroom are looked up within that one message.
        assertTrue(host.until(() -> find(messages, "阿木的小屋") != null));
        View card = find(messages, "阿木的小屋");
        while (card.getParent() != messages) {
            card = (View) card.getParent();
        }
        assertEquals("个人影厅", ((TextView) card.findViewById(R.id.tv_open_state)).getText().toString());
        card.findViewById(R.id.tv_goto_chatroom).performClick();
        assertTrue(host.until(() -> host.top() instanceof VipLivingRoomActivity));
        // Both the activity's room info and the server's member list must show 5002, so the tap
        // must open the room and also join it on the backend.
        assertEquals("5002", ((VipLivingRoomActivity) host.top()).getViewingRoomInfoBean().getChatroomId());
        assertTrue(host.server.roomMembers("5002").contains("10001"));
    }

    @Test
    public void aGiftNoticeShowsToTheSenderAndTheOtherMembers() throws IOException {
        loggedIn("13800000001");
        VipLivingRoomActivity room = joinOpenRoom();
        List<Message> received = new ArrayList<>();
        // The owner's device joins before the gift is sent, so received catches the gift this
        // app's user sends back later.
        RongIMClient owner = otherDevice("10002", "5001", received);
        host.settle();
        // the owner 陪看小鹿 (10002) gives 小蛙 (10001) a 小心心 from her own device
        assertEquals("0", asUser("13800000002", "/payserver/order/client/presentGift?chatroomId=5001&count=1&giftId=1&tagertUids=10001")
                .get("code").getAsString());
        // The incoming gift must show in the notice list with both names, and in the chat exactly
        // once; the == 1 check also catches a notice that is added twice.
        View notices = room.findViewById(R.id.gift_notice_list_view);
        assertTrue(host.until(() -> find(notices, "陪看小鹿") != null));
        assertTrue(find(notices, "赠送了 小蛙") != null);
        RecyclerView chat = room.findViewById(R.id.rv_message);
        assertTrue(host.until(() -> rows(chat, "房主 陪看小鹿 送给 小蛙 小心心") == 1));

        // 小蛙 gives one back: she sees it once, the owner's device receives it
        room.findViewById(R.id.iv_gift_horizontal).performClick();
        host.settle();
        View panel = room.findViewById(R.id.gift_select_view);
        RecyclerView gifts = panel.findViewById(R.id.rv_gift_horizontal);
        // The panel must list three gifts; it is laid out by hand at 1000×300 so that
        // getChildAt(0) exists before the first gift is picked.
        assertTrue(host.until(() -> gifts.getAdapter() != null && gifts.getAdapter().getItemCount() == 3));
        gifts.measure(View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(300, View.MeasureSpec.EXACTLY));
        gifts.layout(0, 0, 1000, 300);
        gifts.getChildAt(0).performClick();
        host.settle();
        panel.findViewById(R.id.tv_gift_send).performClick();
        // The return gift reaches the owner's device as a ChatRoomTypeMsg whose content is JSON of
        // type 30, with a nested JSON string holding the sender and receiver nicknames.
        assertTrue(host.until(() -> !received.isEmpty()));
        JsonObject notice = JsonParser.parseString(((ChatRoomTypeMsg) received.get(0).getContent()).getContent()).getAsJsonObject();
        assertEquals(30, notice.get("type").getAsInt());
        JsonObject gift = JsonParser.parseString(notice.get("content").getAsString()).getAsJsonObject();
        assertEquals("小蛙", gift.get("sendNickname").getAsString());
        assertEquals("陪看小鹿", gift.get("receiveNickname").getAsString());
        // After settle, the local chat holds one row for the return gift and the owner got one
        // message, so the send is doubled neither on screen nor on the wire.
        host.settle();
        assertEquals(1, rows(chat, "小蛙 送给 陪看小鹿 小心心"));
        assertEquals(1, received.size());
        // Leaves chat room 5001 from the owner's device at the end of the test.
        owner.quitChatRoom("5001", ignored());
    }
}
