package com.telbemex.widget.adapter;

import android.content.Context;

import com.telbemex.bean.PlayDetailBean;

import java.util.List;

/** The viewing room's actor list: the same rows as the play page's. */
public class VipPlayDetailAdapter extends PlayDetailAdapter {

    public VipPlayDetailAdapter(List<PlayDetailBean.Actor> actors, Context context) {
        super(actors, context);
    }
}
