/*
 * Pairs a code, an untyped msg and a total with a list of CoverBeanRow entries.
 */
package com.telbemex.kotlin.bean

data class CoverBean(
    val code: Int,
    val msg: Any,
    val rows: List<CoverBeanRow>,
    val total: Int
)
