/*
 * Shows one month of wallet bill rows in pages of mPageSize, with a year-month picker to change
 * the month. initView sets the month label to the current yyyy-MM, and initData requests page 0
 * for that label, so initView must have run first. The presenter answers through getBellSuccess or
 * getBellFail, while pull-up load more goes through getMore and answers in loadMoreSuccess or
 * loadMoreFail. mPageNum is the shared cursor: it is reset to 0 whenever the list is reloaded and
 * advanced only after a success that leaves rows still unfetched. isFirstLoad chooses a
 * full-screen error state before data has shown and a toast afterwards.
 */
package com.telbemex.mvp.ui.activity;

import android.graphics.Color;
import android.view.View;
import android.widget.TextView;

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
import com.telbemex.mvp.contract.WatchOrderbellContract;
import com.telbemex.mvp.presenter.WatchOrderbellPresenter;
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

public class WatchOrderbellActivity extends BaseActivity<WatchOrderbellPresenter> implements WatchOrderbellContract.WatchOrderbellView, EasyLoadingLayout.OnRetryCallBack {

    @BindView(R.id.rv_bell)
    RecyclerView mRvBell;
    @BindView(R.id.easyLoadingLayout)
    EasyLoadingLayout mEasyLoadingLayout;

    @BindView(R.id.tv_select_time)
    TextView mTvSelectTime;
    @BindView(R.id.smart_refresh_layout)
    SmartRefreshLayout mSmartRefreshLayout;
    /**
     * Zero-based page index, sent to the presenter as a string; after a successful fetch it
     * already points at the next page to request.
     */
    int mPageNum = 0;
    int mPageSize = 20;

    WalletBellAdapter mWalletBellAdapter;
    public List<WalletBellBean.RowsBean> mBillListBeans;
    public WalletBellBean mBellBean;

    private boolean isFirstLoad = true;//标示是否是首次加载数据
    @Override
    protected int getLayoutId() {
        return R.layout.ac_wallet_bell;
    }

    @Override
    protected int getTitleId() {
        return R.id.myAppTitleBar;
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
    protected String getTitleStr() {
        return "收入明细";
    }

    @Override
    protected WatchOrderbellPresenter loadPresenter() {
        return new WatchOrderbellPresenter();
    }

    @Override
    protected void initData() {
        showLoading();
        mPresenter.getBell(mTvSelectTime.getText().toString(), String.valueOf(mPageNum), String.valueOf(mPageSize));
    }

    @Override
    protected void initListener() {
        mSmartRefreshLayout.setEnableRefresh(false);//是否启用下拉刷新功能
        // Load more starts off and is turned on only by a response whose total exceeds the rows
        // already in the adapter.
        mSmartRefreshLayout.setEnableLoadMore(false);//是否启用上拉加载功能
        mSmartRefreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // The month is read from the label, so paging always follows the month currently
                // shown.
                mPresenter.getMore(mTvSelectTime.getText().toString(), String.valueOf(mPageNum), String.valueOf(mPageSize));
            }
        });
    }

    @Override
    protected void otherViewClick(View view) {

    }

    @Override
    protected void initView() {
        ButterKnife.bind(this);
        mRvBell.setLayoutManager(new LinearLayoutManager(this, RecyclerView.VERTICAL, false));
        mWalletBellAdapter = new WalletBellAdapter();
        mRvBell.setAdapter(mWalletBellAdapter);
        String getdata = TimeUtils.date2String(new Date(), "yyyy-MM");
        mTvSelectTime.setText(getdata);
        mEasyLoadingLayout.setOnRetryCallBack(this);
    }

    @OnClick(R.id.tv_select_time)
    public void selectTime(View view) {
        TimePickerView pvTime = new TimePickerBuilder(this, new OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {//选中事件回调
                // Only year and month are enabled in the picker by setType below, so the result
                // matches the yyyy-MM form that the label and the request use.
                String time = new SimpleDateFormat("yyyy-MM").format(date);
                mTvSelectTime.setText(time);
                // A new month starts again from the first page; getBellSuccess then replaces the
                // list rather than appending to it.
                mPageNum = 0;
                mPresenter.getBell(mTvSelectTime.getText().toString(), String.valueOf(mPageNum), String.valueOf(mPageSize));
            }
        })
                .setCancelColor(Color.parseColor("#999999"))
                .setSubmitColor(Color.parseColor("#ffffff"))
                .setSubCalSize(15)
                .setContentTextSize(15)
                .setItemVisibleCount(9)
                .setDividerColor(Color.parseColor("#ffffff"))
                .setBgColor(Color.parseColor("#0e0e0e"))
                .setTitleBgColor(Color.parseColor("#0e0e0e"))
                .setTextColorCenter(Color.parseColor("#ffffff"))
                .setTextColorOut(Color.parseColor("#999999"))
                .setType(new boolean[]{true, true, false, false, false, false})
                .build();
        Calendar calendar = Calendar.getInstance();
        // Opens the picker on the month already shown, parsed back from the label text.
        calendar.setTime(DateUtils.parseDate(mTvSelectTime.getText().toString(), "yyyy-MM"));//参数类型Date
        pvTime.setDate(calendar);
        pvTime.show();
    }

    @Override
    public void getBellSuccess(ResponseData data) {
        hideLoading();
        if ("0".equals(data.getCode())) {
            // Turns the payload into a WalletBellBean by writing it out as JSON and parsing that
            // JSON back.
            mBellBean = new Gson().fromJson(new Gson().toJson(data.getData()), WalletBellBean.class);
            mBillListBeans = mBellBean.getRows();
            mWalletBellAdapter.setList(mBillListBeans);
            // A total of zero or less shows the empty state; isFirstLoad stays true, so a later
            // error still shows full screen.
            if (mBellBean.getTotal() <= 0) {
                mEasyLoadingLayout.showEmpty();
                mSmartRefreshLayout.setEnableLoadMore(false);
            } else {
                isFirstLoad = false;
                mEasyLoadingLayout.hide();
                // Example with total 45 and 20 rows per page: page 0 gives 20 rows, and 45 > 20,
                // so load more turns on and mPageNum becomes 1; page 1 brings the count to 40;
                // page 2 brings it to 45, which is not below 45, so load more turns off and
                // mPageNum stays 2.
                if (mBellBean.getTotal() > mWalletBellAdapter.getData().size()) {
                    mSmartRefreshLayout.setEnableLoadMore(true);
                    mPageNum++;
                } else {
                    mSmartRefreshLayout.setEnableLoadMore(false);
                }
            }
        } else {
            // Any code other than "0" counts as a server failure. Before data has shown, the error
            // view replaces the list; afterwards only the server message is toasted.
            if (isFirstLoad) {
                mEasyLoadingLayout.showServerError();//接口异常
            }else {
                ToastUtil.setToast(data.getMsg());
            }
        }
    }

    @Override
    public void getBellFail(String msg) {
        hideLoading();
        if (isFirstLoad){
            mEasyLoadingLayout.showNetError();
        }else {
            ToastUtil.setToast("网络遇到问题啦，请稍后重试");
        }
    }

    @Override
    public void loadMoreSuccess(ResponseData data) {
        mSmartRefreshLayout.finishLoadMore(true);
        if ("0".equals(data.getCode())) {
            mBellBean = new Gson().fromJson(new Gson().toJson(data.getData()), WalletBellBean.class);
            mBillListBeans = mBellBean.getRows();
            // Appends rather than replaces, so the total comparison below counts every row fetched
            // so far.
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
    public void loadMoreFail(String msg) {
        // mPageNum is left unchanged, so the next pull requests the same page again.
        mSmartRefreshLayout.finishLoadMore(false);
    }

    @Override
    public void onRetry() {
        // Retry always restarts at page 0 of the month in the label.
        mPageNum = 0;
        showLoading();
        mPresenter.getBell(mTvSelectTime.getText().toString(), String.valueOf(mPageNum), String.valueOf(mPageSize));
    }
}
