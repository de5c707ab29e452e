/*
 * Shows a list of ImOrderBean entries in a RecyclerView overlay that becomes visible only when
 * setdata receives a non-empty list, and that hides when any entry is clicked. The tv_put button
 * collapses the list panel into the rl_awy bar, and tapping that bar expands it again.
 */
package com.telbemex.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.telbemex.R;
import com.telbemex.bean.ImOrderBean;
import com.telbemex.widget.adapter.OrderAllDialogAdapter;

import java.util.LinkedList;
import java.util.List;

public class OrderAllDialog extends FrameLayout {

    List<ImOrderBean> orderList;
    OrderAllDialogAdapter adapter;

    @BindView(R.id.rl)
    RecyclerView rl;
    @BindView(R.id.tv_put)
    TextView tv_put;
    @BindView(R.id.ll_item)
    LinearLayout ll_item;
    @BindView(R.id.rl_awy)
    RelativeLayout rl_awy;
    Context context;

    /**
     * Building in code triggers no XML inflation, so onFinishInflate is called by hand; the XML
     * constructor relies on the framework to call it.
     */
    public OrderAllDialog(Context context) {
        super(context);
        onFinishInflate();
    }

    private void setListener() {
        tv_put.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                ll_item.setVisibility(View.GONE);
                rl_awy.setVisibility(View.VISIBLE);
            }
        });
        rl_awy.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                ll_item.setVisibility(View.VISIBLE);
                rl_awy.setVisibility(View.GONE);
            }
        });

    }

    public OrderAllDialog(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        LayoutInflater.from(getContext()).inflate(R.layout.view_overall, this, true);
        // Binding must come after the inflate and before initView and setListener, because both of
        // them use the bound views.
        ButterKnife.bind(this);
        initView();
        setListener();
    }

    private void initView() { //初始化适配器

        orderList = new LinkedList<>();
        // The adapter starts over an empty list; setdata later gives it the real list.
        adapter = new OrderAllDialogAdapter((LinkedList<ImOrderBean>) orderList, getContext());
        rl.setLayoutManager(new LinearLayoutManager(getContext()));
        rl.setAdapter(adapter);
        adapter.setOnItemViewClick(new OrderAllDialogAdapter.OrderDialogClick() {
            @Override
            public void OnClickItemList(int bt) {
                hide();

            }
        });
    }



    public void show() {
        this.setVisibility(VISIBLE);
    }

    public void hide() {
        this.setVisibility(GONE);
    }

    public void setdata(List<ImOrderBean> orderBeans) {
        this.orderList = orderBeans;
        adapter.setData(orderBeans);
        // For example, a list of three orders shows the overlay, while an empty or null list hides
        // it; the adapter is refreshed in both cases.
        if (orderBeans != null && orderBeans.size() > 0){
            this.show();
        }else {
            this.hide();
        }

        adapter.notifyDataSetChanged();

    }
}
