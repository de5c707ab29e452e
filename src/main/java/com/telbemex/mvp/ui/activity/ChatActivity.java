package com.telbemex.mvp.ui.activity;

import android.content.Intent;
import android.view.View;

import com.telbemex.R;
import com.telbemex.kotlin.ui.activity.ChatSystemList;
import com.telbemex.mvp.base.BaseActivity;
import com.telbemex.mvp.presenter.NullPresenter;

/**
 * A fixed screen that only inflates ac_main_chat: the conversation list under an entry to the
 * system messages. It has no presenter, no data loading and no title bar.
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
        findViewById(R.id.tv_system).setOnClickListener(this);
    }

    @Override
    protected void initView() {

    }

    @Override
    protected void otherViewClick(View v) {
        if (v.getId() == R.id.tv_system) {
            startActivity(new Intent(this, ChatSystemList.class));
        }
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
