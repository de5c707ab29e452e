/*
 * Mutable holder of two integers and a string key.
 */
package com.telbemex.event

class MainSearchEvent(var tagValue: Int,
                      var index: Int, key: String) {

    lateinit var key: String

    /**
     * The lateinit key is assigned here, so it is set once construction finishes.
     */
    init {
        this.key = key
    }
}
