/*
 * Runs the feedback flow end to end under Robolectric. After any showing agreement is accepted and
 * a login is made where needed, the test reaches the feedback form through the personal tab's
 * settings, attaches a screenshot through the album picker, and submits. The same cache file is
 * picked twice, first empty and then with bytes, so a failed and a successful upload are both
 * checked. Finally it reads what the server received and downloads the stored image to compare it
 * byte for byte.
 */
package com.telbemex.order;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.widget.EditText;
import android.widget.GridView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.telbemex.AppHost;
import com.telbemex.Gallery;
import com.telbemex.R;
import com.telbemex.mvp.ui.activity.UserFeedbackActivity;
import com.telbemex.utils.LoginManager;
import com.telbemex.widget.AgreementDialog;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.URL;
import java.nio.file.Files;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** Feedback with a screenshot, from the drawer of my page. */
@RunWith(RobolectricTestRunner.class)
public class FeedbackTest {
    private AppHost host;

    /**
     * The host is closed here rather than at the end of the test, so it is closed even when an
     * assertion fails.
     */
    @After
    public void tearDown() {
        if (host != null) {
            host.close();
        }
    }

    @Test
    public void feedbackWithScreenshotReachesTheServer() throws IOException {
        host = AppHost.launch();
        for (android.app.Dialog d : ShadowDialog.getShownDialogs()) {
            if (d instanceof AgreementDialog && d.isShowing()) {
                host.acceptAgreement();
                break;
            }
        }
        File png = new File(host.app.getCacheDir(), "shot.png");
        png.createNewFile();
        // The file is handed to Gallery before any picker opens; the same path is rewritten later,
        // so the second pick sends different content.
        Gallery.offer(png);
        // The grant covers both the older storage permissions and the media-images one.
        shadowOf(host.app).grantPermissions("android.permission.READ_EXTERNAL_STORAGE",
                "android.permission.READ_MEDIA_IMAGES", "android.permission.WRITE_EXTERNAL_STORAGE");
        host.click(R.id.ll_tab_personal);
        // The login happens only when no user is logged in, and the tab is clicked again
        // afterwards so the next steps start from it.
        if (!LoginManager.userIsLogin) {
            host.logIn("13800000001");
            host.settle();
            host.click(R.id.ll_tab_personal);
        }
        host.click(R.id.iv_self_set);
        host.click(R.id.ll_help);
        Activity form = host.top();
        assertTrue(form instanceof UserFeedbackActivity);

        RecyclerView shots = form.findViewById(R.id.my_recycler_view);
        pick(form);
        // an empty file is refused by the storage: the grid is back to the add cell alone
        assertTrue(host.until(() -> "上传图片失败".equals(ShadowToast.getTextOfLatestToast())));
        assertEquals(1, shots.getAdapter().getItemCount());
        try (FileOutputStream out = new FileOutputStream(png)) {
            // Seven bytes beginning with the PNG signature's leading bytes make the file non-empty
            // for the second upload.
            out.write(new byte[]{(byte) 0x89, 'P', 'N', 'G', 4, 5, 6});
        }
        pick(form);
        assertTrue(host.until(() -> "上传成功".equals(ShadowToast.getTextOfLatestToast())));
        // The two items are the uploaded picture plus the add cell.
        assertEquals(2, shots.getAdapter().getItemCount());

        host.click(R.id.bt_submit);
        // Submitting with no text sends nothing to the server.
        assertEquals(0, host.server.feedback().size());
        ((EditText) form.findViewById(R.id.ed_proposal)).setText("投屏时画面卡住");
        host.click(R.id.bt_submit);
        assertTrue(host.until(form::isFinishing));
        JsonObject got = host.server.feedback().get(0);
        assertEquals("投屏时画面卡住", got.get("content").getAsString());
        // The first image's URL is downloaded and must give back exactly the bytes of the local
        // file.
        String url = got.getAsJsonArray("imgList").get(0).getAsJsonObject().get("imgUrl").getAsString();
        try (InputStream in = new URL(url).openStream()) {
            assertTrue(java.util.Arrays.equals(Files.readAllBytes(png.toPath()), in.readAllBytes()));
        }
    }

    /** Taps the add cell, the album, the one picture and done; hands the picker's result back. */
    private void pick(Activity form) {
        ((RecyclerView) form.findViewById(R.id.my_recycler_view)).findViewHolderForAdapterPosition(0).itemView.performClick();
        host.settle();
        host.click(R.id.bt_album);
        Activity picker = host.top();
        GridView grid = (GridView) first(picker.getWindow().getDecorView(), GridView.class);
        // A view from the adapter is clicked as item 0 to select the one picture, and the first
        // Button in the window confirms it.
        grid.performItemClick(grid.getAdapter().getView(0, null, grid), 0, 0);
        first(picker.getWindow().getDecorView(), android.widget.Button.class).performClick();
        // The shadow is taken before follow; receiveResult then hands the picker's result code and
        // intent to the form, matched by the intent that started the picker.
        ShadowActivity result = shadowOf(picker);
        host.follow();
        shadowOf(form).receiveResult(picker.getIntent(), result.getResultCode(), result.getResultIntent());
        host.settle();
    }

    /**
     * Depth-first search, with the root included, for the first view of the given type, or null.
     */
    private static android.view.View first(android.view.View v, Class<? extends android.view.View> type) {
        if (type.isInstance(v)) {
            return v;
        }
        if (v instanceof android.view.ViewGroup) {
            for (int i = 0; i < ((android.view.ViewGroup) v).getChildCount(); i++) {
                android.view.View f = first(((android.view.ViewGroup) v).getChildAt(i), type);
                if (f != null) {
                    return f;
                }
            }
        }
        return null;
    }
}
