package com.telbemex.widget.live;

import android.graphics.Rect;
import android.view.View;
import android.view.ViewTreeObserver;

/**
 * Watches the root's visible height: when it grows back by more than a fifth of the root (the soft
 * keyboard went down), the full-screen input is closed.
 */
public class SoftKeyBoardListener implements ViewTreeObserver.OnGlobalLayoutListener {

    private final View mRoot;
    private final VipFullScreenKeyBoard mKeyBoard;
    private int mVisibleHeight;

    public SoftKeyBoardListener(View root, VipFullScreenKeyBoard view) {
        mRoot = root;
        mKeyBoard = view;
    }

    @Override
    public void onGlobalLayout() {
        Rect rect = new Rect();
        mRoot.getWindowVisibleDisplayFrame(rect);
        int visibleHeight = rect.height();
        if (mVisibleHeight != 0 && visibleHeight - mVisibleHeight > mRoot.getHeight() / 5) {
            mKeyBoard.onSoftClose();
        }
        mVisibleHeight = visibleHeight;
    }
}
