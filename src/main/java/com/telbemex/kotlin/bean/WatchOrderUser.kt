/*
 * Holds just the avatarurl and nickname strings that each order row also carries.
 */
package com.telbemex.kotlin.bean

data class WatchOrderUser (var avatarurl:String,var nickname :String)
