/*
 * Mutable holder of one integer and a string key.
 */
package com.telbemex.event

class MainSearchRoomAndUser(var tagValue: Int, key: String) {

    lateinit var key: String

    /**
     * The lateinit key is assigned here, so it is set once construction finishes.
     */
    init {
        this.key = key
    }
}
