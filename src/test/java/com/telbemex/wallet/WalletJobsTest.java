package com.telbemex.wallet;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Dialog;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.NumberPicker;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.telbemex.AppHost;
import com.telbemex.R;
import com.telbemex.kotlin.ui.activity.PurseActivity;
import com.telbemex.kotlin.ui.activity.WadouActivity;
import com.telbemex.kotlin.ui.activity.WadouChangeActivity;
import com.telbemex.mvp.ui.activity.ExchangeRecordActivity;
import com.telbemex.mvp.ui.activity.WalletActivity;
import com.telbemex.mvp.ui.activity.WalletBellActivity;
import com.telbemex.utils.LoginManager;
import com.telbemex.widget.AgreementDialog;
import com.telbemex.widget.LoadingDialog;
import com.telbemex.widget.WadouChangeDialog;

import java.lang.reflect.Field;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** The wallet, recharge, the coin bill and frog beans, from the drawer's wallet entry. */
@RunWith(RobolectricTestRunner.class)
public class WalletJobsTest {
    private AppHost host;

    /** The seed's user 13800000001 holds 500 coins and 150 beans, 120 of them available. */
    @Before
    public void openWallet() {
        host = AppHost.launch();
        // the first-run agreement shows once in this JVM (its flag is static)
        for (Dialog dialog : ShadowDialog.getShownDialogs()) {
            if (dialog instanceof AgreementDialog && dialog.isShowing()) {
                host.acceptAgreement();
                break;
            }
        }
        if (LoginManager.userIsLogin) {
            // left logged in by an earlier test, against another server: log out in the settings
            tap(R.id.ll_tab_personal);
            tap(R.id.iv_self_set);
            tap(R.id.ll_setup);
            tap(R.id.bt_out);
            tap(R.id.tv_enter);
        }
        tap(R.id.ll_tab_personal);
        host.logIn("13800000001");
        tap(R.id.iv_self_set);
        tap(R.id.ll_wallet);
    }

    @After
    public void close() {
        host.close();
    }

    @Test
    public void walletShowsCoinsAndBeans() {
        assertTrue(host.top() instanceof PurseActivity);
        assertTrue(host.until(() -> text(R.id.tv_wabi).equals("500.00") && text(R.id.tv_wadou).equals("150.00")));
    }

    @Test
    public void alipayRechargeStaysUnpaid() {
        openRecharge();
        tapRow(R.id.rv_wallet, 1);
        tap(R.id.tv_submit);
        assertEquals("30元", text(R.id.tv_ali_amount));
        assertEquals(View.GONE, host.top().findViewById(R.id.ll_wb).getVisibility());

        payWithAlipay();
        assertTrue(host.until(() -> "您已取消充值".equals(ShadowToast.getTextOfLatestToast())));
        assertEquals("500.00", text(R.id.tv_balance));
    }

    /** Nothing chosen is refused; a typed amount is kept within 1..50000; a package clears the typed one. */
    @Test
    public void rechargeAmountRules() {
        openRecharge();
        tap(R.id.tv_submit);
        assertEquals("请选择或者输入要充值的蛙币数量", ShadowToast.getTextOfLatestToast());
        assertNull(host.top().findViewById(R.id.ll_ali));

        type(R.id.et_amount, "60000");
        assertEquals("50000蛙币", text(R.id.et_amount));
        type(R.id.et_amount, "0");
        assertEquals("1蛙币", text(R.id.et_amount));

        tapRow(R.id.rv_wallet, 0);
        assertEquals("", text(R.id.et_amount));
        tap(R.id.tv_submit);
        assertEquals("6元", text(R.id.tv_ali_amount));
    }

    @Test
    public void coinBillPicksAMonthAndLoadsMorePages() {
        openRecharge();
        tap(R.id.tv_amount_list);
        assertTrue(host.top() instanceof WalletBellActivity);

        pickMonth(2026, 1);
        assertEquals("2026-01", text(R.id.tv_select_time));
        assertTrue(host.until(() -> rows() == 20));
        loadMore();
        assertTrue(host.until(() -> rows() == 22));
        assertFalse(refresh().autoLoadMore());
    }

    /** An empty amount and one above the available beans are refused; an exchange within them is made. */
    @Test
    public void beansExchangeForCoinsAndTheExchangeIsRecorded() {
        tap(R.id.tv_exchange);
        assertTrue(host.top() instanceof WadouActivity);
        assertTrue(host.until(() -> text(R.id.tv_countBean).equals("150.00")));
        assertEquals("30.00", text(R.id.tv_frozenBean));
        assertEquals("可用收益:  120.00", text(R.id.tv_availableBean));

        tap(R.id.tv_change);
        assertTrue(host.top() instanceof WadouChangeActivity);
        assertTrue(host.until(() -> text(R.id.tv_availableBean).equals("120.00") && text(R.id.tv_Balance).equals("500.00")));
        tap(R.id.tv_enter);
        assertEquals("请您输入兑换金额", ShadowToast.getTextOfLatestToast());
        type(R.id.et, "120.5");
        tap(R.id.tv_enter);
        assertEquals("可用收益不足", ShadowToast.getTextOfLatestToast());
        assertTrue(ShadowDialog.getShownDialogs().stream().noneMatch(d -> d instanceof WadouChangeDialog));

        type(R.id.et, "20");
        tap(R.id.tv_enter);
        Dialog confirm = ShadowDialog.getLatestDialog();
        assertEquals("20", ((TextView) confirm.findViewById(R.id.tv_content)).getText().toString());
        click(confirm.findViewById(R.id.tv_ok));
        assertTrue(host.until(() -> text(R.id.tv_availableBean).equals("100.00") && text(R.id.tv_Balance).equals("520.00")));
        // a second exchange asks to confirm its own amount
        type(R.id.et, "10.5");
        tap(R.id.tv_enter);
        confirm = ShadowDialog.getLatestDialog();
        assertEquals("10.5", ((TextView) confirm.findViewById(R.id.tv_content)).getText().toString());
        click(confirm.findViewById(R.id.tv_ok));
        assertTrue(host.until(() -> text(R.id.tv_availableBean).equals("89.50")));

        tap(R.id.tv_amount_change);
        assertTrue(host.top() instanceof ExchangeRecordActivity);
        assertTrue(host.until(() -> rows() == 2));
    }

    /** Bean bills list income only, on later pages too. */
    @Test
    public void beanBillsKeepTheirModeOnLaterPages() {
        tap(R.id.tv_exchange);
        tap(R.id.tv_amount);
        assertTrue(host.top() instanceof ExchangeRecordActivity);
        pickMonth(2026, 1);
        assertTrue(host.until(() -> rows() == 20));
        loadMore();
        assertTrue(host.until(() -> rows() == 21));
    }

    /** Taps a view of the screen on top, once it is there, and follows what the app starts. */
    private void tap(int id) {
        assertTrue(host.until(() -> host.top().findViewById(id) != null));
        click(host.top().findViewById(id));
    }

    /** A click, then what it posts (ButterKnife's clicks are enabled again by a post). */
    private void click(View view) {
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        host.follow();
    }

    private void openRecharge() {
        tap(R.id.tv_recharge);
        assertTrue(host.top() instanceof WalletActivity);
        assertTrue(host.until(() -> text(R.id.tv_balance).equals("500.00") && rowCount(R.id.rv_wallet) == 3));
    }

    /** A finger on the Alipay row of the pay dialog, the storage and phone permissions granted. */
    private void payWithAlipay() {
        shadowOf(host.app).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_PHONE_STATE);
        assertTrue(host.until(() -> host.top().findViewById(R.id.ll_ali) != null));
        host.touch(host.top().findViewById(R.id.ll_ali));
    }

    /** Opens the month filter, turns its year and month wheels and confirms. */
    private void pickMonth(int year, int month) {
        // the current month's list comes first: an answer that came after the month's would replace it
        assertTrue(host.until(() -> ShadowDialog.getShownDialogs().stream().noneMatch(d -> d instanceof LoadingDialog && d.isShowing())));
        tap(R.id.tv_select_time);
        ViewGroup root = null;
        for (Dialog dialog : ShadowDialog.getShownDialogs()) {
            View top = ((ViewGroup) dialog.findViewById(android.R.id.content)).getChildAt(0);
            if (dialog.isShowing() && top instanceof LinearLayout && ((LinearLayout) top).getChildAt(1) instanceof LinearLayout) {
                root = (ViewGroup) top;
            }
        }
        ViewGroup wheels = (ViewGroup) root.getChildAt(1);
        turn((NumberPicker) wheels.getChildAt(0), year);
        turn((NumberPicker) wheels.getChildAt(1), month);
        click(((ViewGroup) root.getChildAt(0)).getChildAt(1));
    }

    private static void turn(NumberPicker wheel, int value) {
        int old = wheel.getValue();
        wheel.setValue(value);
        shadowOf(wheel).getOnValueChangeListener().onValueChange(wheel, old, value);
    }

    /**
     * Asks for the next page as the refresh layout does when the list is pulled past its end (the
     * layout's drag animation has no footer to run under Robolectric).
     */
    private void loadMore() {
        assertTrue(refresh().autoLoadMore());
        try {
            Field listener = SmartRefreshLayout.class.getDeclaredField("mLoadMoreListener");
            listener.setAccessible(true);
            ((OnLoadMoreListener) listener.get(refresh())).onLoadMore(refresh());
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }

    private SmartRefreshLayout refresh() {
        return host.top().findViewById(R.id.smart_refresh_layout);
    }

    private int rows() {
        return rowCount(R.id.rv_bell);
    }

    private int rowCount(int id) {
        RecyclerView list = host.top().findViewById(id);
        return list.getAdapter() == null ? 0 : list.getAdapter().getItemCount();
    }

    private void tapRow(int id, int position) {
        RecyclerView list = host.top().findViewById(id);
        assertTrue(host.until(() -> list.findViewHolderForAdapterPosition(position) != null));
        click(list.findViewHolderForAdapterPosition(position).itemView);
    }

    private void type(int id, String text) {
        ((TextView) host.top().findViewById(id)).setText(text);
    }

    private String text(int id) {
        return ((TextView) host.top().findViewById(id)).getText().toString();
    }
}
