/*
 * Immutable feed row pairing a title and creation time with a list of Img entries.
 */
package com.telbemex.kotlin.bean

data class FeedBeanRow(
    val gmtCreate: String,
    val gmtModified: Any,
    val id: Any,
    val imgList: List<Img>,
    val title: String,
    val uid: Any
)
