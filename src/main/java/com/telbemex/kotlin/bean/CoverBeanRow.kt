/*
 * Cover entry whose seq, id and url are fixed, while isSelect can change.
 */
package com.telbemex.kotlin.bean

data class CoverBeanRow(
    val seq: String,
    val id: Int,
    val url: String,
    var isSelect: Boolean
)
