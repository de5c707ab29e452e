/*
 * Shows the paged list for the box whose id arrives in the launch intent. initData and onRetry
 * show the loading view and ask the presenter for the first page, which loadSuccess turns into a
 * new adapter. Scrolling to the end asks for further pages of 15. loadMoreSuccess appends those
 * rows into the list held by playListBean and redraws. pageNum, playListBean and isFirstLoad are
 * shared across these callbacks. Until a load brings rows, failures replace the content with an
 * error view; after that they only raise a toast.
 */
package com.telbemex.mvp.ui.activity;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.telbemex.NetWork.ResponseData;
import com.telbemex.bean.PlayListBean;
import com.telbemex.mvp.base.BaseActivity;
import com.telbemex.mvp.contract.PlayListContract;
import com.telbemex.mvp.presenter.PlayListPresenter;
import com.telbemex.mvp.ui.adapter.PlayListAdapter;
import com.telbemex.utils.StringUtils;
import com.telbemex.widget.AppTitleBar;
import com.telbemex.widget.loading.EasyLoadingLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

import io.rong.imkit.R;

import java.util.List;

public class PlayListActivity extends BaseActivity<PlayListPresenter> implements
PlayListContract.PlayListView, EasyLoadingLayout.OnRetryCallBack {

    private RecyclerView recyclerView;
    private EasyLoadingLayout easy_loading_layout;
    private PlayListAdapter mPlayListAdapter;
    private RefreshLayout refreshLayout;
    private AppTitleBar myAppTitleBar;
    /**
     * Read from the "boxId" intent extra, default 0, and sent with every first-page and load-more
     * request.
     */
    private long boxId;
    private TextView tvTitle;
    /**
     * One-based number of the last page asked for. It is raised before a load-more request and
     * lowered again on any load-more failure, so the next attempt asks for the same page. A pull
     * refresh resets it to 1.
     */
    private int pageNum = 1;
    /**
     * Holds the first page, and after load-more it also holds every appended page, because new
     * rows are added into its own row list.
     */
    private PlayListBean playListBean;
    /**
     * Stays true until a load returns at least one row. It picks between a full-screen error view
     * and a toast when a request fails.
     */
    private boolean isFirstLoad = true;

    @Override
    protected boolean isTitle() {
        return true;
    }

    @Override
    protected int getTitleId() {
        return com.telbemex.R.id.myAppTitleBar;
    }

    @Override
    protected boolean isLeftButton() {
        return true;
    }

    @Override
    protected int getLevel() {
        return 2;
    }

    @Override
    protected void otherViewClick(View v) {

    }

    @Override
    protected String getTitleStr() {
        return "电影";
    }

    @Override
    protected PlayListPresenter loadPresenter() {
        return new PlayListPresenter();
    }

    @Override
    protected void initData() {
        Intent intent = getIntent();
        boxId = intent.getLongExtra("boxId",0);
        String title = intent.getStringExtra("title");
        String description = intent.getStringExtra("description");
        // With no description the text view under the title bar is removed from the layout rather
        // than left blank.
        if (StringUtils.isEmpty(description)){
            tvTitle.setVisibility(View.GONE);
        }else {
            tvTitle.setVisibility(View.VISIBLE);
            tvTitle.setText(description);
        }
        myAppTitleBar.setAppTitle(title);
        // The loading view shown here is hidden again in loadSuccess or loadFail.
        showLoading();
        mPresenter.loadInfo(boxId);
    }

    @Override
    protected void initListener() {
        easy_loading_layout.setOnRetryCallBack(this);
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // A refresh reloads page one through loadInfo, so loadSuccess rebuilds the adapter
                // and replaces the list instead of appending to it.
                mPresenter.loadInfo(boxId);
                pageNum = 1;
            }
        });
        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // After the first page pageNum is 1, so the first load-more asks for page 2 with
                // 15 rows, the next for page 3, and so on.
                pageNum ++;
                mPresenter.loadMore(boxId,pageNum,15);
            }
        });
    }

    @Override
    protected void initView() {
        refreshLayout = findViewById(com.telbemex.R.id.refreshlayout);
        recyclerView = findViewById(com.telbemex.R.id.recyclerView);
        // This id is resolved through io.rong.imkit.R, unlike the other views, which use the app's
        // own R class.
        tvTitle = findViewById(R.id.tv_title);
        myAppTitleBar = findViewById(com.telbemex.R.id.myAppTitleBar);
        easy_loading_layout = findViewById(com.telbemex.R.id.easy_loading_layout);
    }

    @Override
    protected int getLayoutId() {
        return com.telbemex.R.layout.ac_playlist;
    }

    @Override
    public void loadSuccess(ResponseData responseData) {
        hideLoading();
        // A code of "0" is treated as success. Anything else, including a null code, takes the
        // error branch.
        if("0".equals(responseData.getCode())){
            // Serialising the data back to JSON and parsing it again turns whatever object Gson
            // produced for the payload into a typed PlayListBean.
            playListBean = new Gson().fromJson(new Gson().toJson(responseData.getData()), PlayListBean.class);
            // A fresh layout manager and adapter are set on every successful first-page load, so
            // earlier rows are dropped.
            LinearLayoutManager layoutManager = new LinearLayoutManager(this);
            recyclerView.setLayoutManager(layoutManager);
            mPlayListAdapter = new PlayListAdapter(this,playListBean);
            recyclerView.setAdapter(mPlayListAdapter);
            refreshLayout.finishRefresh(true);
            // A null bean, missing rows or zero rows show the empty view and leave isFirstLoad
            // true.
            if(playListBean == null ||
                    playListBean.getRows() == null || playListBean.getRows().size() <= 0){
                easy_loading_layout.showEmpty();
            }else {
                isFirstLoad = false;
                easy_loading_layout.hide();
            }
            // Load-more stays on only while fewer rows are held than the reported total. For
            // example, total 40 with 15 rows enables it, and total 10 with 10 rows disables it.
            if(playListBean == null || playListBean.getRows() == null ||
                    playListBean.getRows().size() >= playListBean.getTotal()){
                refreshLayout.setEnableLoadMore(false);
            }else {
                refreshLayout.setEnableLoadMore(true);
            }
        }else {
            refreshLayout.finishRefresh(false);
            // Before any rows were shown there is nothing to keep, so the server-error view
            // replaces the screen. Otherwise the list stays and the message is toasted.
            if(isFirstLoad){
                easy_loading_layout.showServerError();
            }else {
                toast(responseData.getMsg());
            }
        }
    }

    @Override
    public void loadFail(String faildata) {
        hideLoading();
        // Both the loading view and the pull-refresh header are closed before the error is shown.
        refreshLayout.finishRefresh(false);
        if(isFirstLoad){
            easy_loading_layout.showNetError();
        }else {
            toast("网络遇到问题啦，请稍后重试");
        }
    }

    @Override
    public void loadMoreSuccess(ResponseData responseData) {
        if("0".equals(responseData.getCode())){
            PlayListBean playListBean2 = new Gson().fromJson(new Gson().toJson(responseData.getData()), PlayListBean.class);
            // A page without rows counts as a failed load, and pageNum is stepped back so the same
            // page is asked for next time.
            if(playListBean2 == null || playListBean2.getRows() == null){
                refreshLayout.finishLoadMore(false);
                pageNum --;
                return;
            }
            // With no first page held there is no list to append to, so the response is dropped.
            if(playListBean == null){
                return;
            }
            // This is the bean's own row list, so adding to it grows playListBean in place.
            List rows = playListBean.getRows();
            for (int i = 0; i < playListBean2.getRows().size(); i++) {
                rows.add(playListBean2.getRows().get(i));
            }
            if(mPlayListAdapter != null){
                // The same bean is handed back and the adapter is told to redraw everything, not
                // just the appended range.
                mPlayListAdapter.setDatas(playListBean);
                mPlayListAdapter.notifyDataSetChanged();
                refreshLayout.finishLoadMore(true);
            }
            // With a total of 40 and 15 rows per page, pages 1 to 3 reach 45 rows, so load-more
            // turns off after the third page.
            if(rows.size() >= playListBean.getTotal()){
                refreshLayout.setEnableLoadMore(false);
            }else {
                refreshLayout.setEnableLoadMore(true);
            }
        }else {
            // On a non-zero code the server message is toasted and the page counter is rolled
            // back.
            refreshLayout.finishLoadMore(false);
            toast(responseData.getMsg());
            pageNum --;
        }
    }

    @Override
    public void loadMoreFail(String errorMsg) {
        refreshLayout.finishLoadMore(false);
        toast(errorMsg);
        // A network failure during load-more keeps the current rows and rolls the page counter
        // back.
        pageNum --;
    }

    @Override
    public void onRetry() {
        // Called from the error view: it shows loading again and asks for the first page, not the
        // failed next page.
        showLoading();
        mPresenter.loadInfo(boxId);
    }
}
