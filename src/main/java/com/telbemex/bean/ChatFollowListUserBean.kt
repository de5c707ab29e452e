/*
 * One follow-list row pairing two user ids with status and profile text.
 */
package com.telbemex.bean

data class ChatFollowListUserBean(
        val userId :String,
        val followedUserId :String,
        val status :String,
        val nickname :String,
        val sex :String,
        val avatarurl :String,
        val age :String)
