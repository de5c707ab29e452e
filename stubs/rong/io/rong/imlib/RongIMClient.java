// Stand-in for the Rong Cloud IM SDK, which no registry serves: only what this app calls, written from its callers.
package io.rong.imlib;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.Message;
import io.rong.imlib.model.MessageContent;

/**
 * One client of the in-process IM cloud ({@link IMCloud}): getInstance() is the app's; another
 * one made with the constructor is the same or another user on a second device. Results and
 * deliveries come on the main looper.
 */
public class RongIMClient {
    private static RongIMClient instance;

    private String userId;
    private ConnectionStatusListener connectionStatusListener;
    private KVStatusListener kvStatusListener;
    private OnReceiveMessageListener onReceiveMessageListener;
    private ReadReceiptListener readReceiptListener;

    /** A client on another device; the app's own client is {@link #getInstance()}. */
    public RongIMClient() {
    }

    public static synchronized RongIMClient getInstance() {
        if (instance == null) {
            instance = new RongIMClient();
        }
        return instance;
    }

    /** The app's own content types, decoded through their (byte[]) constructors on receipt. */
    public static void registerMessageType(List<Class<? extends MessageContent>> types) {
        for (Class<? extends MessageContent> type : types) {
            IMCloud.register(type);
        }
    }

    // ------------------------------------------------------------------ connection

    /** Connects as the token's user; the same user's client elsewhere is kicked off. */
    public void connect(final String token, final ConnectCallback callback) {
        final String newUserId = IMCloud.userIdOf(token);
        IMCloud.post(new Runnable() {
            @Override
            public void run() {
                if (newUserId == null) {
                    callback.onError(ConnectionErrorCode.TOKEN_INCORRECT);
                    return;
                }
                if (userId != null && !userId.equals(newUserId)) {
                    IMCloud.unbind(userId, RongIMClient.this);
                }
                changed(ConnectionStatusListener.ConnectionStatus.CONNECTING);
                RongIMClient previous = IMCloud.bind(newUserId, RongIMClient.this);
                userId = newUserId;
                if (previous != null) {
                    previous.userId = null;
                    previous.changed(ConnectionStatusListener.ConnectionStatus.KICKED_OFFLINE_BY_OTHER_CLIENT);
                }
                // Opening the database always succeeds in this stub; the real SDK can also report
                // a failure here.
                callback.onDatabaseOpened(DatabaseOpenStatus.DATABASE_OPEN_SUCCESS);
                changed(ConnectionStatusListener.ConnectionStatus.CONNECTED);
                callback.onSuccess(newUserId);
            }
        });
    }

    public void logout() {
        if (userId == null) {
            return;
        }
        IMCloud.unbind(userId, this);
        userId = null;
        IMCloud.post(new Runnable() {
            @Override
            public void run() {
                changed(ConnectionStatusListener.ConnectionStatus.SIGN_OUT);
            }
        });
    }

    public String getCurrentUserId() {
        return userId;
    }

    public void setConnectionStatusListener(ConnectionStatusListener listener) {
        connectionStatusListener = listener;
    }

    public void setOnReceiveMessageListener(OnReceiveMessageListener listener) {
        onReceiveMessageListener = listener;
    }

    public void setReadReceiptListener(ReadReceiptListener listener) {
        readReceiptListener = listener;
    }

    /** Server time minus local time: one clock here. */
    public long getDeltaTime() {
        // Always 0 in this stub, which has a single clock; the real SDK returns the measured
        // difference between local time and the server's time.
        return 0;
    }

    private void changed(ConnectionStatusListener.ConnectionStatus status) {
        if (connectionStatusListener != null) {
            connectionStatusListener.onChanged(status);
        }
    }

    // ------------------------------------------------------------------ messages

    /**
     * Gives the message its id, direction, sender and time, stores it (private messages of a kept
     * type) and calls onAttached; then delivers it and sets SENT or FAILED before onSuccess or
     * onError. A message that already has an id keeps it (a resend).
     */
    public void sendMessage(final Message message, String pushContent, String pushData,
                            final IRongCallback.ISendMessageCallback callback) {
        // pushContent and pushData are ignored here; the real SDK uses them for the offline push
        // notification that the receiver is shown.
        final String from = userId;
        if (message.getMessageId() <= 0) {
            message.setMessageId(IMCloud.nextMessageId());
        }
        message.setMessageDirection(Message.MessageDirection.SEND);
        message.setSenderUserId(from);
        message.setSentStatus(Message.SentStatus.SENDING);
        message.setSentTime(System.currentTimeMillis());
        IMCloud.keep(from, message);
        if (callback != null) {
            callback.onAttached(message);
        }
        IMCloud.post(new Runnable() {
            @Override
            public void run() {
                ErrorCode error = IMCloud.deliver(from, message);
                message.setSentStatus(error == null ? Message.SentStatus.SENT : Message.SentStatus.FAILED);
                if (callback == null) {
                    return;
                }
                if (error == null) {
                    callback.onSuccess(message);
                } else {
                    callback.onError(message, error);
                }
            }
        });
    }

    /** Tells targetId that its messages up to timestamp are read: they turn READ on its side. */
    public void sendReadReceiptMessage(Conversation.ConversationType type, final String targetId, final long timestamp,
                                       final IRongCallback.ISendMessageCallback callback) {
        final String reader = userId;
        IMCloud.post(new Runnable() {
            @Override
            public void run() {
                // The type argument is ignored, and the callback gets a private Message with no
                // content. The real SDK sends an actual read receipt message and hands that to the
                // callback.
                Message receipt = Message.obtain(targetId, Conversation.ConversationType.PRIVATE, null);
                if (reader == null) {
                    if (callback != null) callback.onError(receipt, ErrorCode.NOT_CONNECTED);
                    return;
                }
                List<Message> read = IMCloud.markRead(targetId, reader, timestamp);
                RongIMClient peer = IMCloud.client(targetId);
                if (peer != null && peer.readReceiptListener != null) {
                    for (Message m : read) {
                        peer.readReceiptListener.onReadReceiptReceived(m);
                    }
                }
                if (callback != null) {
                    callback.onSuccess(receipt);
                }
            }
        });
    }

    /** Up to count stored messages older than oldestMessageId (or the newest when it is <= 0), newest first. */
    public void getHistoryMessages(Conversation.ConversationType type, String targetId, int oldestMessageId, int count,
                                   ResultCallback<List<Message>> callback) {
        List<Message> result = new ArrayList<>();
        if (userId != null) {
            synchronized (IMCloud.class) {
                List<Message> list = IMCloud.conversation(userId, type, targetId);
                int end = list.size();
                for (int i = 0; oldestMessageId > 0 && i < list.size(); i++) {
                    if (list.get(i).getMessageId() == oldestMessageId) {
                        end = i;
                    }
                }
                for (int i = end - 1; i >= 0 && result.size() < count; i--) {
                    result.add(list.get(i));
                }
            }
        }
        result(callback, result, userId == null ? ErrorCode.NOT_CONNECTED : null);
    }

    /** The user's stored private conversations that hold a message, the latest first. */
    public void getConversationList(ResultCallback<List<Conversation>> callback) {
        List<Conversation> result = new ArrayList<>();
        if (userId != null) {
            synchronized (IMCloud.class) {
                Map<String, Message> latest = new java.util.HashMap<>();
                for (Message m : IMCloud.allMessages(userId)) {
                    Message last = latest.get(m.getTargetId());
                    if (last == null || m.getSentTime() >= last.getSentTime()) {
                        latest.put(m.getTargetId(), m);
                    }
                }
                for (Message m : latest.values()) {
                    result.add(new Conversation(m.getConversationType(), m.getTargetId(), m));
                }
                java.util.Collections.sort(result, (a, b) -> Long.compare(b.getSentTime(), a.getSentTime()));
            }
        }
        result(callback, result, userId == null ? ErrorCode.NOT_CONNECTED : null);
    }

    public void clearMessagesUnreadStatus(Conversation.ConversationType type, String targetId, ResultCallback<Boolean> callback) {
        if (userId != null) {
            synchronized (IMCloud.class) {
                for (Message m : IMCloud.conversation(userId, type, targetId)) {
                    if (m.getMessageDirection() == Message.MessageDirection.RECEIVE) {
                        m.getReceivedStatus().setRead();
                    }
                }
            }
        }
        result(callback, userId != null, userId == null ? ErrorCode.NOT_CONNECTED : null);
    }

    /** Empties the conversation. */
    public void deleteMessages(Conversation.ConversationType type, String targetId, ResultCallback<Boolean> callback) {
        if (userId != null) {
            synchronized (IMCloud.class) {
                IMCloud.conversation(userId, type, targetId).clear();
            }
        }
        result(callback, userId != null, userId == null ? ErrorCode.NOT_CONNECTED : null);
    }

    public void deleteMessages(int[] messageIds, ResultCallback<Boolean> callback) {
        Set<Integer> ids = new HashSet<>();
        for (int id : messageIds) {
            ids.add(id);
        }
        if (userId != null) {
            IMCloud.delete(userId, ids);
        }
        result(callback, userId != null, userId == null ? ErrorCode.NOT_CONNECTED : null);
    }

    public void setMessageReceivedStatus(int messageId, Message.ReceivedStatus status, ResultCallback<Boolean> callback) {
        boolean found = false;
        for (Message m : IMCloud.allMessages(userId)) {
            if (m.getMessageId() == messageId) {
                m.setReceivedStatus(status);
                found = true;
            }
        }
        result(callback, found, null);
    }

    /** Stores a message as sent by the current user without sending it (status SENT unless given). */
    public void insertOutgoingMessage(Conversation.ConversationType type, String targetId, Message.SentStatus status,
                                      MessageContent content, ResultCallback<Message> callback) {
        Message message = Message.obtain(targetId, type, content);
        message.setMessageId(IMCloud.nextMessageId());
        message.setMessageDirection(Message.MessageDirection.SEND);
        message.setSenderUserId(userId);
        message.setSentStatus(status == null ? Message.SentStatus.SENT : status);
        message.setSentTime(System.currentTimeMillis());
        IMCloud.keep(userId, message);
        result(callback, message, null);
    }

    void onReceived(final Message message) {
        IMCloud.post(new Runnable() {
            @Override
            public void run() {
                if (onReceiveMessageListener != null) {
                    // left is always 0 here, since each message is delivered on its own; the real
                    // SDK passes how many messages of the current batch are still to come.
                    onReceiveMessageListener.onReceived(message, 0);
                }
            }
        });
    }

    // ------------------------------------------------------------------ chat rooms

    /** Joins (messageCount is how many earlier messages to fetch: none are kept); then the entries sync. */
    public void joinChatRoom(final String roomId, int messageCount, final OperationCallback callback) {
        IMCloud.post(new Runnable() {
            @Override
            public void run() {
                if (userId == null) {
                    callback.onError(ErrorCode.NOT_CONNECTED);
                    return;
                }
                IMCloud.join(roomId, userId);
                callback.onSuccess();
                IMCloud.post(new Runnable() {
                    @Override
                    public void run() {
                        if (kvStatusListener != null) {
                            kvStatusListener.onChatRoomKVSync(roomId);
                        }
                    }
                });
            }
        });
    }

    public void quitChatRoom(final String roomId, final OperationCallback callback) {
        IMCloud.post(new Runnable() {
            @Override
            public void run() {
                if (userId != null) {
                    IMCloud.quit(roomId, userId);
                }
                callback.onSuccess();
            }
        });
    }

    public void setKVStatusListener(KVStatusListener listener) {
        kvStatusListener = listener;
    }

    public void getAllChatRoomEntries(String roomId, ResultCallback<Map<String, String>> callback) {
        result(callback, IMCloud.entries(roomId), null);
    }

    /** Writes an entry unless another user set it; the members' KV listeners hear of it. */
    public void setChatRoomEntry(String roomId, String key, String value, boolean sendNotification, boolean autoDelete,
                                 String notificationExtra, OperationCallback callback) {
        // sendNotification, autoDelete and notificationExtra are ignored here. The real SDK can
        // send a notification message to the room, and with autoDelete it removes the entry once
        // its setter leaves the room.
        done(callback, IMCloud.setEntry(roomId, userId, key, value, false));
    }

    /** Writes an entry whoever set it; the members' KV listeners hear of it. */
    public void forceSetChatRoomEntry(String roomId, String key, String value, boolean sendNotification, boolean autoDelete,
                                      String notificationExtra, OperationCallback callback) {
        // The same three flags are ignored here as in setChatRoomEntry.
        done(callback, IMCloud.setEntry(roomId, userId, key, value, true));
    }

    void onEntriesUpdated(final String roomId, final Map<String, String> change) {
        IMCloud.post(new Runnable() {
            @Override
            public void run() {
                if (kvStatusListener != null) {
                    kvStatusListener.onChatRoomKVUpdate(roomId, change);
                }
            }
        });
    }

    private static <T> void result(final ResultCallback<T> callback, final T value, final ErrorCode error) {
        if (callback == null) {
            return;
        }
        IMCloud.post(new Runnable() {
            @Override
            public void run() {
                if (error == null) {
                    callback.onSuccess(value);
                } else {
                    callback.onError(error);
                }
            }
        });
    }

    private static void done(final OperationCallback callback, final ErrorCode error) {
        if (callback == null) {
            return;
        }
        IMCloud.post(new Runnable() {
            @Override
            public void run() {
                if (error == null) {
                    callback.onSuccess();
                } else {
                    callback.onError(error);
                }
            }
        });
    }

    // ------------------------------------------------------------------ types

    public enum ErrorCode {
        NOT_CONNECTED(30001, "not connected"),
        NOT_IN_CHATROOM(23406, "not in the chat room"),
        KV_NOT_OWNER(23427, "the entry belongs to another user"),
        REJECTED_BY_BLACKLIST(405, "rejected by the receiver's blacklist"),
        UNKNOWN(-1, "unknown error");

        private final int value;
        private final String message;

        ErrorCode(int value, String message) {
            this.value = value;
            this.message = message;
        }

        public int getValue() {
            return value;
        }

        public String getMessage() {
            return message;
        }

        /**
         * Only five codes exist in this stub, unlike the real enum, which has many more, so any
         * other number, such as a real server code not listed above, gives UNKNOWN.
         */
        public static ErrorCode valueOf(int value) {
            for (ErrorCode code : values()) {
                if (code.value == value) {
                    return code;
                }
            }
            return UNKNOWN;
        }
    }

    public enum ConnectionErrorCode {
        /**
         * TOKEN_INCORRECT is the only value here; the real enum has many more connection errors.
         */
        TOKEN_INCORRECT
    }

    public enum DatabaseOpenStatus {
        /**
         * Only the success value exists here; the real enum also has an open-error value.
         */
        DATABASE_OPEN_SUCCESS
    }

    public abstract static class ConnectCallback {
        public abstract void onSuccess(String userId);

        public abstract void onError(ConnectionErrorCode errorCode);

        public abstract void onDatabaseOpened(DatabaseOpenStatus status);
    }

    public interface ConnectionStatusListener {
        void onChanged(ConnectionStatus status);

        enum ConnectionStatus {
            CONNECTING("connecting"),
            CONNECTED("connected"),
            SIGN_OUT("signed out"),
            KICKED_OFFLINE_BY_OTHER_CLIENT("the same user connected on another client"),
            /**
             * A subset only; the real enum also has states such as NETWORK_UNAVAILABLE and
             * UNCONNECTED, which this stub never reports.
             */
            CONN_USER_BLOCKED("the user is blocked");

            private final String message;

            ConnectionStatus(String message) {
                this.message = message;
            }

            public String getMessage() {
                return message;
            }
        }
    }

    public abstract static class ResultCallback<T> {
        public abstract void onSuccess(T result);

        public abstract void onError(ErrorCode errorCode);
    }

    public abstract static class OperationCallback {
        public abstract void onSuccess();

        public abstract void onError(ErrorCode errorCode);
    }

    public abstract static class SendImageMessageCallback {
        public abstract void onAttached(Message message);

        public abstract void onError(Message message, ErrorCode errorCode);

        public abstract void onSuccess(Message message);

        public abstract void onProgress(Message message, int progress);
    }

    public interface KVStatusListener {
        /** The room's entries are loaded after joining. */
        void onChatRoomKVSync(String roomId);

        void onChatRoomKVUpdate(String roomId, Map<String, String> entries);

        /**
         * Nothing in this stub ever calls this method, since it has no way to remove an entry; the
         * real SDK calls it when room entries are deleted.
         */
        void onChatRoomKVRemove(String roomId, Map<String, String> entries);
    }

    public interface OnReceiveMessageListener {
        /** left: how many more are on their way. */
        boolean onReceived(Message message, int left);
    }

    public interface ReadReceiptListener {
        /** A message sent by this client's user turned READ. */
        void onReadReceiptReceived(Message message);
    }
}
