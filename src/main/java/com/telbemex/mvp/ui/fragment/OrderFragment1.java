/*
 * Shows a paged order list loaded from the queryOrderList endpoint with activeType "1" and ten
 * rows per page. onCreateView finds the views, fires the page-1 request and then registers
 * pull-to-refresh and pull-up handlers. initData rebuilds the list and adapter from scratch,
 * whereas loadMore adds the next page onto the shared rows list and refreshes the current adapter.
 * Paging state lives in the pageNum field: the pull-up handler raises it before loading, a failed
 * load-more lowers it again, and a successful full load sets it back to 1. isFirstLoad chooses
 * between full-page error states and toasts, and requests are tracked in a CompositeDisposable
 * cleared with the view.
 */
package com.telbemex.mvp.ui.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.telbemex.NetWork.HttpClient;
import com.telbemex.NetWork.ResponseData;
import com.telbemex.R;
import com.telbemex.bean.OrderFragmentInfoBean;
import com.telbemex.bean.OrderListBean;
import com.telbemex.mvp.ui.adapter.OrderFragmentAdapter;
import com.telbemex.utils.ToastUtil;
import com.telbemex.widget.LoadingDialog;
import com.telbemex.widget.loading.EasyLoadingLayout;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

import java.util.List;

public class OrderFragment1 extends Fragment {
    private RecyclerView recyclerView;
    private OrderFragmentAdapter adapter;
    private SmartRefreshLayout refreshLayout;
    /**
     * The list from the last successful initData; loadMore adds rows to this same list and gives
     * it to the adapter again.
     */
    private List<OrderFragmentInfoBean> rows;
    EasyLoadingLayout easy_loading_layout;
    protected LoadingDialog mLoadingDialog;
    /**
     * True until a full load succeeds; until then failures replace the page with an error state,
     * later they only toast so the visible list is kept.
     */
    private boolean isFirstLoad = true;
    // The initial load fetches page 1
    int pageNum = 1;
    /**
     * Filled in each onSubscribe so onDestroyView can dispose every pending request.
     */
    private final CompositeDisposable disposables = new CompositeDisposable();

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View inflate = inflater.inflate(R.layout.fg_order, container, false);
        // initView has to come first: initData's callbacks and initListener both use the views it
        // looks up.
        initView(inflate);
        initData("1", "1");
        initListener();

        return inflate;
    }

    /**
     * The parameter hides the pageNum field, so the passed string goes into the URL and the field
     * changes only when the response succeeds.
     */
    private void initData(String status, String pageNum) {
        String url = "/payserver/order/queryOrderList?activeType=" + status + "&pageNum=" + pageNum + "&pageSize=10";
        // Observed on the main thread since every callback below changes views.
        HttpClient.getInstance().doGet(url).observeOn(AndroidSchedulers.mainThread()).subscribe(new Observer<ResponseData>() {
            @Override
            public void onSubscribe(Disposable d) {
                disposables.add(d);

            }

            @Override
            public void onNext(ResponseData responseDate) {
                // Hidden for every reply, whether its code marks success or not.
                hideLoading();
                responseDate.getMsg();
                responseDate.getData();
                responseDate.getCode();
                // A code of "0" is the only success; anything else goes to the server-failure
                // branch.
                if ("0".equals(responseDate.getCode())) {
                    Gson gson = new Gson();
                    // 获取集合
                    OrderListBean orderListBean = gson.fromJson(new Gson().toJson(responseDate.getData()), OrderListBean.class);
                    rows = orderListBean.getRows();
                    OrderFragment1.this.pageNum = 1;

                    // The initial loading state is hidden only on the first success; the
                    // empty-or-content choice below runs each time.
                    if (isFirstLoad) {
                        isFirstLoad = false;
                        easy_loading_layout.hide();
                    }

                    if (rows.size() == 0) {
                        easy_loading_layout.showEmpty();
                    } else {
                        easy_loading_layout.hide();
                    }

                    // 列表
                    LinearLayoutManager orderllm = new LinearLayoutManager(getContext());
                    // Each full load makes a fresh adapter and layout manager, so rows added by
                    // loadMore are discarded.
                    adapter = new OrderFragmentAdapter(rows, getActivity());
                    recyclerView.setLayoutManager(orderllm);
                    recyclerView.setAdapter(adapter);

                    refreshLayout.finishRefresh(true);

                    // Load-more stays on only while this page is short of the total: 10 rows of 30
                    // keeps it on, 6 rows of 6 turns it off.
                    if (orderListBean.getRows().size() >= orderListBean.getTotal()) {
                        refreshLayout.setEnableLoadMore(false);
                    } else {
                        refreshLayout.setEnableLoadMore(true);
                    }
                } else {
                    // A bad code ends the refresh as failed without touching pageNum.
                    refreshLayout.finishRefresh(false);
                    if (isFirstLoad) {
                        easy_loading_layout.showServerError();
                    } else {
                        ToastUtil.setToast(responseDate.getMsg().toString());
                    }
                }
            }

            @Override
            public void onError(Throwable e) {
                // Request failure mirrors the bad-code split: network-error page before any
                // success, a toast afterwards.
                hideLoading();
                refreshLayout.finishRefresh(false);
                if (isFirstLoad) {
                    easy_loading_layout.showNetError();
                } else {
                    ToastUtil.setToast("网络遇到问题啦，请稍后重试");
                }
            }

            @Override
            public void onComplete() {

            }
        });
    }

    /**
     * Uses the pageNum field already advanced by the pull-up handler, and appends what comes back
     * to the current rows.
     */
    private void loadMore(String status) {
        String url = "/payserver/order/queryOrderList?activeType=" + status + "&pageNum=" + pageNum + "&pageSize=10";
        HttpClient.getInstance().doGet(url).observeOn(AndroidSchedulers.mainThread()).subscribe(new Observer<ResponseData>() {
            @Override
            public void onSubscribe(Disposable d) {
                disposables.add(d);

            }

            @Override
            public void onNext(ResponseData responseDate) {
                responseDate.getMsg();
                responseDate.getData();
                responseDate.getCode();
                if ("0".equals(responseDate.getCode())) {
                    Gson gson = new Gson();
                    // 获取集合
                    OrderListBean orderListBean = gson.fromJson(new Gson().toJson(responseDate.getData()), OrderListBean.class);
                    List<OrderFragmentInfoBean> rowsMore = orderListBean.getRows();
                    // Rows are only kept once a full load has set rows; while it is null they are
                    // not stored.
                    for (int i = 0; i < rowsMore.size(); i++) {
                        if (rows != null) {
                            rows.add(rowsMore.get(i));
                        }
                    }

                    if (adapter != null) {
                        adapter.setDatas(rows);
                        adapter.notifyDataSetChanged();
                    }
                    refreshLayout.finishLoadMore(true);

                    // Checks the running count against the total: with total 14, a first page of
                    // 10 plus a second of 4 gives 14 and disables load-more.
                    if (rows != null && rows.size() >= orderListBean.getTotal()) {
                        refreshLayout.setEnableLoadMore(false);
                    } else {
                        refreshLayout.setEnableLoadMore(true);
                    }
                } else {
                    refreshLayout.finishLoadMore(false);
                    ToastUtil.setToast(responseDate.getMsg().toString());
                    // Undoes the handler's increment so the next pull-up retries the same page.
                    pageNum--;
                }
            }

            @Override
            public void onError(Throwable e) {
                refreshLayout.finishLoadMore(false);
                ToastUtil.setToast("网络遇到问题啦，请稍后重试");
                // A request failure undoes the increment as well, e.g. from page 2 back to 1.
                pageNum--;
            }

            @Override
            public void onComplete() {

            }
        });
    }

    protected void initListener() {
        //下拉刷新
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                initData("1", "1");
            }
        });

        //上拉加载
        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // Raised before calling loadMore, which reads the field; loadMore lowers it again
                // if the request fails.
                pageNum++;
                loadMore("1");
            }
        });
    }

    private void initView(View inflate) {
        // The dialog appears before the first request and is hidden by initData's callbacks.
        showLoading();
        recyclerView = inflate.findViewById(R.id.activity_my_recyclerview);

        refreshLayout = inflate.findViewById(R.id.orderSmartRefreshLayout);

        easy_loading_layout = inflate.findViewById(R.id.easy_loading_layout);
        // Retry from an error or empty state shows the dialog and reloads page 1.
        easy_loading_layout.setOnRetryCallBack(new EasyLoadingLayout.OnRetryCallBack() {
            @Override
            public void onRetry() {
                showLoading();
                initData("1", "1");
            }
        });
    }

    /**
     * 网络加载
     */
    public void showLoading() {
        // Built on first use and reused until onDestroyView clears it.
        if (mLoadingDialog == null) {
            mLoadingDialog = new LoadingDialog(getContext());
        }
        mLoadingDialog.showLoading();
    }

    public void hideLoading() {
        if (mLoadingDialog != null) {
            mLoadingDialog.hideLoading();
        }
    }

    @Override
    public void onDestroyView() {
        // Disposing first keeps late responses from touching views that are being destroyed.
        disposables.clear();
        if (mLoadingDialog != null) {
            mLoadingDialog.hideLoading();
            mLoadingDialog = null;
        }
        super.onDestroyView();
    }
}
