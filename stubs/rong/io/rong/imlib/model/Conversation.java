// Stand-in for the Rong Cloud IM SDK, which no registry serves: only what this app calls, written from its callers.
package io.rong.imlib.model;

import java.util.Locale;

/** A stored conversation as the conversation list shows it: with whom, its latest message and its unread count. */
public class Conversation {
    private ConversationType conversationType;
    private String targetId;
    private Message latestMessage;
    private int unreadMessageCount;

    public Conversation(ConversationType conversationType, String targetId, Message latestMessage, int unreadMessageCount) {
        this.conversationType = conversationType;
        this.targetId = targetId;
        this.latestMessage = latestMessage;
        this.unreadMessageCount = unreadMessageCount;
    }

    public ConversationType getConversationType() {
        return conversationType;
    }

    public String getTargetId() {
        return targetId;
    }

    public MessageContent getLatestMessage() {
        return latestMessage.getContent();
    }

    public long getSentTime() {
        return latestMessage.getSentTime();
    }

    public int getUnreadMessageCount() {
        return unreadMessageCount;
    }

    public enum ConversationType {
        PRIVATE, CHATROOM;

        /** The lower-case name, as in the conversation Uri. */
        public String getName() {
            return name().toLowerCase(Locale.US);
        }
    }
}
