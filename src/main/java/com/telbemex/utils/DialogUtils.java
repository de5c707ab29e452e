/*
 * Shows a date picker dialog over the given activity and formats dates as year-month-day text.
 */
package com.telbemex.utils;

import android.app.Activity;
import android.view.View;

import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;

import java.text.SimpleDateFormat;
import java.util.Date;

public class DialogUtils {

    /*
     * 日期选择器
     */
    public static void getTimePicker(Activity act) {
        new TimePickerBuilder(act, new OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {
                new SimpleDateFormat("yyyy-MM-dd").format(date);
            }
        }).build().show();
    }

    private  String getTime(Date date) {//可根据需要自行截取数据显示
        // The pattern gives a four-digit year, then a two-digit month and day, joined by hyphens.
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");
        return format.format(date);
    }
}
