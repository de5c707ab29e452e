/*
 * Data class of ten mutable String fields, with price and counts kept as text.
 */
package com.telbemex.bean

data class watchUser(
    var uid:String,
    var status:String,
    var weight:String,
    var orderStatus:String,
    var price:String,
    var description:String,
    var voice:String,
    var voiceLength:String,
    var praise:String,
    var orderCount:String
)
