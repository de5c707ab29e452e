/*
 * Shows the wallet balance and a grid of preset recharge amounts next to a free-entry amount
 * field, and opens a pay dialog for the chosen amount. initData fires the balance and config
 * queries, and the presenter answers through getBalanceSuccess and getConfigSuccess, which fill
 * mTvBalance and the adapter's list. Tapping a preset and typing in the field both write the
 * shared mAmount and clear the other input's state, so mAmount holds whichever input was used
 * last. onClickSubmit reads only mAmount. A recharge-success event queries the balance again.
 */
package com.telbemex.mvp.ui.activity;

import android.content.Intent;
import android.graphics.Color;
import android.text.Editable;
import android.text.TextPaint;
import android.text.TextWatcher;
import android.text.style.ClickableSpan;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.blankj.utilcode.util.BarUtils;
import com.blankj.utilcode.util.KeyboardUtils;
import com.blankj.utilcode.util.NetworkUtils;
import com.blankj.utilcode.util.SpanUtils;
import com.blankj.utilcode.util.StringUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.google.gson.Gson;
import com.telbemex.NetWork.ResponseData;
import com.telbemex.R;
import com.telbemex.bean.OrderDialogBean;
import com.telbemex.bean.WalletBalanceBean;
import com.telbemex.bean.WalletConfigList;
import com.telbemex.bean.WalletItemBean;
import com.telbemex.event.RechargeSuccessEvent;
import com.telbemex.mvp.base.BaseActivity;
import com.telbemex.mvp.contract.WalletContract;
import com.telbemex.mvp.presenter.WalletPresenter;
import com.telbemex.mvp.ui.adapter.WalletAdapter;
import com.telbemex.order.ui.OrderDialog;
import com.telbemex.utils.ToastUtil;
import com.telbemex.widget.AddUnitEditText;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class WalletActivity extends BaseActivity<WalletPresenter> implements WalletContract.WalletView {

    /**
     * Intent extra key. A non-empty value switches the screen to recharge mode: a different title,
     * the bill-list link hidden, and the first preset preselected once the config arrives.
     */
    public static final String PAY_AMOUNT = "pay_amount";
    @BindView(R.id.nested_scrollview)
    NestedScrollView mNestedScrollView;
    @BindView(R.id.tv_tip_content)
    TextView mTvTipContent;
    @BindView(R.id.rv_wallet)
    RecyclerView mRvWallet;
    @BindView(R.id.et_amount)
    AddUnitEditText mEtAmount;
    @BindView(R.id.tv_balance)
    TextView mTvBalance;

    /**
     * Backing list of the preset grid. getConfigSuccess replaces this reference with the parsed
     * rows and hands the new list to the adapter, so the click handler and text watcher, which
     * read this field, work on the list the adapter shows.
     */
    List<WalletItemBean> mList = new ArrayList<>();
    WalletAdapter mWalletAdapter;
    WalletBalanceBean mBalanceBean;
    @BindView(R.id.tv_title)
    TextView mTvTitle;
    @BindView(R.id.tv_amount_list)
    TextView mTvAmountList;

    /**
     * Read from the PAY_AMOUNT extra in initData. initData and getConfigSuccess only test whether
     * it is empty.
     */
    String mWantPayAmount;

    /**
     * Amount that onClickSubmit sends, without the unit suffix; empty means nothing is chosen. It
     * is set by a preset tap, by the text watcher or by the preselection in getConfigSuccess.
     */
    private String mAmount="";


    @Override
    protected WalletPresenter loadPresenter() {
        return new WalletPresenter();
    }

    @Override
    protected void initData() {

        // The loading indicator is hidden only by the config callbacks; the balance callbacks
        // leave it alone.
        showLoading();
        mPresenter.queryBalance();
        mPresenter.queryConfigList();

        mWantPayAmount = getIntent().getStringExtra(PAY_AMOUNT);
        if (!StringUtils.isEmpty(mWantPayAmount)) {
            mTvTitle.setText("充值");
            mTvAmountList.setVisibility(View.GONE);
        }

    }

    @Override
    protected void initListener() {

        //监测软键盘打开关闭
        KeyboardUtils.registerSoftInputChangedListener(this, new KeyboardUtils.OnSoftInputChangedListener() {// 软键盘开关监听
            @Override
            public void onSoftInputChanged(int height) {
                // The listener only reports a height, so visibility is read again here. With the
                // keyboard up, the agreement tip is hidden and the scroll view jumps to the bottom
                // to keep the amount field in view. Focus is requested in a post so it runs after
                // that scroll.
                if (KeyboardUtils.isSoftInputVisible(WalletActivity.this)) {
                    mTvTipContent.setVisibility(View.GONE);
                    mNestedScrollView.fullScroll(View.FOCUS_DOWN);
                    mNestedScrollView.post(() -> mEtAmount.requestFocus());
                } else {
                    mTvTipContent.setVisibility(View.VISIBLE);
                    // Posted for the same ordering reason; losing focus also hides the cursor
                    // through the focus listener below.
                    mNestedScrollView.post(() -> mEtAmount.clearFocus());
                }

            }
        });

        mWalletAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                KeyboardUtils.hideSoftInput(WalletActivity.this);
                // This must run before the row is marked. It fires the watcher, whose
                // beforeTextChanged unchecks every row and whose afterTextChanged fails to parse
                // the emptied text and clears mAmount. Only after that can the chosen row and
                // amount be set.
                mEtAmount.setText("");
                mEtAmount.clearFocus();
                for (WalletItemBean bean : mList) {
                    bean.setChecked(false);
                }
                // Example: tapping position 2 unchecks all rows, sets mAmount to that row's yuan
                // string, checks only row 2 and redraws the grid.
                mAmount = mList.get(position).getYuan();
                mList.get(position).setChecked(true);
                mWalletAdapter.notifyDataSetChanged();
            }
        });


        mEtAmount.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                // Any edit clears every preset's check first. That includes the setText calls made
                // by the clamp below and by a preset tap, so a grid selection does not stay
                // alongside a typed amount.
                for (WalletItemBean bean : mList) {
                    bean.setChecked(false);
                }
                mWalletAdapter.notifyDataSetChanged();
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {

                try {
                    // Clamps the typed value to 1..50000. setText here re-enters this watcher, but
                    // the nested pass sees an in-range value and changes nothing. Selection 5 puts
                    // the cursor after "50000" and before the suffix. Empty or non-numeric text,
                    // or digits beyond int range, throw and clear mAmount.
                    int i = Integer.parseInt(mEtAmount.getText().toString().replace("蛙币", ""));
                    if (i > 50000) {
                        mEtAmount.setText("50000蛙币");
                        mEtAmount.setSelection(5);
                    }

                    // Parsed again because the branch above may have replaced the text. Example:
                    // typing 60000 becomes 50000, passes the lower bound, and mAmount ends as
                    // "50000"; typing 0 becomes 1 and mAmount ends as "1".
                    i = Integer.parseInt(mEtAmount.getText().toString().replace("蛙币", ""));
                    if (i < 1) {
                        mEtAmount.setText("1蛙币");
                        mEtAmount.setSelection(1);
                    }

                    mAmount = mEtAmount.getText().toString().replace("蛙币", "");

                } catch (NumberFormatException e) {
                    // With mAmount cleared, a field that cannot be read as a number leaves nothing
                    // to submit, and onClickSubmit then shows its prompt.
                    mAmount = "";
                    e.printStackTrace();
                }
            }
        });
        // The cursor shows only while the field has focus; the keyboard listener above moves focus
        // in and out.
        mEtAmount.setOnFocusChangeListener((v, hasFocus) -> {
            if (hasFocus) {
                mEtAmount.setCursorVisible(true);
            } else {
                mEtAmount.setCursorVisible(false);
            }
        });

    }

    @Override
    protected void initView() {
        // The status bar is painted dark with light mode turned off so its icons suit that color.
        // The root layout gets a top margin equal to the status bar height so content starts below
        // the bar.
        BarUtils.setStatusBarColor(this, Color.parseColor("#1a1a1a"));
        BarUtils.addMarginTopEqualStatusBarHeight(findViewById(R.id.ll_root));
        BarUtils.setStatusBarLightMode(this, false);
        // Views must be bound before any bound field below is used.
        ButterKnife.bind(this);

        mRvWallet.setLayoutManager(new GridLayoutManager(this, 3));
        // mWalletAdapter is created here and initListener dereferences it, so this method has to
        // run first. The adapter starts with the empty mList and is refilled by getConfigSuccess.
        mWalletAdapter = new WalletAdapter(mList);
        mRvWallet.setAdapter(mWalletAdapter);

        // Builds the agreement tip: a gray lead-in, then a clickable agreement title drawn in
        // white without underline. The title opens PayAgreementActivity with a "title" extra.
        SpanUtils.with(mTvTipContent).append("充值即代表阅读并已同意")
                .setForegroundColor(Color.parseColor("#ff999999"))
                .append("《充值服务协议》").setClickSpan(new ClickableSpan() {
                    @Override
                    public void onClick(@NonNull View widget) {
                        Intent intent = new Intent(WalletActivity.this, PayAgreementActivity.class);
                        intent.putExtra("title", "充值服务协议");
                        startActivity(intent);
                    }

                    @Override
                    public void updateDrawState(@NonNull TextPaint ds) {
                        ds.setColor(Color.parseColor("#ffffff"));
                        ds.setUnderlineText(false);
                    }
                })
                .create();

    }


    /**
     * Runs on the main thread whenever a RechargeSuccessEvent is posted, so the balance shown
     * updates after a payment finishes.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onRechargeSuccess(RechargeSuccessEvent event){
        mPresenter.queryBalance();
    }

    @OnClick(R.id.iv_left)
    public void onClickLeft(View view) {
        finish();
    }

    @OnClick(R.id.tv_amount_list)
    public void onClickRight(View view) {
        startActivity(new Intent(WalletActivity.this, WalletBellActivity.class));
    }

    @OnClick(R.id.tv_submit)
    public void onClickSubmit(View view) {
        // Empty covers both no preset chosen and unparsable typed text; "0" is refused as well.
        // This check runs before the network check, so an empty choice is reported even offline.
        if (StringUtils.isEmpty(mAmount)||"0".equals(mAmount)){
            ToastUtil.setToast("请选择或者输入要充值的蛙币数量");
            return;
        }

        if (!NetworkUtils.isConnected()) {
            ToastUtil.setToast("网络未连接请检查网络连接情况");
            return;
        }


        // The keyboard is hidden before the dialog opens. The order carries the amount string as
        // it is, and the other fields are fixed for every wallet recharge.
        KeyboardUtils.hideSoftInput(this);

        OrderDialog mOrderDialog=new OrderDialog();

        OrderDialogBean mCreateOrderBean=new OrderDialogBean();
        mCreateOrderBean.setTitle("蛙币充值");
        mCreateOrderBean.setAmount(mAmount);
        mCreateOrderBean.setDescription("请在30分钟内支付");

        mCreateOrderBean.setOrderType("2");

        mOrderDialog.showPayDialog(this, mCreateOrderBean);
    }

    /**
     * The base-class title bar is turned off here, so no title id or text is given; the title and
     * back button are views in this screen's own layout.
     */
    @Override
    protected int getTitleId() {
        return 0;
    }

    @Override
    protected String getTitleStr() {
        return null;
    }

    @Override
    protected boolean isTitle() {
        return false;
    }

    @Override
    protected boolean isLeftButton() {
        return false;
    }

    @Override
    protected int getLevel() {
        return 3;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.ac_wallet;
    }

    @Override
    protected void otherViewClick(View view) {

    }


    @Override
    public void getConfigSuccess(ResponseData data) {
        hideLoading();
        if ("0".equals(data.getCode())) {
            // data.getData() is re-serialized to JSON and parsed as WalletConfigList to turn the
            // untyped payload into typed rows. The parsed rows replace mList itself.
            mList = (new Gson().fromJson(new Gson().toJson(data.getData()), WalletConfigList.class)).getRows();

            //带有待支付金额进入时，默认选中第一项
            if (!StringUtils.isEmpty(mWantPayAmount)) {
                // When a pay amount was passed in, the first preset is checked and its yuan
                // becomes mAmount, so submit works without a tap. A null or empty list skips this
                // step.
                if (mList != null && mList.size() > 0) {
                    mList.get(0).setChecked(true);
                    mAmount = mList.get(0).getYuan();
                }
            }

            mWalletAdapter.setList(mList);
        } else {
            // A code other than "0" shows the server's message and leaves the grid unchanged.
            ToastUtil.setToast(data.getMsg());
        }
    }

    @Override
    public void getConfigFail() {
        hideLoading();
        ToastUtil.setToast("网络遇到问题啦，请稍后重试");
    }

    @Override
    public void getBalanceSuccess(ResponseData data) {
        if (data == null) {
            return;
        }
        if ("0".equals(data.getCode())) {
            // Same JSON round trip, this time into WalletBalanceBean.
            mBalanceBean = (new Gson().fromJson(new Gson().toJson(data.getData()), WalletBalanceBean.class));

            if (mBalanceBean == null) {
                mTvBalance.setText("0.00");
            } else {
                if (StringUtils.isEmpty(mBalanceBean.getBalance())) {
                    mTvBalance.setText("0.0");
                } else {
                    DecimalFormat df = new DecimalFormat();// 格式化小数
                    // The pattern groups thousands with commas and keeps two decimals. For
                    // example, a balance of "1234567.891" is shown as "1,234,567.89", and "5" as
                    // "5.00".
                    df.applyPattern("##,##0.00");
                    mTvBalance.setText(df.format(Double.parseDouble(mBalanceBean.getBalance())));
                }
            }
        } else {
            // A code other than "0" shows a zero balance along with the server's message.
            mTvBalance.setText("0.0");
            ToastUtil.setToast(data.getMsg());
        }
    }

    /**
     * A failed balance query leaves the balance text as it was.
     */
    @Override
    public void getBalanceFail() {

    }

}
