/*
 * Covers login by phone number and SMS code against AppHost's test server, whose sentCode returns
 * the code last sent to a number. LoginManager and MainFragment keep user state in static fields,
 * and Rong keeps a current user, so freshProcess clears these before each test; it is also called
 * in the middle of a test to imitate a restart. The tests cover a wrong code followed by the right
 * one, the automatic login on a second start with a refreshed token, the login screen's own input
 * checks, and being logged out when the same user connects from another client. Each test closes
 * its host at its end.
 */
package com.telbemex.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.telbemex.AppHost;
import com.telbemex.R;
import com.telbemex.mvp.ui.activity.HomeActivity;
import com.telbemex.mvp.ui.activity.LoginActivity;
import com.telbemex.mvp.ui.fragment.MainFragment;
import com.telbemex.start.ConsentTest;
import com.telbemex.utils.LoginManager;
import com.telbemex.widget.CommonOkDialog;

import io.rong.imlib.RongIMClient;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** Login by phone and SMS code on the app's own screen, and the second start that logs in by itself. */
@RunWith(RobolectricTestRunner.class)
public class LoginTest {

    /** A fresh process: LoginManager keeps its user in static fields, which outlive a test. */
    @Before
    public void freshProcess() {
        LoginManager.userInfo = null;
        LoginManager.userIsLogin = false;
        MainFragment.FirstInfo = null;
        // Logging Rong out clears the current user id that later assertions poll for.
        RongIMClient.getInstance().logout();
    }

    @Test
    public void theCodeSentLogsInAndAWrongOneIsRefused() throws Exception {
        AppHost host = AppHost.launch();
        host.acceptAgreement(); // a fresh install: consent starts Rong, which the login connects to
        host.click(R.id.ll_tab_personal);
        Activity login = host.top();
        assertTrue(login instanceof LoginActivity);
        // type sets the field's text directly, with no key events.
        type(login, R.id.ed_phonenumber, "13800000001");
        host.click(R.id.bt_code);
        // The code is sent asynchronously; once the server has recorded it, the button shows a
        // resend countdown.
        assertTrue(host.until(() -> host.server.sentCode("13800000001") != null));
        assertTrue(text(login, R.id.bt_code).startsWith("重新发送("));
        String code = host.server.sentCode("13800000001");

        // Chooses a code that cannot match the real one: 111111 when the sent code is 000000, and
        // 000000 otherwise.
        type(login, R.id.ed_code, code.equals("000000") ? "111111" : "000000");
        // The agreement box must be ticked, or the login is refused before the code is ever
        // checked (see theScreenRefusesWhatItChecks).
        login.findViewById(R.id.iv_agree).performClick();
        login.findViewById(R.id.bt_login).performClick();
        assertTrue(host.until(() -> "验证码错误".equals(ShadowToast.getTextOfLatestToast())));
        assertFalse(LoginManager.userIsLogin);
        assertEquals(login, host.top());

        Thread.sleep(1100); // the login button lets one tap a second through
        type(login, R.id.ed_code, code);
        login.findViewById(R.id.bt_login).performClick();
        // A successful login needs both HomeActivity on top and Rong connected as user 10001.
        assertTrue(host.until(() -> host.top() instanceof HomeActivity && "10001".equals(RongIMClient.getInstance().getCurrentUserId())));
        // The uid is persisted in the user_share preferences, which a later start reads back.
        assertEquals("10001", host.app.getSharedPreferences("user_share", Context.MODE_PRIVATE).getString("uid", null));
        host.click(R.id.ll_tab_personal);
        // the personal page's own name (the companion list on the home tab has names too)
        assertTrue(host.until(() -> "小蛙".equals(((TextView) host.top().findViewById(R.id.dl_home).findViewById(R.id.tv_name)).getText().toString())));
        host.close();
    }

    @Test
    public void aSecondStartLogsInByItselfAndRefreshesTheToken() {
        AppHost host = AppHost.launch();
        host.click(R.id.ll_tab_personal);
        host.logIn("13800000001");
        // This first token is kept so the test can show that the second start replaces it.
        String token = LoginManager.userInfo.get("token");

        freshProcess(); // the process ends; the next one starts from what was stored
        // Recreating the Application reloads the stored user, so userIsLogin is already true
        // before any activity starts.
        host.app.onCreate();
        assertTrue(LoginManager.userIsLogin);
        // Starts from the package's launch intent, the way a launcher would.
        host.start(host.app.getPackageManager().getLaunchIntentForPackage(host.app.getPackageName()));
        assertTrue(host.until(() -> host.top() instanceof HomeActivity && !token.equals(LoginManager.userInfo.get("token"))));
        // The refreshed token must be written to user_share as well as kept in memory.
        assertEquals(LoginManager.userInfo.get("token"),
                host.app.getSharedPreferences("user_share", Context.MODE_PRIVATE).getString("token", null));
        host.close();
    }

    @Test
    public void theScreenRefusesWhatItChecks() throws Exception {
        AppHost host = AppHost.launch();
        host.click(R.id.ll_tab_personal);
        Activity login = host.top();

        // This number fails the screen's own phone check, so no request is sent and the server
        // records no code for it.
        type(login, R.id.ed_phonenumber, "12345678901");
        host.click(R.id.bt_code);
        assertEquals("手机号输入错误", ShadowToast.getTextOfLatestToast());
        assertNull(host.server.sentCode("12345678901"));

        type(login, R.id.ed_phonenumber, "13800000002");
        host.click(R.id.bt_code);
        assertTrue(host.until(() -> host.server.sentCode("13800000002") != null));
        type(login, R.id.ed_code, host.server.sentCode("13800000002"));
        login.findViewById(R.id.bt_login).performClick();
        host.settle();
        // Even with a valid code, the login is refused while the agreement box is unticked.
        assertEquals("请勾选同意用户协议和隐私条款", ShadowToast.getTextOfLatestToast());

        Thread.sleep(1100);
        login.findViewById(R.id.iv_agree).performClick();
        // With the box now ticked, an empty code is the next check to fail.
        type(login, R.id.ed_code, "");
        login.findViewById(R.id.bt_login).performClick();
        host.settle();
        assertEquals("验证码不能为空", ShadowToast.getTextOfLatestToast());
        assertFalse(LoginManager.userIsLogin);
        assertEquals(login, host.top());
        host.close();
    }

    @Test
    public void anotherDeviceLoggingInAsTheUserLogsThisOneOut() {
        MainFragment.FirstInfo = null;
        AppHost host = AppHost.launch();
        host.acceptAgreement(); // starts Rong, with the app's connection listener
        host.click(R.id.ll_tab_personal);
        host.logIn("13800000001");
        assertTrue(host.until(() -> "10001".equals(RongIMClient.getInstance().getCurrentUserId())));

        // A second RongIMClient connecting with the same Rong token stands in for another device;
        // the test then expects this one to be logged out and to show a CommonOkDialog.
        new RongIMClient().connect(LoginManager.userInfo.get("rongCloudToken"), new RongIMClient.ConnectCallback() {
            @Override public void onSuccess(String userId) { }
            @Override public void onError(RongIMClient.ConnectionErrorCode code) { }
            @Override public void onDatabaseOpened(RongIMClient.DatabaseOpenStatus status) { }
        });
        assertTrue(host.until(() -> !LoginManager.userIsLogin));
        assertTrue(host.until(() -> ConsentTest.showing(CommonOkDialog.class) != null));
        host.close();
    }

    static void type(Activity a, int id, String s) {
        ((TextView) a.findViewById(id)).setText(s);
    }

    /**
     * Returns null instead of throwing when the id is missing or is not a TextView.
     */
    static String text(Activity a, int id) {
        View v = a.findViewById(id);
        return v instanceof TextView ? ((TextView) v).getText().toString() : null;
    }
}
