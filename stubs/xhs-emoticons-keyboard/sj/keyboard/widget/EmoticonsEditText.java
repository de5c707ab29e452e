/*
 * Stand-in for XhsEmoticonsKeyboard's EmoticonsEditText (sj.keyboard.widget), written for this project from
 * its callers: an EditText that runs its EmoticonFilters on each text change and reports the back key
 * (before the input method takes it) to its OnBackKeyClickListener.
 */
package sj.keyboard.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.KeyEvent;

import androidx.appcompat.widget.AppCompatEditText;

import java.util.ArrayList;
import java.util.List;

import sj.keyboard.interfaces.EmoticonFilter;

public class EmoticonsEditText extends AppCompatEditText {
    private List<EmoticonFilter> mFilterList;
    private OnBackKeyClickListener onBackKeyClickListener;

    public EmoticonsEditText(Context context) {
        super(context);
    }

    public EmoticonsEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public EmoticonsEditText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void addEmoticonFilter(EmoticonFilter emoticonFilter) {
        if (mFilterList == null) {
            mFilterList = new ArrayList<>();
        }
        mFilterList.add(emoticonFilter);
    }

    @Override
    protected void onTextChanged(CharSequence text, int start, int lengthBefore, int lengthAfter) {
        super.onTextChanged(text, start, lengthBefore, lengthAfter);
        if (mFilterList != null) {
            for (EmoticonFilter filter : mFilterList) {
                filter.filter(this, text, start, lengthBefore, lengthAfter);
            }
        }
    }

    @Override
    public boolean dispatchKeyEventPreIme(KeyEvent event) {
        if (onBackKeyClickListener != null && event.getKeyCode() == KeyEvent.KEYCODE_BACK
                && event.getAction() == KeyEvent.ACTION_DOWN) {
            onBackKeyClickListener.onBackKeyClick();
        }
        return super.dispatchKeyEventPreIme(event);
    }

    public void setOnBackKeyClickListener(OnBackKeyClickListener listener) {
        onBackKeyClickListener = listener;
    }

    public interface OnBackKeyClickListener {
        void onBackKeyClick();
    }
}
