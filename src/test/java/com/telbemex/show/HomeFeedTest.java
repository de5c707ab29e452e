/*
 * Checks the home feed in Robolectric: its two ThreeScrollImg boxes, pull-to-refresh rebuilding
 * them, and opening a show from a box or from the featured preview. It also covers the retry view
 * and toast when the API address in HttpConfig.API_PROPERTY cannot be reached, and a collection
 * list opened from a push extra that loads a second page. The static helpers views, texts, pull,
 * drag, decor and home are shared with other show tests.
 */
package com.telbemex.show;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.telbemex.AppHost;
import com.telbemex.NetWork.HttpConfig;
import com.telbemex.R;
import com.telbemex.mvp.ui.activity.HomeActivity;
import com.telbemex.mvp.ui.activity.PlayActivity;
import com.telbemex.mvp.ui.activity.PlayListActivity;
import com.telbemex.mvp.ui.fragment.MainFragment;
import com.telbemex.utils.LoginManager;
import com.telbemex.widget.MainPlayerView;
import com.telbemex.widget.ThreeScrollImg;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/** The home feed and a collection box. */
@RunWith(RobolectricTestRunner.class)
public class HomeFeedTest {

    /**
     * Depth-first and pre-order, and the root itself counts. Index 0 is therefore the first match
     * in tree order.
     */
    static <T extends View> List<T> views(View root, Class<T> type) {
        List<T> found = new ArrayList<>();
        if (type.isInstance(root)) {
            found.add(type.cast(root));
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                found.addAll(views(((ViewGroup) root).getChildAt(i), type));
            }
        }
        return found;
    }

    static List<String> texts(View root) {
        List<String> all = new ArrayList<>();
        for (TextView t : views(root, TextView.class)) {
            // Only each view's own visibility flag is checked, not its parents'.
            if (t.getVisibility() == View.VISIBLE) {
                all.add(t.getText().toString());
            }
        }
        return all;
    }

    /** Pulls the list down (or, with a negative distance, up) with a finger and lets go. */
    static void pull(AppHost host, View layout) {
        drag(host, layout, 400);
    }

    static void drag(AppHost host, View layout, int distance) {
        long t = SystemClock.uptimeMillis();
        // A downward drag starts 5 px from the top and an upward one 5 px from the bottom. Twenty
        // moves 20 ms apart each add distance/20. Example: 400 goes 5, 25, ... 405. The finger is
        // lifted at the full distance 500 ms after it went down.
        int from = distance > 0 ? 5 : layout.getHeight() - 5;
        layout.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 50, from, 0));
        for (int i = 1; i <= 20; i++) {
            layout.dispatchTouchEvent(MotionEvent.obtain(t, t + i * 20, MotionEvent.ACTION_MOVE, 50, from + distance * i / 20, 0));
        }
        layout.dispatchTouchEvent(MotionEvent.obtain(t, t + 500, MotionEvent.ACTION_UP, 50, from + distance, 0));
        host.settle();
    }

    static View decor(Activity a) {
        return a.getWindow().getDecorView();
    }

    /** The app started logged out (tests share the process), past the first-run agreement. */
    static AppHost home() {
        // The stored login is deleted so the app starts logged out. The agreement is accepted
        // unless MainFragment.FirstInfo already records isFirst as "1".
        LoginManager.deleteUserInfo(RuntimeEnvironment.getApplication());
        AppHost host = AppHost.launch();
        if (MainFragment.FirstInfo == null || !"1".equals(MainFragment.FirstInfo.get("isFirst"))) {
            host.acceptAgreement();
        }
        return host;
    }

    @Test
    public void homeFeedShowsBoxesRefreshesAndOpensAShow() {
        AppHost host = home();
        List<ThreeScrollImg> boxes = views(decor(host.top()), ThreeScrollImg.class);
        assertEquals(2, boxes.size());
        assertTrue(texts(boxes.get(0)).contains("本周热播"));
        assertTrue(texts(boxes.get(1)).contains("免费专区"));

        SmartRefreshLayout refresh = host.top().findViewById(R.id.srl_home);
        pull(host, refresh);
        // The refresh is awaited by checking that the first box is a new view instance, since
        // refreshing rebuilds the boxes.
        host.until(() -> views(decor(host.top()), ThreeScrollImg.class).get(0) != boxes.get(0));
        assertNotSame(boxes.get(0), views(decor(host.top()), ThreeScrollImg.class).get(0));

        RecyclerView shows = views(decor(host.top()), ThreeScrollImg.class).get(0).findViewById(R.id.recyclerview);
        shows.getChildAt(0).findViewById(R.id.ll).performClick();
        host.settle();
        assertTrue(host.top() instanceof PlayActivity);
        // The first show of the first box opens with link value S1002.
        assertEquals("S1002", host.top().getIntent().getStringExtra("linkvalue"));
        host.close();
    }

    @Test
    public void featuredPreviewAtTheTopOpensItsShow() {
        AppHost host = home();
        MainPlayerView preview = views(decor(host.top()), MainPlayerView.class).get(0);
        assertTrue(preview.isShown());
        preview.findViewById(R.id.iv_detail).performClick();
        host.settle();
        assertTrue(host.top() instanceof PlayActivity);
        assertEquals("S1001", host.top().getIntent().getStringExtra("linkvalue"));
        host.close();
    }

    @Test
    public void unreachableServerShowsTheRetryViewAndRetryLoads() {
        LoginManager.deleteUserInfo(RuntimeEnvironment.getApplication());
        AppHost host = AppHost.backend();
        // The API address is set before the app starts, so the first home load fails and shows the
        // error view.
        System.setProperty(HttpConfig.API_PROPERTY, "http://127.0.0.1:9");
        host.start(host.app.getPackageManager().getLaunchIntentForPackage(host.app.getPackageName()));
        host.settle();
        assertTrue(host.top() instanceof HomeActivity);
        View error = host.top().findViewById(R.id.error_view);
        assertTrue(error.isShown());
        assertTrue(texts(error).contains("网络遇到问题了，请检查网络后刷新页面"));

        // The real server address is restored before tapping retry, which then loads both boxes
        // and hides the error view.
        System.setProperty(HttpConfig.API_PROPERTY, host.server.getBaseUrl());
        error.findViewById(R.id.tv_retry).performClick();
        host.until(() -> !views(decor(host.top()), ThreeScrollImg.class).isEmpty());
        assertEquals(2, views(decor(host.top()), ThreeScrollImg.class).size());
        assertTrue(!error.isShown());

        // after the first load a failed refresh only says so and keeps the feed
        System.setProperty(HttpConfig.API_PROPERTY, "http://127.0.0.1:9");
        pull(host, host.top().findViewById(R.id.srl_home));
        host.until(() -> "网络遇到问题啦，请稍后重试".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("网络遇到问题啦，请稍后重试", ShadowToast.getTextOfLatestToast());
        assertEquals(2, views(decor(host.top()), ThreeScrollImg.class).size());
        host.close();
    }

    @Test
    public void collectionBoxFromAPushListsItsShowsAndLoadsMorePages() {
        AppHost host = home();
        Bundle push = new Bundle();
        // A push of type "2" with value "3" makes HomeActivity open PlayListActivity.
        push.putString("pushType", "2");
        push.putString("pushValue", "3");
        push.putString("pushTitle", "片单");
        push.putString("pushSubTitle", "一次看个够");
        host.start(new Intent(host.app, HomeActivity.class).putExtra("push", push));
        host.settle();
        assertTrue(host.top() instanceof PlayListActivity);
        RecyclerView list = host.top().findViewById(R.id.recyclerView);
        host.until(() -> list.getAdapter() != null && list.getAdapter().getItemCount() > 0);
        // The first page holds 10 shows. Dragging up at the bottom loads the next page, which
        // brings the total to 12.
        assertEquals(10, list.getAdapter().getItemCount());
        list.scrollToPosition(9);
        host.settle();
        drag(host, host.top().findViewById(R.id.refreshlayout), -400);
        host.until(() -> list.getAdapter().getItemCount() > 10);
        assertEquals(12, list.getAdapter().getItemCount());
        list.getChildAt(0).performClick();
        host.settle();
        assertTrue(host.top() instanceof PlayActivity);
        host.close();
    }
}
