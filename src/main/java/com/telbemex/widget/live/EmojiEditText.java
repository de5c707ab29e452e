package com.telbemex.widget.live;

import android.content.Context;
import android.util.AttributeSet;

import sj.keyboard.widget.EmoticonsEditText;

/** The chat input field: the keyboard library's emoticon field, with its back-key listener named here. */
public class EmojiEditText extends EmoticonsEditText {

    public EmojiEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public interface OnBackKeyClickListener extends EmoticonsEditText.OnBackKeyClickListener {
    }
}
