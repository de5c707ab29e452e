/*
 * Immutable chat-room record holding room, owner, count and state fields.
 */
package com.telbemex.bean

/**
 * Being a data class, equality and copy cover all fourteen fields.
 */
data class InviteBean(
        val chatRoomId: String,
        val chatRoomName: String,
        val gmtCreate: Long,
        val id: Int,
        val imgPath: String,
        val nowUserCount: Int,
        val openState: Int,
        val playStatus: Int,
        val showName: String,
        val showOpenId: String,
        val userCount: Int,
        val userNickName: String,
        val userUid: String,
        val weight: Double)
