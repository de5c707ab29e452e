/*
 * Holds a user's status, price, voice clip and order counts as immutable values; voiceLength and
 * orderCount are strings, not numbers.
 */
package com.telbemex.bean

data class WatchUserBean(
    val uid: String,
    val status: String,
    val weight: String,
    val orderStatus: Int,
    val price: String,
    val description: String,
    val voice: String,
    val voiceLength: String,
    val praise: String,
    val orderCount: String,
    val avatarurl: String,
    val nickname: String
)
