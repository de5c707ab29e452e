/*
 * Shows a paged list of viewing rooms that snaps one item at a time, with pull-to-refresh and
 * load-more handled by SmartRefreshLayout. initView builds the RecyclerView and the loading
 * layout. initData installs the refresh listeners through refresh() and then calls autoRefresh,
 * whose refresh callback sets pageNum to 1 and asks the presenter for the first page. Refresh
 * results arrive in ViewingRoomListSuccess or ViewingRoomListFail, and later pages arrive in
 * loadMoreSuccess or loadMoreFail. The shared rows list is replaced on each refresh and extended
 * on each load-more page. isFirstLoad decides whether a failure fills the screen with an error
 * state or only shows a toast.
 */
package com.telbemex.mvp.ui.fragment;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.PagerSnapHelper;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.telbemex.NetWork.ResponseData;
import com.telbemex.R;
import com.telbemex.bean.ViewingRoomListBean;
import com.telbemex.bean.ViewingRoomListRows;
import com.telbemex.mvp.base.BaseFragment;
import com.telbemex.mvp.contract.ViewingRoomListContract;
import com.telbemex.mvp.presenter.ViewingRoomListPresenter;
import com.telbemex.mvp.ui.adapter.LiveListFragmentAdapter;
import com.telbemex.utils.ToastUtil;
import com.telbemex.widget.loading.EasyLoadingLayout;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

import java.util.List;

/**
 * 正在直播
 */
public class LiveListFragment extends BaseFragment<ViewingRoomListPresenter> implements ViewingRoomListContract.ViewingRoomListView {

    private LiveListFragmentAdapter adapter;
    private RecyclerView recyclerView;
    /**
     * The list the adapter shows: replaced by each successful refresh and extended in place by
     * each successful load-more page.
     */
    private List<ViewingRoomListRows> rows;
    EasyLoadingLayout easy_loading_layout;
    SmartRefreshLayout refreshLayout;
    /**
     * Number of the last requested page: 1 after a refresh, raised before each load-more request
     * and lowered again when that request fails, so the next try asks for the same page.
     */
    int pageNum;
    private int currentPage = 0;
    /**
     * True until the first successful refresh; while true, failures replace the content with a
     * full-screen error or empty view instead of a toast.
     */
    private boolean isFirstLoad = true;

    @Override
    protected ViewingRoomListPresenter loadPresenter() {
        return new ViewingRoomListPresenter();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fg_live_list;
    }

    @Override
    protected int getLevel() {
        return 0;
    }

    @Override
    protected void initData() {
        // Without a presenter no listeners are installed and no request is made.
        if (mPresenter == null) {
            return;
        }
        // Listeners must be in place before autoRefresh, otherwise its refresh callback would not
        // set pageNum to 1 or load the first page.
        refresh();
        refreshLayout.autoRefresh();
    }

    @Override
    protected int getTitleId() {
       return 0;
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
    protected String getTitleStr() {
        return null;
    }

    @Override
    protected void initView() {
        recyclerView = (RecyclerView) findViewById(R.id.recyclerView);
        // PagerSnapHelper settles scrolling so that a single item lines up after each fling.
        PagerSnapHelper snapHelper = new PagerSnapHelper();
        snapHelper.attachToRecyclerView(recyclerView);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        adapter = new LiveListFragmentAdapter(rows, getContext());
        recyclerView.setAdapter(adapter);
        easy_loading_layout = (EasyLoadingLayout) findViewById(R.id.easy_loading_layout);
        refreshLayout = (SmartRefreshLayout) findViewById(R.id.refreshLayout);
        // Retrying from the error view reloads the list directly, showing the loading indicator
        // that the success and fail callbacks hide.
        easy_loading_layout.setOnRetryCallBack(new EasyLoadingLayout.OnRetryCallBack() {
            @Override
            public void onRetry() {
                showLoading();
                mPresenter.ViewingRoomListLoad();
            }
        });
    }

    @Override
    protected void initListener() {

    }

    @Override
    protected void otherViewClick(View v) {

    }

    @Override
    public void ViewingRoomListSuccess(ResponseData responseData) {
        hideLoading();
        // Only code "0" counts as success; any other code ends the refresh as failed.
        if ("0".equals(responseData.getCode())) {
            Gson gson = new Gson();
            // The untyped data payload is written back to JSON and read again as
            // ViewingRoomListBean to get a typed object.
            String json = gson.toJson(responseData.getData());
            ViewingRoomListBean bean = gson.fromJson(json, ViewingRoomListBean.class);
            // 设置LinearLayoutManager
            LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());

            if (isFirstLoad) {
                isFirstLoad=false;
                easy_loading_layout.hide();
            }

            if (bean != null) {
                rows = bean.getRows();
                // An empty first page shows the empty state; a non-empty one hides the loading
                // layout.
                if (rows.size()==0){
                    easy_loading_layout.showEmpty();
                }else {
                    easy_loading_layout.hide();
                }
                recyclerView.setLayoutManager(layoutManager);
                recyclerView.setAdapter(adapter);
                adapter.setDatas(rows);
                adapter.notifyDataSetChanged();
                // Load-more stays enabled only while fewer rows than the reported total are held,
                // e.g. 10 rows with total 10 disables it, 10 rows with total 25 enables it.
                if (bean.getRows().size() >= bean.getTotal()) {
                    refreshLayout.setEnableLoadMore(false);
                } else {
                    refreshLayout.setEnableLoadMore(true);
                }
            }

            refreshLayout.finishRefresh(true);
        } else {
            refreshLayout.finishRefresh(false);
            if (isFirstLoad) {
                easy_loading_layout.showServerError();
            } else {
                ToastUtil.setToast("网络遇到问题啦，请稍后重试");
            }
        }
    }

    @Override
    public void loadMoreSuccess(ResponseData responseData) {
        hideLoading();
        if ("0".equals(responseData.getCode())) {
            Gson gson = new Gson();
            String json = gson.toJson(responseData.getData());
            ViewingRoomListBean bean = gson.fromJson(json, ViewingRoomListBean.class);
            // Each row of the new page is appended to the existing list; when rows is null nothing
            // is added.
            List<ViewingRoomListRows> loadList = bean.getRows();
            for (int i = 0; i < loadList.size(); i++) {
                if (rows != null) {
                    rows.add(loadList.get(i));
                }
            }
            if (adapter != null) {
                adapter.setDatas(rows);
                adapter.notifyDataSetChanged();
                refreshLayout.finishLoadMore(true);
            }
            // Compares the accumulated count with the total: after pages of 10, 10 and 5 with
            // total 25, rows holds 25 and load-more is turned off.
            if (rows != null && rows.size() >= bean.getTotal()) {
                refreshLayout.setEnableLoadMore(false);
            } else {
                refreshLayout.setEnableLoadMore(true);
            }
        } else {
            refreshLayout.finishLoadMore(false);
            ToastUtil.setToast(responseData.getMsg().toString());
            // Undoes the increment made in onLoadMore so the failed page is requested again next
            // time.
            pageNum--;
        }
    }

    @Override
    public void CreateRoomSuccess(ResponseData responseData) {

    }

    @Override
    public void ViewingRoomListFail(String msg) {
        // Ends the refresh header as failed before choosing between the full-screen network error
        // and a toast.
        refreshLayout.finishRefresh(false);
        hideLoading();
        if (isFirstLoad) {
            easy_loading_layout.showNetError();
        } else {
            ToastUtil.setToast("网络遇到问题啦，请稍后重试");
        }
    }

    @Override
    public void CreateRoomFail(String msg) {

    }

    @Override
    public void loadMoreFail(String msg) {
        refreshLayout.finishLoadMore(false);
        ToastUtil.setToast("网络遇到问题啦，请稍后重试");
        // Same rollback as in loadMoreSuccess: the page number returns to the last page that
        // loaded.
        pageNum--;
    }

    /**
     * Installs listeners only and loads nothing itself. A refresh resets pageNum to 1 and reloads.
     * Load-more first raises pageNum and sends it as a string, so the first load-more after a
     * refresh requests "2".
     */
    public void refresh() {
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshlayout) {
                pageNum = 1;
                mPresenter.ViewingRoomListLoad();
            }
        });
        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshlayout) {
                pageNum++;
                mPresenter.loadMore(pageNum + "");
            }
        });
    }

}
