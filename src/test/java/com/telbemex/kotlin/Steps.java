package com.telbemex.kotlin;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.telbemex.AppHost;
import com.telbemex.R;
import com.telbemex.utils.LoginManager;
import com.telbemex.widget.AgreementDialog;

import org.robolectric.shadows.ShadowDialog;

/** Steps a user takes, shared by the tests of the personal pages and chat. */
final class Steps {
    private Steps() {
    }

    /** Starts the app, accepts the agreement and logs in through the personal tab; ends on my page. */
    static AppHost loggedIn(String mobile) {
        AppHost host = AppHost.launch();
        for (Dialog d : ShadowDialog.getShownDialogs()) {
            if (d instanceof AgreementDialog && d.isShowing()) {
                host.acceptAgreement();
                break;
            }
        }
        if (LoginManager.userIsLogin) {
            // left logged in by an earlier test in this JVM: log out on the settings screen
            host.click(R.id.ll_tab_personal);
            host.click(R.id.iv_self_set);
            host.click(R.id.ll_setup);
            host.click(R.id.bt_out);
            host.click(R.id.tv_enter);
        }
        host.click(R.id.ll_tab_personal);
        host.logIn(mobile);
        host.settle();
        host.click(R.id.ll_tab_personal);
        return host;
    }

    /** Taps the view with the given id that holds (or is) the text shown, in the activity on top. */
    static void tapRow(AppHost host, String shown, int id) {
        View v = find(host.top().getWindow().getDecorView(), shown);
        if (v == null) {
            throw new AssertionError("nothing shows " + shown);
        }
        while (v.getId() != id && v.getParent() instanceof View) {
            v = (View) v.getParent();
        }
        v.performClick();
        host.settle();
    }

    static View find(View v, String shown) {
        if (v instanceof TextView && shown.equals(((TextView) v).getText().toString()) && v.isShown()) {
            return v;
        }
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                View f = find(((ViewGroup) v).getChildAt(i), shown);
                if (f != null) {
                    return f;
                }
            }
        }
        return null;
    }

    /** Taps ok on the confirmation dialog showing. */
    static void confirm(AppHost host) {
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_ok).performClick();
        host.settle();
    }

    /** A text of the screen; on Home, of the personal page (the companion list on the home tab has names too). */
    static String text(Activity a, int id) {
        View page = a.findViewById(R.id.dl_home);
        return ((TextView) (page != null ? page : a.getWindow().getDecorView()).findViewById(id)).getText().toString();
    }


    /** Taps a view of the dialog shown last. */
    static void tapDialogView(AppHost host, int id) {
        ShadowDialog.getLatestDialog().findViewById(id).performClick();
        host.settle();
    }

    /** Taps the view showing the text in the dialog shown last. */
    static void tapDialogText(AppHost host, String shown) {
        find(ShadowDialog.getLatestDialog().getWindow().getDecorView(), shown).performClick();
        host.settle();
    }

    static View first(View v, Class<? extends View> type) {
        if (type.isInstance(v)) {
            return v;
        }
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                View f = first(((ViewGroup) v).getChildAt(i), type);
                if (f != null) {
                    return f;
                }
            }
        }
        return null;
    }

    /**
     * Runs the tap that makes the activity on top finish with a result, and hands that result to
     * the caller as the system does for startActivityForResult.
     */
    static void returnResult(AppHost host, Activity caller, Runnable tap) {
        Activity callee = host.top();
        tap.run();
        org.robolectric.shadows.ShadowActivity callee2 = shadowOf(callee);
        host.follow();
        shadowOf(caller).receiveResult(callee.getIntent(), callee2.getResultCode(), callee2.getResultIntent());
        android.content.Intent next = shadowOf(host.app).peekNextStartedActivity();
        if (next != null && "android.content.pm.action.REQUEST_PERMISSIONS".equals(next.getAction())) {
            // the system's permission prompt, for permissions the device has already granted
            shadowOf(host.app).getNextStartedActivity();
        }
        host.settle();
    }
}
