/*
 * Drives the app in Robolectric through AppHost, once as a room owner and once as a member, and
 * checks mic seats and the user card in a voice room. A second Rong client built by device plays
 * the other user. It joins the room's chat room, writes the seat lists chat_upMicro_userList,
 * chat_openMicro_userList and chat_banMicro_userList as chat room entries, and sends
 * ChatRoomTypeMsg notices. It records what it receives in entries and received, which the
 * assertions poll through host.until. Each test reaches the app through loggedIn, which stores the
 * host so tearDown can close it.
 */
package com.telbemex.room;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Dialog;
import android.net.Uri;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.telbemex.AppHost;
import com.telbemex.R;
import com.telbemex.im.message.ChatRoomTypeMsg;
import com.telbemex.kotlin.ui.activity.VipLivingRoomActivity;
import com.telbemex.kotlin.ui.fragment.BaseVipChatRoomIMFragment;
import com.telbemex.kotlin.ui.widget.UserMicView;
import com.telbemex.kotlin.ui.widget.VipUserDialog;
import com.telbemex.utils.LoginManager;
import com.telbemex.widget.AgreementDialog;
import com.telbemex.widget.CommonDialog;
import com.telbemex.widget.CommonTitileDialog;
import com.telbemex.widget.InviteUserUpMicDialog;
import com.telbemex.widget.OwnerMicDialog;
import com.telbemex.widget.SelfMicDialog;

import io.rong.imlib.IRongCallback;
import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.Message;
import io.rong.imlib.model.MessageContent;
import io.rong.imlib.model.UserInfo;
import io.rong.message.TextMessage;

import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

/** The room owner's part of the mic seats and of the user card, and a member stepping down from a seat. */
@RunWith(RobolectricTestRunner.class)
public class RoomOwnerTest {
    /**
     * Set only by loggedIn. It stays null if a test fails before logging in, so tearDown checks it
     * first.
     */
    private AppHost host;
    /** What the second device received: chat room entries and room notices. */
    private final Map<String, String> entries = new HashMap<>();
    /**
     * Every message content the second client received, in arrival order. noticed scans it, and
     * JUnit gives each test a fresh instance, so it starts empty.
     */
    private final List<MessageContent> received = new ArrayList<>();

    @After
    public void tearDown() {
        if (host != null) {
            host.close();
        }
    }

    /**
     * LoginManager.userIsLogin is static and outlives earlier tests in the process. Any stored
     * user is deleted first so the login flow always starts logged out. Permissions are granted
     * before any screen asks for them. The agreement dialog is accepted only when it is actually
     * showing. The user logs in from the personal tab and is left on the home tab, where
     * createRoom and joinOpenRoom begin.
     */
    private AppHost loggedIn(String mobile) {
        if (LoginManager.userIsLogin) {
            LoginManager.deleteUserInfo(RuntimeEnvironment.getApplication());
        }
        host = AppHost.launch();
        shadowOf(host.app).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO,
                Manifest.permission.WRITE_EXTERNAL_STORAGE);
        if (shown(AgreementDialog.class) != null) {
            host.acceptAgreement();
        }
        host.click(R.id.ll_tab_personal);
        host.logIn(mobile);
        host.settle();
        host.click(R.id.ll_tab_home);
        return host;
    }

    /**
     * Searches Robolectric's record of shown dialogs and returns the first one of the type that is
     * still showing, so a dismissed older instance of the same class is skipped. Callers use the
     * result directly, so a missing dialog surfaces as a NullPointerException.
     */
    private static <T extends Dialog> T shown(Class<T> type) {
        for (Dialog dialog : ShadowDialog.getShownDialogs()) {
            if (type.isInstance(dialog) && dialog.isShowing()) {
                return type.cast(dialog);
            }
        }
        return null;
    }

    /** Creates a public room from the home tab's "+" as user 10004, the owner. */
    private VipLivingRoomActivity createRoom() {
        loggedIn("13800000004");
        host.click(R.id.ll_create);
        ((TextView) host.top().findViewById(R.id.et_room_name)).setText("Mic_room");
        host.click(R.id.iv_enter);
        // until returns whether the condition came true in time, so asserting it turns a timeout
        // into a failure here.
        assertTrue(host.until(() -> host.top() instanceof VipLivingRoomActivity));
        host.settle();
        return (VipLivingRoomActivity) host.top();
    }

    /** Joins the open room 5001 from the rooms tab, as member 10001. */
    private VipLivingRoomActivity joinOpenRoom() {
        loggedIn("13800000001");
        // Page 1 of vp_main is the rooms tab. The pager's child at index 1 is taken as that page's
        // view.
        ViewPager pager = host.top().findViewById(R.id.vp_main);
        pager.setCurrentItem(1);
        host.settle();
        RecyclerView list = pager.getChildAt(1).findViewById(R.id.recyclerView);
        // Waits for more than one room and for laid-out children, because position 1 must exist
        // before it is scrolled to.
        host.until(() -> list.getAdapter().getItemCount() > 1 && list.getChildCount() > 0);
        // findViewHolderForAdapterPosition returns null for a position without a bound view, so
        // the row is scrolled into view and laid out first.
        list.scrollToPosition(1);
        host.settle();
        list.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.rl).performClick();
        host.until(() -> host.top() instanceof VipLivingRoomActivity);
        host.settle();
        return (VipLivingRoomActivity) host.top();
    }

    /** The backend call of another user's phone; returns the reply's data. */
    private String call(String path, String token) throws IOException {
        // Posts an empty JSON object to the test backend at host.server, adding the token header
        // only when one is given. It reads the whole reply, parses it as a JSON object and returns
        // its "data" member written back out as JSON text, or null when the reply has no data.
        HttpURLConnection c = (HttpURLConnection) new URL(host.server.getBaseUrl() + path).openConnection();
        c.setRequestMethod("POST");
        c.setDoOutput(true);
        if (token != null) {
            c.setRequestProperty("token", token);
        }
        c.getOutputStream().write("{}".getBytes(StandardCharsets.UTF_8));
        try (InputStream in = c.getInputStream()) {
            JsonElement data = JsonParser.parseString(new String(in.readAllBytes(), StandardCharsets.UTF_8))
                    .getAsJsonObject().get("data");
            return data == null ? null : data.toString();
        }
    }

    /**
     * Member 10001 comes into the room on a second device as the app does: the backend's join, the
     * Rong chat room, the join notice (7). What it receives is kept in entries and received.
     */
    private RongIMClient memberComesIn(String roomId) throws IOException {
        // Requests a login code, then logs in with the code the test server recorded as sent. The
        // session token from the login data is passed to the backend's chat room join, which runs
        // before the Rong join.
        call("/sms/sendVercode/13800000001", null);
        String login = call("/user/loginByMobileCode?mobile=13800000001&vercode="
                + host.server.sentCode("13800000001"), null);
        call("/rongcloud/isCanInsertChatRoom?chatRoomId=" + roomId,
                JsonParser.parseString(login).getAsJsonObject().get("token").getAsString());
        // Settling after the Rong join and again after the join notice lets the owner's app
        // process each one before the test goes on.
        RongIMClient member = device("10001", roomId);
        host.settle();
        send(member, roomId, notice(7, "已加入影厅"));
        host.settle();
        return member;
    }

    /** A second device of the given user, joined to the room's Rong chat room, keeping what it receives. */
    private RongIMClient device(String uid, String roomId) {
        // Both listeners are set before connecting, and the chat room is joined only from the
        // connect success callback.
        RongIMClient client = new RongIMClient();
        client.setOnReceiveMessageListener((message, left) -> received.add(message.getContent()));
        client.setKVStatusListener(new RongIMClient.KVStatusListener() {
            @Override
            public void onChatRoomKVSync(String id) {
            }

            @Override
            public void onChatRoomKVUpdate(String id, Map<String, String> map) {
                // Only updates are merged. Removals and syncs are ignored, so each key keeps the
                // last value written to it. Example: writing "10001" and then "000000" to
                // chat_upMicro_userList leaves "000000".
                entries.putAll(map);
            }

            @Override
            public void onChatRoomKVRemove(String id, Map<String, String> map) {
            }
        });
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
        // Idling the main looper lets the connect and join callbacks run before the client is
        // returned.
        shadowOf(android.os.Looper.getMainLooper()).idle();
        return client;
    }

    /**
     * The content is put into the JSON text without escaping, so it must not contain quotes or
     * backslashes. The sender fields always name user 10001.
     */
    private static ChatRoomTypeMsg notice(int type, String content) {
        return ChatRoomTypeMsg.obtain("{\"type\":" + type + ",\"content\":\"" + content
                + "\",\"userId\":\"10001\",\"nickname\":\"小蛙\",\"sex\":1,\"age\":\"24\",\"role\":1}");
    }

    /**
     * Sends a chat room message with no push content or push data. Send results are ignored, so
     * tests check delivery by polling for its effects.
     */
    private static void send(RongIMClient from, String roomId, MessageContent content) {
        from.sendMessage(Message.obtain(roomId, Conversation.ConversationType.CHATROOM, content), null, null,
                new IRongCallback.ISendMessageCallback() {
                    @Override
                    public void onAttached(Message message) {
                    }

                    @Override
                    public void onSuccess(Message message) {
                    }

                    @Override
                    public void onError(Message message, RongIMClient.ErrorCode errorCode) {
                    }
                });
    }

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

    /** True once the second device received a room notice of the type and content. */
    private boolean noticed(int type, String content) {
        for (MessageContent m : received) {
            if (m instanceof ChatRoomTypeMsg) {
                JsonObject json = JsonParser.parseString(((ChatRoomTypeMsg) m).getContent()).getAsJsonObject();
                if (json.get("type").getAsInt() == type && content.equals(json.get("content").getAsString())) {
                    return true;
                }
            }
        }
        return false;
    }

    /** The first mic seat under the room's chat. */
    private static UserMicView seat(VipLivingRoomActivity room) {
        // The first BaseVipChatRoomIMFragment among the activity's fragments holds the mic list.
        // The method returns null when no such fragment is attached.
        for (Fragment f : room.getSupportFragmentManager().getFragments()) {
            if (f instanceof BaseVipChatRoomIMFragment) {
                return ((BaseVipChatRoomIMFragment) f).getUserCameraMicListView().findViewById(R.id.one_mic_view);
            }
        }
        return null;
    }

    /** The audience tab of the room, once it lists the owner and the member. */
    private RecyclerView audience(VipLivingRoomActivity room) {
        ((ViewPager) room.findViewById(R.id.vp_liveroom)).setCurrentItem(1);
        host.settle();
        RecyclerView list = room.findViewById(R.id.rv_online_user);
        // Page 1 of vp_liveroom is the audience tab. Waiting for exactly two entries ensures the
        // member's row exists before memberRow reads it.
        assertTrue(host.until(() -> list.getAdapter().getItemCount() == 2));
        return list;
    }

    /** The member's row of the audience list, laid out whole. */
    private static View memberRow(RecyclerView list) {
        // Measuring and laying out at a fixed 1000 by 2000 makes the RecyclerView create its row
        // views without a real window. The child at index 1, the second row, is taken as the
        // member's.
        list.measure(View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1000, 2000);
        return list.getChildAt(1);
    }

    @Test
    public void ownerInvitesToASeatThenBansAndTakesTheMemberDown() throws IOException {
        // The room id returned by getChatroomId is used both as the Rong chat room id and in the
        // backend join.
        VipLivingRoomActivity room = createRoom();
        String roomId = room.getViewingRoomInfoBean().getChatroomId();
        RongIMClient member = memberComesIn(roomId);
        // All three seat lists are reset to "000000", which this test treats as the empty value,
        // so stale entries from the backend cannot fill the seat.
        for (String list : new String[] {"chat_openMicro_userList", "chat_upMicro_userList", "chat_banMicro_userList"}) {
            member.forceSetChatRoomEntry(roomId, list, "000000", true, false, "", ignored());
        }
        host.settle();
        seat(room).performClick();
        host.settle();
        // The invite choice in the empty seat's dialog switches the room's pager to the audience
        // tab, which the next assertion checks.
        shown(InviteUserUpMicDialog.class).findViewById(R.id.tv_content).performClick();
        host.settle();
        assertEquals(1, ((ViewPager) room.findViewById(R.id.vp_liveroom)).getCurrentItem());
        RecyclerView audience = audience(room);
        TextView invite = memberRow(audience).findViewById(R.id.tv_redio);
        assertEquals("邀请上麦", invite.getText().toString());
        invite.performClick();
        // A type 20 notice whose content is the member's uid is the invite that the member's app
        // reacts to.
        assertTrue(host.until(() -> noticed(20, "10001")));

        // the member's app takes the seat and opens its mic (that side: memberTakesTheSeatOfAFreshRoomAndStepsDown)
        member.forceSetChatRoomEntry(roomId, "chat_upMicro_userList", "10001", true, false, "", ignored());
        member.forceSetChatRoomEntry(roomId, "chat_openMicro_userList", "10001", true, false, "", ignored());
        // The owner's seat fills only from the entries written just above by the member's client.
        // The audience row then changes its label from the invite text.
        assertTrue(host.until(() -> seat(room).getUser() != null && "10001".equals(seat(room).getUser().getUserId())));
        assertEquals("已上麦", ((TextView) memberRow(audience).findViewById(R.id.tv_redio)).getText().toString());

        seat(room).performClick();
        host.settle();
        shown(OwnerMicDialog.class).findViewById(R.id.tv_ban_mic).performClick();
        // Banning writes the member into the ban list and clears the open-mic list back to
        // "000000" in one step, and both are awaited together.
        assertTrue(host.until(() -> "10001".equals(entries.get("chat_banMicro_userList"))
                && "000000".equals(entries.get("chat_openMicro_userList"))));
        seat(room).performClick();
        host.settle();
        OwnerMicDialog seatMenu = shown(OwnerMicDialog.class);
        // After the ban, the seat menu's ban entry shows the lift-ban label, which confirms the
        // owner's app read its own ban.
        assertEquals("解除禁麦", ((TextView) seatMenu.findViewById(R.id.tv_ban_mic)).getText().toString());
        seatMenu.findViewById(R.id.tv_down_mic).performClick();
        assertTrue(host.until(() -> "000000".equals(entries.get("chat_upMicro_userList"))));
        // After the member is taken down, the seat keeps a user object whose id is null, so
        // getUser itself is not null here.
        assertTrue(host.until(() -> seat(room).getUser().getUserId() == null));
        member.quitChatRoom(roomId, ignored());
    }

    @Test
    public void memberTakesTheSeatOfAFreshRoomAndStepsDown() {
        // Runs before loggedIn and does not touch host. Here the three lists are cleared with an
        // empty string, not "000000".
        RongIMClient owner = device("10002", "5001");
        for (String list : new String[] {"chat_openMicro_userList", "chat_upMicro_userList", "chat_banMicro_userList"}) {
            owner.forceSetChatRoomEntry("5001", list, "", true, false, "", ignored());
        }
        VipLivingRoomActivity room = joinOpenRoom();
        // A type 20 invite naming 10001 makes the member's app show a CommonDialog. Confirming it
        // writes the member into chat_upMicro_userList.
        send(owner, "5001", ChatRoomTypeMsg.obtain("{\"type\":20,\"content\":\"10001\"}"));
        assertTrue(host.until(() -> shown(CommonDialog.class) != null));
        shown(CommonDialog.class).findViewById(R.id.tv_ok).performClick();
        assertTrue(host.until(() -> "10001".equals(entries.get("chat_upMicro_userList"))));
        assertTrue(host.until(() -> seat(room).getUser() != null && "10001".equals(seat(room).getUser().getUserId())));
        // a seat holder whose uid contains the member's stays on
        owner.forceSetChatRoomEntry("5001", "chat_upMicro_userList", "100012,10001", true, false, "", ignored());
        host.settle();

        seat(room).performClick();
        host.settle();
        shown(SelfMicDialog.class).findViewById(R.id.tv_down_mic).performClick();
        // Stepping down removes only the exact id "10001" from "100012,10001", leaving "100012".
        // Removal matches whole ids, not substrings.
        assertTrue(host.until(() -> "100012".equals(entries.get("chat_upMicro_userList"))));
        owner.quitChatRoom("5001", ignored());
    }

    @Test
    public void ownerMutesReportsAndKicksAMemberFromTheCard() throws IOException {
        VipLivingRoomActivity room = createRoom();
        String roomId = room.getViewingRoomInfoBean().getChatroomId();
        RongIMClient member = memberComesIn(roomId);
        RecyclerView audience = audience(room);
        RecyclerView messages = room.findViewById(R.id.rv_message);

        memberRow(audience).performClick();
        host.settle();
        VipUserDialog card = shown(VipUserDialog.class);
        // The kick entry is visible on the card because the viewer owns the room.
        assertEquals(View.VISIBLE, card.findViewById(R.id.tv_kick_off).getVisibility());
        card.findViewById(R.id.tv_block).performClick();
        host.settle();
        assertEquals(View.VISIBLE, memberRow(audience).findViewById(R.id.iv_mute_mark).getVisibility());
        // The message count taken before the muted member's text lets the next check prove that
        // the text was not added to the chat.
        int before = messages.getAdapter().getItemCount();
        TextMessage text = TextMessage.obtain("muted words");
        // The text carries sender info for user 10001, so the owner's app attributes it to the
        // muted member.
        text.setUserInfo(new UserInfo("10001", "小蛙", Uri.parse("")));
        send(member, roomId, text);
        host.settle();
        assertEquals(before, messages.getAdapter().getItemCount());

        memberRow(audience).performClick();
        host.settle();
        shown(VipUserDialog.class).findViewById(R.id.tv_report).performClick();
        host.settle();
        ((RecyclerView) host.top().findViewById(R.id.rv_report)).getChildAt(1).performClick();
        host.click(R.id.tv_submit);
        // Waits for exactly one stored report and for the report screen to return to the room.
        assertTrue(host.until(() -> host.server.reports().size() == 1 && host.top() == room));
        assertEquals("2", host.server.reports().get(0).get("category").getAsString());
        assertEquals("10001", host.server.reports().get(0).get("target").getAsString());
        assertEquals("诈骗", host.server.reports().get(0).get("name").getAsString());

        memberRow(audience).performClick();
        host.settle();
        shown(VipUserDialog.class).findViewById(R.id.tv_kick_off).performClick();
        host.settle();
        shown(CommonTitileDialog.class).findViewById(R.id.tv_ok).performClick();
        // A type 16 notice naming the member comes with the kick. The audience list then drops
        // from two entries to one.
        assertTrue(host.until(() -> noticed(16, "10001")));
        assertTrue(host.until(() -> audience.getAdapter().getItemCount() == 1));
        member.quitChatRoom(roomId, ignored());
    }
}
