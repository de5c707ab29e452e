/*
 * Holds one list entry's profile, price, voice clip and order figures as immutable values.
 */
package com.telbemex.bean

/**
 * Equality and hashing compare all fourteen fields.
 */
data class WatchListUserBean(
    val uid: String,
    val name: String,
    val weight: String,
    val orderStrtus: Int,
    val price: String,
    val description: String,
    val voice: String,
    val voiceLength: Long,
    val nickname: String,
    val avatarurl: String,
    val age: Int,
    val praise: String,
    val orderCount: Int,
    val role: Int
)
