/*
 * Immutable wrapper pairing an Int code, an untyped msg and an Int total with a list of
 * UserPhotoBeanRow items.
 */
package com.telbemex.kotlin.bean

data class UserPhotoBean(
    val code: Int,
    val msg: Any,
    val rows: List<UserPhotoBeanRow>,
    val total: Int
)
