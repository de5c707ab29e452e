// Stand-in for the Rong Cloud IM SDK, which no registry serves: only what this app calls, written from its callers.
package io.rong.imlib;

import android.os.Handler;
import android.os.Looper;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.UUID;

import io.rong.common.RLog;
import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.Message;
import io.rong.imlib.model.MessageContent;
import io.rong.message.ImageMessage;
import io.rong.message.InformationNotificationMessage;
import io.rong.message.TextMessage;
import io.rong.message.VoiceMessage;

/**
 * The IM cloud of this stand-in, in this process: tokens, who is online on which client, each
 * user's stored conversations, blacklists and chat rooms with their entries. Its public static
 * methods are the server side, for the backend stand-in and tests:
 * <ul>
 * <li>a token is either one that {@link #getToken} issued or "rc-" followed by the user id;</li>
 * <li>{@link #publishPrivateMessage} and {@link #publishChatRoomMessage} send a message as a
 * user, its content given as the JSON that the type named by objectName decodes;</li>
 * <li>{@link #setBlacklisted} and {@link #isOnline}.</li>
 * </ul>
 * Callbacks and deliveries reach the clients on the main looper.
 */
public final class IMCloud {
    private static final String TAG = "IMCloud";
    static final String TOKEN_PREFIX = "rc-";

    private static final Map<String, String> tokens = new HashMap<>();
    private static final Map<String, Class<? extends MessageContent>> types = new HashMap<>();
    private static final Map<String, RongIMClient> online = new HashMap<>();
    private static final Map<String, Map<String, List<Message>>> stores = new HashMap<>();
    private static final Map<String, Set<String>> blacklists = new HashMap<>();
    private static final Map<String, Room> rooms = new HashMap<>();
    private static int lastMessageId;

    static {
        register(TextMessage.class);
        register(ImageMessage.class);
        register(VoiceMessage.class);
        register(InformationNotificationMessage.class);
    }

    private IMCloud() {
    }

    // ------------------------------------------------------------------ server side

    /** A new token for the user; "rc-" + userId is accepted as well. */
    public static synchronized String getToken(String userId) {
        String token = UUID.randomUUID().toString();
        tokens.put(token, userId);
        return token;
    }

    public static synchronized boolean isOnline(String userId) {
        return online.containsKey(userId);
    }

    /** While blocked, what blockedUserId sends to userId fails with REJECTED_BY_BLACKLIST. */
    public static synchronized void setBlacklisted(String userId, String blockedUserId, boolean blocked) {
        Set<String> set = blacklists.get(userId);
        if (set == null) {
            set = new HashSet<>();
            blacklists.put(userId, set);
        }
        if (blocked) {
            set.add(blockedUserId);
        } else {
            set.remove(blockedUserId);
        }
    }

    public static synchronized void publishPrivateMessage(String fromUserId, String toUserId, String objectName, String content) {
        receive(fromUserId, toUserId, Conversation.ConversationType.PRIVATE, fromUserId, objectName,
                content.getBytes(StandardCharsets.UTF_8), System.currentTimeMillis());
    }

    public static synchronized void publishChatRoomMessage(String fromUserId, String roomId, String objectName, String content) {
        Room room = rooms.get(roomId);
        if (room != null) {
            for (String member : room.members) {
                if (!member.equals(fromUserId)) {
                    receive(fromUserId, member, Conversation.ConversationType.CHATROOM, roomId, objectName,
                            content.getBytes(StandardCharsets.UTF_8), System.currentTimeMillis());
                }
            }
        }
    }

    // ------------------------------------------------------------------ client side

    static synchronized void register(Class<? extends MessageContent> type) {
        MessageTag tag = type.getAnnotation(MessageTag.class);
        if (tag != null) {
            types.put(tag.value(), type);
        } else {
            RLog.e(TAG, type + " has no @MessageTag");
        }
    }

    static synchronized String userIdOf(String token) {
        String userId = token == null ? null : tokens.get(token);
        if (userId == null && token != null && token.startsWith(TOKEN_PREFIX) && token.length() > TOKEN_PREFIX.length()) {
            userId = token.substring(TOKEN_PREFIX.length());
        }
        return userId;
    }

    /** Puts the client online as userId and returns the client this takes the user from, if any. */
    static synchronized RongIMClient bind(String userId, RongIMClient client) {
        RongIMClient previous = online.put(userId, client);
        return previous == client ? null : previous;
    }

    static synchronized void unbind(String userId, RongIMClient client) {
        if (online.get(userId) == client) {
            online.remove(userId);
        }
    }

    static synchronized int nextMessageId() {
        return ++lastMessageId;
    }

    static int flag(MessageContent content) {
        MessageTag tag = content == null ? null : content.getClass().getAnnotation(MessageTag.class);
        return tag == null ? MessageTag.NONE : tag.flag();
    }

    /** The user's stored messages with one target, oldest first (a live list; hold the lock). */
    static List<Message> conversation(String userId, Conversation.ConversationType type, String targetId) {
        Map<String, List<Message>> store = stores.get(userId);
        if (store == null) {
            store = new LinkedHashMap<>();
            stores.put(userId, store);
        }
        String key = type + ":" + targetId;
        List<Message> list = store.get(key);
        if (list == null) {
            list = new ArrayList<>();
            store.put(key, list);
        }
        return list;
    }

    static synchronized List<Message> allMessages(String userId) {
        List<Message> all = new ArrayList<>();
        Map<String, List<Message>> store = stores.get(userId);
        if (store != null) {
            for (List<Message> list : store.values()) {
                all.addAll(list);
            }
        }
        return all;
    }

    /** Stores a private message of a kept type in its owner's conversation, once. */
    static synchronized void keep(String userId, Message message) {
        if (userId == null || message.getConversationType() != Conversation.ConversationType.PRIVATE
                || (flag(message.getContent()) & MessageTag.ISPERSISTED) == 0) {
            return;
        }
        List<Message> list = conversation(userId, message.getConversationType(), message.getTargetId());
        for (Message m : list) {
            if (m == message || m.getMessageId() == message.getMessageId()) {
                return;
            }
        }
        list.add(message);
    }

    static synchronized boolean delete(String userId, Set<Integer> ids) {
        boolean any = false;
        Map<String, List<Message>> store = stores.get(userId);
        if (store != null) {
            for (List<Message> list : store.values()) {
                for (int i = list.size() - 1; i >= 0; i--) {
                    if (ids.contains(list.get(i).getMessageId())) {
                        list.remove(i);
                        any = true;
                    }
                }
            }
        }
        return any;
    }

    /** Sends a message of fromUserId's to its target; null when it went out, else why not. */
    static synchronized RongIMClient.ErrorCode deliver(String fromUserId, Message message) {
        if (fromUserId == null) {
            return RongIMClient.ErrorCode.NOT_CONNECTED;
        }
        byte[] data = message.getContent().encode();
        String targetId = message.getTargetId();
        if (message.getConversationType() == Conversation.ConversationType.CHATROOM) {
            Room room = rooms.get(targetId);
            if (room == null || !room.members.contains(fromUserId)) {
                return RongIMClient.ErrorCode.NOT_IN_CHATROOM;
            }
            for (String member : room.members) {
                if (!member.equals(fromUserId)) {
                    receive(fromUserId, member, message.getConversationType(), targetId, message.getObjectName(), data, message.getSentTime());
                }
            }
            return null;
        }
        Set<String> blocked = blacklists.get(targetId);
        if (blocked != null && blocked.contains(fromUserId)) {
            return RongIMClient.ErrorCode.REJECTED_BY_BLACKLIST;
        }
        if (!targetId.equals(fromUserId)) {
            receive(fromUserId, targetId, message.getConversationType(), fromUserId, message.getObjectName(), data, message.getSentTime());
        }
        return null;
    }

    /** The receiver's copy, decoded by the type registered for objectName; stored and handed to its client. */
    private static void receive(String fromUserId, String toUserId, Conversation.ConversationType type, String targetId,
                                String objectName, byte[] data, long sentTime) {
        Class<? extends MessageContent> cls = types.get(objectName);
        if (cls == null) {
            RLog.e(TAG, "no registered message type " + objectName);
            return;
        }
        MessageContent content;
        try {
            content = cls.getConstructor(byte[].class).newInstance((Object) data);
        } catch (ReflectiveOperationException e) {
            RLog.e(TAG, "cannot decode " + objectName, e);
            return;
        }
        Message copy = Message.obtain(targetId, type, content);
        copy.setMessageId(nextMessageId());
        copy.setMessageDirection(Message.MessageDirection.RECEIVE);
        copy.setSenderUserId(fromUserId);
        copy.setSentStatus(Message.SentStatus.RECEIVED);
        copy.setSentTime(sentTime);
        keep(toUserId, copy);
        RongIMClient client = online.get(toUserId);
        if (client != null) {
            client.onReceived(copy);
        }
    }

    /** Marks what userId sent to readerId up to time as read; returns the messages changed. */
    static synchronized List<Message> markRead(String userId, String readerId, long time) {
        List<Message> changed = new ArrayList<>();
        for (Message m : conversation(userId, Conversation.ConversationType.PRIVATE, readerId)) {
            if (m.getMessageDirection() == Message.MessageDirection.SEND && m.getSentStatus() == Message.SentStatus.SENT
                    && m.getSentTime() <= time) {
                m.setSentStatus(Message.SentStatus.READ);
                changed.add(m);
            }
        }
        return changed;
    }

    static synchronized RongIMClient client(String userId) {
        return online.get(userId);
    }

    // ------------------------------------------------------------------ chat rooms

    static synchronized void join(String roomId, String userId) {
        Room room = rooms.get(roomId);
        if (room == null) {
            room = new Room();
            rooms.put(roomId, room);
        }
        room.members.add(userId);
    }

    static synchronized void quit(String roomId, String userId) {
        Room room = rooms.get(roomId);
        if (room != null) {
            room.members.remove(userId);
        }
    }

    static synchronized Map<String, String> entries(String roomId) {
        Room room = rooms.get(roomId);
        return room == null ? new HashMap<String, String>() : new HashMap<>(room.entries);
    }

    /** Writes an entry and tells the members; a plain set may not overwrite another user's entry. */
    static synchronized RongIMClient.ErrorCode setEntry(String roomId, String userId, String key, String value, boolean force) {
        Room room = rooms.get(roomId);
        if (userId == null) {
            return RongIMClient.ErrorCode.NOT_CONNECTED;
        }
        if (room == null || !room.members.contains(userId)) {
            return RongIMClient.ErrorCode.NOT_IN_CHATROOM;
        }
        String owner = room.owners.get(key);
        if (!force && owner != null && !owner.equals(userId)) {
            return RongIMClient.ErrorCode.KV_NOT_OWNER;
        }
        room.entries.put(key, value);
        room.owners.put(key, userId);
        Map<String, String> change = Collections.singletonMap(key, value);
        for (String member : room.members) {
            RongIMClient client = online.get(member);
            if (client != null) {
                client.onEntriesUpdated(roomId, change);
            }
        }
        return null;
    }

    static void post(Runnable runnable) {
        new Handler(Looper.getMainLooper()).post(runnable);
    }

    private static final class Room {
        final Set<String> members = new LinkedHashSet<>();
        final Map<String, String> entries = new HashMap<>();
        final Map<String, String> owners = new HashMap<>();
    }
}
