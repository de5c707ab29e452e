/*
 * Web-page screen that takes all its behavior from WebActivity; onCreate only calls the
 * superclass.
 */
package com.telbemex.mvp.ui.activity;

import android.os.Bundle;

import com.telbemex.mvp.base.WebActivity;

public class PayAgreementActivity extends WebActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

}
