/*
 * Activity whose onCreate only calls the superclass, setting no content view.
 */
package com.telbemex

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity

class test : AppCompatActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }
}
