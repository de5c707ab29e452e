/*
 * Stand-in for XhsEmoticonsKeyboard's EmoticonsIndicatorView (sj.keyboard.widget), written for this project
 * from its callers: one dot per page of the current set, the current page's dot selected. The dots are the
 * drawables of the app's bmpNomal / bmpSelect attributes when given (read by name), else plain circles.
 */
package sj.keyboard.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.ImageView;
import android.widget.LinearLayout;

import sj.keyboard.data.PageSetEntity;

public class EmoticonsIndicatorView extends LinearLayout {
    private Drawable mDrawableNomal;
    private Drawable mDrawableSelect;

    public EmoticonsIndicatorView(Context context) {
        this(context, null);
    }

    public EmoticonsIndicatorView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER);
        mDrawableNomal = readDrawable(context, attrs, "bmpNomal");
        mDrawableSelect = readDrawable(context, attrs, "bmpSelect");
        if (mDrawableNomal == null) {
            mDrawableNomal = dot(0xffcccccc);
        }
        if (mDrawableSelect == null) {
            mDrawableSelect = dot(0xff666666);
        }
    }

    public void playTo(int position, PageSetEntity pageSetEntity) {
        int count = pageSetEntity.getPageCount();
        if (getChildCount() != count) {
            removeAllViews();
            int margin = (int) (getResources().getDisplayMetrics().density * 4);
            for (int i = 0; i < count; i++) {
                ImageView dot = new ImageView(getContext());
                LayoutParams lp = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
                lp.leftMargin = margin;
                lp.rightMargin = margin;
                addView(dot, lp);
            }
        }
        setVisibility(count > 1 ? VISIBLE : INVISIBLE);
        for (int i = 0; i < getChildCount(); i++) {
            ((ImageView) getChildAt(i)).setImageDrawable(i == position ? mDrawableSelect : mDrawableNomal);
        }
    }

    public void playBy(int startPosition, int nextPosition, PageSetEntity pageSetEntity) {
        playTo(nextPosition, pageSetEntity);
    }

    private Drawable dot(int color) {
        GradientDrawable d = new GradientDrawable();
        d.setShape(GradientDrawable.OVAL);
        d.setColor(color);
        int size = (int) (getResources().getDisplayMetrics().density * 6);
        d.setSize(size, size);
        return d;
    }

    private static Drawable readDrawable(Context context, AttributeSet attrs, String name) {
        int id = context.getResources().getIdentifier(name, "attr", context.getPackageName());
        if (attrs == null || id == 0) {
            return null;
        }
        TypedArray a = context.obtainStyledAttributes(attrs, new int[]{id});
        Drawable d = a.getDrawable(0);
        a.recycle();
        return d;
    }
}
