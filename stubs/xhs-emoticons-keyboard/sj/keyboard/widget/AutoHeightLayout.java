/*
 * Stand-in for XhsEmoticonsKeyboard's AutoHeightLayout (sj.keyboard.widget), written for this project from
 * its callers: remembers the soft keyboard's height (reported through onSoftKeyboardHeightChanged, from the
 * last saved value once inflated and again whenever it changes) so a panel can take the keyboard's place.
 * Of its first two children the second is laid out above the first.
 */
package sj.keyboard.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

import sj.keyboard.utils.EmoticonsKeyboardUtils;

public abstract class AutoHeightLayout extends SoftKeyboardSizeWatchLayout {
    protected Context mContext;
    protected int mSoftKeyboardHeight;

    public AutoHeightLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        mContext = context;
        mSoftKeyboardHeight = EmoticonsKeyboardUtils.getDefKeyboardHeight(context);
    }

    @Override
    public void addView(View child, int index, ViewGroup.LayoutParams params) {
        int count = getChildCount();
        if (count == 1 && params instanceof LayoutParams) {
            View first = getChildAt(0);
            if (first.getId() == View.NO_ID) {
                first.setId(View.generateViewId());
            }
            ((LayoutParams) params).addRule(ABOVE, first.getId());
        } else if (count == 0 && params instanceof LayoutParams) {
            ((LayoutParams) params).addRule(ALIGN_PARENT_BOTTOM);
        }
        super.addView(child, index, params);
    }

    /**
     * Wrapping its content, the layout is as tall as its children stacked, not the whole height that the
     * bottom rule would reach for.
     */
    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        if (MeasureSpec.getMode(heightMeasureSpec) != MeasureSpec.EXACTLY) {
            int height = getPaddingTop() + getPaddingBottom();
            for (int i = 0; i < getChildCount(); i++) {
                if (getChildAt(i).getVisibility() != GONE) {
                    height += getChildAt(i).getMeasuredHeight();
                }
            }
            super.onMeasure(widthMeasureSpec, MeasureSpec.makeMeasureSpec(height, MeasureSpec.EXACTLY));
        }
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        onSoftKeyboardHeightChanged(mSoftKeyboardHeight);
    }

    @Override
    public void OnSoftPop(int height) {
        if (mSoftKeyboardHeight != height) {
            mSoftKeyboardHeight = height;
            EmoticonsKeyboardUtils.setDefKeyboardHeight(mContext, height);
            onSoftKeyboardHeightChanged(height);
        }
    }

    @Override
    public void OnSoftClose() {
    }

    public abstract void onSoftKeyboardHeightChanged(int height);
}
