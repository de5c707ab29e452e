// Stand-in for the Rong Cloud IM SDK (push part), which no registry serves: no push channel; the kit's notification of a received private message.
package io.rong.push;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.Build;

import io.rong.imlib.model.Message;
import io.rong.imlib.model.UserInfo;
import io.rong.message.TextMessage;
import io.rong.push.pushconfig.PushConfig;

public class RongPushClient {
    public static final String ACTION_MESSAGE_CLICKED = "io.rong.push.intent.MESSAGE_CLICKED";
    private static final String CHANNEL = "rc_notification_id";
    private static final int ID = 1000;

    public static void setPushConfig(PushConfig config) {
    }

    public static void init(Context context, String appKey) {
    }

    /**
     * Shows a received private message in the status bar: the sender and the text. Tapping it
     * hands the click to the app's push receiver (io.rong.push.intent.MESSAGE_CLICKED).
     */
    public static void notify(Context context, Message message) {
        NotificationManager manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        Notification.Builder builder;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            manager.createNotificationChannel(new NotificationChannel(CHANNEL, "IM", NotificationManager.IMPORTANCE_DEFAULT));
            builder = new Notification.Builder(context, CHANNEL);
        } else {
            builder = new Notification.Builder(context);
        }
        UserInfo sender = message.getContent().getUserInfo();
        Intent click = new Intent(ACTION_MESSAGE_CLICKED).setPackage(context.getPackageName());
        builder.setSmallIcon(context.getApplicationInfo().icon)
                .setContentTitle(sender != null ? sender.getName() : message.getSenderUserId())
                .setContentText(message.getContent() instanceof TextMessage ? ((TextMessage) message.getContent()).getContent() : "")
                .setAutoCancel(true)
                .setContentIntent(PendingIntent.getBroadcast(context, 0, click, PendingIntent.FLAG_UPDATE_CURRENT));
        manager.notify(ID, builder.build());
    }

    /** Removes the notifications shown. */
    public static void clearAllNotifications(Context context) {
        ((NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE)).cancel(ID);
    }
}
