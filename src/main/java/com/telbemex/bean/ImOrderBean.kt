/*
 * Order record whose fields are all vars, so holders may change any value in place.
 */
package com.telbemex.bean

/**
 * Every field is a String except stateFlowTime, which is a Long.
 */
class ImOrderBean(
    var id: String,
    var gmtCreate: String,
    var count: String,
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
    var stateFlowTime: Long,
    var waterUserSuccess: String,
    var rcPeiOrderActionType: String
)
