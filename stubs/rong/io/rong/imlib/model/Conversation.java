// Stand-in for the Rong Cloud IM SDK, which no registry serves: only what this app calls, written from its callers.
package io.rong.imlib.model;

import java.util.Locale;

/** A stored conversation as the conversation list shows it: with whom, and its latest message. */
public class Conversation {
    private ConversationType conversationType;
    private String targetId;
    private Message latestMessage;

    public Conversation(ConversationType conversationType, String targetId, Message latestMessage) {
        this.conversationType = conversationType;
        this.targetId = targetId;
        this.latestMessage = latestMessage;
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

    public enum ConversationType {
        PRIVATE, CHATROOM;

        /** The lower-case name, as in the conversation Uri. */
        public String getName() {
            return name().toLowerCase(Locale.US);
        }
    }
}
