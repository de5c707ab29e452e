package com.telbemex.room;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.telbemex.AppHost;
import com.telbemex.R;
import com.telbemex.kotlin.ui.activity.VipLivingRoomActivity;
import com.telbemex.mvp.ui.activity.HomeActivity;
import com.telbemex.widget.CodeDialog;


import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** The viewing-room jobs, from the app's start. */
@RunWith(RobolectricTestRunner.class)
public class RoomJobsTest {
    private AppHost host;

    @After
    public void tearDown() {
        if (host != null) {
            host.close();
        }
    }

    /** Launches, accepts the agreement, logs in and comes back to the home tab. */
    private AppHost loggedIn(String mobile) {
        host = AppHost.launch();
        host.acceptAgreement();
        host.click(R.id.ll_tab_personal);
        host.logIn(mobile);
        host.settle();
        host.click(R.id.ll_tab_home);
        return host;
    }

    /** Shows the rooms tab of the home tab and returns its list once it holds rows. */
    private RecyclerView roomList() {
        ViewPager pager = host.top().findViewById(R.id.vp_main);
        pager.setCurrentItem(1);
        host.settle();
        RecyclerView list = (RecyclerView) pager.getChildAt(1).findViewById(R.id.recyclerView);
        host.until(() -> list.getAdapter().getItemCount() > 0 && list.getChildCount() > 0);
        return list;
    }

    private static <T extends Dialog> T shown(Class<T> type) {
        for (Dialog dialog : ShadowDialog.getShownDialogs()) {
            if (type.isInstance(dialog) && dialog.isShowing()) {
                return type.cast(dialog);
            }
        }
        return null;
    }

    @Test
    public void browseAndJoinALockedRoom() {
        loggedIn("13800000001");
        RecyclerView list = roomList();
        assertEquals(2, list.getAdapter().getItemCount());
        assertEquals("阿木的小屋", ((TextView) list.getChildAt(0).findViewById(R.id.tv_room_name)).getText().toString());
        list.getChildAt(0).findViewById(R.id.rl).performClick();
        host.until(() -> shown(CodeDialog.class) != null);
        CodeDialog code = shown(CodeDialog.class);
        ((TextView) code.findViewById(R.id.et_content)).setText("wrong1");
        ShadowToast.reset();
        code.findViewById(R.id.tv_ok).performClick();
        host.until(() -> ShadowToast.getTextOfLatestToast() != null);
        assertEquals("暗号错误", ShadowToast.getTextOfLatestToast());
        assertTrue(host.top() instanceof HomeActivity);
        list.getChildAt(0).findViewById(R.id.rl).performClick();
        host.until(() -> shown(CodeDialog.class) != null);
        code = shown(CodeDialog.class);
        ((TextView) code.findViewById(R.id.et_content)).setText("abc123");
        code.findViewById(R.id.tv_ok).performClick();
        assertTrue(host.until(() -> host.top() instanceof VipLivingRoomActivity));
        host.settle();
    }
}
