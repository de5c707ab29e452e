package com.telbemex.widget;

import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatEditText;

/**
 * An amount field that shows its unit after the typed digits ("12蛙币"): the unit is added to any
 * text typed, an empty text stays empty, and the cursor never goes past the digits.
 */
public class AddUnitEditText extends AppCompatEditText {

    private static final String UNIT = "蛙币";

    private boolean mAddingUnit;

    public AddUnitEditText(Context context) {
        super(context);
        init();
    }

    public AddUnitEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public AddUnitEditText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                if (mAddingUnit) {
                    return;
                }
                String digits = s.toString().replace(UNIT, "");
                String text = digits.isEmpty() ? "" : digits + UNIT;
                if (!text.equals(s.toString())) {
                    int cursor = Math.min(getSelectionEnd(), digits.length());
                    mAddingUnit = true;
                    s.replace(0, s.length(), text);
                    mAddingUnit = false;
                    setSelection(Math.max(cursor, 0));
                }
            }
        });
    }

    @Override
    protected void onSelectionChanged(int selStart, int selEnd) {
        super.onSelectionChanged(selStart, selEnd);
        CharSequence text = getText();
        if (text == null || !text.toString().endsWith(UNIT)) {
            return;
        }
        int max = text.length() - UNIT.length();
        if (selStart > max || selEnd > max) {
            setSelection(Math.min(selStart, max), Math.min(selEnd, max));
        }
    }
}
