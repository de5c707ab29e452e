/*
 * Stand-in for Android-PickerView's TimePickerView (com.bigkoo.pickerview.view), written for this project
 * from its callers: one wheel per field enabled by setType (year, month, day, hour, minute, second), kept
 * within the range given; submit hands the chosen Date to the OnTimeSelectListener.
 */
package com.bigkoo.pickerview.view;

import android.view.View;
import android.widget.NumberPicker;

import com.bigkoo.pickerview.configure.PickerOptions;

import java.util.Calendar;

public class TimePickerView extends BasePickerView {
    private static final int[] FIELDS = {Calendar.YEAR, Calendar.MONTH, Calendar.DAY_OF_MONTH,
            Calendar.HOUR_OF_DAY, Calendar.MINUTE, Calendar.SECOND};

    private final NumberPicker[] pickers = new NumberPicker[FIELDS.length];
    private final Calendar start;
    private final Calendar end;
    private final Calendar current = Calendar.getInstance();

    public TimePickerView(PickerOptions options) {
        super(options);
        start = options.startDate != null ? (Calendar) options.startDate.clone() : yearStart(1900);
        end = options.endDate != null ? (Calendar) options.endDate.clone() : yearEnd(2100);
        for (int i = 0; i < FIELDS.length; i++) {
            final int index = i;
            // fields that are not shown start from their lowest value
            if (!options.type[i] && i > 0) {
                current.set(FIELDS[i], current.getActualMinimum(FIELDS[i]));
            }
            if (options.type[i]) {
                pickers[i] = addWheel();
                pickers[i].setOnValueChangedListener((picker, oldVal, newVal) -> onWheel(index, newVal));
            }
        }
        current.set(Calendar.MILLISECOND, 0);
        refresh();
    }

    public void setDate(Calendar date) {
        if (date != null) {
            for (int i = 0; i < FIELDS.length; i++) {
                if (mPickerOptions.type[i]) {
                    current.set(FIELDS[i], date.get(FIELDS[i]));
                }
            }
        }
        refresh();
    }

    private void onWheel(int index, int value) {
        int field = FIELDS[index];
        if (field == Calendar.MONTH) {
            value -= 1;
        }
        int day = current.get(Calendar.DAY_OF_MONTH);
        current.set(Calendar.DAY_OF_MONTH, 1);
        current.set(field, value);
        if (field != Calendar.DAY_OF_MONTH) {
            current.set(Calendar.DAY_OF_MONTH, Math.min(day, current.getActualMaximum(Calendar.DAY_OF_MONTH)));
        }
        refresh();
    }

    /** Clamps the date into the range and sets each wheel's bounds and value from it. */
    private void refresh() {
        if (current.before(start)) {
            current.setTimeInMillis(start.getTimeInMillis());
        } else if (current.after(end)) {
            current.setTimeInMillis(end.getTimeInMillis());
        }
        boolean atStart = true;
        boolean atEnd = true;
        for (int i = 0; i < FIELDS.length; i++) {
            int field = FIELDS[i];
            int min = atStart ? start.get(field) : current.getActualMinimum(field);
            int max = atEnd ? end.get(field) : current.getActualMaximum(field);
            int value = current.get(field);
            atStart &= value == start.get(field);
            atEnd &= value == end.get(field);
            NumberPicker picker = pickers[i];
            if (picker == null) {
                continue;
            }
            int shift = field == Calendar.MONTH ? 1 : 0;
            picker.setDisplayedValues(null);
            picker.setMinValue(min + shift);
            picker.setMaxValue(max + shift);
            picker.setValue(value + shift);
        }
    }

    @Override
    protected void returnData(View submitView) {
        if (mPickerOptions.timeSelectListener != null) {
            mPickerOptions.timeSelectListener.onTimeSelect(current.getTime(), submitView);
        }
    }

    private static Calendar yearStart(int year) {
        Calendar c = Calendar.getInstance();
        c.clear();
        c.set(year, Calendar.JANUARY, 1, 0, 0, 0);
        return c;
    }

    private static Calendar yearEnd(int year) {
        Calendar c = Calendar.getInstance();
        c.clear();
        c.set(year, Calendar.DECEMBER, 31, 23, 59, 59);
        return c;
    }
}
