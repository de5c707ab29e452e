/*
 * Sets up and drives the RongCloud push and IM SDKs. init picks the app key from HttpConfig.isTest
 * and configures vendor push channels before starting push and IM. It also installs a connection
 * listener and a send listener, turns on user info in outgoing messages, and registers three
 * custom message types. connect opens a session with a user token on the RongIM that init set up.
 * logout ends the session, and blackUserMessage adds a local notice to a private conversation.
 */
package com.telbemex.utils;

import android.content.Context;

import com.blankj.utilcode.util.LogUtils;
import com.telbemex.NetWork.HttpConfig;
import com.telbemex.event.KickedOfflineByOtherEvent;
import com.telbemex.im.message.ChatRoomTypeMsg;
import com.telbemex.im.message.PrivatePeiOrderTypeMsg;
import com.telbemex.im.message.QWUpdateMsg;

import io.rong.eventbus.EventBus;
import io.rong.imkit.RongContext;
import io.rong.imkit.RongIM;
import io.rong.imkit.model.Event;
import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.Message;
import io.rong.imlib.model.MessageContent;
import io.rong.message.InformationNotificationMessage;
import io.rong.push.RongPushClient;
import io.rong.push.pushconfig.PushConfig;

import java.util.ArrayList;
import java.util.List;

public class RongIMUtils {

    public static void init(Context context) {
        // The same key is used for the push configuration, push init and IM init.
        String appKey = HttpConfig.isTest ? "YOUR_RONG_TEST_APP_KEY" : "YOUR_RONG_APP_KEY";
        // The push config is set before RongPushClient.init so that init uses it; Huawei push is
        // off, and Vivo, Mi and Meizu push are on.
        RongPushClient.setPushConfig(new PushConfig.Builder()
                .setAppKey(appKey)
                .enableHWPush(false)
                .enableVivoPush(true)
                .enableMiPush("YOUR_MI_PUSH_APP_ID", "YOUR_MI_PUSH_APP_KEY")
                .enableMeiZuPush("YOUR_MEIZU_PUSH_APP_ID", "YOUR_MEIZU_PUSH_APP_KEY")
                .build());
        RongPushClient.init(context, appKey);
        RongIM.init(context, appKey);
        //链接状态监听
        RongIM.setConnectionStatusListener(new RongIMClient.ConnectionStatusListener() {
            @Override
            public void onChanged(ConnectionStatus connectionStatus) {
                LogUtils.e("RongIm------onChange-----connectionStatus-", connectionStatus.getMessage() + "--thread--" + Thread.currentThread().getName());
                // Every status change goes on Rong's own EventBus, which is separate from the
                // greenrobot bus used below.
                EventBus.getDefault().post(connectionStatus);
                // When another client takes the session, stored user data is cleared (posting
                // LogoutEvent), the IM session ends, and then KickedOfflineByOtherEvent is posted.
                if (connectionStatus.equals(ConnectionStatus.KICKED_OFFLINE_BY_OTHER_CLIENT)) {
                    LoginManager.deleteUserInfo(context);
                    //退出融云
                    RongIMUtils.logout();
                    org.greenrobot.eventbus.EventBus.getDefault().post(new KickedOfflineByOtherEvent());
                } else if (connectionStatus.equals(ConnectionStatus.CONN_USER_BLOCKED)) {
                }
            }
        });

        RongIM.getInstance().setSendMessageListener(new RongIM.OnSendMessageListener() {
            @Override
            public Message onSend(Message message) {
                // Returning the message unchanged lets sending go ahead as is.
                return message;
            }

            @Override
            public boolean onSent(Message message, RongIM.SentMessageErrorCode sentMessageErrorCode) {
                if (sentMessageErrorCode != null) {
                    // The send error code is mapped to RongIMClient.ErrorCode by its numeric value
                    // and posted as a send-error event on RongContext's bus.
                    RongContext.getInstance().getEventBus().post(new Event.OnMessageSendErrorEvent(message, RongIMClient.ErrorCode.valueOf(sentMessageErrorCode.getValue())));
                }
                return true;
            }
        });
        // Outgoing messages carry the current user info that LoginManager sets on RongIM.
        RongIM.getInstance().setMessageAttachedUserInfo(true);
        //注册自定义消息
        List<Class<? extends MessageContent>> messageTypes = new ArrayList<>();
        messageTypes.add(PrivatePeiOrderTypeMsg.class);
        messageTypes.add(QWUpdateMsg.class);
        messageTypes.add(ChatRoomTypeMsg.class);
        // Registering these types lets the SDK send and parse the three custom message kinds.
        RongIMClient.registerMessageType(messageTypes);
    }

    public static void connect(String Token) {
        LogUtils.e("融云连接====");
        RongIM.getInstance();
        // Success and database-open results are ignored, and errors are only logged.
        RongIM.connect(Token, new RongIMClient.ConnectCallback() {
            @Override
            public void onSuccess(String s) {
            }

            @Override
            public void onError(RongIMClient.ConnectionErrorCode connectionErrorCode) {
                LogUtils.e("融云连接失败" + connectionErrorCode);
            }

            @Override
            public void onDatabaseOpened(RongIMClient.DatabaseOpenStatus databaseOpenStatus) {
            }
        });
    }

    public static void logout() {
        RongIM.getInstance().logout();
    }


    public static void blackUserMessage(String targetId) {
        InformationNotificationMessage cus = InformationNotificationMessage.obtain("你已将对方拉黑");
        // Inserts the notice as an outgoing message into the private conversation with targetId,
        // with no sent status or callback.
        RongIM.getInstance().insertOutgoingMessage(Conversation.ConversationType.PRIVATE, targetId, null, cus, null);
    }

}
