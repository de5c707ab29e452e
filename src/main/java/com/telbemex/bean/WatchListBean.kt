/*
 * Carries a response code, a total count and a list of WatchListUserBean rows.
 */
package com.telbemex.bean

data class WatchListBean(val code: Int, val total: Int,val rows: List<WatchListUserBean>)
