/*
 * Carries an account balance and its creation time, with every field stored as text.
 */
package com.telbemex.bean

data class WatchOrderBalanceBean(
    val balance: String,
    val createTime: String,
    val userIde: String,
    val accountId: String,
    val updateDese: String
)
