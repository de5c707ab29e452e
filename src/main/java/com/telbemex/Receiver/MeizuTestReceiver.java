/*
 * Adds nothing to MeizuPushReceiver; every callback is inherited unchanged.
 */
package com.telbemex.Receiver;

import org.android.agoo.mezu.MeizuPushReceiver;

public class MeizuTestReceiver extends MeizuPushReceiver {
}
