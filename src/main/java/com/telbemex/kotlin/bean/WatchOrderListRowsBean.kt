/*
 * Holds one order row in which only id and count are integers, while money, time and status values
 * stay strings.
 */
package com.telbemex.kotlin.bean

data class WatchOrderListRowsBean(
    var id:Int,
    var count:Int,
    var timeLength:String,
    var payType:String,
    var wateruserUid:String,
    var userUid:String,
    var gmtCreate:String,
    var money:String,
    var avatarurl:String,
    var nickname:String,
    var orderNum:String,
    var status:String,
    var splitAmount:String
)
