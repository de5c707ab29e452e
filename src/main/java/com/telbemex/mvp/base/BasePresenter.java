package com.telbemex.mvp.base;

import com.telbemex.mvp.baseInter.IModel;
import com.telbemex.mvp.baseInter.IPresenter;
import com.telbemex.mvp.baseInter.IView;

import java.util.HashMap;

/**
 * Holds the view between attachView and detachView; getIView returns null while none is attached.
 * Each presenter names its models in the map that loadModelMap builds.
 */
public abstract class BasePresenter<V extends IView> implements IPresenter<V> {

    private V mView;

    @Override
    public void attachView(V view) {
        mView = view;
    }

    @Override
    public void detachView() {
        mView = null;
    }

    @Override
    public V getIView() {
        return mView;
    }

    /**
     * The presenter's models by name.
     */
    public abstract HashMap<String, IModel> getIModelMap();

    /**
     * Puts the given models into a map under the presenter's names for them.
     */
    public abstract HashMap<String, IModel> loadModelMap(IModel... models);
}
