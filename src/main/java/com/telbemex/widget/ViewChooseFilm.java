/*
 * Shows a paged, two-column grid of goods from the selectGoodsSpuListByCategory endpoint inside a
 * frame layout. Inflation binds the views, wires the close and retry listeners, and requests page
 * 1 through loadInfo, which replaces the list. Scrolling to the end fires the load-more listener,
 * which bumps pageNum and calls loadMore to append the next page to the same rows list the adapter
 * shows. Load more stays enabled only while the rows held are fewer than the server's total.
 * Errors on the first page go to the loading layout; errors on later pages show a toast and roll
 * pageNum back.
 */
package com.telbemex.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.gson.Gson;
import com.telbemex.NetWork.HttpClient;
import com.telbemex.NetWork.ResponseData;
import com.telbemex.R;
import com.telbemex.bean.ChooseFilmBean;
import com.telbemex.bean.ChooseFilmInfoBean;
import com.telbemex.utils.ToastUtil;
import com.telbemex.widget.adapter.ViewChooseFilmAdapter;
import com.telbemex.widget.loading.EasyLoadingLayout;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;

import java.util.List;

/**
 * 选购
 */
public class ViewChooseFilm extends FrameLayout {
    /**
     * Set only by the one-argument constructor.
     */
    private Context mContext;
    // 首页由 loadInfo("1") 加载
    int pageNum = 1;

    @BindView(R.id.easy_loading_layout)
    EasyLoadingLayout easyLoadingLayout;
    @BindView(R.id.tv_cancel)
    TextView tv_cancel;
    @BindView(R.id.rl)
    RelativeLayout rl;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.recycler)
    RecyclerView recyclerView;
    /**
     * Created during inflation and reused for every page; loadMore skips it while it is null.
     */
    public ViewChooseFilmAdapter adapter;
    /**
     * Null until the first successful loadInfo. loadMore appends into it only when it is non-null.
     */
    private List<ChooseFilmBean> rows;

    public ViewChooseFilm(Context context) {
        super(context);
        mContext = context;
        // A view built in code gets no inflation callback, so this constructor runs
        // onFinishInflate itself. The XML constructors leave that call to the framework.
        onFinishInflate();
    }

    public ViewChooseFilm(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ViewChooseFilm(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        LayoutInflater.from(getContext()).inflate(R.layout.view_choose_fiilm, this, true);
        ButterKnife.bind(this);
        // The adapter starts with rows, which is still null here; data arrives later through
        // setDatas.
        adapter = new ViewChooseFilmAdapter(getContext(), rows);
        // Pull-to-refresh is turned off, so this layout is used only for loading more.
        refreshLayout.setEnableRefresh(false);
         cancel();
        initListener();
        loadInfo("1");
    }

    /**
     * Fetches one page of 20 items and makes it the whole list, replacing any rows loaded before.
     */
    public void loadInfo(String pageNum) {
        String url = "/rongcloud/selectGoodsSpuListByCategory?pageNum=" + pageNum + "&pageSize=20";
        HttpClient.getInstance().doGet(url)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<ResponseData>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(ResponseData responseDate) {
                        responseDate.getData();
                        // A code of "0" means success. Any other code shows the server-error
                        // state.
                        if ("0".equals(responseDate.getCode())) {
                            // The data field is serialized back to JSON and parsed again, which
                            // turns the untyped payload into a ChooseFilmInfoBean.
                            ChooseFilmInfoBean chooseFilmInfoBean = new Gson().fromJson(new Gson().toJson(responseDate.getData()), ChooseFilmInfoBean.class);
                            rows = chooseFilmInfoBean.getRows();
                            adapter.setDatas(rows);
                            LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getContext());
                            GridLayoutManager gridLayoutManager = new GridLayoutManager(getContext(), 2);
                            // The two-column grid layout manager and the adapter are attached
                            // again on every success.
                            recyclerView.setLayoutManager(gridLayoutManager);
                            recyclerView.setAdapter(adapter);
                            // Example: a total of 45 with 20 rows returned leaves load more on,
                            // while a total of 12 with 12 rows turns it off.
                            if (chooseFilmInfoBean.getRows().size() >= chooseFilmInfoBean.getTotal()) {
                                refreshLayout.setEnableLoadMore(false);
                            } else {
                                refreshLayout.setEnableLoadMore(true);
                            }
                        } else {
                            easyLoadingLayout.showServerError();
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // A request failure shows the net-error state, whose retry callback
                        // reloads page 1.
                        easyLoadingLayout.showNetError();
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    /**
     * Fetches the page held in the pageNum field, which the load-more listener has already
     * advanced, and appends its items to rows.
     */
    private void loadMore(String page) {
        String url = "/rongcloud/selectGoodsSpuListByCategory?pageNum=" + pageNum + "&pageSize=" + "20";
        HttpClient.getInstance().doGet(url)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<ResponseData>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(ResponseData responseDate) {
                        responseDate.getMsg();
                        responseDate.getData();
                        responseDate.getCode();
                        if ("0".equals(responseDate.getCode())) {
                            ChooseFilmInfoBean chooseFilmInfoBean = new Gson().fromJson(new Gson().toJson(responseDate.getData()), ChooseFilmInfoBean.class);
                            List<ChooseFilmBean> rowsList = chooseFilmInfoBean.getRows();
                            for (int i = 0; i < rowsList.size(); i++) {
                                if (null != rows) {
                                    rows.add(rowsList.get(i));
                                }
                            }
                            // finishLoadMore(true) ends the footer's loading state. It runs only
                            // when the adapter exists.
                            if (null != adapter) {
                                adapter.setDatas(rows);
                                adapter.notifyDataSetChanged();
                                refreshLayout.finishLoadMore(true);
                            }
                            // Compares the accumulated count with total. After two pages of 20
                            // against a total of 45, 40 < 45 keeps load more on; a third page
                            // brings the count to 45 and turns it off.
                            if (null != rows && rows.size() >= chooseFilmInfoBean.getTotal()) {
                                refreshLayout.setEnableLoadMore(false);
                            } else {
                                refreshLayout.setEnableLoadMore(true);
                            }
                        } else {
                            refreshLayout.finishLoadMore(false);
                            ToastUtil.setToast(responseDate.getMsg().toString());
                            // Rolling pageNum back makes the next load-more request ask for the
                            // same page again.
                            pageNum--;
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // A network failure also ends loading as failed and rolls the page back,
                        // for example from 2 to 1.
                        refreshLayout.finishLoadMore(false);
                        ToastUtil.setToast("网络遇到问题啦，请稍后重试");
                        pageNum--;
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    protected void initListener() {
        easyLoadingLayout.setOnRetryCallBack(new EasyLoadingLayout.OnRetryCallBack() {
            @Override
            public void onRetry() {
                loadInfo("1");
            }
        });
        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshlayout) {
                // Incrementing before the request means pageNum holds the page being fetched. The
                // failure paths in loadMore undo the increment.
                pageNum++;
                loadMore(pageNum + "");
            }
        });
        // A tap on rl hides the whole view, as does a tap on tv_cancel through cancel.
        rl.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                hide();
            }
        });
    }

    private void cancel() {
        tv_cancel.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                hide();
            }
        });
    }

    /**
     * Only hides the view; the loaded rows and pageNum are kept for the next show.
     */
    public void hide() {
        setVisibility(View.GONE);
    }

    public void show() {
        // Visibility changes only when the view is not already visible, and no data is reloaded.
        if (getVisibility() != VISIBLE) {
            setVisibility(View.VISIBLE);
        }
    }
}
