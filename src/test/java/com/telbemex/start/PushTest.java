/*
 * Starts the app from its launcher intent with a "push" bundle attached and checks where it lands:
 * type "1" opens the named show's player, type "2" opens the named box's list with its title, and
 * type "3" stays on the home screen.
 */
package com.telbemex.start;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.telbemex.AppHost;
import com.telbemex.mvp.ui.activity.PlayActivity;
import com.telbemex.mvp.ui.activity.PlayListActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** A notification's "push" bundle, on the intent that starts the app, opens what it names. */
@RunWith(RobolectricTestRunner.class)
public class PushTest {

    @Test
    public void aPushedShowOpensItsPlayer() {
        AppHost host = startedBy(push("1", "S1001", null));
        Activity top = host.top();
        assertTrue(String.valueOf(top), top instanceof PlayActivity);
        assertEquals("S1001", top.getIntent().getStringExtra("linkvalue"));
        host.close();
    }

    @Test
    public void aPushedBoxOpensItsListAndOtherTypesOpenNothing() {
        // The box id travels as the string "2" and arrives as the long extra boxId 2.
        AppHost host = startedBy(push("2", "2", "免费专区"));
        Activity top = host.top();
        assertTrue(String.valueOf(top), top instanceof PlayListActivity);
        assertEquals(2L, top.getIntent().getLongExtra("boxId", 0));
        assertEquals("免费专区", top.getIntent().getStringExtra("title"));
        host.close();

        AppHost other = startedBy(push("3", "S1001", null));
        assertEquals("HomeActivity", other.top().getClass().getSimpleName());
        other.close();
    }

    /**
     * The title fills both pushTitle and pushSubTitle and may be null.
     */
    static Bundle push(String type, String value, String title) {
        Bundle push = new Bundle();
        push.putString("pushType", type);
        push.putString("pushValue", value);
        push.putString("pushTitle", title);
        push.putString("pushSubTitle", title);
        return push;
    }

    /**
     * Starts from the launcher intent with the bundle as the "push" extra, so the app gets it on
     * its very first intent.
     */
    static AppHost startedBy(Bundle push) {
        AppHost host = AppHost.backend();
        Intent launch = host.app.getPackageManager().getLaunchIntentForPackage(host.app.getPackageName());
        host.start(launch.putExtra("push", push));
        host.settle();
        return host;
    }
}
