/*
 * Groups GiftItem rows with a separate total count; nothing ties total to rows.size.
 */
package com.telbemex.kotlin.bean

import java.util.ArrayList

data class GiftListBean(
    val rows: ArrayList<GiftItem>,
    val total: Int
)
