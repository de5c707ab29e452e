/*
 * Data class of six mutable String fields, all compared by equals.
 */
package com.telbemex.bean

data class getTagShowList(
    var id:String,
    var showOpenId:String,
    var title:String,
    var coverUrl:String,
    var type:String,
    var star:String
)
