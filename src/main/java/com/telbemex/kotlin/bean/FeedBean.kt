/*
 * Same shape as CoverBean, but its rows are FeedBeanRow entries.
 */
package com.telbemex.kotlin.bean

data class FeedBean(
    val code: Int,
    val msg: Any,
    val rows: List<FeedBeanRow>,
    val total: Int
)
