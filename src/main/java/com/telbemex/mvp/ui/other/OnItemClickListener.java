package com.telbemex.mvp.ui.other;

import android.view.View;

/** A tap on an item of a list. */
public interface OnItemClickListener {

    void onItemClick(View view, int position);
}
