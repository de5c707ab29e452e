/*
 * Checks the playback screen under Robolectric: helpers register the server's video files with
 * ShadowMediaPlayer, log a user in, open a show from the home feed and reach into the player by
 * reflection, and the tests use them for episode lists, definition switching, the full-screen back
 * arrow and the detail drawer. Order matters: the videos must be registered before a player asks
 * for a source, which loggedIn does before any show is opened. player and source read private
 * fields, so renaming sv_playview or IjkMediaPlayer's mPlayer makes them throw
 * IllegalStateException.
 */
package com.telbemex.show;

import static com.telbemex.show.HomeFeedTest.decor;
import static com.telbemex.show.HomeFeedTest.texts;
import static com.telbemex.show.HomeFeedTest.views;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.media.MediaPlayer;
import android.content.Intent;
import android.content.res.Configuration;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.telbemex.AppHost;
import com.telbemex.R;
import com.telbemex.mvp.ui.activity.PlayActivity;
import com.telbemex.widget.PlayDefinition;
import com.telbemex.widget.PlayDetail;
import com.telbemex.widget.video.media.IjkVideoView;

import java.lang.reflect.Field;

import tv.danmaku.ijk.media.player.IjkMediaPlayer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

/** Watching a show. */
@RunWith(RobolectricTestRunner.class)
public class WatchShowTest {

    /** What the device's decoder would find in each video the backend stand-in serves. */
    public static void videos(AppHost host) {
        // Each name is an id joined to a height; every file is given a 2,700,000 ms (45 minute)
        // duration and no preparation delay.
        for (String name : new String[]{"M1001-1080", "M1001-540", "T1001-540", "M2001-540", "M2001-360", "M2002-540",
                "M2003-540", "M3001-1080", "M3001-540"}) {
            // The key must match the URL the app builds exactly, base URL plus /oss/video/ plus
            // the name plus .mp4, or the shadow player has no media info for it.
            ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(host.server.getBaseUrl() + "/oss/video/" + name + ".mp4"),
                    new ShadowMediaPlayer.MediaInfo(2700_000, 0));
        }
    }

    /** Launches the app, logs in on its login screen and comes back to the home feed. */
    static AppHost loggedIn(String mobile) {
        // Logs in from the personal tab and then returns to the home tab, so openShow finds the
        // feed on top.
        AppHost host = HomeFeedTest.home();
        videos(host);
        host.click(R.id.ll_tab_personal);
        host.logIn(mobile);
        host.settle();
        host.click(R.id.ll_tab_home);
        return host;
    }

    /** Taps the n-th show of the first box of the home feed. */
    static PlayActivity openShow(AppHost host, int n) {
        // Takes the first ThreeScrollImg in the top screen's view tree and its inner list; n
        // indexes laid-out children, so that show must be on screen.
        RecyclerView shows = views(decor(host.top()), com.telbemex.widget.ThreeScrollImg.class).get(0).findViewById(R.id.recyclerview);
        shows.getChildAt(n).findViewById(R.id.ll).performClick();
        host.settle();
        PlayActivity play = (PlayActivity) host.top();
        RecyclerView episodes = play.findViewById(R.id.rv_selected);
        // Waits until the episode list has at least one child, so callers can click its rows
        // without getting null.
        host.until(() -> episodes.getAdapter() != null && episodes.getChildCount() > 0);
        return play;
    }

    static IjkVideoView player(PlayActivity play) {
        try {
            // PlayActivity's private sv_playview field holds the video view.
            Field f = PlayActivity.class.getDeclaredField("sv_playview");
            f.setAccessible(true);
            return (IjkVideoView) f.get(play);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    /** The address the device's decoder was given. */
    static DataSource source(PlayActivity play) {
        try {
            // IjkMediaPlayer's private mPlayer is cast to an Android MediaPlayer, whose shadow
            // records the data source the app set.
            Field f = IjkMediaPlayer.class.getDeclaredField("mPlayer");
            f.setAccessible(true);
            return shadowOf((MediaPlayer) f.get(player(play).getMediaPlayer())).getDataSource();
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    static DataSource video(AppHost host, String name) {
        // Built the same way videos registers a file, so comparing it with source(play) compares
        // the URL.
        return DataSource.toDataSource(host.server.getBaseUrl() + "/oss/video/" + name + ".mp4");
    }

    static RecyclerView list(Activity a, int id) {
        return a.findViewById(id);
    }

    @Test
    public void watchAnEpisodeSwitchDefinitionAndTheLogIsKept() {
        AppHost host = loggedIn("13800000003");
        PlayActivity play = openShow(host, 0);
        // The first show is expected to have 3 episodes and, once loaded, 3 recommendations.
        assertEquals(3, list(play, R.id.rv_selected).getAdapter().getItemCount());
        host.until(() -> list(play, R.id.rv_recommend).getAdapter() != null && list(play, R.id.rv_recommend).getAdapter().getItemCount() > 0);
        assertEquals(3, list(play, R.id.rv_recommend).getAdapter().getItemCount());
        assertTrue(texts(decor(play)).contains("长夜追光"));
        // the first episode is free and plays at once
        assertTrue(host.until(() -> player(play).isPlaying()));
        // By default the first episode plays from its 540 file.
        assertEquals(video(host, "M2001-540"), source(play));

        play.findViewById(R.id.tv_resolving_horizontal).performClick();
        PlayDefinition definitions = views(decor(play), PlayDefinition.class).get(0);
        RecyclerView rows = definitions.findViewById(R.id.rv_play_definition);
        host.settle();
        // Row 1 of the definition list is 360p; its tv_definition child takes the click, and both
        // the label and the source switch to the 360 file.
        rows.getChildAt(1).findViewById(R.id.tv_definition).performClick();
        host.until(() -> ((TextView) play.findViewById(R.id.tv_resolving_horizontal)).getText().toString().equals("360p"));
        assertEquals(video(host, "M2001-360"), source(play));
        host.close();
    }

    /** In full screen a finger on the arrow at the top-left turns the player back to portrait, on the page. */
    @Test
    public void fullScreenArrowTurnsBackToPortrait() {
        AppHost host = loggedIn("13800000003");
        PlayActivity play = openShow(host, 0);
        host.click(R.id.iv_Full);
        // The switch to landscape is read from the activity's resource configuration right after
        // the click.
        assertEquals(Configuration.ORIENTATION_LANDSCAPE, play.getResources().getConfiguration().orientation);
        host.touch(play.findViewById(R.id.iv_back_horizoutal));
        // Touching the arrow must not leave the player: it stays on top and only the orientation
        // returns to portrait.
        assertEquals(play, host.top());
        assertEquals(Configuration.ORIENTATION_PORTRAIT, play.getResources().getConfiguration().orientation);
        host.close();
    }

    /** While 详情 is open, a finger on an episode cell of the page under it reaches no cell. */
    @Test
    @Config(qualifiers = "w360dp-h640dp-xhdpi")
    public void openDrawerCoversThePageUnderIt() {
        AppHost host = loggedIn("13800000003");
        PlayActivity play = openShow(host, 0);
        assertTrue(host.until(() -> player(play).isPlaying()));
        host.touch(play.findViewById(R.id.iv_detail));
        PlayDetail detail = views(decor(play), PlayDetail.class).get(0);
        assertTrue(detail.isShown());
        // Touches the second episode cell, which lies under the open drawer; the source staying on
        // M2001-540 and playback going on show the touch did not reach it.
        host.touch(list(play, R.id.rv_selected).getChildAt(1).findViewById(R.id.tv));
        assertEquals(video(host, "M2001-540"), source(play));
        assertTrue(player(play).isPlaying());
        assertTrue(detail.isShown());
        host.close();
    }

    /** Swiped up to its end, 详情 shows the plot's row whole inside the window. */
    @Test
    @Config(qualifiers = "w360dp-h640dp-xhdpi")
    public void detailDrawerScrollsToThePlot() {
        AppHost host = loggedIn("13800000003");
        PlayActivity play = openShow(host, 0);
        host.touch(play.findViewById(R.id.iv_detail));
        PlayDetail detail = views(decor(play), PlayDetail.class).get(0);
        TextView plot = detail.findViewById(R.id.tv_introduction);
        assertEquals("    一桩旧案，三集揭开。", plot.getText().toString());
        // Drags the drawer by 60 minus its height, twice, to reach the end of its scroll.
        HomeFeedTest.drag(host, detail, 60 - detail.getHeight());
        HomeFeedTest.drag(host, detail, 60 - detail.getHeight());
        int[] at = new int[2];
        plot.getLocationInWindow(at);
        assertTrue(plot.getHeight() > 0);
        // The plot's bottom edge in window coordinates must not pass the decor view's height, so
        // the whole row is visible.
        assertTrue(at[1] + plot.getHeight() <= decor(play).getHeight());
        host.close();
    }
}
