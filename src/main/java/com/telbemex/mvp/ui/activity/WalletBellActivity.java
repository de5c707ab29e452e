/*
 * Lists wallet bill entries for one month, chosen in a year-month picker, and loads them in pages.
 * initView puts the current month in mTvSelectTime, and initData, the picker and onRetry all
 * request page mPageNum for the month read back from that text. getBellSuccess replaces the list,
 * while loadMoreSuccess appends to it. After each successful page, mPageNum advances and load-more
 * stays on while the server total exceeds the rows held. Until a non-empty page arrives, failures
 * show full-page error states whose retry calls onRetry; after that they show a toast.
 */
package com.telbemex.mvp.ui.activity;

import android.graphics.Color;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.bigkoo.pickerview.view.TimePickerView;
import com.blankj.utilcode.util.TimeUtils;
import com.google.gson.Gson;
import com.telbemex.NetWork.ResponseData;
import com.telbemex.R;
import com.telbemex.bean.WalletBellBean;
import com.telbemex.mvp.base.BaseActivity;
import com.telbemex.mvp.contract.WalletBellContract;
import com.telbemex.mvp.presenter.WalletBellPresenter;
import com.telbemex.mvp.ui.adapter.WalletBellAdapter;
import com.telbemex.utils.DateUtils;
import com.telbemex.utils.ToastUtil;
import com.telbemex.widget.loading.EasyLoadingLayout;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

public class WalletBellActivity extends BaseActivity<WalletBellPresenter> implements WalletBellContract.WalletBellView, EasyLoadingLayout.OnRetryCallBack {
    @BindView(R.id.tv_select_time)
    TextView mTvSelectTime;
    @BindView(R.id.smart_refresh_layout)
    SmartRefreshLayout mSmartRefreshLayout;
    @BindView(R.id.rv_bell)
    RecyclerView mRvBell;
    WalletBellAdapter mWalletBellAdapter;
    public WalletBellBean mBellBean;
    @BindView(R.id.easy_loading_layout)
    EasyLoadingLayout mEasyLoadingLayout;
    public List<WalletBellBean.RowsBean> mBillListBeans;

    /**
     * Zero-based page to request next. It is reset to 0 for a new month or a retry and advanced
     * after each page that leaves rows still to load. Example: a total of 45 with page size 20
     * gives pages 0, 1 and 2; after page 2 the adapter holds 45 rows and load-more is turned off.
     */
    int mPageNum = 0;
    int mPageSize = 20;

    /**
     * Stays true until a page with a positive total arrives. An empty month does not clear it, so
     * later errors still use the full-page states.
     */
    private boolean isFirstLoad = true;   //是否首次加载


    @Override
    protected WalletBellPresenter loadPresenter() {
        return new WalletBellPresenter();
    }

    @Override
    protected void initData() {

        showLoading();
        // Reads the month from the text view that initView has already filled, so initView must
        // run before this.
        mPresenter.getBell(mTvSelectTime.getText().toString(), String.valueOf(mPageNum), String.valueOf(mPageSize));
    }

    @Override
    protected void initListener() {

        // Pull-to-refresh is turned off. Load-more starts off and is turned on only after a page
        // shows that more rows remain.
        mSmartRefreshLayout.setEnableRefresh(false);
        mSmartRefreshLayout.setEnableLoadMore(false);

        mSmartRefreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // Requests the page that mPageNum was advanced to by the last success, so a failed
                // load-more asks for the same page next time.
                mPresenter.getMore(mTvSelectTime.getText().toString(), String.valueOf(mPageNum), String.valueOf(mPageSize));
            }
        });

    }


    @Override
    protected void initView() {
        ButterKnife.bind(this);

        mRvBell.setLayoutManager(new LinearLayoutManager(this, RecyclerView.VERTICAL, false));
        mWalletBellAdapter = new WalletBellAdapter();
        mRvBell.setAdapter(mWalletBellAdapter);

        // Defaults to the current month, in the same yyyy-MM form that the picker writes and the
        // requests send.
        String dateStr = TimeUtils.date2String(new Date(), "yyyy-MM");
        mTvSelectTime.setText(dateStr);

        mEasyLoadingLayout.setOnRetryCallBack(this);

    }


    @Override
    protected int getTitleId() {
        return R.id.myAppTitleBar;
    }

    @Override
    protected String getTitleStr() {
        return "账单明细";
    }

    @Override
    protected boolean isTitle() {
        return true;
    }

    @Override
    protected boolean isLeftButton() {
        return true;
    }

    @Override
    protected int getLevel() {
        return 4;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.ac_wallet_bell;
    }

    @Override
    protected void otherViewClick(View view) {

    }

    @OnClick(R.id.tv_select_time)
    public void selectTime(View view) {
        TimePickerView pvTime = new TimePickerBuilder(this, new OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {//选中事件回调

                // Only the year and month columns are shown (the setType flags below), so the date
                // is formatted back to yyyy-MM. The page resets to 0 so that getBellSuccess
                // replaces the list rather than appending.
                SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM");
                String time = sdf.format(date);
                mTvSelectTime.setText(time);
                mPageNum = 0;
                mPresenter.getBell(mTvSelectTime.getText().toString(), String.valueOf(mPageNum), String.valueOf(mPageSize));

            }
        })
                .setCancelColor(Color.parseColor("#999999"))
                .setSubmitColor(Color.parseColor("#ffffff"))
                .setSubCalSize(15)
                .setContentTextSize(15)
                .setItemVisibleCount(9)//显示的数量
                .setDividerColor(Color.parseColor("#ffffff"))
                .setBgColor(Color.parseColor("#0e0e0e"))
                .setTitleBgColor(Color.parseColor("#0e0e0e"))
                .setTextColorCenter(Color.parseColor("#ffffff"))
                .setTextColorOut(Color.parseColor("#999999"))
                .setType(new boolean[]{true, true, false, false, false, false})
                .build();

        Calendar calendar = Calendar.getInstance();

        // The picker opens on the month currently shown, parsed from the same yyyy-MM text.
        Date parseDate = DateUtils.parseDate(mTvSelectTime.getText().toString(), "yyyy-MM");
        calendar.setTime(parseDate);

        pvTime.setDate(calendar);
        pvTime.show();
    }

    @Override
    public void getBellSuccess(ResponseData data) {
        hideLoading();
        if ("0".equals(data.getCode())) {
            // The payload is re-serialized to JSON and parsed as WalletBellBean to get typed rows
            // and the total.
            mBellBean = new Gson().fromJson(new Gson().toJson(data.getData()), WalletBellBean.class);
            mBillListBeans = mBellBean.getRows();
            mWalletBellAdapter.setList(mBillListBeans);

            // A total of zero or less shows the empty state. Otherwise the list is revealed and
            // load-more follows the comparison of the total with the rows loaded.
            if (mBellBean.getTotal() <= 0) {
                mEasyLoadingLayout.showEmpty();
                mSmartRefreshLayout.setEnableLoadMore(false);
            } else {
                isFirstLoad = false;
                mEasyLoadingLayout.hide();
                if (mBellBean.getTotal() > mWalletBellAdapter.getData().size()) {
                    mSmartRefreshLayout.setEnableLoadMore(true);
                    mPageNum++;
                } else {
                    mSmartRefreshLayout.setEnableLoadMore(false);
                }
            }

        } else {
            // Before any rows have been shown, a failed response replaces the page with a
            // server-error state. Afterwards the current list is kept and the message is shown as
            // a toast.
            if (isFirstLoad) {
                mEasyLoadingLayout.showServerError();
            } else {
                ToastUtil.setToast(data.getMsg());
            }
        }

    }

    @Override
    public void getBellFail(String msg) {
        hideLoading();
        if (isFirstLoad) {
            mEasyLoadingLayout.showNetError();
        } else {
            ToastUtil.setToast("网络遇到问题啦，请稍后重试");
        }
    }

    @Override
    public void loadMoreSuccess(ResponseData data) {
        // The load-more spinner is stopped first, whatever the response code. A code other than
        // "0" then leaves the list and page number as they were.
        mSmartRefreshLayout.finishLoadMore(true);
        if ("0".equals(data.getCode())) {
            mBellBean = new Gson().fromJson(new Gson().toJson(data.getData()), WalletBellBean.class);
            mBillListBeans = mBellBean.getRows();
            mWalletBellAdapter.addData(mBillListBeans);

            if (mBellBean.getTotal() > mWalletBellAdapter.getData().size()) {
                mSmartRefreshLayout.setEnableLoadMore(true);
                mPageNum++;
            } else {
                mSmartRefreshLayout.setEnableLoadMore(false);
            }
        }
    }

    @Override
    public void loadMoreFail(String s) {
        // Stops the spinner as failed. mPageNum is unchanged, so the next pull asks for the same
        // page.
        mSmartRefreshLayout.finishLoadMore(false);
    }

    @Override
    public void onRetry() {
        // Restarts from the first page of the month shown, with the loading indicator.
        mPageNum = 0;
        showLoading();
        mPresenter.getBell(mTvSelectTime.getText().toString(), String.valueOf(mPageNum), String.valueOf(mPageSize));
    }
}
