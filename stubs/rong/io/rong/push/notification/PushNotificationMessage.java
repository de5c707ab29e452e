// Stand-in for the Rong Cloud IM SDK (push part), which no registry serves: a plain stand-in, as the app calls it; no push ever arrives.
package io.rong.push.notification;

/** A push as shown in a notification. */
public class PushNotificationMessage {
}
