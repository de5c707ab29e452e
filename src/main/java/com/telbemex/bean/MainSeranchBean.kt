/*
 * Pairs an Int total with a reassignable, mutable list of getTagShowList rows.
 */
package com.telbemex.bean

data class MainSeranchBean(
        var total: Int,
        var rows: MutableList<getTagShowList>)
