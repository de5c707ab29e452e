/*
 * Data class of two String fields and an Int tagValueId.
 */
package com.telbemex.bean

data class tagCountryzbean(
    var key: String,
    var tagValueId:Int,
    var tagValue: String
)
