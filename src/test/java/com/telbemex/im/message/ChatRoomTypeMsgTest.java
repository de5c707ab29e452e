/*
 * Sends a ChatRoomTypeMsg through a chat room between two RongIMClient instances in one process
 * and checks what the receiving side posts on the default EventBus. The viewer is the shared
 * instance obtained after RongIM.init, while the owner is a separate client; both connect and join
 * room1 before the send. The main looper is idled after setup and again after the send, because
 * connection results and received-message events are delivered on the main thread.
 */
package com.telbemex.im.message;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import io.rong.eventbus.EventBus;
import io.rong.imkit.RongIM;
import io.rong.imkit.model.Event;
import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.Message;

@RunWith(RobolectricTestRunner.class)
public class ChatRoomTypeMsgTest {
    /**
     * Collects delivered messages; the handler has no annotation, so the bus matches it by its
     * onEventMainThread name and its event type.
     */
    public static class Room {
        final List<Message> received = new ArrayList<>();

        public void onEventMainThread(Event.OnReceiveMessageEvent event) {
            received.add(event.getMessage());
        }
    }

    static RongIMClient.ConnectCallback connected() {
        return new RongIMClient.ConnectCallback() {
            @Override public void onSuccess(String userId) { }
            // A failed connect fails the test with its error code.
            @Override public void onError(RongIMClient.ConnectionErrorCode errorCode) { throw new AssertionError(errorCode); }
            @Override public void onDatabaseOpened(RongIMClient.DatabaseOpenStatus status) { }
        };
    }

    static RongIMClient.OperationCallback joined() {
        return new RongIMClient.OperationCallback() {
            @Override public void onSuccess() { }
            @Override public void onError(RongIMClient.ErrorCode errorCode) { throw new AssertionError(errorCode); }
        };
    }

    /** What the room owner sends reaches a viewer decoded by the app's own type, emoji codes expanded. */
    @Test
    public void chatRoomMessageReachesTheOtherMemberDecoded() {
        // The app's type is registered first; the cast of the received content below relies on the
        // receiver decoding the payload as ChatRoomTypeMsg.
        RongIMClient.registerMessageType(Collections.singletonList(ChatRoomTypeMsg.class));
        RongIM.init(RuntimeEnvironment.getApplication(), "key");
        RongIMClient viewer = RongIMClient.getInstance();
        RongIMClient owner = new RongIMClient();
        viewer.connect("rc-viewer", connected());
        owner.connect("rc-owner", connected());
        viewer.joinChatRoom("room1", -1, joined());
        owner.joinChatRoom("room1", -1, joined());
        Room room = new Room();
        EventBus.getDefault().register(room);
        shadowOf(Looper.getMainLooper()).idle();

        ChatRoomTypeMsg sent = ChatRoomTypeMsg.obtain("{\"type\":17}[/u1F600]");
        sent.setExtra("film");
        owner.sendMessage(Message.obtain("room1", Conversation.ConversationType.CHATROOM, sent), null, null, null);
        shadowOf(Looper.getMainLooper()).idle();
        // The default bus is process-wide, so the subscriber is removed before the assertions to
        // keep it out of later tests.
        EventBus.getDefault().unregister(room);

        assertEquals(1, room.received.size());
        Message message = room.received.get(0);
        assertEquals("owner", message.getSenderUserId());
        ChatRoomTypeMsg content = (ChatRoomTypeMsg) message.getContent();
        // The JSON prefix passes through unchanged, and [/u1F600] becomes the surrogate pair of
        // U+1F600.
        assertEquals("{\"type\":17}\uD83D\uDE00", content.getContent());
        assertEquals("film", content.getExtra());
    }
}
