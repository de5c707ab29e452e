/*
 * Builds a title bar by inflating view_bar_title into itself, with setters for the title text,
 * text colour, background and visibility. Taps on the back image go to an optional listener. Both
 * constructors run init, which inflates the child and adds it at full width. init then caches the
 * title and back views in MyViewHolder, so later setters don't search the hierarchy again.
 */
package com.telbemex.widget;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.ColorInt;

import com.telbemex.R;

public class AppTitleBar extends LinearLayout {

    /**
     * The inflated child; the background colour is applied to it rather than to this layout.
     */
    private View viewAppTitle;
    private MyViewHolder myViewHolder;
    protected View viewTatil;


    /**
     * May stay null, in which case a back tap is ignored.
     */
    private OnLeftButtonClickListener mLeftButtonClickListener;

    public AppTitleBar(Context context) {
        super(context);
        init();
    }

    public AppTitleBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    private void init() {
        LayoutInflater mInflater = (LayoutInflater) getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);

        LayoutParams layoutParams;
        layoutParams = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
        // Because the parent is null, the layout's root params are dropped, and the
        // MATCH_PARENT/WRAP_CONTENT params passed to addView set the size instead.
        viewAppTitle = mInflater.inflate(R.layout.view_bar_title, null);

        addView(viewAppTitle, layoutParams);

        // Runs after addView, so searching this layout finds the ids inside the inflated child.
        myViewHolder = new MyViewHolder(this);
        // The listener field is read at tap time, so a listener set after init still receives
        // taps.
        myViewHolder.img_back.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mLeftButtonClickListener != null) {
                    mLeftButtonClickListener.onLeftButtonClick(v);
                }
            }
        });
    }

    /**
     * 设置控件是否显示
     *
     * @param isBack  是否显示返回
     * @param isTitle 是否显示标题
     */

    public void initViewsVisible(boolean isBack, boolean isTitle) {
        // INVISIBLE keeps the hidden view's space, so hiding the back image does not shift the
        // title.
        myViewHolder.img_back.setVisibility(isBack ? View.VISIBLE : View.INVISIBLE);
        myViewHolder.titleV.setVisibility(isTitle ? View.VISIBLE : View.INVISIBLE);
    }

    /**
     * 设置主题标题文字
     *
     * @param title 标题
     */
    public void setAppTitle(String title) {
        // A null or empty title is ignored and the previous text stays.
        if (!TextUtils.isEmpty(title)) {
            myViewHolder.titleV.setText(title);
        }
    }

    /**
     * Unlike the other setters, this one returns this for chaining.
     */
    public AppTitleBar setAppTitleTextColor(@ColorInt int textColor) {
        myViewHolder.titleV.setTextColor(textColor);
        return this;
    }


    /**
     * 设置控件的背景颜色
     *
     * @param selfResId 背景颜色值
     */
    public void setAppBackground(@ColorInt int selfResId) {
        // The argument is a packed colour value passed straight to setBackgroundColor.
        viewAppTitle.setBackgroundColor(selfResId);
    }


    public void setOnLeftButtonClickListener(OnLeftButtonClickListener listen) {
        this.mLeftButtonClickListener = listen;
    }

    /**
     * Holds the title text and back image, found once during init.
     */
    static class MyViewHolder {
        ImageView img_back;
        TextView titleV;

        public MyViewHolder(View actionBar_titleBar) {
            titleV = actionBar_titleBar.findViewById(R.id.titleV);
            img_back = actionBar_titleBar.findViewById(R.id.img_back);
        }
    }

    public interface OnLeftButtonClickListener {
        public void onLeftButtonClick(View v);
    }
}
