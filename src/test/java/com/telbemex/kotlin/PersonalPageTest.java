/*
 * Drives the logged-in user's own page and another user's page through the UI on Robolectric. Each
 * test starts from Steps.loggedIn, and tearDown closes its AppHost. The first test checks the
 * header fields of my page and then opens the drawer and the wallet. The second reaches another
 * user from the following screen, follows and unfollows them, and opens a chat, reading the
 * follower count back after each change.
 */
package com.telbemex.kotlin;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.telbemex.AppHost;
import com.telbemex.R;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/** My page with its feed and drawer, another user's page. */
@RunWith(RobolectricTestRunner.class)
public class PersonalPageTest {
    /**
     * Kept in a field so tearDown can close it even when an assertion fails partway through a
     * test.
     */
    private AppHost host;

    @After
    public void tearDown() {
        // Stays null when Steps.loggedIn threw before returning, so there is nothing to close.
        if (host != null) {
            host.close();
        }
    }

    @Test
    public void myPageShowsUserFeedAndDrawer() {
        host = Steps.loggedIn("13800000001");
        Activity home = host.top();
        // The name appears only after the profile loads, so it is polled; the other header fields
        // are read once it matches.
        assertTrue(host.until(() -> "小蛙".equals(Steps.text(home, R.id.tv_name))));
        assertEquals("ID:10001", Steps.text(home, R.id.tv_id));
        assertEquals("一起看电影", Steps.text(home, R.id.tv_autograph));
        assertEquals(View.VISIBLE, home.findViewById(R.id.cl_empty).getVisibility());
        host.click(R.id.iv_self_set);
        host.click(R.id.ll_wallet);
        assertEquals("PurseActivity", host.top().getClass().getSimpleName());
    }

    @Test
    public void otherPageFollowUnfollowAndChat() {
        host = Steps.loggedIn("13800000001");
        host.click(R.id.ll_following);
        ((androidx.viewpager.widget.ViewPager) host.top().findViewById(R.id.viewpager)).setCurrentItem(1);
        host.settle();
        Steps.tapRow(host, "阿木", R.id.rl);
        Activity page = host.top();
        assertEquals("PersonalHomePageActivity", page.getClass().getSimpleName());
        assertTrue(host.until(() -> "阿木".equals(Steps.text(page, R.id.tv_name))));
        assertEquals("0", Steps.text(page, R.id.tv_following_num));
        host.click(R.id.rl_folow);
        assertEquals(View.VISIBLE, page.findViewById(R.id.rl_char_big).getVisibility());
        host.click(R.id.iv_other_set);
        // Closes the screen that the settings button opened, so the page comes back on top before
        // its count of 1 is read.
        host.top().finish();
        host.settle();
        assertEquals("1", Steps.text(page, R.id.tv_following_num));
        host.click(R.id.iv_other_set);
        host.click(R.id.tv_delete_follow);
        Steps.confirm(host);
        assertTrue(host.until(() -> "0".equals(Steps.text(page, R.id.tv_following_num))));
        host.click(R.id.rl_chat);
        assertEquals("com.telbemex.kotlin.ui.activity.ChatActivity", host.top().getClass().getName());
    }
}
