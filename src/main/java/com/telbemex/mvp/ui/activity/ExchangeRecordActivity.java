/*
 * Shows a paged list of records for one month, chosen in a year-month picker, under a title picked
 * from the "type" intent extra. initView writes the current month into mTvSelectTime, and that
 * text is the month sent with every request. initData fetches page mPageNum; a successful first
 * page replaces the adapter's list, and load-more pages are appended. Each success advances
 * mPageNum only while the server's total exceeds the rows held, and load-more is enabled only in
 * that case. Choosing a month or retrying resets mPageNum to 0 and reloads. isFirstLoad decides
 * whether a failure fills the screen with an error view or only shows a toast.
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
import com.telbemex.bean.ExchangeRecordBean;
import com.telbemex.mvp.base.BaseActivity;
import com.telbemex.mvp.contract.ExchangeRecordContract;
import com.telbemex.mvp.presenter.ExchangeRecordPresenter;
import com.telbemex.mvp.ui.adapter.ExchangeRecordAdapter;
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

public class ExchangeRecordActivity extends BaseActivity<ExchangeRecordPresenter> implements ExchangeRecordContract.ExchangeRecordView , EasyLoadingLayout.OnRetryCallBack {

    @BindView(R.id.rv_bell)
    RecyclerView mRvBell;

    @BindView(R.id.smart_refresh_layout)
    SmartRefreshLayout mSmartRefreshLayout;

    @BindView(R.id.tv_select_time)
    TextView mTvSelectTime;

    @BindView(R.id.easyLoadingLayout)
    EasyLoadingLayout mEasyLoadingLayout;

    ExchangeRecordAdapter mWalletBellAdapter;

    public ExchangeRecordBean mBellBean;

    public List<ExchangeRecordBean.rows> mBillListBeans;

    /**
     * Index of the next page to request; starts at 0 and is incremented only after a success that
     * still leaves rows unloaded.
     */
    int mPageNum = 0;

    int mPageSize = 20;

    /**
     * Cleared by the first response with a positive total; while still true, failures show a
     * full-screen error view instead of a toast.
     */
    private boolean isFirstLoad = true;

    /**
     * Assigned only in getTitleStr, so it stays empty until the base class asks for the title.
     */
    private String billMode = "";

    @Override
    protected void onStart() {
        super.onStart();
    }


    @Override
    protected ExchangeRecordPresenter loadPresenter() {
        return new ExchangeRecordPresenter();
    }

    @Override
    protected void initData() {
        showLoading();
        mPresenter.getExchangeRecord(mTvSelectTime.getText().toString(), String.valueOf(mPageNum), String.valueOf(mPageSize),billMode);
    }

    @Override
    protected void initListener() {
        // Both gestures start off; load-more is switched on only by a response showing more rows
        // remain.
        mSmartRefreshLayout.setEnableRefresh(false);
        mSmartRefreshLayout.setEnableLoadMore(false);
        mSmartRefreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // Queries the month currently shown in mTvSelectTime, so the appended rows belong
                // to the same month as the list on screen.
                mPresenter.getMore(mTvSelectTime.getText().toString(), String.valueOf(mPageNum), String.valueOf(mPageSize));
            }
        });
    }

    @Override
    protected void initView() {
        ButterKnife.bind(this);
        mRvBell.setLayoutManager(new LinearLayoutManager(this, RecyclerView.VERTICAL, false));
        mWalletBellAdapter = new ExchangeRecordAdapter();
        mWalletBellAdapter.setBill(billMode);
        mRvBell.setAdapter(mWalletBellAdapter);
        // This yyyy-MM text is both the query parameter and the date the picker opens on.
        String date = TimeUtils.date2String(new Date(), "yyyy-MM");
        mTvSelectTime.setText(date);
        mEasyLoadingLayout.setOnRetryCallBack(this);
    }

    @OnClick({R.id.tv_select_time})
    public void selectTime(View v) {
        // The type array enables only the first two columns, year and month, matching the yyyy-MM
        // text written back on selection.
        TimePickerView pvTime = new TimePickerBuilder(ExchangeRecordActivity.this, new OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {
                SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM");
                String format = simpleDateFormat.format(date);
                mTvSelectTime.setText(format);
                // A new month starts again at page 0, and its first response replaces rather than
                // appends the list.
                mPageNum = 0;
                mPresenter.getExchangeRecord(mTvSelectTime.getText().toString(), String.valueOf(mPageNum), String.valueOf(mPageSize),billMode);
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

        Calendar instance = Calendar.getInstance();
        // Parses the displayed month back into a date so the picker opens on the month now shown.
        instance.setTime(DateUtils.parseDate(mTvSelectTime.getText().toString(), "yyyy-MM"));
        pvTime.setDate(instance);
        pvTime.show();

    }

    @Override
    protected void otherViewClick(View v) {
    }

    @Override
    protected int getLayoutId() {
        return R.layout.ac_exchange_record;
    }

    @Override
    protected boolean isTitle() {
        return true;
    }

    @Override
    protected int getTitleId() {
        return R.id.myAppTitleBar;
    }

    @Override
    protected String getTitleStr() {
        // The "type" extra becomes billMode, which is later passed to the first-page requests; "1"
        // selects the first title and any other value the second.
        billMode = getIntent().getStringExtra("type");
        if(billMode.equals("1")){
            return "收支明细";
        }else {
            return "兑换记录";
        }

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
    public void getExchangeRecordSuccess(ResponseData data) {
        hideLoading();
        if ("0".equals(data.getCode())) {
            // The generic payload is serialized back to JSON and re-parsed, which converts it into
            // an ExchangeRecordBean.
            mBellBean = new Gson().fromJson(new Gson().toJson(data.getData()), ExchangeRecordBean.class);
            mBillListBeans = mBellBean.getRows();
            mWalletBellAdapter.setList(mBillListBeans);
            // A zero or negative total counts as no records: the empty view is shown and paging
            // stops.
            if (mBellBean.getTotal() <= 0) {
                mEasyLoadingLayout.showEmpty();
                mSmartRefreshLayout.setEnableLoadMore(false);
            } else {
                isFirstLoad = false;
                mEasyLoadingLayout.hide();
                // Example: a total of 45 with 20 rows shown turns load-more on and moves mPageNum
                // to 1; after two more pages 45 rows are held and load-more is switched off.
                if (mBellBean.getTotal() > mWalletBellAdapter.getData().size()) {
                    mSmartRefreshLayout.setEnableLoadMore(true);
                    mPageNum++;
                } else {
                    mSmartRefreshLayout.setEnableLoadMore(false);
                }
            }
        } else {
            // A non-"0" code is a server-side failure, shown full-screen only before any data has
            // loaded.
            if (isFirstLoad) {
                mEasyLoadingLayout.showServerError();
            } else {
                ToastUtil.setToast(data.getMsg());
            }
        }
    }

    @Override
    public void getExchangeRecordFail(String msg) {
        hideLoading();
        if (isFirstLoad) {
            mEasyLoadingLayout.showNetError();
        } else {
            ToastUtil.setToast("网络遇到问题啦，请稍后重试");
        }
    }

    @Override
    public void loadMoreSuccess(ResponseData data) {
        // The footer is closed first whatever the code; a non-"0" code then leaves the list and
        // mPageNum unchanged.
        mSmartRefreshLayout.finishLoadMore(true);
        if ("0".equals(data.getCode())) {
            mBellBean = new Gson().fromJson(new Gson().toJson(data.getData()), ExchangeRecordBean.class);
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
    public void loadMoreFail(String msg) {
        mSmartRefreshLayout.finishLoadMore(false);
    }

    @Override
    public void onRetry() {
        // Retrying reloads from page 0 of the month shown, so the response replaces the list.
        mPageNum = 0;
        showLoading();
        mPresenter.getExchangeRecord(mTvSelectTime.getText().toString(), String.valueOf(mPageNum), String.valueOf(mPageSize),billMode);
    }
}
