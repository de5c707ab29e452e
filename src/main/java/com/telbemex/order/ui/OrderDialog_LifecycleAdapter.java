/*
 * Routes lifecycle events to one OrderDialog: ON_START calls setListener, ON_RESUME calls refresh
 * and ON_STOP calls removeListener. When a MethodCallsLogger is passed, each call runs only if the
 * logger approves it; other events do nothing.
 */
package com.telbemex.order.ui;

import androidx.lifecycle.GeneratedAdapter;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.MethodCallsLogger;

public class OrderDialog_LifecycleAdapter implements GeneratedAdapter {

    final OrderDialog mReceiver;

    OrderDialog_LifecycleAdapter(OrderDialog receiver) {
        mReceiver = receiver;
    }

    @Override
    public void callMethods(LifecycleOwner owner, Lifecycle.Event event,
                                               boolean onAny, MethodCallsLogger logger) {
        boolean hasLogger = logger != null;
        // Calls flagged onAny return at once, since OrderDialog has no handler for every event.
        if (onAny) {
            return;
        }
        if (event == Lifecycle.Event.ON_START) {
            if (!hasLogger || logger.approveCall("setListener", 1)) {
                            mReceiver.setListener();
            }
            return;
        }
        if (event == Lifecycle.Event.ON_RESUME) {
            if (!hasLogger || logger.approveCall("refresh", 1)) {
                            mReceiver.refresh();
            }
            return;
        }
        if (event == Lifecycle.Event.ON_STOP) {
            if (!hasLogger || logger.approveCall("removeListener", 1)) {
                            mReceiver.removeListener();
            }
            return;
        }
    }
}
