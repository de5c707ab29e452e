/*
 * User record whose properties each bind, through Gson, to the JSON key named in their
 * SerializedName annotation.
 */
package com.telbemex.kotlin.bean

import com.google.gson.annotations.SerializedName

/**
 * Every property is nullable but defaults to an empty string or zero, so an instance built with no
 * arguments holds those values rather than null.
 */
data class ChatUser(
    @SerializedName("avatarurl")
    var avatarurl: String? = "",
    @SerializedName("birthday")
    var birthday: String? = "",
    @SerializedName("createTime")
    var createTime: String? = "",
    @SerializedName("id")
    var id: Int? = 0,
    @SerializedName("mobile")
    var mobile: String? = "",
    @SerializedName("nickname")
    var nickname: String? = "",
    @SerializedName("sex")
    var sex: Int? = 0,
    @SerializedName("uid")
    var uid: String? = "",
    @SerializedName("updateTime")
    var updateTime: String? = ""
)
