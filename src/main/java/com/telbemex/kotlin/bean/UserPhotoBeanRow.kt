/*
 * Immutable photo entry holding an Int id, a String imgPath and a String gmtCreate.
 */
package com.telbemex.kotlin.bean

data class UserPhotoBeanRow(
    val gmtCreate: String,
    val id: Int,
    val imgPath: String
)
