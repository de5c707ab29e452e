/*
 * Stand-in for XhsEmoticonsKeyboard's SoftKeyboardSizeWatchLayout (sj.keyboard.widget), written for this
 * project: watches the window's visible frame; when it shrinks by more than a quarter of the screen the soft
 * keyboard is taken as open with that height (OnSoftPop), and when it grows back as closed (OnSoftClose).
 */
package sj.keyboard.widget;

import android.content.Context;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.ViewTreeObserver;
import android.widget.RelativeLayout;

public class SoftKeyboardSizeWatchLayout extends RelativeLayout {
    protected boolean mIsSoftPop = false;
    protected int mNowSoftHeight = -1;

    private final ViewTreeObserver.OnGlobalLayoutListener layoutListener = this::checkSoftKeyboard;

    public SoftKeyboardSizeWatchLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        getViewTreeObserver().addOnGlobalLayoutListener(layoutListener);
    }

    @Override
    protected void onDetachedFromWindow() {
        getViewTreeObserver().removeOnGlobalLayoutListener(layoutListener);
        super.onDetachedFromWindow();
    }

    private void checkSoftKeyboard() {
        Rect r = new Rect();
        getWindowVisibleDisplayFrame(r);
        int screenHeight = getRootView().getHeight();
        if (screenHeight <= 0 || r.bottom <= 0) {
            return;
        }
        int height = screenHeight - r.bottom;
        if (height > screenHeight / 4) {
            if (!mIsSoftPop || height != mNowSoftHeight) {
                mIsSoftPop = true;
                mNowSoftHeight = height;
                OnSoftPop(height);
            }
        } else if (mIsSoftPop) {
            mIsSoftPop = false;
            OnSoftClose();
        }
    }

    public boolean isSoftKeyboardPop() {
        return mIsSoftPop;
    }

    public void OnSoftPop(int height) {
    }

    public void OnSoftClose() {
    }
}
