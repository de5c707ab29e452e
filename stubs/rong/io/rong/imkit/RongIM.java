// Stand-in for the Rong Cloud IM SDK, which no registry serves: only what this app calls, written from its callers.
package io.rong.imkit;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import java.util.List;

import io.rong.eventbus.EventBus;
import io.rong.imkit.model.Event;
import io.rong.imkit.userInfoCache.RongUserInfoManager;
import io.rong.imlib.IRongCallback;
import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.Message;
import io.rong.imlib.model.MessageContent;
import io.rong.imlib.model.UserInfo;
import io.rong.message.MediaMessageContent;
import io.rong.push.RongPushClient;

/**
 * The kit over the app's client: it posts on the bus what the screens follow. A sent message is
 * posted when attached (SENDING) and again when done (SENT or FAILED), a received one as
 * Event.OnReceiveMessageEvent, a read receipt as Event.MessageSentStatusUpdateEvent.
 */
public class RongIM {
    private static final RongIM INSTANCE = new RongIM();

    private OnSendMessageListener sendMessageListener;
    private boolean messageAttachedUserInfo;
    private UserInfo currentUserInfo;

    public static RongIM getInstance() {
        return INSTANCE;
    }

    /** Hooks the kit to the client; the app key names no server here. */
    public static void init(Context context, String appKey) {
        RongIMClient client = RongIMClient.getInstance();
        client.setOnReceiveMessageListener(new RongIMClient.OnReceiveMessageListener() {
            @Override
            public boolean onReceived(Message message, int left) {
                MessageContent content = message.getContent();
                if (content != null && content.getUserInfo() != null) {
                    RongUserInfoManager.getInstance().cache(content.getUserInfo());
                }
                bus().post(new Event.OnReceiveMessageEvent(message, left));
                if (message.getConversationType() == Conversation.ConversationType.PRIVATE) {
                    bus().post(new Event.ConversationUnreadEvent());
                    RongPushClient.notify(context, message);
                }
                return false;
            }
        });
        client.setReadReceiptListener(new RongIMClient.ReadReceiptListener() {
            @Override
            public void onReadReceiptReceived(Message message) {
                bus().post(new Event.MessageSentStatusUpdateEvent(message, message.getSentStatus()));
            }
        });
    }

    public static void connect(String token, RongIMClient.ConnectCallback callback) {
        RongIMClient.getInstance().connect(token, callback);
    }

    public static void setConnectionStatusListener(RongIMClient.ConnectionStatusListener listener) {
        RongIMClient.getInstance().setConnectionStatusListener(listener);
    }

    private static EventBus bus() {
        return RongContext.getInstance().getEventBus();
    }

    public void setSendMessageListener(OnSendMessageListener listener) {
        sendMessageListener = listener;
    }

    /** When set, the current user's info travels in the content of what is sent. */
    public void setMessageAttachedUserInfo(boolean attached) {
        messageAttachedUserInfo = attached;
    }

    public void setCurrentUserInfo(UserInfo userInfo) {
        currentUserInfo = userInfo;
        RongUserInfoManager.getInstance().cache(userInfo);
    }

    public String getCurrentUserId() {
        return RongIMClient.getInstance().getCurrentUserId();
    }

    public void logout() {
        RongIMClient.getInstance().logout();
    }

    public void getHistoryMessages(Conversation.ConversationType type, String targetId, int oldestMessageId, int count,
                                   RongIMClient.ResultCallback<List<Message>> callback) {
        RongIMClient.getInstance().getHistoryMessages(type, targetId, oldestMessageId, count, callback);
    }

    public void clearMessagesUnreadStatus(Conversation.ConversationType type, String targetId,
                                          RongIMClient.ResultCallback<Boolean> callback) {
        RongIMClient.getInstance().clearMessagesUnreadStatus(type, targetId, callback);
        bus().post(new Event.ConversationUnreadEvent());
    }

    /** Empties the conversation and posts Event.MessagesClearEvent. */
    public void deleteMessages(final Conversation.ConversationType type, final String targetId,
                               final RongIMClient.ResultCallback<Boolean> callback) {
        RongIMClient.getInstance().deleteMessages(type, targetId, new RongIMClient.ResultCallback<Boolean>() {
            @Override
            public void onSuccess(Boolean result) {
                bus().post(new Event.MessagesClearEvent(type, targetId));
                if (callback != null) callback.onSuccess(result);
            }

            @Override
            public void onError(RongIMClient.ErrorCode errorCode) {
                if (callback != null) callback.onError(errorCode);
            }
        });
    }

    /** Stores a notice as sent by the current user, without sending it, and posts it. */
    public void insertOutgoingMessage(Conversation.ConversationType type, String targetId, Message.SentStatus sentStatus,
                                      MessageContent content, final RongIMClient.ResultCallback<Message> callback) {
        RongIMClient.getInstance().insertOutgoingMessage(type, targetId, sentStatus, content,
                new RongIMClient.ResultCallback<Message>() {
                    @Override
                    public void onSuccess(Message message) {
                        bus().post(message);
                        if (callback != null) callback.onSuccess(message);
                    }

                    @Override
                    public void onError(RongIMClient.ErrorCode errorCode) {
                        if (callback != null) callback.onError(errorCode);
                    }
                });
    }

    public void sendMessage(Message message, String pushContent, String pushData,
                            final IRongCallback.ISendMessageCallback callback) {
        final Message toSend = sendMessageListener == null ? message : sendMessageListener.onSend(message);
        if (toSend == null) {
            return;
        }
        MessageContent content = toSend.getContent();
        if (messageAttachedUserInfo && currentUserInfo != null && content.getUserInfo() == null) {
            content.setUserInfo(currentUserInfo);
        }
        RongIMClient.getInstance().sendMessage(toSend, pushContent, pushData, new IRongCallback.ISendMessageCallback() {
            @Override
            public void onAttached(Message m) {
                if (callback != null) callback.onAttached(m);
                bus().post(m);
            }

            @Override
            public void onSuccess(Message m) {
                if (callback != null) callback.onSuccess(m);
                bus().post(m);
                if (sendMessageListener != null) sendMessageListener.onSent(m, null);
            }

            @Override
            public void onError(Message m, RongIMClient.ErrorCode errorCode) {
                if (callback != null) callback.onError(m, errorCode);
                bus().post(m);
                if (sendMessageListener != null) sendMessageListener.onSent(m, SentMessageErrorCode.of(errorCode));
            }
        });
    }

    /** Images travel as their files: the "upload" makes the local Uri the remote one. */
    public void sendImageMessage(Message message, String pushContent, String pushData,
                                 final RongIMClient.SendImageMessageCallback callback) {
        upload(message);
        sendMessage(message, pushContent, pushData, callback == null ? null : new IRongCallback.ISendMessageCallback() {
            @Override
            public void onAttached(Message m) {
                callback.onAttached(m);
            }

            @Override
            public void onSuccess(Message m) {
                // onProgress comes only once, at 100, right before success, while the SDK reports
                // progress as an upload goes.
                callback.onProgress(m, 100);
                callback.onSuccess(m);
            }

            @Override
            public void onError(Message m, RongIMClient.ErrorCode errorCode) {
                callback.onError(m, errorCode);
            }
        });
    }

    public void sendLocationMessage(Message message, String pushContent, String pushData,
                                    IRongCallback.ISendMessageCallback callback) {
        sendMessage(message, pushContent, pushData, callback);
    }

    public void sendMediaMessage(Message message, String pushContent, String pushData,
                                 IRongCallback.ISendMediaMessageCallback callback) {
        // Media files are not uploaded here either, and their callback gets no onProgress calls,
        // unlike the SDK, which uploads the file and reports its progress.
        upload(message);
        sendMessage(message, pushContent, pushData, callback);
    }

    private static void upload(Message message) {
        if (message.getContent() instanceof MediaMessageContent) {
            MediaMessageContent media = (MediaMessageContent) message.getContent();
            if (media.getMediaUrl() == null || "file".equals(media.getMediaUrl().getScheme())) {
                media.setMediaUrl(media.getLocalPath());
            }
        }
    }

    /**
     * Opens the conversation screen: ACTION_VIEW on
     * rong://&lt;package&gt;/conversation/&lt;type lower case&gt;?targetId=&lt;id&gt;&amp;title=&lt;title&gt;, within the app's package.
     */
    public void startConversation(Context context, Conversation.ConversationType type, String targetId, String title) {
        Uri uri = new Uri.Builder().scheme("rong").authority(context.getPackageName())
                .appendPath("conversation").appendPath(type.getName())
                .appendQueryParameter("targetId", targetId)
                .appendQueryParameter("title", title)
                .build();
        Intent intent = new Intent(Intent.ACTION_VIEW, uri).setPackage(context.getPackageName());
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    public interface OnSendMessageListener {
        /** The message about to go; null stops it. */
        Message onSend(Message message);

        /** errorCode is null when it went out. */
        boolean onSent(Message message, SentMessageErrorCode errorCode);
    }

    /** Why a send failed, by the same values as RongIMClient.ErrorCode. */
    public enum SentMessageErrorCode {
        NOT_CONNECTED, NOT_IN_CHATROOM, KV_NOT_OWNER, REJECTED_BY_BLACKLIST, UNKNOWN;

        public int getValue() {
            return RongIMClient.ErrorCode.valueOf(name()).getValue();
        }

        static SentMessageErrorCode of(RongIMClient.ErrorCode code) {
            return valueOf(code.name());
        }
    }
}
