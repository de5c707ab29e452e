/*
 * Records one order's number, status and price, with price kept as BigDecimal for exact decimal
 * amounts.
 */
package com.telbemex.bean

import java.math.BigDecimal

data class WaterUserOrderBean(
    val wateruserUid: String,
    val price: BigDecimal,
    val waterUserSuccess: String,
    val status: String,
    val orderNum: String
)
