/*
 * Immutable record of one gift passed between two users, carrying sender and receiver ids,
 * nicknames and avatars alongside the gift's own fields.
 */
package com.telbemex.kotlin.bean

data class GiftMessage(
    val createTime: Long,
    val id: Int,
    val name: String,
    val receiveAvatarurl: String,
    val receiveNickname: String,
    val receiveUserId: String,
    val resourceUrl: String,
    val sendAvatarurl: String,
    val sendNickname: String,
    val sendUserId: String,
    val seq: Int,
    val source: Int,
    val spuId: Int,
    val status: Int,
    val typeId: Int,
    val updateTime: Long,
    val url: String
)
