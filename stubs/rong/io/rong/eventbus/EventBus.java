// Stand-in for the Rong Cloud IM SDK, which no registry serves: only what this app calls, written from its callers.
package io.rong.eventbus;

import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * The SDK's event bus, by method name: a subscriber's public one-argument methods onEvent (on the
 * posting thread), onEventMainThread (main looper), onEventBackgroundThread (off the main thread)
 * and onEventAsync (a pool thread) get each posted event that their parameter type accepts,
 * super types included. Annotations play no part.
 */
public class EventBus {
    private static final String TAG = "EventBus";
    private static volatile EventBus defaultInstance;

    private final List<Subscription> subscriptions = new ArrayList<>();
    private final ExecutorService background = Executors.newCachedThreadPool();

    public static EventBus getDefault() {
        if (defaultInstance == null) {
            synchronized (EventBus.class) {
                if (defaultInstance == null) {
                    defaultInstance = new EventBus();
                }
            }
        }
        return defaultInstance;
    }

    /**
     * The library throws when a subscriber is already registered or has no event methods. This
     * stub adds whatever it finds without error, so registering twice makes each event arrive
     * twice.
     */
    public synchronized void register(Object subscriber) {
        for (Method method : subscriber.getClass().getMethods()) {
            int mode = threadMode(method);
            if (mode >= 0) {
                subscriptions.add(new Subscription(subscriber, method, mode));
            }
        }
    }

    public synchronized void unregister(Object subscriber) {
        for (int i = subscriptions.size() - 1; i >= 0; i--) {
            if (subscriptions.get(i).subscriber == subscriber) {
                subscriptions.remove(i);
            }
        }
    }

    public synchronized boolean isRegistered(Object subscriber) {
        for (Subscription s : subscriptions) {
            if (s.subscriber == subscriber) {
                return true;
            }
        }
        return false;
    }

    public void post(Object event) {
        List<Subscription> targets = new ArrayList<>();
        synchronized (this) {
            for (Subscription s : subscriptions) {
                if (s.method.getParameterTypes()[0].isInstance(event)) {
                    targets.add(s);
                }
            }
        }
        boolean onMain = Looper.myLooper() == Looper.getMainLooper();
        for (final Subscription s : targets) {
            final Object e = event;
            Runnable call = new Runnable() {
                @Override
                public void run() {
                    s.invoke(e);
                }
            };
            switch (s.mode) {
                case 1:
                    if (onMain) call.run(); else new Handler(Looper.getMainLooper()).post(call);
                    break;
                case 2:
                    // The library's background poster runs queued background-thread events one
                    // after another. Here each one goes to the cached pool on its own, so several
                    // can run at the same time.
                    if (onMain) background.execute(call); else call.run();
                    break;
                case 3:
                    background.execute(call);
                    break;
                default:
                    call.run();
            }
        }
    }

    /** -1: not a subscriber method; 0 posting thread, 1 main, 2 background, 3 async. */
    private static int threadMode(Method method) {
        if (Modifier.isStatic(method.getModifiers()) || method.isBridge() || method.isSynthetic()
                || method.getParameterTypes().length != 1) {
            return -1;
        }
        switch (method.getName()) {
            case "onEvent": return 0;
            case "onEventMainThread": return 1;
            case "onEventBackgroundThread": return 2;
            case "onEventAsync": return 3;
            default: return -1;
        }
    }

    private final class Subscription {
        final Object subscriber;
        final Method method;
        final int mode;

        Subscription(Object subscriber, Method method, int mode) {
            this.subscriber = subscriber;
            this.method = method;
            this.mode = mode;
        }

        void invoke(Object event) {
            // A subscriber unregistered after the post was queued no longer gets the event.
            if (!isRegistered(subscriber)) {
                return;
            }
            try {
                method.invoke(subscriber, event);
            } catch (InvocationTargetException e) {
                Log.e(TAG, "Could not dispatch event " + event.getClass() + " to " + method, e.getCause());
            } catch (IllegalAccessException e) {
                Log.e(TAG, "Could not dispatch event " + event.getClass() + " to " + method, e);
            }
        }
    }
}
