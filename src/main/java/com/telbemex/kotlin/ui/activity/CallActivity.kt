/*
 * A web screen that adds nothing to WebActivity; onCreate only calls the superclass.
 */
package com.telbemex.kotlin.ui.activity

import android.os.Bundle
import com.telbemex.mvp.base.WebActivity

class CallActivity : WebActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }
}
