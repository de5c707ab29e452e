// Stand-in for the Rong Cloud IM SDK (push part), which no registry serves: no push channel; the click on the kit's notification.
package io.rong.push.notification;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import io.rong.push.PushType;
import io.rong.push.RongPushClient;

/**
 * The app's hook for notifications. A click that the app leaves to the kit (onNotificationMessageClicked
 * returns false) opens the conversation list: rong://&lt;package&gt;/conversationlist.
 */
public abstract class PushMessageReceiver extends BroadcastReceiver {
    @Override
    public void onReceive(Context context, Intent intent) {
        if (RongPushClient.ACTION_MESSAGE_CLICKED.equals(intent.getAction())
                && !onNotificationMessageClicked(context, PushType.RONG, new PushNotificationMessage())) {
            Uri uri = new Uri.Builder().scheme("rong").authority(context.getPackageName()).appendPath("conversationlist").build();
            context.startActivity(new Intent(Intent.ACTION_VIEW, uri).setPackage(context.getPackageName())
                    .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
        }
    }

    public abstract boolean onNotificationMessageArrived(Context context, PushType pushType, PushNotificationMessage message);

    public abstract boolean onNotificationMessageClicked(Context context, PushType pushType, PushNotificationMessage message);
}
