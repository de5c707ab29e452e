/*
 * Runs the viewing-room features end to end in a Robolectric app: browsing and joining rooms,
 * creating, searching, reporting, leaving, chatting, gifts, invites, mic seats, and being put out
 * of a room. Every test logs in through loggedIn, which deletes stored user info when the static
 * login flag is set. Most tests then reach room 5001 through joinFromList or make a room with
 * createRoom. otherDevice plays a second party: a separate RongIMClient joined to the same chat
 * room. It writes chat-room entries such as media_mediaOpenId or chat_upMicro_userList, sends
 * ChatRoomTypeMsg notices through notice and send, or records what the app writes or sends.
 * host.server is read back to check membership and reports.
 */
package com.telbemex.room;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.graphics.Rect;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.telbemex.AppHost;
import com.telbemex.R;
import com.telbemex.im.adapter.VipChatRoomMessageAdapter;
import com.telbemex.kotlin.ui.activity.VipLivingRoomActivity;
import com.telbemex.mvp.ui.activity.HomeActivity;
import com.telbemex.show.WatchShowTest;
import com.telbemex.utils.LoginManager;
import com.telbemex.widget.AgreementDialog;
import com.telbemex.widget.CodeDialog;
import com.telbemex.widget.CommonDialog;
import com.telbemex.widget.CommonTitileDialog;
import com.telbemex.widget.live.LivePlayView;
import com.telbemex.widget.video.media.IjkVideoView;


import com.telbemex.im.message.ChatRoomTypeMsg;
import com.telbemex.widget.CommonOkDialog;

import io.rong.imlib.IRongCallback;
import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.Message;
import io.rong.message.TextMessage;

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
import org.robolectric.shadows.ShadowToast;

/** The viewing-room jobs, from the app's start. */
@RunWith(RobolectricTestRunner.class)
public class RoomJobsTest {
    /**
     * Set by loggedIn, which every test reaches; tearDown closes it only when set.
     */
    private AppHost host;

    @After
    public void tearDown() {
        if (host != null) {
            host.close();
        }
    }

    /** Launches, accepts the agreement, logs in and comes back to the home tab. */
    private AppHost loggedIn(String mobile) {
        // The static flag can still be set when this runs, so the stored user info is deleted
        // before launch and the app starts logged out, with no walk through the settings screens
        // to log out.
        if (LoginManager.userIsLogin) {
            LoginManager.deleteUserInfo(RuntimeEnvironment.getApplication());
        }
        host = AppHost.launch();
        shadowOf(host.app).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO,
                Manifest.permission.WRITE_EXTERNAL_STORAGE);
        // The agreement is accepted only when its dialog is showing.
        if (shown(AgreementDialog.class) != null) {
            host.acceptAgreement();
        }
        host.click(R.id.ll_tab_personal);
        host.logIn(mobile);
        host.settle();
        // Ends on the home tab, where roomList, iv_search_room and ll_create are reached.
        host.click(R.id.ll_tab_home);
        return host;
    }

    /** Shows the rooms tab of the home tab and returns its list once it holds rows. */
    private RecyclerView roomList() {
        // Page 1 of vp_main is the rooms list; getChildAt(1) relies on its view being the pager's
        // second child after settle.
        ViewPager pager = host.top().findViewById(R.id.vp_main);
        pager.setCurrentItem(1);
        host.settle();
        RecyclerView list = (RecyclerView) pager.getChildAt(1).findViewById(R.id.recyclerView);
        // Waits for one bound row; callers that need position 1 scroll to it themselves.
        host.until(() -> list.getAdapter().getItemCount() > 0 && list.getChildCount() > 0);
        return list;
    }

    private static <T extends Dialog> T shown(Class<T> type) {
        // ShadowDialog lists every dialog shown so far, so the isShowing check skips dismissed
        // ones. The first match is returned, or null when none is showing.
        for (Dialog dialog : ShadowDialog.getShownDialogs()) {
            if (type.isInstance(dialog) && dialog.isShowing()) {
                return type.cast(dialog);
            }
        }
        return null;
    }

    @Test
    public void browseAndJoinALockedRoom() {
        loggedIn("13800000001");
        RecyclerView list = roomList();
        // Two rooms are listed; position 0 is the locked room, and a tap on it opens a CodeDialog
        // for the passcode.
        assertEquals(2, list.getAdapter().getItemCount());
        assertEquals("阿木的小屋", ((TextView) list.getChildAt(0).findViewById(R.id.tv_room_name)).getText().toString());
        list.getChildAt(0).findViewById(R.id.rl).performClick();
        host.until(() -> shown(CodeDialog.class) != null);
        CodeDialog code = shown(CodeDialog.class);
        ((TextView) code.findViewById(R.id.et_content)).setText("wrong1");
        // Toasts are reset first, so the wait below sees only the toast raised by this wrong
        // passcode.
        ShadowToast.reset();
        code.findViewById(R.id.tv_ok).performClick();
        host.until(() -> ShadowToast.getTextOfLatestToast() != null);
        assertEquals("暗号错误", ShadowToast.getTextOfLatestToast());
        // A wrong passcode leaves HomeActivity on top; the dialog is looked up again after the
        // second tap rather than reused.
        assertTrue(host.top() instanceof HomeActivity);
        list.getChildAt(0).findViewById(R.id.rl).performClick();
        host.until(() -> shown(CodeDialog.class) != null);
        code = shown(CodeDialog.class);
        ((TextView) code.findViewById(R.id.et_content)).setText("abc123");
        code.findViewById(R.id.tv_ok).performClick();
        assertTrue(host.until(() -> host.top() instanceof VipLivingRoomActivity));
        host.settle();

        // the owner plays a film at 300 s: the member's player opens it there, its loading overlay gone
        WatchShowTest.videos(host);
        // The owner's device writes position, show id and media id as room entries. The player is
        // then expected to reach 300_000 ms, the entry's 300 s, with its loading overlay gone.
        RongIMClient owner = otherDevice("10003", "5002");
        host.settle();
        owner.forceSetChatRoomEntry("5002", "media_playDuration", "300", true, false, "", ignored());
        owner.forceSetChatRoomEntry("5002", "media_showOpenId", "S1001", true, false, "", ignored());
        owner.forceSetChatRoomEntry("5002", "media_mediaOpenId", "M1001", true, false, "", ignored());
        IjkVideoView player = host.top().findViewById(R.id.sv_playview);
        View loading = host.top().findViewById(R.id.video_loading_view);
        assertTrue(host.until(() -> player.getCurrentPosition() >= 300_000 && loading.getVisibility() == View.GONE));
        // Leaves room 5002 from the owner's device.
        owner.quitChatRoom("5002", ignored());
    }

    /** In portrait, a finger on the player's back arrow asks to leave the room. */
    @Test
    public void backArrowAsksToLeave() {
        loggedIn("13800000001");
        WatchShowTest.videos(host);
        VipLivingRoomActivity room = joinFromList();
        View back = room.findViewById(R.id.iv_back);
        if (!back.isShown()) {
            // a film left playing in the room by an earlier test hid the bar: a tap on the player brings it back
            host.touch(room.findViewById(R.id.cl_playview));
            assertTrue(host.until(back::isShown));
        }
        // Uses host.touch rather than performClick, so the arrow's touch handling is exercised.
        // The CommonDialog must be showing right after; otherwise shown returns null and the line
        // throws.
        host.touch(back);
        assertEquals("是否退出影厅", ((TextView) shown(CommonDialog.class).findViewById(R.id.tv_content)).getText().toString());
    }

    /** Joins the open room 5001 from the rooms tab, as member 10001. */
    private VipLivingRoomActivity joinOpenRoom() {
        // Member 10001 is the mobile 13800000001.
        return joinOpenRoom("13800000001");
    }

    /**
     * Any mobile can join this way; aGiftBeyondTheBalanceIsRefused uses the account whose balance
     * reads 0.
     */
    private VipLivingRoomActivity joinOpenRoom(String mobile) {
        loggedIn(mobile);
        return joinFromList();
    }

    /**
     * Turns the player to full screen, opens the gift panel from the full-screen bar and picks the gift at the
     * position, once the owner is listed.
     */
    private View pickGift(VipLivingRoomActivity room, int position) {
        // Waits for two users online, this member and the owner, before turning to full screen.
        host.until(() -> ((RecyclerView) room.findViewById(R.id.rv_online_user)).getAdapter().getItemCount() == 2);
        LivePlayView player = room.findViewById(R.id.live_play_view);
        host.click(R.id.iv_Full);
        // iv_Full must switch the player to full screen at once and show the cl_camera strip.
        assertTrue(player.isFullScreen());
        assertEquals(View.VISIBLE, room.findViewById(R.id.cl_camera).getVisibility());
        View gift = room.findViewById(R.id.iv_gift_horizontal);
        View window = room.getWindow().getDecorView();
        Rect onScreen = new Rect();
        // The gift icon must be visible with a non-empty area wholly inside the window, so a real
        // tap on it would land.
        assertTrue(gift.getGlobalVisibleRect(onScreen) && !onScreen.isEmpty()
                && new Rect(0, 0, window.getWidth(), window.getHeight()).contains(onScreen));
        gift.performClick();
        host.settle();
        View panel = room.findViewById(R.id.gift_select_view);
        RecyclerView gifts = panel.findViewById(R.id.rv_gift_horizontal);
        assertTrue(host.until(() -> gifts.getAdapter() != null && gifts.getAdapter().getItemCount() == 3));
        // Laid out by hand at 1000×300 so children exist; position is a child index after this
        // layout, not an adapter position.
        gifts.measure(View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(300, View.MeasureSpec.EXACTLY));
        gifts.layout(0, 0, 1000, 300);
        gifts.getChildAt(position).performClick();
        host.settle();
        return panel;
    }

    /** Taps the open room 5001 in the rooms tab of the home tab on top. */
    private VipLivingRoomActivity joinFromList() {
        RecyclerView list = roomList();
        // The open room is at adapter position 1; scrolling and settling binds its holder, since
        // findViewHolderForAdapterPosition returns null for an unbound position.
        list.scrollToPosition(1);
        host.settle();
        list.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.rl).performClick();
        host.until(() -> host.top() instanceof VipLivingRoomActivity);
        host.settle();
        return (VipLivingRoomActivity) host.top();
    }

    /** A second device of the given user, joined to the room's Rong chat room. */
    private static RongIMClient otherDevice(String uid, String roomId) {
        // No listener is set here; callers attach a receive or entry listener to the returned
        // client right after, before host.settle or a main-looper idle.
        RongIMClient client = new RongIMClient();
        // Connects as "rc-" plus the uid and joins roomId only on success; connect and join errors
        // are both dropped.
        client.connect("rc-" + uid, new RongIMClient.ConnectCallback() {
            @Override
            public void onSuccess(String userId) {
                client.joinChatRoom(roomId, -1, new RongIMClient.OperationCallback() {
                    @Override
                    public void onSuccess() {
                    }

                    @Override
                    public void onError(RongIMClient.ErrorCode errorCode) {
                    }
                });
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

    /** Creates a public room from the home tab's "+" as the given user. */
    private VipLivingRoomActivity createRoom(String mobile, String roomName) {
        loggedIn(mobile);
        host.click(R.id.ll_create);
        TextView name = host.top().findViewById(R.id.et_room_name);
        // Typing then clearing fires the text listeners and leaves the field empty; the tap on
        // iv_enter must then keep HomeActivity on top, so no room is created.
        name.setText("ab");
        name.setText("");
        host.click(R.id.iv_enter);
        assertTrue(host.top() instanceof HomeActivity);
        name.setText(roomName);
        host.click(R.id.iv_enter);
        // With a name the room opens, and the creator lands in it.
        assertTrue(host.until(() -> host.top() instanceof VipLivingRoomActivity));
        host.settle();
        return (VipLivingRoomActivity) host.top();
    }

    @Test
    public void createARoomRefusingAnEmptyName() {
        VipLivingRoomActivity room = createRoom("13800000004", "Moon_room");
        assertEquals("Moon_room", room.getViewingRoomInfoBean().getChatRoomName());
        // The mobile 13800000004 is the account for 10004, which must be both the owner and a
        // server-side member of the new room.
        assertEquals("10004", room.getOwnerId());
        assertTrue(host.server.roomMembers(room.getViewingRoomInfoBean().getChatroomId()).contains("10004"));
    }

    @Test
    public void searchRoomsAndUsers() {
        loggedIn("13800000001");
        host.click(R.id.iv_search_room);
        Activity search = host.top();
        EditText key = search.findViewById(R.id.ed_search);
        // The search runs from the IME search action. Page 0 of the results lists rooms and page 1
        // lists users, and each must hold exactly one match.
        key.setText("小");
        key.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        ViewPager pager = search.findViewById(R.id.viewpager);
        RecyclerView rooms = pager.getChildAt(0).findViewById(R.id.recyclerView);
        RecyclerView users = pager.getChildAt(1).findViewById(R.id.recyclerView);
        assertTrue(host.until(() -> rooms.getAdapter() != null && users.getAdapter() != null
                && rooms.getAdapter().getItemCount() == 1 && users.getAdapter().getItemCount() == 1));
    }

    @Test
    public void reportTheRoomOnlyWithAReason() {
        joinOpenRoom();
        host.click(R.id.iv_more);
        shadowOf(host.app).getLatestPopupWindow().getContentView().findViewById(R.id.tv_report).performClick();
        host.settle();
        // Submitting before a reason is picked must record nothing on the server.
        host.click(R.id.tv_submit);
        assertEquals(0, host.server.reports().size());
        RecyclerView reasons = host.top().findViewById(R.id.rv_report);
        // Child 2 of rv_report is the reason the server must record with category 1 and the name
        // checked below, against room 5001 as target.
        reasons.getChildAt(2).performClick();
        host.click(R.id.tv_submit);
        assertTrue(host.until(() -> host.server.reports().size() == 1));
        assertEquals("5001", host.server.reports().get(0).get("target").getAsString());
        assertEquals("1", host.server.reports().get(0).get("category").getAsString());
        assertEquals("广告", host.server.reports().get(0).get("name").getAsString());
    }

    @Test
    public void leaveTheRoom() {
        joinOpenRoom();
        assertTrue(host.server.roomMembers("5001").contains("10001"));
        host.click(R.id.iv_more);
        // The quit entry of the more popup asks for confirmation. Only after tv_ok does the app
        // return home and the server drop 10001 from room 5001.
        shadowOf(host.app).getLatestPopupWindow().getContentView().findViewById(R.id.tv_quit).performClick();
        host.settle();
        CommonDialog confirm = shown(CommonDialog.class);
        confirm.findViewById(R.id.tv_ok).performClick();
        assertTrue(host.until(() -> host.top() instanceof HomeActivity));
        assertTrue(!host.server.roomMembers("5001").contains("10001"));
    }

    @Test
    public void chatInTheRoomReachesTheOtherMember() {
        VipLivingRoomActivity room = joinOpenRoom();
        List<Message> received = new ArrayList<>();
        // The owner's device records what it receives; the listener is set before settle, so it is
        // in place when the join completes.
        RongIMClient owner = otherDevice("10002", "5001");
        owner.setOnReceiveMessageListener((message, left) -> received.add(message));
        host.settle();
        View keyboard = room.findViewById(R.id.emoji_keyboard);
        RecyclerView messages = room.findViewById(R.id.rv_message);
        // Counted before sending, so the check below sees exactly one local row added.
        int before = messages.getAdapter().getItemCount();
        ((TextView) keyboard.findViewById(R.id.et_chat)).setText("hi \uD83D\uDE00");
        keyboard.findViewById(R.id.tv_emoji_send).performClick();
        assertTrue(host.until(() -> !received.isEmpty()));
        // The emoji is written as a surrogate pair; the owner's device must receive the text
        // unchanged, as a TextMessage.
        assertEquals("hi \uD83D\uDE00", ((TextMessage) received.get(0).getContent()).getContent());
        assertEquals(before + 1, messages.getAdapter().getItemCount());
    }

    @Test
    public void ownerPicksAFilmAndMembersFollowThroughTheRoomEntries() {
        // Room created by 10004, so this app's user is the owner. The member device merges every
        // updated entry map into seen, which keeps the latest value per key.
        VipLivingRoomActivity room = createRoom("13800000004", "Film_night");
        WatchShowTest.videos(host);
        String roomId = room.getViewingRoomInfoBean().getChatroomId();
        Map<String, String> seen = new HashMap<>();
        RongIMClient member = otherDevice("10001", roomId);
        member.setKVStatusListener(new RongIMClient.KVStatusListener() {
            @Override
            public void onChatRoomKVSync(String id) {
            }

            @Override
            public void onChatRoomKVUpdate(String id, Map<String, String> map) {
                seen.putAll(map);
            }

            @Override
            public void onChatRoomKVRemove(String id, Map<String, String> map) {
            }
        });
        host.settle();
        // iv_select opens the film chooser.
        host.click(R.id.iv_select);
        View chooser = room.findViewById(R.id.choose_film_view);
        assertEquals(View.VISIBLE, chooser.getVisibility());
        RecyclerView films = chooser.findViewById(R.id.recycler);
        assertTrue(host.until(() -> films.getChildCount() > 0));
        films.getChildAt(0).findViewById(R.id.ll).performClick();
        // Picking the first film must write media_mediaOpenId, then show id S1001 and play status
        // "1", and must hide the chooser.
        assertTrue(host.until(() -> seen.get("media_mediaOpenId") != null));
        assertEquals(View.GONE, chooser.getVisibility());
        assertEquals("S1001", seen.get("media_showOpenId"));
        assertEquals("1", seen.get("media_playStatus"));
        // the owner's position reaches the room
        IjkVideoView player = room.findViewById(R.id.sv_playview);
        assertTrue(host.until(player::isPlaying));
        // the pick and the room entries each fetch and prepare the stream; seek once they have
        host.settle();
        assertTrue(host.until(player::isPlaying));
        // The seek is in milliseconds; the owner's media_playDuration entry is compared as 300,
        // the same number the member test writes as seconds.
        player.seekTo(300_000);
        assertTrue(host.until(() -> Integer.parseInt(seen.get("media_playDuration")) >= 300));
    }

    /**
     * A callback that drops both outcomes, for entry writes and quits whose effect is checked
     * elsewhere.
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

    @Test
    public void memberLoadsTheRoomsFilmFromItsEntriesAndFollowsChanges() {
        // The owner connects and writes entries before this user joins. The app must therefore
        // read the film from entries present at join time, not from an update.
        RongIMClient owner = otherDevice("10002", "5001");
        // host is still null here, so the main looper is idled directly to run the queued connect
        // and join callbacks.
        shadowOf(android.os.Looper.getMainLooper()).idle();
        owner.setChatRoomEntry("5001", "media_showOpenId", "S1001", true, false, "", ignored());
        owner.setChatRoomEntry("5001", "media_mediaOpenId", "M1001", true, false, "", ignored());
        owner.forceSetChatRoomEntry("5001", "media_videoName", "夏日的风", true, false, "", ignored());
        VipLivingRoomActivity room = joinOpenRoom();
        assertTrue(host.until(() -> "M1001".equals(room.getMediaOpenId())));
        assertEquals("S1001", room.getShowOpenId());
        // the chat notes the film playing; the detail tab shows it
        RecyclerView messages = room.findViewById(R.id.rv_message);
        // The chat must hold a type 19 row carrying the film name; getData reads the adapter's
        // list, so rows not yet laid out count too.
        assertTrue(host.until(() -> ((VipChatRoomMessageAdapter) messages.getAdapter()).getData().stream()
                .anyMatch(m -> m.getType() == 19 && "夏日的风".equals(m.getContent()))));
        ((ViewPager) room.findViewById(R.id.vp_liveroom)).setCurrentItem(2);
        TextView title = room.findViewById(R.id.tv_detail_title);
        assertTrue(host.until(() -> "夏日的风".equals(title.getText().toString())));
        // Rewriting both ids while the user is in the room must switch the room's show and media
        // ids to the new pair.
        owner.forceSetChatRoomEntry("5001", "media_showOpenId", "S1002", true, false, "", ignored());
        owner.forceSetChatRoomEntry("5001", "media_mediaOpenId", "M2002", true, false, "", ignored());
        assertTrue(host.until(() -> "M2002".equals(room.getMediaOpenId()) && "S1002".equals(room.getShowOpenId())));
        owner.quitChatRoom("5001", ignored());
    }

    /** Sends a room notice of the given type from a second device of the given user. */
    private static void notice(RongIMClient from, String roomId, int type, String content) {
        // JSON is built by concatenation without escaping, so content must hold no quote or
        // backslash; type 16 with content 10003 gives {"type":16,"content":"10003"}.
        send(from, roomId, "{\"type\":" + type + ",\"content\":\"" + content + "\"}");
    }

    /** Sends a room notice given as the JSON of its CustomMessage. */
    private static void send(RongIMClient from, String roomId, String json) {
        // Wraps the JSON in a ChatRoomTypeMsg and sends it as a CHATROOM message to roomId. The
        // two nulls go in Rong's push content and push data places, and every send callback is
        // ignored.
        ChatRoomTypeMsg msg = ChatRoomTypeMsg.obtain(json);
        from.sendMessage(Message.obtain(roomId, Conversation.ConversationType.CHATROOM, msg), null, null,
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

    private static CommonOkDialog okDialog() {
        return shown(CommonOkDialog.class);
    }

    @Test
    public void everySeatOfTheChatPageLiesOnScreen() {
        VipLivingRoomActivity room = joinOpenRoom();
        View seats = room.findViewById(R.id.vp_liveroom).findViewById(R.id.user_camera_mic_list);
        View window = room.getWindow().getDecorView();
        // Each of the five seats must be wholly on screen: its visible rect is non-empty, lies
        // inside the window and matches the view's size, so no seat is clipped.
        for (int id : new int[] {R.id.four_mic_view, R.id.one_mic_view, R.id.owner_camera_view,
                R.id.three_mic_view, R.id.two_mic_view}) {
            View seat = seats.findViewById(id);
            Rect onScreen = new Rect();
            assertTrue(seat.getGlobalVisibleRect(onScreen) && !onScreen.isEmpty()
                    && new Rect(0, 0, window.getWidth(), window.getHeight()).contains(onScreen)
                    && onScreen.width() == seat.getWidth() && onScreen.height() == seat.getHeight());
        }
    }

    /** In full screen the camera strip's toggle lies beside the open strip, over none of its seats, and at the edge when closed. */
    @Test
    public void cameraToggleCoversNoSeatOfTheStrip() {
        VipLivingRoomActivity room = joinOpenRoom();
        host.click(R.id.iv_Full);
        View toggle = room.findViewById(R.id.iv_open_camera);
        View seats = room.findViewById(R.id.cl_camera).findViewById(R.id.user_camera_mic_list);
        Rect at = new Rect();
        // With the strip open, the toggle's visible rect must meet none of the five seats.
        assertTrue(toggle.getGlobalVisibleRect(at));
        for (int id : new int[] {R.id.four_mic_view, R.id.one_mic_view, R.id.owner_camera_view,
                R.id.three_mic_view, R.id.two_mic_view}) {
            Rect seat = new Rect();
            assertTrue(seats.findViewById(id).getGlobalVisibleRect(seat) && !Rect.intersects(at, seat));
        }
        // A touch closes the strip, and the toggle must then end at the window's right edge.
        host.touch(toggle);
        assertTrue(toggle.getGlobalVisibleRect(at));
        assertEquals(room.getWindow().getDecorView().getWidth(), at.right);
    }

    @Test
    public void putOutWhenTheOwnerKicksOrDissolves() {
        VipLivingRoomActivity room = joinOpenRoom();
        RongIMClient owner = otherDevice("10002", "5001");
        RongIMClient other = otherDevice("10003", "5001");
        host.settle();
        RecyclerView audience = room.findViewById(R.id.rv_online_user);
        // A type 7 notice from 10003 carrying its profile fields must add that user to the
        // audience, taking the count from 2 to 3.
        send(other, "5001", "{\"type\":7,\"content\":\"\",\"userId\":\"10003\",\"nickname\":\"阿木\",\"sex\":1,\"age\":\"20\",\"role\":1}");
        assertTrue(host.until(() -> audience.getAdapter().getItemCount() == 3));
        // A type 16 notice naming 10003 must take the count back to 2 with no dialog for this
        // user, who stays in the room.
        notice(owner, "5001", 16, "10003");
        assertTrue(host.until(() -> audience.getAdapter().getItemCount() == 2));
        host.settle();
        assertEquals(null, okDialog());
        assertEquals(room, host.top());
        // The same notice naming 10001 must show the CommonOkDialog; its ok leads home.
        notice(owner, "5001", 16, "10001");
        assertTrue(host.until(() -> okDialog() != null));
        assertEquals("您已经被房主踢出房间", ((TextView) okDialog().findViewById(R.id.tv_content)).getText().toString());
        okDialog().findViewById(R.id.tv_ok).performClick();
        assertTrue(host.until(() -> host.top() instanceof HomeActivity));

        // Rejoins from the home list. A type 15 notice with empty content must show the dialog
        // again, and after ok the server no longer lists 10001 in room 5001.
        room = joinFromList();
        notice(owner, "5001", 15, "");
        assertTrue(host.until(() -> okDialog() != null));
        okDialog().findViewById(R.id.tv_ok).performClick();
        assertTrue(host.until(() -> host.top() instanceof HomeActivity));
        assertTrue(!host.server.roomMembers("5001").contains("10001"));
        owner.quitChatRoom("5001", ignored());
    }

    @Test
    public void audienceListAndUserCardFollowAndUnfollow() {
        VipLivingRoomActivity room = joinOpenRoom();
        ViewPager pages = room.findViewById(R.id.vp_liveroom);
        // Page 1 of vp_liveroom holds the audience list, and it must show two users.
        pages.setCurrentItem(1);
        host.settle();
        RecyclerView audience = room.findViewById(R.id.rv_online_user);
        assertTrue(host.until(() -> audience.getAdapter().getItemCount() == 2));
        // Child 0's card first reads as followed. Unfollowing needs a CommonTitileDialog confirm,
        // while following again needs none; each tap changes the label.
        audience.getChildAt(0).performClick();
        host.settle();
        Dialog card = ShadowDialog.getLatestDialog();
        TextView follow = card.findViewById(R.id.tv_follow);
        assertTrue(host.until(() -> "已关注".equals(follow.getText().toString())));
        follow.performClick();
        host.settle();
        shown(CommonTitileDialog.class).findViewById(R.id.tv_ok).performClick();
        assertTrue(host.until(() -> "关注".equals(follow.getText().toString())));
        follow.performClick();
        assertTrue(host.until(() -> "已关注".equals(follow.getText().toString())));
    }

    @Test
    public void sendAGiftSpendingTheBalance() {
        VipLivingRoomActivity room = joinOpenRoom();
        View panel = pickGift(room, 0);
        TextView balance = panel.findViewById(R.id.tv_wa_balance);
        // The balance starts at 500 and must drop to 499 after one gift at position 0.
        assertTrue(host.until(() -> balance.getText().toString().startsWith("500")));
        panel.findViewById(R.id.tv_gift_send).performClick();
        assertTrue(host.until(() -> balance.getText().toString().startsWith("499")));
        // The camera strip is toggled before the horizontal back arrow, and the arrow must leave
        // full screen.
        host.click(R.id.iv_open_camera);
        host.click(R.id.iv_back_horizoutal);
        assertTrue(!((LivePlayView) room.findViewById(R.id.live_play_view)).isFullScreen());
    }

    @Test
    public void aGiftBeyondTheBalanceIsRefused() {
        // The 13800000004 account's balance reads 0, so a send must raise the recharge prompt in a
        // CommonDialog.
        VipLivingRoomActivity room = joinOpenRoom("13800000004");
        View panel = pickGift(room, 0);
        TextView balance = panel.findViewById(R.id.tv_wa_balance);
        assertTrue(host.until(() -> balance.getText().toString().startsWith("0")));
        panel.findViewById(R.id.tv_gift_send).performClick();
        host.settle();
        assertEquals("蛙币余额不足，是否充值", ((TextView) shown(CommonDialog.class).findViewById(R.id.tv_content)).getText().toString());
    }

    @Test
    public void inviteAFollowedUser() {
        VipLivingRoomActivity room = joinOpenRoom();
        host.click(R.id.iv_more);
        shadowOf(host.app).getLatestPopupWindow().getContentView().findViewById(R.id.tv_share).performClick();
        host.settle();
        Dialog invite = ShadowDialog.getLatestDialog();
        RecyclerView follows = invite.findViewById(R.id.recyclerView);
        // Exactly one followed user is listed. Tapping its tv_redio must change the label and
        // raise the sent toast.
        assertTrue(host.until(() -> follows.getAdapter() != null && follows.getChildCount() == 1));
        TextView button = follows.getChildAt(0).findViewById(R.id.tv_redio);
        button.performClick();
        assertTrue(host.until(() -> "已邀请".equals(button.getText().toString())));
        assertEquals("邀请已发送", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void goOnMicWhenTheOwnerInvites() {
        // The owner's device records entry updates in seen, the writes this app makes when going
        // on mic.
        RongIMClient owner = otherDevice("10002", "5001");
        Map<String, String> seen = new HashMap<>();
        owner.setKVStatusListener(new RongIMClient.KVStatusListener() {
            @Override
            public void onChatRoomKVSync(String id) {
            }

            @Override
            public void onChatRoomKVUpdate(String id, Map<String, String> map) {
                seen.putAll(map);
            }

            @Override
            public void onChatRoomKVRemove(String id, Map<String, String> map) {
            }
        });
        // host is still null here, so the main looper is idled directly to run the owner's connect
        // and join.
        shadowOf(android.os.Looper.getMainLooper()).idle();
        // Seeds the open-mic list with the owner and the up-mic list with 000000, the same values
        // written back at the end.
        owner.forceSetChatRoomEntry("5001", "chat_openMicro_userList", "10002", true, false, "", ignored());
        owner.forceSetChatRoomEntry("5001", "chat_upMicro_userList", "000000", true, false, "", ignored());
        joinOpenRoom();
        // A type 20 notice naming 10001 must raise a CommonDialog. Accepting it makes the app
        // write 10001 to chat_upMicro_userList and append it to the open list as "10002,10001".
        notice(owner, "5001", 20, "10001");
        assertTrue(host.until(() -> shown(CommonDialog.class) != null));
        shown(CommonDialog.class).findViewById(R.id.tv_ok).performClick();
        assertTrue(host.until(() -> "10001".equals(seen.get("chat_upMicro_userList"))));
        assertTrue(host.until(() -> "10002,10001".equals(seen.get("chat_openMicro_userList"))));
        // Writes both entries back to their seeded values before the owner leaves room 5001.
        owner.forceSetChatRoomEntry("5001", "chat_openMicro_userList", "000000", true, false, "", ignored());
        owner.forceSetChatRoomEntry("5001", "chat_upMicro_userList", "000000", true, false, "", ignored());
        owner.quitChatRoom("5001", ignored());
    }
}
