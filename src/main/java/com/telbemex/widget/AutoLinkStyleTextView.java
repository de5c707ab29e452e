/*
 * Turns words of the view's own text, listed comma-separated in a layout attribute, into coloured
 * tappable spans. The constructor reads the attributes and then calls addLinks once, over the text
 * the view has at that moment. Each span reports its word's index in the list to the callback from
 * setOnClickCallBack. The callback is read at tap time, so it can be set after construction.
 */
package com.telbemex.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.text.SpannableString;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;

import com.telbemex.R;

/**
 * A text whose link words (attribute text_value, comma-separated) are coloured (default_color),
 * optionally underlined (has_under_line) and tappable: a tap on the i-th word calls
 * ClickCallBack.onClick(i).
 */
public class AutoLinkStyleTextView extends AppCompatTextView {

    /**
     * Empty by default, so addLinks loops zero times when the attribute is missing or empty.
     */
    private String[] mLinkValues = new String[0];
    private int mLinkColor = Color.BLUE;
    private boolean mHasUnderLine;
    private ClickCallBack mClickCallBack;

    public AutoLinkStyleTextView(Context context) {
        this(context, null);
    }

    public AutoLinkStyleTextView(Context context, AttributeSet attrs) {
        this(context, attrs, android.R.attr.textViewStyle);
    }

    public AutoLinkStyleTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.AutoLinkStyleTextView, defStyleAttr, 0);
        String values = a.getString(R.styleable.AutoLinkStyleTextView_AutoLinkStyleTextView_text_value);
        if (values != null && !values.isEmpty()) {
            // Empty pieces between commas are kept, so "a,,b" gives three entries. The middle one
            // is skipped in addLinks.
            mLinkValues = values.split(",");
        }
        mLinkColor = a.getColor(R.styleable.AutoLinkStyleTextView_AutoLinkStyleTextView_default_color, mLinkColor);
        mHasUnderLine = a.getBoolean(R.styleable.AutoLinkStyleTextView_AutoLinkStyleTextView_has_under_line, false);
        a.recycle();
        addLinks();
    }

    private void addLinks() {
        String text = getText().toString();
        SpannableString spannable = new SpannableString(getText());
        for (int i = 0; i < mLinkValues.length; i++) {
            // This is the index in mLinkValues, not a count of linked words. If word 0 is not
            // found, word 1 still reports 1.
            final int position = i;
            String value = mLinkValues[i].trim();
            // Only the first occurrence is linked. An empty word is skipped because indexOf would
            // match it at 0.
            int start = value.isEmpty() ? -1 : text.indexOf(value);
            if (start < 0) {
                continue;
            }
            spannable.setSpan(new ClickableSpan() {
                @Override
                public void onClick(@NonNull View widget) {
                    if (mClickCallBack != null) {
                        mClickCallBack.onClick(position);
                    }
                }

                @Override
                public void updateDrawState(@NonNull TextPaint ds) {
                    // Colour and underline are read from the fields each time the span is drawn.
                    ds.setColor(mLinkColor);
                    ds.setUnderlineText(mHasUnderLine);
                }
            }, start, start + value.length(), SpannableString.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        setText(spannable);
        // LinkMovementMethod routes taps to the spans' onClick. The transparent highlight hides
        // the tap background.
        setMovementMethod(LinkMovementMethod.getInstance());
        setHighlightColor(Color.TRANSPARENT);
    }

    public void setOnClickCallBack(ClickCallBack clickCallBack) {
        mClickCallBack = clickCallBack;
    }

    public interface ClickCallBack {
        void onClick(int position);
    }
}
