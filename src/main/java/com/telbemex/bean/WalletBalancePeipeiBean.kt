/*
 * Carries one response with a numeric code, a message and string data.
 */
package com.telbemex.bean

data class WalletBalancePeipeiBean(
    val data: String,
    val code: Int,
    val msg: String
)
