package com.telbemex.mvp.baseInter;

/**
 * Presenter bound to a view of type V, which it can attach, detach and return.
 */
public interface IPresenter<V extends IView> {
    /**绑定视图*/
    void attachView(V view);

    /**解除绑定*/
    void detachView();

    IView getIView();
}
