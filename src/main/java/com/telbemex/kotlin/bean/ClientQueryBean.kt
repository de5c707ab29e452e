/*
 * Immutable account record; countBean is a Double while frozenBean and availableBean are strings.
 */
package com.telbemex.kotlin.bean

data class ClientQueryBean(
    val accountId: String,
    val userId: String,
    val countBean: Double,
    val frozenBean: String,
    val availableBean: String,
    val createTime: String,
    val updateTime: String
)
