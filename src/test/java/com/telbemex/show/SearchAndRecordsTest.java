/*
 * Drives the app under Robolectric to check searching for shows, the watch history and the
 * purchase orders, each test building its host with helpers from the other test classes and
 * closing it at the end. rows and drawer both act on whatever screen is on top, so each call must
 * follow the step that put the expected screen there. Lists fill asynchronously, so every count is
 * awaited with host.until before it is asserted.
 */
package com.telbemex.show;

import static com.telbemex.show.BuyEpisodeTest.trialEnds;
import static com.telbemex.show.HomeFeedTest.decor;
import static com.telbemex.show.HomeFeedTest.texts;
import static com.telbemex.show.HomeFeedTest.views;
import static com.telbemex.show.WatchShowTest.list;
import static com.telbemex.show.WatchShowTest.loggedIn;
import static com.telbemex.show.WatchShowTest.openShow;
import static com.telbemex.show.WatchShowTest.player;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.telbemex.AppHost;
import com.telbemex.R;
import com.telbemex.kotlin.ui.activity.MainSearch;
import com.telbemex.kotlin.ui.activity.MainSearchTow;
import com.telbemex.mvp.ui.activity.OrderActivitiy;
import com.telbemex.mvp.ui.activity.PlayActivity;
import com.telbemex.mvp.ui.activity.WatchRecordActivity;

import java.util.Arrays;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Show search, watch history, purchase orders. */
@RunWith(RobolectricTestRunner.class)
public class SearchAndRecordsTest {

    /**
     * Counts the items of the top screen's list with id recyclerView, or gives -1 while it has no
     * adapter, so a wait for a count such as 3 cannot pass before the list is filled; the view
     * itself must exist on the top screen.
     */
    static int rows(AppHost host) {
        RecyclerView list = host.top().findViewById(R.id.recyclerView);
        return list.getAdapter() == null ? -1 : list.getAdapter().getItemCount();
    }

    @Test
    public void searchByTagAndByKeyword() {
        AppHost host = HomeFeedTest.home();
        host.click(R.id.iv_search);
        assertTrue(host.top() instanceof MainSearch);
        // The unfiltered search screen is expected to list 3 shows once its data arrives.
        host.until(() -> rows(host) == 3);
        assertEquals(3, rows(host));
        assertTrue(texts(host.top().findViewById(R.id.ll_type)).contains("海外"));
        // Clicks every tag in the type row whose text is 海外; the list then narrows to one show,
        // whose only text is its score 7.9.
        for (android.widget.TextView tag : views(host.top().findViewById(R.id.ll_type), android.widget.TextView.class)) {
            if ("海外".equals(tag.getText().toString())) {
                tag.performClick();
            }
        }
        host.until(() -> rows(host) == 1);
        assertEquals(1, rows(host));
        assertEquals(Arrays.asList("7.9"), texts(host.top().findViewById(R.id.recyclerView)));

        // The search icon on the first search screen opens the second screen, which takes a typed
        // keyword.
        host.click(R.id.iv_search);
        assertTrue(host.top() instanceof MainSearchTow);
        EditText field = host.top().findViewById(R.id.ed_search);
        field.setText("夏日");
        // The keyword is submitted through the keyboard's search action, as an input method would
        // send it.
        field.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        host.until(() -> rows(host) == 1);
        assertEquals(Arrays.asList("8.6"), texts(host.top().findViewById(R.id.recyclerView)));
        ((RecyclerView) host.top().findViewById(R.id.recyclerView)).getChildAt(0).findViewById(R.id.ll).performClick();
        host.settle();
        assertTrue(host.top() instanceof PlayActivity);
        assertEquals("S1001", host.top().getIntent().getStringExtra("linkvalue"));
        host.close();
    }

    /**
     * Reaches an entry of the settings drawer: the personal tab, then the settings icon, then the
     * given item id, so the home screen must be on top when it is called.
     */
    static void drawer(AppHost host, int item) {
        host.click(R.id.ll_tab_personal);
        host.click(R.id.iv_self_set);
        host.click(item);
    }

    @Test
    public void historyListsWhatWasWatchedAndReopensIt() {
        // Plays the first episode of the first home show, moves it to 65 seconds and closes the
        // player, so a watch record exists with that position.
        AppHost host = loggedIn("13800000003");
        PlayActivity play = openShow(host, 0);
        list(play, R.id.rv_selected).getChildAt(0).findViewById(R.id.tv).performClick();
        host.until(() -> player(play).isPlaying());
        // The position is in milliseconds; the check after reopening asserts playback resumes at
        // or past 65,000.
        player(play).seekTo(65_000);
        host.settle();
        // Finishing the player returns to home, where the drawer can be reached.
        play.finish();
        host.settle();
        drawer(host, R.id.ll_record);
        assertTrue(host.top() instanceof WatchRecordActivity);
        RecyclerView records = host.top().findViewById(R.id.rcv_record);
        // Records load asynchronously; waiting for at least one item keeps getChildAt from
        // returning null below.
        host.until(() -> records.getAdapter() != null && records.getAdapter().getItemCount() > 0);
        assertTrue(texts(records).contains("长夜追光 第1集"));
        // reopened, the episode goes on where it was left
        records.getChildAt(records.getChildCount() - 1).performClick();
        host.settle();
        // The cast holds only if clicking a record opens a PlayActivity.
        PlayActivity again = (PlayActivity) host.top();
        host.until(() -> player(again).isPlaying());
        assertTrue(player(again).getCurrentPosition() >= 65_000);
        host.close();
    }

    @Test
    public void ordersListWhatWasBought() {
        AppHost host = loggedIn("13800000001");
        // trialEnds leaves the player at the end of the free part; clicking ll_wb there makes the
        // purchase the order list then shows.
        PlayActivity play = trialEnds(host);
        play.findViewById(R.id.ll_wb).performClick();
        host.settle();
        play.finish();
        host.settle();
        drawer(host, R.id.ll_order_watch);
        assertTrue(host.top() instanceof OrderActivitiy);
        RecyclerView orders = host.top().findViewById(R.id.activity_my_recyclerview);
        host.until(() -> orders.getAdapter() != null && orders.getAdapter().getItemCount() > 0);
        // Exactly one order: the single purchase just made.
        assertEquals(1, orders.getAdapter().getItemCount());
        assertTrue(texts(orders).contains("长夜追光"));
        // paid in coins and still valid: its play button opens the show
        View row = orders.getChildAt(0);
        assertEquals("未过期", ((TextView) row.findViewById(R.id.tv_ordertype)).getText().toString());
        assertTrue(((TextView) row.findViewById(R.id.tv_amount)).getText().toString().endsWith("蛙币"));
        row.findViewById(R.id.tv_play).performClick();
        host.settle();
        assertTrue(host.top() instanceof PlayActivity);
        // The order's play button must open the same show the purchase was made on, compared by
        // the linkvalue extra.
        assertEquals(play.getIntent().getStringExtra("linkvalue"), host.top().getIntent().getStringExtra("linkvalue"));
        host.close();
    }
}
