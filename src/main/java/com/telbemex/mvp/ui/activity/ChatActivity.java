package com.telbemex.mvp.ui.activity;

import android.view.View;

import com.telbemex.R;
import com.telbemex.mvp.base.BaseActivity;
import com.telbemex.mvp.presenter.NullPresenter;

/**
 * A fixed screen that only inflates ac_main_chat. It has no presenter, no data loading, no
 * listeners and no title bar.
 */
public class ChatActivity extends BaseActivity<NullPresenter> {


    @Override
    protected NullPresenter loadPresenter() {
        return null;
    }


    @Override
    protected void initData() {

    }

    @Override
    protected void initListener() {

    }

    @Override
    protected void initView() {

    }

    @Override
    protected void otherViewClick(View v) {

    }


    @Override
    protected int getLayoutId() {
        return R.layout.ac_main_chat;
    }

    @Override
    protected boolean isTitle() {
        // isTitle returns false, so getTitleId, getTitleStr and isLeftButton return placeholder
        // values.
        return false;
    }

    @Override
    protected int getTitleId() {
        return 0;
    }

    @Override
    protected String getTitleStr() {
        return null;
    }

    @Override
    protected boolean isLeftButton() {
        return false;
    }

    @Override
    protected int getLevel() {
        return 0;
    }


}
