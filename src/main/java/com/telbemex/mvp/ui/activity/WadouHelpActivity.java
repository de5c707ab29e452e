/*
 * A web screen that adds nothing to WebActivity; onCreate only defers upward.
 */
package com.telbemex.mvp.ui.activity;

import android.os.Bundle;

import com.telbemex.mvp.base.WebActivity;

public class WadouHelpActivity extends WebActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }
}
