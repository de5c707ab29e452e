/*
 * Checks the settings screen, logging out, and the agreement, privacy and contact web pages.
 * freshProcess clears LoginManager's static login before each test. loggedInWithDrawer logs in and
 * opens my page's drawer, which is where the settings and contact entries are reached. assertPage
 * checks the top activity's type, its title, and that its WebView last loaded a URL ending in the
 * expected path; back taps the title bar's left button.
 */
package com.telbemex.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import com.telbemex.AppHost;
import com.telbemex.R;
import com.telbemex.kotlin.ui.activity.CallActivity;
import com.telbemex.mvp.ui.activity.AgreementActivity;
import com.telbemex.kotlin.ui.activity.BlackListActivity;
import com.telbemex.mvp.ui.activity.HomeActivity;
import com.telbemex.mvp.ui.activity.LoginActivity;
import com.telbemex.mvp.ui.activity.PrivacyActivity;
import com.telbemex.mvp.ui.activity.SetActivity;
import com.telbemex.utils.LoginManager;

import io.rong.imlib.RongIMClient;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The settings hub, logging out, and the web pages. */
@RunWith(RobolectricTestRunner.class)
public class SetTest {

    @Before
    public void freshProcess() {
        LoginManager.userInfo = null;
        LoginManager.userIsLogin = false;
    }

    /** Launches, logs in from the personal tab and opens the personal page's drawer. */
    static AppHost loggedInWithDrawer() {
        AppHost host = AppHost.launch();
        host.click(R.id.ll_tab_personal);
        host.logIn("13800000001");
        // The personal tab is opened again after logging in, because iv_self_set is tapped on that
        // page.
        host.click(R.id.ll_tab_personal);
        host.click(R.id.iv_self_set);
        return host;
    }

    @Test
    public void eachEntryOfTheSettingsOpensItsScreen() {
        AppHost host = loggedInWithDrawer();
        host.click(R.id.ll_setup);
        Activity set = host.top();
        assertTrue(set instanceof SetActivity);
        host.click(R.id.rl_agreement);
        assertPage(host, AgreementActivity.class, "用户协议", "/userServiceAgreement.html");
        back(host);
        host.click(R.id.rl_privacy);
        assertPage(host, PrivacyActivity.class, "隐私政策", "/privacyAgreement.html");
        back(host);
        host.click(R.id.rl_blacklist);
        assertTrue(host.top() instanceof BlackListActivity);
        host.top().finish();
        host.follow();
        // Closing the blacklist screen must return to the same settings instance, not a new one.
        assertEquals(set, host.top());
        host.close();
    }

    @Test
    public void loggingOutAsksFirstThenClearsTheUserAndRong() {
        AppHost host = loggedInWithDrawer();
        host.click(R.id.ll_setup);
        host.click(R.id.bt_out);
        // Cancelling keeps the user logged in and hides the confirm panel rl_dialog as INVISIBLE
        // rather than GONE.
        host.click(R.id.tv_cancl);
        assertTrue(LoginManager.userIsLogin);
        assertEquals(View.INVISIBLE, host.top().findViewById(R.id.rl_dialog).getVisibility());

        host.click(R.id.bt_out);
        // Confirming clears the login, returns to Home, logs Rong out and leaves user_share
        // completely empty.
        host.click(R.id.tv_enter);
        assertFalse(LoginManager.userIsLogin);
        assertTrue(host.top() instanceof HomeActivity);
        assertNull(RongIMClient.getInstance().getCurrentUserId());
        assertTrue(host.app.getSharedPreferences("user_share", 0).getAll().isEmpty());
        host.click(R.id.ll_tab_personal);
        // Once logged out, the personal tab leads to the login screen again.
        assertTrue(host.top() instanceof LoginActivity);
        host.close();
    }

    @Test
    public void thePagesOpenFromTheDrawerAndTheLoginScreen() {
        AppHost host = loggedInWithDrawer();
        host.click(R.id.ll_call);
        assertPage(host, CallActivity.class, "联系我们", "/contactUs.html");
        host.close();

        // Resets the static login so the second host starts logged out, and the personal tab opens
        // the login screen with its two links.
        freshProcess();
        AppHost out = AppHost.launch();
        out.click(R.id.ll_tab_personal);
        out.click(R.id.tv_user_protocol);
        assertPage(out, AgreementActivity.class, "用户协议", "/userServiceAgreement.html");
        back(out);
        out.click(R.id.tv_privacy_protocol);
        assertPage(out, PrivacyActivity.class, "隐私政策", "/privacyAgreement.html");
        out.close();
    }

    static void assertPage(AppHost host, Class<? extends Activity> type, String title, String page) {
        Activity top = host.top();
        // The top activity's string form is the failure message, so a failure names the screen
        // that was actually shown.
        assertTrue(String.valueOf(top), type.isInstance(top));
        assertEquals(title, ((TextView) top.findViewById(R.id.tv_title_nordera)).getText().toString());
        String url = shadowOf((WebView) top.findViewById(R.id.webview)).getLastLoadedUrl();
        // Only the end of the URL is compared, so the base address can differ without failing the
        // test.
        assertTrue(url, url.endsWith(page));
    }

    static void back(AppHost host) {
        host.click(R.id.leftImgBtn);
    }
}
