/*
 * Dispatches lifecycle events to a BaseAG instance. Only ON_CREATE and ON_DESTROY reach it, as
 * create and destory; every other event is ignored.
 */
package com.telbemex.liveutil;

import androidx.lifecycle.GeneratedAdapter;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.MethodCallsLogger;

public class BaseAG_LifecycleAdapter implements GeneratedAdapter {

    final BaseAG mReceiver;

    BaseAG_LifecycleAdapter(BaseAG receiver) {
        this.mReceiver = receiver;
    }

    @Override
    public void callMethods(LifecycleOwner owner, Lifecycle.Event event, boolean onAny, MethodCallsLogger logger) {
        boolean hasLogger = logger != null;
        // BaseAG has no ON_ANY handler, so the catch-all pass does nothing.
        if (onAny) {
            return;
        }

        if (event == Lifecycle.Event.ON_CREATE) {
            // With no logger the call always goes through; with one, the logger must approve the
            // method name first, so one event does not run the same method twice.
            if (!hasLogger || logger.approveCall("create", 1)) {
                mReceiver.create();
            }
            return;
        }

        if (event == Lifecycle.Event.ON_DESTROY) {
            if (!hasLogger || logger.approveCall("destory", 1)) {
                mReceiver.destory();
            }
        }
    }
}
