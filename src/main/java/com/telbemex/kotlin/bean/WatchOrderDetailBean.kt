/*
 * Mutable order detail record. Every property is a var, so holders can change fields after
 * construction.
 */
package com.telbemex.kotlin.bean

/**
 * equals and hashCode cover all eighteen properties, so changing a field of an instance already
 * stored in a hash-based collection makes it hard to find.
 */
data class WatchOrderDetailBean(
    var id: String,
    var gmtCreate: String,
    var count: Int,
    var timeLength: String,
    var money: String,
    var payType: String,
    var status: String,
    var orderNum: String,
    var wateruserUid: String,
    var userUid: String,
    var avatarurl: String,
    var nickname: String,
    var refundReason: String,
    var refundDescription: String,
    var stateFlowTime : Long,
    var price : String ,
    var  platformServiceAmount : String,
    var splitAmount : String
)
