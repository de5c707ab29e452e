/*
 * Holds the display state of one conversation row, copied from the io.rong.imlib Conversation and
 * Message types: who the conversation is with, its title and avatar, the last message time, the
 * unread count, the sender, the content and the send or receive status. Each field is only stored
 * and returned; nothing here reads from the library or keeps the row in step with later messages.
 */
package com.telbemex.bean;

import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.Message;
import io.rong.imlib.model.MessageContent;

/**
 * A row of the conversation list: the conversation with its last message, as the list shows it.
 */
public class QWUIConversation {
    /**
     * Paired with conversationTargetId, because the library addresses a conversation by its type
     * and target id together.
     */
    private Conversation.ConversationType conversationType;
    private String conversationTargetId;
    /**
     * The getter and setter use a capital UI, so bean-style introspection sees the property as
     * UIConversationTitle, not as the field name uIConversationTitle.
     */
    private String uIConversationTitle;
    /**
     * The avatar to load, a URL.
     */
    private String iconUrl;
    private long uIConversationTime;
    /**
     * Reads 0 when unset, which is the same as having no unread messages.
     */
    private int unReadMessageCount;
    private String conversationSenderId;
    /**
     * Keeps the raw content object, while conversationContent holds the preview separately;
     * setting one does not change the other.
     */
    private MessageContent messageContent;
    /**
     * The preview of the last message.
     */
    private CharSequence conversationContent;
    /**
     * Both statuses are null until set.
     */
    private Message.SentStatus sentStatus;
    private Message.ReceivedStatus receivedStatus;

    public Conversation.ConversationType getConversationType() {
        return conversationType;
    }

    public void setConversationType(Conversation.ConversationType conversationType) {
        this.conversationType = conversationType;
    }

    public String getConversationTargetId() {
        return conversationTargetId;
    }

    public void setConversationTargetId(String conversationTargetId) {
        this.conversationTargetId = conversationTargetId;
    }

    public String getUIConversationTitle() {
        return uIConversationTitle;
    }

    public void setUIConversationTitle(String uIConversationTitle) {
        this.uIConversationTitle = uIConversationTitle;
    }

    public String getIconUrl() {
        return iconUrl;
    }

    public void setIconUrl(String iconUrl) {
        this.iconUrl = iconUrl;
    }

    public long getUIConversationTime() {
        return uIConversationTime;
    }

    public void setUIConversationTime(long uIConversationTime) {
        this.uIConversationTime = uIConversationTime;
    }

    public int getUnReadMessageCount() {
        return unReadMessageCount;
    }

    public void setUnReadMessageCount(int unReadMessageCount) {
        this.unReadMessageCount = unReadMessageCount;
    }

    public String getConversationSenderId() {
        return conversationSenderId;
    }

    public void setConversationSenderId(String conversationSenderId) {
        this.conversationSenderId = conversationSenderId;
    }

    public MessageContent getMessageContent() {
        return messageContent;
    }

    public void setMessageContent(MessageContent messageContent) {
        this.messageContent = messageContent;
    }

    public CharSequence getConversationContent() {
        return conversationContent;
    }

    public void setConversationContent(CharSequence conversationContent) {
        this.conversationContent = conversationContent;
    }

    public Message.SentStatus getSentStatus() {
        return sentStatus;
    }

    public void setSentStatus(Message.SentStatus sentStatus) {
        this.sentStatus = sentStatus;
    }

    public Message.ReceivedStatus getReceivedStatus() {
        return receivedStatus;
    }

    public void setReceivedStatus(Message.ReceivedStatus receivedStatus) {
        this.receivedStatus = receivedStatus;
    }
}
