/*
 * Immutable image record whose imgUrl is a String; the other three fields accept any type.
 */
package com.telbemex.kotlin.bean

data class Img(
    val gmtCreate: Any,
    val id: Any,
    val imgUrl: String,
    val userDynamicId: Any
)
