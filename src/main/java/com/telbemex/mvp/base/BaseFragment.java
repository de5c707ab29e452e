/*
 * Abstract MVP base for fragments, on the same pattern as BaseActivity. onCreateView registers
 * with the greenrobot bus and inflates the subclass layout. onViewCreated then loads the presenter
 * and stores the level. It sets up the title bar and runs the subclass hooks in order.
 * onDestroyView unregisters and drops the loading dialog, so the bus registration follows the
 * fragment's view rather than the fragment itself.
 */
package com.telbemex.mvp.base;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.fragment.app.Fragment;

import com.telbemex.event.LogoutEvent;
import com.telbemex.mvp.baseInter.IView;
import com.telbemex.widget.AppTitleBar;
import com.telbemex.widget.LoadingDialog;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public abstract class BaseFragment<P extends BasePresenter> extends Fragment implements IView, View.OnClickListener {
    protected P mPresenter;

    public int Level = 0;

    protected LoadingDialog mLoadingDialog;

    protected abstract int getLayoutId();

    protected abstract int getTitleId();

    protected abstract String getTitleStr();

    protected abstract boolean isLeftButton();

    protected abstract boolean isTitle();

    protected abstract int getLevel();

    protected abstract P loadPresenter();

    protected abstract void initView();

    protected abstract void initData();

    protected abstract void initListener();

    protected abstract void otherViewClick(View view);

    protected View view;
    private AppTitleBar mAppTitleBar;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The guard prevents a second registration when the view is created again before the old
        // one was torn down.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }


        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        return inflater.inflate(getLayoutId(), container, false);
    }


    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Unlike BaseActivity, the presenter is loaded before the level and title. It is still
        // attached only after initView.
        mPresenter = loadPresenter();

        initLevel(getLevel());
        initTitle(getTitleStr(), isLeftButton(), isTitle());

        initView();
        initCommonData();
        initListener();
        initData();
    }

    private void initCommonData() {
        if (mPresenter != null)
            mPresenter.attachView(this);
    }


    /**
     * Searches this fragment's root view, so it works only between onCreateView and onDestroyView.
     * The cast is unchecked, so a wrong type fails at the caller's assignment.
     */
    protected <T extends View> T findViewById(int id) {
        return (T) getView().findViewById(id);
    }

    /**
     * An id of 0 or less means there is no title bar, and null is returned.
     */
    private AppTitleBar getTitleView(int viewId) {
        if (viewId > 0) {
            mAppTitleBar = findViewById(viewId);
            return mAppTitleBar;
        } else {
            return null;
        }
    }

    @Override
    public void onClick(View v) {
        v.getId();
        otherViewClick(v);
    }

    public void toast(String msg) {
        Toast.makeText(getContext(), msg, Toast.LENGTH_SHORT).show();
    }

    public void showLoading() {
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

    public void initTitle(String title, boolean isLeftButton, boolean isTitle) {
        // Returns early when there is no title bar. Otherwise it is looked up on each use and
        // given the title and a back action.
        if (getTitleView(getTitleId()) == null) {
            return;
        }

        getTitleView(getTitleId()).setAppTitle(title);
        getTitleView(getTitleId()).initViewsVisible(true, true);
        getTitleView(getTitleId()).setOnLeftButtonClickListener(new AppTitleBar.OnLeftButtonClickListener() {
            @Override
            public void onLeftButtonClick(View v) {
                // Back goes to the host activity's onBackPressed.
                getActivity().onBackPressed();
            }
        });
    }

    public void initLevel(int level) {
        this.Level = level;
    }

    protected View.OnClickListener getBackBtnAction() {
        return new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getActivity().onBackPressed();
            }
        };
    }

    @Override
    public void startActivity(Intent intent) {
        // Plain pass-through; no transition is set here.
        super.startActivity(intent);
    }


    @Override
    public void onDestroyView() {
        // Paired with the registration in onCreateView.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
        if (mLoadingDialog != null) {
            mLoadingDialog.hideLoading();
            mLoadingDialog = null;
        }
        super.onDestroyView();
    }

    /**
     * 收到退出登录的事件
     *
     * @param event
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onLogoutEvent(LogoutEvent event) {

    }
}
