/*
 * Lists play records in pages, grouped under header rows titled "今天", "昨天" and "更早" that
 * insertTitle adds. Every onResume, pull-to-refresh and retry goes through loadData, which rewinds
 * mPageNum to 0 and clears the three header flags before requesting page 0. loadInfoSuccess then
 * rebuilds the adapter from scratch, while loadMoreSuccess appends to mPlayRecordList. The header
 * flags are shared across pages, so insertTitle adds each header at most once per load, and
 * loadMoreSuccess subtracts them from the item count before comparing with the server total.
 * Tapping a row opens PlayActivity with that row's showOpenId.
 */
package com.telbemex.mvp.ui.activity;

import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.google.gson.Gson;
import com.telbemex.NetWork.ResponseData;
import com.telbemex.R;
import com.telbemex.bean.PlayRecordBean;
import com.telbemex.bean.PlayRecordListBean;
import com.telbemex.mvp.base.BaseActivity;
import com.telbemex.mvp.contract.WatchRecordContract;
import com.telbemex.mvp.presenter.WatchRecordPresenter;
import com.telbemex.mvp.ui.adapter.WatchRecordAdapter;
import com.telbemex.utils.ToastUtil;
import com.telbemex.widget.loading.EasyLoadingLayout;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

/**
 * @Description:观看记录
 */
public class WatchRecordActivity extends BaseActivity<WatchRecordPresenter> implements WatchRecordContract.WatchRecordView, EasyLoadingLayout.OnRetryCallBack {
    private EasyLoadingLayout mEasyLoadingLayout;
    private SmartRefreshLayout mRefreshLayout;
    private RecyclerView mRecyclerView;
    Gson mGson = new Gson();
    /**
     * Starts at 1, but loadData sets it to 0 before the first request, since onResume always calls
     * loadData.
     */
    private int mPageNum = 1;
    private int mPageSize = 20;

    /**
     * Holds the last play date parsed by insertTitle.
     */
    private Date date;
    /**
     * Each flag is set once a header of that kind is in the list, whether insertTitle inserted it
     * or it came in the input rows; only loadData clears them.
     */
    boolean hasTodayTitle = false;
    boolean hasYesterdayTitle = false;
    boolean hasEarlyTitle = false;
    WatchRecordAdapter mWatchRecordAdapter;
    List<PlayRecordBean> mPlayRecordList;
    private boolean isFirstLoad = true;//标示是否是首次加载数据
    @Override
    protected int getLayoutId() {
        return R.layout.ac_watchrecord;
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
        return 3;
    }

    @Override
    protected String getTitleStr() {
        return "观看记录";
    }

    @Override
    protected WatchRecordPresenter loadPresenter() {
        return new WatchRecordPresenter();
    }

    @Override
    protected void initData() {

    }

    public void loadData() {
        mPageNum = 0;
        hasTodayTitle = false;
        hasYesterdayTitle = false;
        hasEarlyTitle = false;
        mPresenter.loadInfo(String.valueOf(mPageNum), String.valueOf(mPageSize));
    }

    @Override
    protected void onResume() {
        super.onResume();
        showLoading();
        // Runs on every return to the screen, including coming back from PlayActivity, so the list
        // restarts from page 0 each time it is shown.
        loadData();
    }

    @Override
    protected void otherViewClick(View view) {

    }

    @Override
    protected void initListener() {
        mEasyLoadingLayout.setOnRetryCallBack(this);
    }

    @Override
    protected void initView() {
        mRefreshLayout = findViewById(R.id.srl_record);
        mRecyclerView = findViewById(R.id.rcv_record);
        mEasyLoadingLayout = findViewById(R.id.easyLoadingLayout);
        mRefreshLayout.setEnableAutoLoadMore(true);
        mRefreshLayout.setEnableRefresh(true);
        mRefreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // Requests the page that mPageNum points to, which was advanced after the last
                // page that returned rows.
                mPresenter.loadInfo(String.valueOf(mPageNum), String.valueOf(mPageSize));
            }
        });
        mRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                loadData();
            }
        });
    }

    @Override
    public void loadInfoSuccess(ResponseData data) {
        hideLoading();
        if ("0".equals(data.getCode())) {
            PlayRecordListBean playRecordListBean = mGson.fromJson(mGson.toJson(data.getData()), PlayRecordListBean.class);
            mPlayRecordList = playRecordListBean.getRows();
            int total = playRecordListBean.getTotal();
            // Compares only this page's rows with the total. With total 35 and 20 rows, load more
            // is enabled; with total 12 and 12 rows, it is disabled. A null list takes the enable
            // branch but is then shown as empty.
            if (mPlayRecordList != null && mPlayRecordList.size() >= total) {
                mRefreshLayout.setEnableLoadMore(false);
            } else {
                mRefreshLayout.setEnableLoadMore(true);
            }
            if (mPlayRecordList == null || mPlayRecordList.size() == 0) {
                mEasyLoadingLayout.showEmpty();
                mRefreshLayout.finishRefresh(true);
            } else {
                // Only the first non-empty load hides the loading layout; later loads leave its
                // state as it is.
                if (isFirstLoad){
                    isFirstLoad = false;
                    mEasyLoadingLayout.hide();
                }
                // Headers are inserted before the adapter is built, so adapter positions count
                // header rows too.
                mPlayRecordList = insertTitle(mPlayRecordList);
                // A new layout manager and adapter on each success replace whatever the list
                // showed before.
                final LinearLayoutManager layoutManager = new LinearLayoutManager(this);
                mRecyclerView.setLayoutManager(layoutManager);
                mWatchRecordAdapter = new WatchRecordAdapter(mPlayRecordList);
                mWatchRecordAdapter.setOnItemClickListener(new OnItemClickListener() {
                    @Override
                    public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                        Intent intent = new Intent(WatchRecordActivity.this, PlayActivity.class);
                        // position indexes mPlayRecordList, which includes header rows, so it
                        // follows the adapter's item order.
                        intent.putExtra("linkvalue", mPlayRecordList.get(position).getShowOpenId());
                        startActivity(intent);
                    }
                });
                mRecyclerView.setAdapter(mWatchRecordAdapter);
                mRefreshLayout.finishRefresh(true);
                // Advanced only when rows arrived, so an empty page leaves the index where it was.
                mPageNum++;
            }
        } else {
            // The full-screen server error appears only before any data has shown, but the server
            // message is toasted in either case.
            if (isFirstLoad){
                mEasyLoadingLayout.showServerError();
            }
            mRefreshLayout.finishRefresh(false);
            toast(data.getMsg());
        }
    }

    @Override
    public void loadInfoFail(String msg) {
        hideLoading();
        if (isFirstLoad){
            mEasyLoadingLayout.showNetError();
        }else {
            ToastUtil.setToast("网络遇到问题啦，请稍后重试");
        }
        mRefreshLayout.finishRefresh(false);
    }

    @Override
    public void loadMoreSuccess(ResponseData data) {
        if ("0".equals(data.getCode())) {
            PlayRecordListBean playRecordListBean = mGson.fromJson(mGson.toJson(data.getData()), PlayRecordListBean.class);
            List<PlayRecordBean> mPlayRecords = playRecordListBean.getRows();
            // The shared flags are not reset here, so new rows that fall in a group that already
            // has a header get no second one.
            mPlayRecords = insertTitle(mPlayRecords);
            mPlayRecordList.addAll(mPlayRecords);
            mWatchRecordAdapter.notifyDataSetChanged();
            mRefreshLayout.finishLoadMore(true);
            mPageNum++;
            int total = playRecordListBean.getTotal();
            // Example: total 25, and page 0 held 20 rows under "今天" and "更早" headers, giving 22
            // items. Page 1 adds 5 older rows with no new header, giving 27 items. 27 minus 2
            // headers is 25, which is not below 25, so load more turns off.
            int listsize = mPlayRecordList.size();
            if (hasTodayTitle) {
                listsize = listsize - 1;
            }
            if (hasEarlyTitle) {
                listsize = listsize - 1;
            }
            if (hasYesterdayTitle) {
                listsize = listsize - 1;
            }
            if (listsize >= total) {
                mRefreshLayout.setEnableLoadMore(false);
            } else {
                mRefreshLayout.setEnableLoadMore(true);
            }
        } else {
            // On a code other than "0", only the load-more indicator is finished; mPageNum is not
            // advanced, so the next pull asks for the same page.
            mRefreshLayout.finishLoadMore();
        }
    }

    @Override
    public void loadMoreFail(String msg) {
        mRefreshLayout.finishLoadMore(false);
    }


    public List<PlayRecordBean> insertTitle(List<PlayRecordBean> mPlayRecordBeanList) {
        // Null or empty input is returned unchanged and leaves the flags as they were.
        if (mPlayRecordBeanList == null || mPlayRecordBeanList.size() <= 0) {
            return mPlayRecordBeanList;
        }
        final Calendar todayCal = Calendar.getInstance();
        // Start of today: the current time with hour, minute and second set to zero.
        todayCal.set(Calendar.HOUR_OF_DAY, 0);
        todayCal.set(Calendar.MINUTE, 0);
        todayCal.set(Calendar.SECOND, 0);
        Date todayDate = todayCal.getTime();

        final Calendar yesTodayCal = Calendar.getInstance();
        // Start of yesterday: one day back, then the same zeroing.
        yesTodayCal.add(Calendar.DATE, -1);
        yesTodayCal.set(Calendar.HOUR_OF_DAY, 0);
        yesTodayCal.set(Calendar.MINUTE, 0);
        yesTodayCal.set(Calendar.SECOND, 0);
        Date yesDate = yesTodayCal.getTime();

        final List<PlayRecordBean> list = new ArrayList<>();
        for (int i = 0; i < mPlayRecordBeanList.size(); i++) {
            // Rows that already carry one of the three titles pass through unchanged and mark
            // their group as having a header.
            if ("今天".equals(mPlayRecordBeanList.get(i).getTypeTitle())) {
                hasTodayTitle = true;
                list.add(mPlayRecordBeanList.get(i));
            } else if ("昨天".equals(mPlayRecordBeanList.get(i).getTypeTitle())) {
                hasYesterdayTitle = true;
                list.add(mPlayRecordBeanList.get(i));
            } else if ("更早".equals(mPlayRecordBeanList.get(i).getTypeTitle())) {
                hasEarlyTitle = true;
                list.add(mPlayRecordBeanList.get(i));
            } else {
                boolean addToday = false;//分别判断‘今天’、‘昨天’、‘更早’
                boolean addYesterday = false;
                boolean needEarly = false;


                SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss");
                try {
                    date = simpleDateFormat.parse(mPlayRecordBeanList.get(i).getPlayDate());
                    // A play date at or after the start of today counts as today. Otherwise, one
                    // at or after the start of yesterday counts as yesterday, and anything older
                    // as earlier. For example, yesterday at 15:30 is before today 00:00 but after
                    // yesterday 00:00, so it goes under "昨天".
                    int dateCount = date.compareTo(todayDate);
                    if (dateCount >= 0) {
                        addToday = true;
                    } else {
                        int dateCount2 = date.compareTo(yesDate);
                        if (dateCount2 >= 0) {
                            addYesterday = true;
                        } else {
                            needEarly = true;
                        }
                    }
                    // A header goes in just before the first row of a group whose flag is still
                    // false, so groups appear in the order their first rows arrive.
                    if (needEarly && !hasEarlyTitle) {
                        hasEarlyTitle = true;
                        PlayRecordBean timeTitle = new PlayRecordBean();
                        timeTitle.setTypeTitle("更早");
                        list.add(timeTitle);
                    } else if (addYesterday && !hasYesterdayTitle) {
                        hasYesterdayTitle = true;
                        PlayRecordBean timeTitle = new PlayRecordBean();
                        timeTitle.setTypeTitle("昨天");
                        list.add(timeTitle);
                    } else if (addToday && !hasTodayTitle) {
                        hasTodayTitle = true;
                        PlayRecordBean timeTitle = new PlayRecordBean();
                        timeTitle.setTypeTitle("今天");
                        list.add(timeTitle);
                    }

                } catch (ParseException e) {
                    // A date that does not match yyyy-MM-dd'T'HH:mm:ss gets its row no header.
                    e.printStackTrace();
                } finally {
                    // Runs whether or not parsing succeeded, so every input row reaches the output
                    // list.
                    list.add(mPlayRecordBeanList.get(i));
                }
            }
        }
        return list;
    }

    @Override
    public void onRetry() {
        // Goes through loadData, so a retry also resets the page index and header flags.
        showLoading();
        loadData();
    }
}
