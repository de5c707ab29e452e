/*
 * Passes lifecycle events to PlayDetail: it ignores ON_ANY passes and, on ON_DESTROY, calls
 * destory; when a MethodCallsLogger is given, the call runs only if approveCall allows it, so the
 * method does not run twice for one event.
 */
package com.telbemex.widget;

import androidx.lifecycle.GeneratedAdapter;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.MethodCallsLogger;

public class PlayDetail_LifecycleAdapter implements GeneratedAdapter {

    final PlayDetail mReceiver;

    PlayDetail_LifecycleAdapter(PlayDetail receiver) {
        mReceiver = receiver;
    }

    @Override
    public void callMethods(LifecycleOwner owner, Lifecycle.Event event, boolean onAny, MethodCallsLogger logger) {
        boolean hasLogger = logger != null;
        if (onAny) {
            return;
        }
        if (event == Lifecycle.Event.ON_DESTROY) {
            if (!hasLogger || logger.approveCall("destory", 1)) {
                mReceiver.destory();
            }
            return;
        }
    }


}
