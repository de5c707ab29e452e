/*
 * Checks the start sequence and the upgrade dialog: a normal launch reaches the home feed with no
 * dialog, while a release published on the server before the start brings up the upgrade dialog.
 * The forced release ignores the back key and, once install rights are granted, downloads the apk
 * and asks the system to install it; the optional one is dismissed by back and, without install
 * rights, sends the user to the unknown-sources settings. awaitStarted turns the main looper until
 * an outside activity is asked for, and hasText and upgradeDialog search the visible UI.
 */
package com.telbemex.start;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.provider.Settings;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.core.content.FileProvider;

import com.telbemex.AppHost;
import com.telbemex.R;
import com.telbemex.mvp.ui.activity.HomeActivity;
import com.telbemex.widget.UpgradeDialog;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/** The start (Splash asks the backend for an upgrade, then Home shows the feed) and the upgrade dialog. */
@RunWith(RobolectricTestRunner.class)
public class StartTest {

    @Test
    public void startOpensHomeWithTheFeedAndNoUpgradeDialog() {
        AppHost host = AppHost.launch();
        assertTrue(host.top() instanceof HomeActivity);
        View home = host.top().getWindow().getDecorView();
        // The feed loads asynchronously, so its box title is awaited before the other texts are
        // checked.
        assertTrue(host.until(() -> hasText(home, "本周热播")));
        assertTrue(hasText(home, "免费专区"));
        assertNull(upgradeDialog());
        host.close();
    }

    @Test
    public void aForcedUpgradeStaysUntilItsApkIsDownloadedAndHandedToTheInstaller() throws Exception {
        AppHost host = AppHost.backend();
        byte[] apk = "PK-apk-1.6.0".getBytes(StandardCharsets.UTF_8);
        // The release must exist before the start; the second argument is 0 in this forced case
        // and 1 in the optional one below.
        host.server.release("1.6.0", 0, "全新影厅", apk);
        host.start(launchIntent(host));
        host.settle();
        UpgradeDialog dialog = upgradeDialog();
        assertNotNull(dialog);
        assertTrue(hasText(dialog.getWindow().getDecorView(), "全新影厅"));
        // A forced upgrade ignores the back key.
        dialog.onBackPressed();
        assertTrue(dialog.isShowing());
        // it opens on the description and 升级; the progress and 安装 come with the download
        assertTrue(dialog.findViewById(R.id.tv_upgrade).isShown());
        assertFalse(dialog.findViewById(R.id.pb_download).isShown());
        assertFalse(dialog.findViewById(R.id.tv_install).isShown());

        // With install rights granted, 升级 downloads the file; the next test shows that without
        // them it asks for the rights instead.
        shadowOf(host.app.getPackageManager()).setCanRequestPackageInstalls(true);
        dialog.findViewById(R.id.tv_upgrade).performClick();
        View bar = dialog.findViewById(R.id.pb_download);
        assertTrue(bar.isShown());
        // Measured 600 px wide with up to 2000 px of height, the bar must stay under 200 px, so it
        // does not fill the dialog.
        bar.measure(View.MeasureSpec.makeMeasureSpec(600, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.AT_MOST));
        assertTrue(bar.getMeasuredHeight() < 200);
        Intent install = awaitStarted(host);
        assertEquals(Intent.ACTION_VIEW, install.getAction());
        assertEquals("application/vnd.android.package-archive", install.getType());
        // The download is saved in the external cache as nordera plus the version plus .apk, and
        // its bytes must equal what the server published.
        File file = new File(host.app.getExternalCacheDir(), "nordera1.6.0.apk");
        assertArrayEquals(apk, Files.readAllBytes(file.toPath()));
        // The installer gets a content URI from the com.telbemex.fileProvider authority, not a
        // file path.
        assertEquals(FileProvider.getUriForFile(host.app, "com.telbemex.fileProvider", file), install.getData());
        assertEquals(View.VISIBLE, dialog.findViewById(R.id.tv_install).getVisibility());
        host.close();
    }

    @Test
    public void anOptionalUpgradeCanBeDismissedAndWithoutInstallRightsAsksForThem() throws Exception {
        AppHost host = AppHost.backend();
        host.server.release("1.5.1", 1, "修复已知问题", "PK".getBytes(StandardCharsets.UTF_8));
        host.start(launchIntent(host));
        host.settle();
        UpgradeDialog dialog = upgradeDialog();
        dialog.findViewById(R.id.tv_upgrade).performClick();
        // Without install rights, 升级 opens the unknown-sources settings for the app.
        assertEquals(Settings.ACTION_MANAGE_UNKNOWN_APP_SOURCES, awaitStarted(host).getAction());
        dialog.onBackPressed();
        assertFalse(dialog.isShowing());
        host.close();
    }

    static Intent launchIntent(AppHost host) {
        return host.app.getPackageManager().getLaunchIntentForPackage(host.app.getPackageName());
    }

    /** Runs the main looper until the app asks for an activity outside it (not followed: no such app here). */
    static Intent awaitStarted(AppHost host) throws InterruptedException {
        // Polls at most 200 times, each sleeping 50 ms and running the main looper 50 ms ahead,
        // about 10 seconds in all.
        for (int i = 0; i < 200 && shadowOf(host.app).peekNextStartedActivity() == null; i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
        }
        // Takes the started intent off the queue; gives null if nothing was started within the
        // limit.
        return shadowOf(host.app).getNextStartedActivity();
    }

    static boolean hasText(View v, String text) {
        // Only shown text views count, so text in hidden views is not found; contentEquals
        // compares against any CharSequence, styled text included.
        if (v instanceof TextView && v.isShown() && text.contentEquals(((TextView) v).getText())) {
            return true;
        }
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                if (hasText(((ViewGroup) v).getChildAt(i), text)) {
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * The first UpgradeDialog still showing, or null.
     */
    static UpgradeDialog upgradeDialog() {
        for (Dialog d : ShadowDialog.getShownDialogs()) {
            if (d instanceof UpgradeDialog && d.isShowing()) {
                return (UpgradeDialog) d;
            }
        }
        return null;
    }
}
