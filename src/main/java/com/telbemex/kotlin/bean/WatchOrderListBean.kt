/*
 * Pairs an integer total, kept apart from rows.size, with a mutable list of order rows.
 */
package com.telbemex.kotlin.bean

data class WatchOrderListBean (var total:Int, var rows : MutableList<WatchOrderListRowsBean>)
