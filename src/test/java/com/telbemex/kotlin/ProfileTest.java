/*
 * Exercises three profile flows on Robolectric: posting a feed with a picture, choosing a cover,
 * and editing the nickname, signature and birthday. Each test logs in through Steps.loggedIn and
 * moves through screens by clicking ids on the top activity. Results are checked through view
 * text, toasts or LoginManager.userInfo, and tearDown closes the host. The feed test seeds a
 * picture through Gallery.offer and grants storage permissions before the picker opens, then
 * relies on Steps.returnResult to hand the picker's result to the create screen.
 */
package com.telbemex.kotlin;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.telbemex.AppHost;
import com.telbemex.Gallery;
import com.telbemex.R;
import com.telbemex.utils.LoginManager;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Date;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** Post a feed, set the cover, edit the profile. */
@RunWith(RobolectricTestRunner.class)
public class ProfileTest {
    private AppHost host;

    @After
    public void tearDown() {
        if (host != null) {
            host.close();
        }
    }

    @Test
    public void postFeedWithPictureShowsOnMyPage() throws IOException {
        host = Steps.loggedIn("13800000001");
        // The file goes in the app's cache directory so the picker has a real file to return; only
        // a few bytes are written.
        File png = new File(host.app.getCacheDir(), "p1.png");
        try (FileOutputStream out = new FileOutputStream(png)) {
            out.write(new byte[]{(byte) 0x89, 'P', 'N', 'G', 1, 2, 3});
        }
        Gallery.offer(png);
        // Granted up front so opening the album does not stop at a permission request.
        shadowOf(host.app).grantPermissions("android.permission.READ_EXTERNAL_STORAGE",
                "android.permission.READ_MEDIA_IMAGES", "android.permission.WRITE_EXTERNAL_STORAGE");
        Activity home = host.top();
        // The header row is found by whatever text tv_right_now shows on home, so the test does
        // not depend on that label.
        Steps.tapRow(host, Steps.text(home, R.id.tv_right_now), R.id.cl_feed_head);
        Activity create = host.top();
        assertEquals("FeedCreateActivity", create.getClass().getSimpleName());

        // An empty submit must be refused with a toast and must leave the create screen on top.
        host.click(R.id.bt_submit);
        assertEquals("请输入动态或者选择要上传的图片", ShadowToast.getTextOfLatestToast());
        assertEquals(create, host.top());

        ((RecyclerView) create.findViewById(R.id.rv_image)).findViewHolderForAdapterPosition(0).itemView.performClick();
        host.click(R.id.bt_album);
        Activity picker = host.top();
        GridView grid = (GridView) Steps.first(picker.getWindow().getDecorView(), GridView.class);
        // Simulates a tap on grid item 0, passing a freshly built view for that position as the
        // clicked view.
        grid.performItemClick(grid.getAdapter().getView(0, null, grid), 0, 0);
        // The picker's first Button confirms the choice; returnResult then delivers the picker's
        // result code and intent to create.
        Steps.returnResult(host, create, () -> Steps.first(picker.getWindow().getDecorView(), android.widget.Button.class).performClick());
        assertTrue(host.until(() -> "上传成功".equals(ShadowToast.getTextOfLatestToast())));
        ((EditText) create.findViewById(R.id.ed_proposal)).setText("今天看了夏日的风");
        host.click(R.id.bt_submit);
        // A successful submit finishes the create screen, so home comes back on top.
        assertTrue(host.until(() -> host.top() == home));
        RecyclerView feed = home.findViewById(R.id.rv_dynamic);
        assertTrue(host.until(() -> Steps.find(feed, "今天看了夏日的风") != null));
        // the post's day, under the header
        TextView day = feed.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.tv_day);
        // Formats today's date with a line break between day and month, so the post must be dated
        // on the day the test runs.
        assertEquals(new SimpleDateFormat("dd\nMM月").format(new Date()), day.getText().toString());
    }

    @Test
    public void coverChosenIsSavedAndShown() {
        host = Steps.loggedIn("13800000003");
        host.click(R.id.personal_bg_zoomiv);
        Activity cover = host.top();
        assertEquals("CoverSetActivity", cover.getClass().getSimpleName());
        RecyclerView list = cover.findViewById(R.id.rv_cover);
        // The cover list loads asynchronously and is expected to hold exactly two entries.
        assertTrue(host.until(() -> list.getAdapter().getItemCount() == 2));
        // Confirming with nothing selected must produce a toast and keep the cover screen open.
        host.click(R.id.tv_enter);
        assertEquals("请选择要设置的封面", ShadowToast.getTextOfLatestToast());
        list.findViewHolderForAdapterPosition(1).itemView.performClick();
        host.click(R.id.tv_enter);
        assertTrue(host.until(() -> cover.isFinishing()));
        // Choosing position 1 stores that cover in LoginManager.userInfo under backgroundImg; only
        // the end of the path is compared, so the base URL can vary.
        assertTrue(LoginManager.userInfo.get("backgroundImg").endsWith("/oss/img/bg2.png"));
    }

    @Test
    public void editNicknameSignatureAndBirthday() {
        host = Steps.loggedIn("13800000003");
        host.click(R.id.iv_head_edit);
        Activity edit = host.top();
        assertEquals("UserEditActivity", edit.getClass().getSimpleName());
        assertEquals("阿木", Steps.text(edit, R.id.tv_nickname));
        host.click(R.id.rl_nickname);
        ((EditText) host.top().findViewById(R.id.ed_nickname)).setText("阿木木");
        host.click(R.id.tv_enter);
        assertTrue(host.until(() -> host.top() == edit));
        assertEquals("阿木木", Steps.text(edit, R.id.tv_nickname));
        host.click(R.id.rl_autograph);
        ((EditText) host.top().findViewById(R.id.et_autograph)).setText("周末看片");
        host.click(R.id.tv_enter);
        assertTrue(host.until(() -> host.top() == edit));
        assertEquals("周末看片", Steps.text(edit, R.id.tv_autograph));
        host.click(R.id.rl_birthday);
        // Confirms the date picker through the platform's own OK label without changing its date;
        // the next line expects 1996-09-09 as the result.
        Steps.tapDialogText(host, host.app.getString(android.R.string.ok));
        assertTrue(host.until(() -> "1996-09-09".equals(Steps.text(edit, R.id.tv_birthday))));
        // Finishing the edit screen brings my page back, which must now show the new name and
        // signature.
        edit.finish();
        host.settle();
        assertTrue(host.until(() -> "阿木木".equals(Steps.text(host.top(), R.id.tv_name))));
        assertEquals("周末看片", Steps.text(host.top(), R.id.tv_autograph));
    }
}
