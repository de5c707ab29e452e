/*
 * A web page screen that only calls through to WebActivity's onCreate and adds nothing.
 */
package com.telbemex.mvp.ui.activity;

import android.os.Bundle;

import com.telbemex.mvp.base.WebActivity;

public class PrivacyActivity extends WebActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    }
}
