package com.telbemex;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.ComponentName;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.content.pm.ResolveInfo;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import android.widget.TextView;

import com.telbemex.NetWork.HttpConfig;
import com.telbemex.utils.LoginManager;
import com.telbemex.widget.AgreementDialog;

import java.time.Duration;
import java.util.ArrayDeque;
import java.util.Deque;
import java.util.function.BooleanSupplier;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import stubserver.StubServer;

/**
 * The host's part when the app runs under Robolectric: the backend stand-in on a free port of this
 * machine, the launcher activity, and every activity the app starts after it, followed as Android's
 * activity manager would (the one below is paused and stopped, a finished one is destroyed), with the
 * display turned as the activity on top asks.
 */
public final class AppHost {
    public final StubServer server;
    public final Application app;
    private final Deque<ActivityController<? extends Activity>> stack = new ArrayDeque<>();

    private AppHost(StubServer server) {
        this.server = server;
        this.app = RuntimeEnvironment.getApplication();
    }

    /** Starts the backend stand-in and points the app at it. */
    public static AppHost backend() {
        StubServer server = StubServer.startServer();
        System.setProperty(HttpConfig.API_PROPERTY, server.getBaseUrl());
        return new AppHost(server);
    }

    /** Starts the backend stand-in, then the launcher activity, and follows the app until it settles. */
    public static AppHost launch() {
        AppHost host = backend();
        host.start(host.app.getPackageManager().getLaunchIntentForPackage(host.app.getPackageName()));
        host.settle();
        return host;
    }

    /** Starts an activity as the activity manager would. */
    public Activity start(Intent intent) {
        ComponentName component = intent.getComponent();
        if (component == null) {
            ResolveInfo info = app.getPackageManager().resolveActivity(intent, 0);
            if (info == null) {
                throw new IllegalStateException("no activity for " + intent);
            }
            component = new ComponentName(info.activityInfo.packageName, info.activityInfo.name);
            intent = new Intent(intent).setComponent(component);
        }
        ActivityController<? extends Activity> below = stack.peek();
        if (below != null) {
            below.pause();
        }
        try {
            String name = app.getPackageManager().getActivityInfo(component, 0).targetActivity;
            Class<? extends Activity> cls = Class.forName(name != null ? name : component.getClassName()).asSubclass(Activity.class);
            ActivityController<? extends Activity> controller = Robolectric.buildActivity(cls, intent).setup();
            stack.push(controller);
        } catch (ClassNotFoundException | PackageManager.NameNotFoundException e) {
            throw new IllegalStateException(e);
        }
        if (below != null) {
            below.stop();
        }
        return top();
    }

    /** The activity on top. */
    public Activity top() {
        return stack.isEmpty() ? null : stack.peek().get();
    }

    /**
     * Runs the main looper, with its clock, for two seconds of app time and real time each, starting
     * the activities the app asks for and closing the finished ones.
     */
    public void settle() {
        for (int i = 0; i < 40; i++) {
            idle(50);
            follow();
        }
    }

    /** Idles until the condition holds (network replies arrive on the main looper), at most ten seconds. */
    public boolean until(BooleanSupplier condition) {
        for (int i = 0; i < 200; i++) {
            if (condition.getAsBoolean()) {
                return true;
            }
            idle(50);
            follow();
        }
        return condition.getAsBoolean();
    }

    /** Starts what the app asked to start and destroys what it finished; true when anything changed. */
    public boolean follow() {
        boolean changed = false;
        while (!stack.isEmpty() && stack.peek().get().isFinishing()) {
            stack.pop().pause().stop().destroy();
            if (!stack.isEmpty()) {
                stack.peek().restart().resume();
            }
            changed = true;
        }
        // the display turns to the orientation that the activity on top asks for
        Activity top = top();
        if (top != null) {
            int asked = top.getRequestedOrientation();
            int now = top.getResources().getConfiguration().orientation;
            String turn = asked == ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE && now != Configuration.ORIENTATION_LANDSCAPE ? "+land"
                    : asked == ActivityInfo.SCREEN_ORIENTATION_PORTRAIT && now != Configuration.ORIENTATION_PORTRAIT ? "+port" : null;
            if (turn != null) {
                RuntimeEnvironment.setQualifiers(turn);
                stack.peek().configurationChange();
                changed = true;
            }
        }
        Intent next;
        while ((next = shadowOf(app).getNextStartedActivity()) != null) {
            // the system's own screens (the permission prompt) are not the app's to start
            String pkg = next.getComponent() != null ? next.getComponent().getPackageName() : next.getPackage();
            if (pkg == null || pkg.equals(app.getPackageName())) {
                start(next);
                changed = true;
            }
        }
        return changed;
    }

    private static void idle(long millis) {
        try {
            Thread.sleep(millis);
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
        }
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    /**
     * Logs in on the app's own login screen, which must be on top: types the number, asks for the
     * code, types the code the backend stand-in sent, ticks the agreement and taps login.
     */
    public void logIn(String mobile) {
        Activity login = top();
        ((TextView) login.findViewById(R.id.ed_phonenumber)).setText(mobile);
        login.findViewById(R.id.bt_code).performClick();
        if (!until(() -> server.sentCode(mobile) != null)) {
            throw new IllegalStateException("no code was sent to " + mobile);
        }
        ((TextView) login.findViewById(R.id.ed_code)).setText(server.sentCode(mobile));
        login.findViewById(R.id.iv_agree).performClick();
        login.findViewById(R.id.bt_login).performClick();
        if (!until(() -> LoginManager.userIsLogin && top() != login)) {
            throw new IllegalStateException("login did not finish");
        }
    }

    /** Taps "agree" on the first-run agreement dialog that the home feed shows. */
    public void acceptAgreement() {
        for (Dialog dialog : ShadowDialog.getShownDialogs()) {
            if (dialog instanceof AgreementDialog && dialog.isShowing()) {
                dialog.findViewById(R.id.tv_ender).performClick();
                settle();
                return;
            }
        }
        throw new IllegalStateException("no agreement dialog is showing");
    }

    /** Taps a view of the activity on top and follows what the app starts. */
    public void click(int id) {
        top().findViewById(id).performClick();
        settle();
    }

    /** A finger put down and lifted on the middle of the view, as its window receives it. */
    public void touch(View view) {
        int[] at = new int[2];
        view.getLocationInWindow(at);
        float x = at[0] + view.getWidth() / 2f;
        float y = at[1] + view.getHeight() / 2f;
        View window = view.getRootView();
        long now = SystemClock.uptimeMillis();
        window.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0));
        window.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, x, y, 0));
        settle();
    }

    /** Closes every activity and stops the backend stand-in. */
    public void close() {
        while (!stack.isEmpty()) {
            stack.pop().pause().stop().destroy();
        }
        server.stop();
    }
}
