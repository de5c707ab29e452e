/*
 * Checks in Robolectric what happens when the free trial of a paid episode ends, reusing player
 * and list helpers from WatchShowTest and view search from HomeFeedTest. trialEnds opens the first
 * show, plays its second episode past the trial point, waits for the PlayTryPay overlay and opens
 * the pay sheet. One user pays with coins and the episode unlocks. Another user is short of coins,
 * so the coin row opens the wallet and an Alipay attempt ends cancelled.
 */
package com.telbemex.show;

import static com.telbemex.show.HomeFeedTest.decor;
import static com.telbemex.show.HomeFeedTest.views;
import static com.telbemex.show.WatchShowTest.list;
import static com.telbemex.show.WatchShowTest.loggedIn;
import static com.telbemex.show.WatchShowTest.openShow;
import static com.telbemex.show.WatchShowTest.player;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.widget.TextView;

import com.telbemex.AppHost;
import com.telbemex.R;
import com.telbemex.mvp.ui.activity.WalletActivity;
import com.telbemex.mvp.ui.activity.PlayActivity;
import com.telbemex.widget.PlayTryPay;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** Buying an episode after its free trial. */
@RunWith(RobolectricTestRunner.class)
public class BuyEpisodeTest {

    /** The trial's pay overlay on the screen, or null. */
    static PlayTryPay tryPay(PlayActivity play) {
        // Searches the whole window for a PlayTryPay that is on screen and has children. An empty
        // overlay counts as absent.
        for (PlayTryPay p : views(decor(play), PlayTryPay.class)) {
            if (p.isShown() && p.getChildCount() > 0) {
                return p;
            }
        }
        return null;
    }

    /** Plays the second (paid) episode to its trial cut-off and taps "unlock this episode". */
    static PlayActivity trialEnds(AppHost host) {
        PlayActivity play = openShow(host, 0);
        list(play, R.id.rv_selected).getChildAt(1).findViewById(R.id.tv).performClick();
        host.until(() -> player(play).isPlaying());
        // 300000 ms is five minutes in. The next lines expect the trial overlay there and playback
        // stopped.
        player(play).seekTo(300_000);
        assertTrue(host.until(() -> tryPay(play) != null));
        assertTrue(!player(play).isPlaying());
        tryPay(play).findViewById(R.id.tv_this).performClick();
        TextView label = play.findViewById(R.id.tv_wa_amount_title);
        // Both pay titles the tests expect contain "蛙币", so this waits for the sheet to fill in
        // either case.
        host.until(() -> label.getText().toString().contains("蛙币"));
        return play;
    }

    @Test
    public void coinsUnlockTheEpisodeAndSpendTheBalance() {
        AppHost host = loggedIn("13800000001");
        PlayActivity play = trialEnds(host);
        // This user starts with a balance of 500.
        assertEquals("(余额: 500)", ((TextView) play.findViewById(R.id.tv_wa_balance)).getText().toString());
        assertEquals("蛙币支付", ((TextView) play.findViewById(R.id.tv_wa_amount_title)).getText().toString());
        play.findViewById(R.id.ll_wb).performClick();
        host.settle();
        // bought: the episode now plays past the trial cut-off
        list(play, R.id.rv_selected).getChildAt(1).findViewById(R.id.tv).performClick();
        host.until(() -> player(play).isPlaying());
        // Seeking to 400000 ms, past the 300000 ms point where the trial stopped it, proves the
        // episode is bought if it keeps playing without an overlay.
        player(play).seekTo(400_000);
        host.settle();
        assertTrue(player(play).isPlaying());
        assertTrue(tryPay(play) == null);
        // the balance was spent: the next sheet shows what is left
        list(play, R.id.rv_selected).getChildAt(2).findViewById(R.id.tv).performClick();
        host.until(() -> player(play).isPlaying());
        player(play).seekTo(300_000);
        host.until(() -> tryPay(play) != null);
        tryPay(play).findViewById(R.id.tv_this).performClick();
        // The third episode's sheet shows 480, so the purchase cost 500 - 480 = 20 coins.
        host.until(() -> "(余额: 480)".equals(((TextView) play.findViewById(R.id.tv_wa_balance)).getText().toString()));
        assertEquals("(余额: 480)", ((TextView) play.findViewById(R.id.tv_wa_balance)).getText().toString());
        host.close();
    }

    @Test
    public void shortBalanceSendsToTheWalletAndAlipayStaysUnpaid() {
        AppHost host = loggedIn("13800000003");
        PlayActivity play = trialEnds(host);
        // With too few coins, the coin title becomes the top-up label.
        assertEquals("充蛙币购买", ((TextView) play.findViewById(R.id.tv_wa_amount_title)).getText().toString());
        play.findViewById(R.id.ll_wb).performClick();
        host.settle();
        // Finishing the wallet returns to the play screen, where the overlay is still there to
        // open the sheet again.
        assertTrue(host.top() instanceof WalletActivity);
        host.top().finish();
        host.settle();

        shadowOf(host.app).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_PHONE_STATE);
        tryPay(play).findViewById(R.id.tv_this).performClick();
        host.settle();
        play.findViewById(R.id.ll_ali).performClick();
        // The Alipay attempt ends with the cancelled toast, and the episode stays unpaid.
        host.until(() -> "您已取消支付".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("您已取消支付", ShadowToast.getTextOfLatestToast());
        // still locked: the trial stops it again
        list(play, R.id.rv_selected).getChildAt(1).findViewById(R.id.tv).performClick();
        host.until(() -> player(play).isPlaying());
        player(play).seekTo(300_000);
        assertTrue(host.until(() -> tryPay(play) != null));
        host.close();
    }
}
