/*
 * Ties a helper singleton's event setup to a lifecycle: AGUtils initEvent runs when the owner
 * reaches ON_CREATE, and deInitEvent runs at ON_DESTROY.
 */
package com.telbemex.liveutil;

import android.app.Activity;
import android.content.Context;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.OnLifecycleEvent;

public class BaseAG implements LifecycleObserver {

    private Activity act;
    private Context mContext;

    /**
     * Only stores the activity reference; neither lifecycle callback reads it.
     */
    public void setActivity(Activity activity){
        this.act = activity;
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_CREATE)
    public void create(){
        AGUtils.getInstance().initEvent();
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    public void destory(){
        AGUtils.getInstance().deInitEvent();
    }
}
