/*
 * A text view shown as a white-text label on the bg_label drawable, kept hidden until it has text.
 * A size attribute read from XML chooses one of two presets, and the preset, background and colour
 * are applied after inflation. setLabel then shows the view for non-empty text and hides it
 * otherwise.
 */
package com.telbemex.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

import com.blankj.utilcode.util.StringUtils;
import com.telbemex.R;

import me.jessyan.autosize.utils.AutoSizeUtils;

/**
 * 标签
 */
public class LabelTextView extends AppCompatTextView {
     /**
      * These are the values of the size attribute; big is 0 and also the default.
      */
     public static final int big = 0;
     public static final int small = 1;
    int size;

    /**
     * When built in code, size stays 0, and onFinishInflate runs only for XML inflation, so no
     * styling or initial hiding happens.
     */
    public LabelTextView(Context context) {
        super(context);

    }

    public LabelTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.LabelTextView);
        // Index 0 is the first attribute of the LabelTextView styleable; if the attribute is
        // absent, the result is 0, the big preset.
        size = a.getInt(0, 0);
        // The TypedArray is returned to the pool here, so every read must come before this call.
        a.recycle();
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        setVisibility(GONE);
        setBackgroundResource(R.drawable.bg_label);
        setTextColor(Color.parseColor("#ffffff"));
        // A size other than 0 or 1 matches no case, so the text size and padding from XML or the
        // theme are kept.
        switch (size) {
            case big:
                setTextSize(12);
                // 8.5dp horizontal and 2dp vertical padding, converted to pixels for the current
                // screen.
                setPadding(
                        AutoSizeUtils.dp2px(getContext(), 8.5f)
                        , AutoSizeUtils.dp2px(getContext(), 2f)
                        , AutoSizeUtils.dp2px(getContext(), 8.5f)
                        , AutoSizeUtils.dp2px(getContext(), 2f));
                break;
            case small:
                setTextSize(10);
                setPadding(
                        AutoSizeUtils.dp2px(getContext(), 6f)
                        , AutoSizeUtils.dp2px(getContext(), 0.5f)
                        , AutoSizeUtils.dp2px(getContext(), 6f)
                        , AutoSizeUtils.dp2px(getContext(), 0.5f)
                );
                break;
        }
    }

    public void setLabel( String label) {
        // null and "" count as empty and hide the view without clearing the old text; " " is not
        // empty, so it is shown.
        if (!StringUtils.isEmpty(label)) {
            setText(label);
            setVisibility(VISIBLE);
        } else {
            setVisibility(GONE);
        }
    }

}
