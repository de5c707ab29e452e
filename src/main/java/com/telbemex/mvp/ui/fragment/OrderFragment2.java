/*
 * Shows a paged list of orders of activeType "2" from the order-list endpoint, with
 * pull-to-refresh and load-more. onCreateView binds the views, sends the page-1 request, then
 * attaches the refresh listeners. initData replaces the whole list and builds a new adapter, while
 * loadMore appends to the shared rows list and hands it back to the existing adapter. pageNum is
 * shared between the load-more listener, which raises it before each request, and loadMore, which
 * lowers it again on failure. Every subscription is kept in disposables and cancelled in
 * onDestroyView.
 */
package com.telbemex.mvp.ui.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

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

public class OrderFragment2 extends Fragment {

    private RecyclerView recyclerView;
    private OrderFragmentAdapter adapter;
    private SmartRefreshLayout refreshLayout;
    // The first page is loaded on creation, so load-more continues from page 1
    int pageNum = 1;
    /**
     * Set from each successful initData response; loadMore appends into this same list and passes
     * it to the adapter again, so it stays null until a first page has loaded.
     */
    private List<OrderFragmentInfoBean> rows;
    EasyLoadingLayout easy_loading_layout;
    /**
     * True until the first successful initData; while true, failures show full-page states in
     * easy_loading_layout instead of a toast.
     */
    private boolean isFirstLoad = true;
    protected LoadingDialog mLoadingDialog;
    /**
     * Holds every request subscription so onDestroyView can cancel requests still running when the
     * view goes away.
     */
    private final CompositeDisposable disposables = new CompositeDisposable();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.fg_order, container, false);
        initView(view);
        // "2" is the activeType query value and "1" the page number.
        initData("2", "1");
        initListener();
        return view;
    }

    private void initData(String flag, String page) {
        // For example, initData("2", "1") requests
        // "/payserver/order/queryOrderList?activeType=2&pageNum=1&pageSize=10"; pageSize 10
        // matches loadMore.
        String url = "/payserver/order/queryOrderList?activeType=" + flag + "&pageNum=" + page + "&pageSize=10";
        HttpClient.getInstance().doGet(url)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<ResponseData>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        disposables.add(d);

                    }

                    @Override
                    public void onNext(ResponseData responseDate) {
                        String code = responseDate.getCode();
                        // The loading dialog is hidden for any response, whatever its code;
                        // onError hides it too.
                        hideLoading();
                        if ("0".equals(code)) {
                            Gson gson = new Gson();
                            // The untyped data object is serialized back to JSON and parsed again
                            // to get a typed OrderListBean.
                            OrderListBean bean = gson.fromJson(gson.toJson(responseDate.getData()), OrderListBean.class);
                            rows = bean.getRows();
                            // Resetting here means a successful reload discards any pages appended
                            // before.
                            OrderFragment2.this.pageNum = 1;
                            if (isFirstLoad) {
                                isFirstLoad = false;
                                easy_loading_layout.hide();
                            }
                            // An empty first page shows the empty state; any rows hide the
                            // overlay.
                            if (rows.size() == 0) {
                                easy_loading_layout.showEmpty();
                            } else {
                                easy_loading_layout.hide();
                            }
                            LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
                            // A new adapter is built on every successful reload instead of
                            // updating the old one.
                            adapter = new OrderFragmentAdapter(rows, getActivity());
                            recyclerView.setLayoutManager(layoutManager);
                            recyclerView.setAdapter(adapter);
                            refreshLayout.finishRefresh(true);//结束刷新
                            // Load-more stays on while fewer rows than the server total have
                            // arrived: 10 rows with total 25 enable it, 7 rows with total 7
                            // disable it.
                            if (bean.getRows().size() >= bean.getTotal()) {
                                refreshLayout.setEnableLoadMore(false);
                            } else {
                                refreshLayout.setEnableLoadMore(true);
                            }
                        } else {
                            // A non-"0" code ends the refresh as failed and shows the server's
                            // message, or the server-error page if nothing has loaded yet.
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
                        hideLoading();
                        refreshLayout.finishRefresh(false);//结束刷新
                        // Network failures follow the same split: a full-page network error before
                        // the first success, a toast afterwards.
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

    private void loadMore(String flag) {
        // Reads the field, which the load-more listener has already raised to the wanted page.
        String url = "/payserver/order/queryOrderList?activeType=" + flag + "&pageNum=" + pageNum + "&pageSize=10";
        HttpClient.getInstance().doGet(url)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<ResponseData>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        disposables.add(d);

                    }

                    @Override
                    public void onNext(ResponseData responseDate) {
                        String code = responseDate.getCode();
                        if ("0".equals(code)) {
                            Gson gson = new Gson();
                            OrderListBean bean = gson.fromJson(gson.toJson(responseDate.getData()), OrderListBean.class);
                            List<OrderFragmentInfoBean> rows1 = bean.getRows();
                            for (int i = 0; i < rows1.size(); i++) {
                                // Rows are appended only when an earlier initData has set the
                                // list.
                                if (rows != null) {
                                    rows.add(rows1.get(i));
                                }
                            }

                            if (adapter != null) {
                                adapter.setDatas(rows);
                                adapter.notifyDataSetChanged();
                            }
                            refreshLayout.finishLoadMore(true);
                            // Example: pages 1 and 2 give 20 rows with total 25, so load-more
                            // stays on; page 3 adds 5 rows, 25 >= 25, and it turns off.
                            if (rows != null && rows.size() >= bean.getTotal()) {
                                refreshLayout.setEnableLoadMore(false);
                            } else {
                                refreshLayout.setEnableLoadMore(true);
                            }
                        } else {
                            refreshLayout.finishLoadMore(false);
                            ToastUtil.setToast(responseDate.getMsg().toString());
                            // Undoes the listener's increment so the next attempt asks for the
                            // same page: a failed page 3 sets pageNum back to 2, and the next
                            // load-more requests 3 again.
                            pageNum--;
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        refreshLayout.finishLoadMore(false);
                        ToastUtil.setToast("网络遇到问题啦，请稍后重试");
                        // Same rollback for network errors.
                        pageNum--;
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }


    protected void initListener() {

        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // initData resets pageNum to 1 only on success, so the next load-more asks for
                // page 2 after a successful reload.
                initData("2", "1");
            }
        });

        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // Raised before the call because loadMore builds its URL from this field.
                pageNum++;
                loadMore("2");
            }
        });


    }

    private void initView(View view) {
        // Shown before the first request; initData's callbacks hide it.
        showLoading();
        recyclerView = (RecyclerView) view.findViewById(R.id.order_rv1);
        refreshLayout = view.findViewById(R.id.refresh_layout);
        easy_loading_layout = view.findViewById(R.id.easy_loading_layout);
        easy_loading_layout.setOnRetryCallBack(new EasyLoadingLayout.OnRetryCallBack() {
            @Override
            public void onRetry() {
                showLoading();
                // Retry requests page 1 with activeType "2". The dialog is shown again
                // because initData hides it on any result.
                initData("2", "1");
            }
        });
    }


    /**
     * show loading
     */
    public void showLoading() {
        // Created once with the current context and reused until onDestroyView drops it.
        if (mLoadingDialog == null) {
            mLoadingDialog = new LoadingDialog(getContext());
        }
        mLoadingDialog.showLoading();
    }

    /**
     * hide Loading
     */
    public void hideLoading() {
        if (mLoadingDialog != null) {
            mLoadingDialog.hideLoading();
        }
    }

    @Override
    public void onDestroyView() {
        // clear() disposes all current subscriptions but keeps the container usable for requests
        // made after the view is created again.
        disposables.clear();
        if (mLoadingDialog != null) {
            mLoadingDialog.hideLoading();
            // Dropped so a later showLoading builds a dialog on the new view's context.
            mLoadingDialog = null;
        }
        super.onDestroyView();
    }
}
