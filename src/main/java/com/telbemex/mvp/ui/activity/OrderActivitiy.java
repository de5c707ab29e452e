/*
 * Order list screen with three tabs, titled 订单, with the base class's title bar and back button
 * turned on. initView finds the ViewPager and XTabLayout and then calls initTabLayout.
 * initTabLayout builds a ViewPagerOrderAdapter from a list of tab titles paired with fragment
 * classes and links the tab strip to the pager. OrderSuccess and OrderFail are the OrderView
 * callbacks for presenter results.
 */
package com.telbemex.mvp.ui.activity;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

import com.androidkun.xtablayout.XTabLayout;
import com.telbemex.NetWork.ResponseData;
import com.telbemex.R;
import com.telbemex.bean.OrderFragmentBean;
import com.telbemex.mvp.base.BaseActivity;
import com.telbemex.mvp.contract.OrderContract;
import com.telbemex.mvp.presenter.OrderPresenter;
import com.telbemex.mvp.ui.adapter.ViewPagerOrderAdapter;
import com.telbemex.mvp.ui.fragment.OrderFragment;
import com.telbemex.mvp.ui.fragment.OrderFragment1;
import com.telbemex.mvp.ui.fragment.OrderFragment2;

import java.util.ArrayList;
import java.util.List;

public class OrderActivitiy extends BaseActivity<OrderPresenter> implements OrderContract.OrderView {
    private ViewPager viewpager;
    private XTabLayout tablayout;


    @Override
    protected int getLayoutId() {
        return R.layout.ac_order;
    }

    @Override
    protected OrderPresenter loadPresenter() {
        return new OrderPresenter();
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initListener() {

    }

    @Override
    protected void initView() {
        viewpager = findViewById(R.id.viewpager);
        tablayout = findViewById(R.id.tablayout);
        // Needs both views found above; calling it any earlier would work on null fields.
        initTabLayout();
    }

    @Override
    public void initTabLayout() {
        // The adapter receives fragment classes, not instances, through the OrderFragmentBean
        // entries built by initFragments.
        ViewPagerOrderAdapter adapter = new ViewPagerOrderAdapter(getSupportFragmentManager(), initFragments());
        //设置viewpager最大缓存页面
        viewpager.setOffscreenPageLimit(adapter.getCount());
        //给viewpager设置适配器
        viewpager.setAdapter(adapter);
        //绑定tablayout和viewpager
        tablayout.setupWithViewPager(viewpager);
    }

    /**
     * List order sets tab order: 全部 uses OrderFragment, 未过期 uses OrderFragment1 and 已过期 uses
     * OrderFragment2.
     */
    private List<OrderFragmentBean> initFragments() {
        List<OrderFragmentBean> list = new ArrayList<>();
        list.add(new OrderFragmentBean("全部", OrderFragment.class));
        list.add(new OrderFragmentBean("未过期", OrderFragment1.class));
        list.add(new OrderFragmentBean("已过期", OrderFragment2.class));
        return list;
    }

    private void initFragment() {//标题
        List<String> strings = new ArrayList<>();
        strings.add("全部");
        strings.add("未过期");
        strings.add("已过期");
        //存放fragment
        List<Object> fragments = new ArrayList<>();
        fragments.add(new OrderFragment());
        fragments.add(new OrderFragment());
        fragments.add(new OrderFragment());
    }

    @Override
    public void OrderSuccess(ResponseData data) {
        if (data.getCode().equals("0")) {
            data.getCode();
            data.getData();
            data.getMsg();
        }
    }

    @Override
    public void OrderFail(String failMsg) {

    }

    @Override
    protected int getTitleId() {
        // Id of the title bar view, where LoginActivity returns 0 and turns the title off.
        return R.id.myAppTitleBar;
    }

    @Override
    protected int getLevel() {
        return 3;
    }

    @Override
    protected String getTitleStr() {
        return "订单";
    }

    @Override
    protected boolean isLeftButton() {
        return true;
    }

    @Override
    protected boolean isTitle() {
        return true;
    }


    @Override
    protected void otherViewClick(View view) {

    }
}
