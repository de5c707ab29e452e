/*
 * Immutable gift record; price and both timestamps stay Strings, so callers must parse them before
 * arithmetic or date comparisons.
 */
package com.telbemex.kotlin.bean

data class GiftItem(
    val createTime: String,
    val id: Int,
    val name: String,
    val payStatus: String,
    val price: String,
    val resourceUrl: String,
    val seq: Int,
    val source: Int,
    val spuId: Int,
    val status: Int,
    val typeId: Int,
    val typeName: String,
    val updateTime: String,
    val url: String
)
