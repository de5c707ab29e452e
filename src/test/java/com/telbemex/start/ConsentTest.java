/*
 * Checks the consent dialog on a first start: its two links open the agreement and privacy pages,
 * accepting stores a flag that stops it on the next launch, and declining calls System.exit,
 * caught here by a temporary SecurityManager. MainFragment.FirstInfo is reset before each launch
 * so the app reads the stored flag again. showing finds a visible dialog of a given type among
 * those Robolectric has seen shown.
 */
package com.telbemex.start;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import android.app.Dialog;
import android.content.Context;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.telbemex.AppHost;
import com.telbemex.R;
import com.telbemex.mvp.ui.activity.AgreementActivity;
import com.telbemex.mvp.ui.activity.PrivacyActivity;
import com.telbemex.mvp.ui.fragment.MainFragment;
import com.telbemex.widget.AgreementDialog;
import com.telbemex.widget.MainGrideDialog;

import java.security.Permission;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/** The first start asks for consent; its links open the pages; accepting is remembered, declining ends the app. */
@RunWith(RobolectricTestRunner.class)
public class ConsentTest {

    @Test
    public void theFirstStartAsksOnceItsLinksOpenThePagesAndAcceptingIsRemembered() {
        MainFragment.FirstInfo = null; // a fresh install: the flag the process keeps is not read yet
        AppHost host = AppHost.launch();
        AgreementDialog dialog = showing(AgreementDialog.class);
        assertNotNull(dialog);
        TextView text = dialog.findViewById(R.id.tv_auto);
        // The agreement text must hold exactly two clickable spans, the user agreement first and
        // the privacy policy second.
        ClickableSpan[] links = ((Spanned) text.getText()).getSpans(0, text.length(), ClickableSpan.class);
        assertEquals(2, links.length);
        links[0].onClick(text);
        host.follow();
        assertTrue(host.top() instanceof AgreementActivity);
        assertEquals("用户协议", ((TextView) host.top().findViewById(R.id.tv_title_nordera)).getText().toString());
        // The title bar's back button returns to the dialog so the second link can be tried.
        host.top().findViewById(R.id.leftImgBtn).performClick();
        host.follow();
        links[1].onClick(text);
        host.follow();
        assertTrue(host.top() instanceof PrivacyActivity);
        host.top().finish();
        host.follow();

        host.acceptAgreement();
        assertFalse(dialog.isShowing());
        // the first-run guide shows its picture
        ViewGroup guide = showing(MainGrideDialog.class).findViewById(android.R.id.content);
        assertNotNull(((ImageView) ((ViewGroup) guide.getChildAt(0)).getChildAt(0)).getDrawable());
        // Accepting stores isFirst as "1" in the user_fitst preferences, which the next launch
        // reads back.
        assertEquals("1", host.app.getSharedPreferences("user_fitst", Context.MODE_PRIVATE).getString("isFirst", null));
        host.close();

        MainFragment.FirstInfo = null; // a new process reads the flag back
        AppHost again = AppHost.launch();
        assertNull(showing(AgreementDialog.class));
        again.close();
    }

    @Test
    public void decliningEndsTheProcess() {
        MainFragment.FirstInfo = null;
        AppHost host = AppHost.launch();
        AgreementDialog dialog = showing(AgreementDialog.class);
        // Allows every permission but exit, turning System.exit into a SecurityException that
        // carries the status, so the decline can be seen without ending the JVM.
        SecurityManager exitTrap = new SecurityManager() {
            @Override
            public void checkPermission(Permission perm) {
            }

            @Override
            public void checkExit(int status) {
                throw new SecurityException("exit " + status);
            }
        };
        System.setSecurityManager(exitTrap);
        try {
            dialog.findViewById(R.id.tv_cancel).performClick();
            // Reached only if the cancel click returned without calling exit.
            fail("the app went on");
        } catch (SecurityException e) {
            assertEquals("exit 0", e.getMessage());
        } finally {
            // Removed in finally so later tests run without the trap even when an assertion fails.
            System.setSecurityManager(null);
        }
        host.settle(); // ButterKnife's click debouncing is static: let it re-enable clicks for what follows
        host.close();
    }

    /**
     * Returns the first dialog of the type that is still showing, or null; the shadow's list keeps
     * dialogs that were dismissed, hence the isShowing check.
     */
    public static <T extends Dialog> T showing(Class<T> type) {
        for (Dialog d : ShadowDialog.getShownDialogs()) {
            if (type.isInstance(d) && d.isShowing()) {
                return type.cast(d);
            }
        }
        return null;
    }
}
