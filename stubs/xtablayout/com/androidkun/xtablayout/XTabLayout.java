/*
 * Stand-in for XTabLayout (com.androidkun.xtablayout), written for this project from its callers: material's
 * TabLayout with the XTabLayout tab and listener types. The app's xTab* XML attributes are read by name
 * (the app declares them in its own res/values attrs): colours, text sizes, indicator, mode and gravity.
 */
package com.androidkun.xtablayout;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.TypedArray;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.google.android.material.tabs.TabLayout;

import java.util.Arrays;

/**
 * Material's TabLayout with XTabLayout's tab and listener types, styling each tab's text from the
 * xTab* attributes when it is added, selected or unselected. It differs from the library's
 * XTabLayout, which is its own HorizontalScrollView rather than a subclass of material's
 * TabLayout. As a result, the Tab here is a TabLayout.Tab, and OnTabSelectedListener extends
 * TabLayout's BaseOnTabSelectedListener.
 */
public class XTabLayout extends TabLayout {
    private static final String[] ATTRS = {"xTabBackgroundColor", "xTabGravity", "xTabIndicatorColor",
            "xTabIndicatorHeight", "xTabMode", "xTabSelectedTextColor", "xTabSelectedTextSize", "xTabTextBold",
            "xTabTextColor", "xTabTextSelectedBold", "xTabTextSize"};

    private float textSizePx = -1;
    private float selectedTextSizePx = -1;
    private boolean textBold;
    private boolean textSelectedBold;

    public XTabLayout(Context context) {
        this(context, null);
    }

    public XTabLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        if (attrs != null) {
            readXTabAttrs(context, attrs);
        }
        addOnTabSelectedListener(new BaseOnTabSelectedListener<TabLayout.Tab>() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                styleTab(tab, true);
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
                styleTab(tab, false);
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {
            }
        });
    }

    /** The xTab* attributes are looked up by name in the app's package, so no R class is needed here. */
    private void readXTabAttrs(Context context, AttributeSet attrs) {
        String pkg = context.getPackageName();
        int[] ids = new int[ATTRS.length];
        String[] names = new String[ATTRS.length];
        int n = 0;
        for (String name : ATTRS) {
            int id = context.getResources().getIdentifier(name, "attr", pkg);
            if (id != 0) {
                ids[n] = id;
                names[n++] = name;
            }
        }
        if (n == 0) {
            return;
        }
        // obtainStyledAttributes wants the ids in ascending order
        long[] sorted = new long[n];
        for (int i = 0; i < n; i++) {
            sorted[i] = ((long) ids[i] << 8) | i;
        }
        Arrays.sort(sorted);
        int[] attrIds = new int[n];
        String[] attrNames = new String[n];
        for (int i = 0; i < n; i++) {
            int from = (int) (sorted[i] & 0xff);
            attrIds[i] = ids[from];
            attrNames[i] = names[from];
        }
        TypedArray a = context.obtainStyledAttributes(attrs, attrIds);
        ColorStateList textColors = getTabTextColors();
        int normalColor = textColors != null ? textColors.getDefaultColor() : 0xff808080;
        int selectedColor = textColors != null
                ? textColors.getColorForState(SELECTED_STATE_SET, normalColor) : 0xff000000;
        for (int i = 0; i < n; i++) {
            if (!a.hasValue(i)) {
                continue;
            }
            switch (attrNames[i]) {
                case "xTabBackgroundColor":
                    setBackgroundColor(a.getColor(i, 0));
                    break;
                case "xTabGravity":
                    setTabGravity(a.getInt(i, GRAVITY_FILL));
                    break;
                case "xTabIndicatorColor":
                    setSelectedTabIndicatorColor(a.getColor(i, 0));
                    break;
                case "xTabIndicatorHeight":
                    setSelectedTabIndicatorHeight(a.getDimensionPixelSize(i, 0));
                    break;
                case "xTabMode":
                    setTabMode(a.getInt(i, MODE_FIXED));
                    break;
                case "xTabSelectedTextColor":
                    selectedColor = a.getColor(i, selectedColor);
                    break;
                case "xTabSelectedTextSize":
                    selectedTextSizePx = a.getDimension(i, -1);
                    break;
                case "xTabTextBold":
                    textBold = a.getBoolean(i, false);
                    break;
                case "xTabTextColor":
                    normalColor = a.getColor(i, normalColor);
                    break;
                case "xTabTextSelectedBold":
                    textSelectedBold = a.getBoolean(i, false);
                    break;
                case "xTabTextSize":
                    textSizePx = a.getDimension(i, -1);
                    break;
                default:
                    break;
            }
        }
        a.recycle();
        setTabTextColors(normalColor, selectedColor);
    }

    private void styleTab(TabLayout.Tab tab, boolean selected) {
        TextView text = findText(tab.view);
        if (text == null) {
            return;
        }
        float size = selected && selectedTextSizePx > 0 ? selectedTextSizePx : textSizePx;
        if (size > 0) {
            text.setTextSize(TypedValue.COMPLEX_UNIT_PX, size);
        }
        boolean bold = selected ? textSelectedBold || textBold : textBold;
        text.setTypeface(Typeface.create(text.getTypeface(), bold ? Typeface.BOLD : Typeface.NORMAL));
    }

    private static TextView findText(View view) {
        if (view instanceof TextView) {
            return (TextView) view;
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                TextView t = findText(group.getChildAt(i));
                if (t != null) {
                    return t;
                }
            }
        }
        return null;
    }

    @Override
    public void addTab(TabLayout.Tab tab, int position, boolean setSelected) {
        super.addTab(tab, position, setSelected);
        styleTab(tab, tab.isSelected());
    }

    /** Every tab of this layout is an XTabLayout.Tab; they are not shared with other TabLayouts' pool. */
    @Override
    protected TabLayout.Tab createTabFromPool() {
        return new Tab();
    }

    @Override
    protected boolean releaseFromTabPool(TabLayout.Tab tab) {
        return false;
    }

    public static class Tab extends TabLayout.Tab {
    }

    public interface OnTabSelectedListener extends BaseOnTabSelectedListener<Tab> {
        @Override
        void onTabSelected(Tab tab);

        @Override
        void onTabUnselected(Tab tab);

        @Override
        void onTabReselected(Tab tab);
    }
}
