package com.telbemex.bean

/**
 * Every field is declared non-null, watchUser included; age is a String while fansNumber and
 * followNumber are Int.
 */
data class UserByIdBean(
    var id : String,//id
    var sex : String,//性别
    var avatarurl : String,//头像
    var nickname : String,//昵称
    var mobile : String,//手机号
    var birthday : String,//生日
    var createTime : String,//创建时间
    var updateTime : String,//更新时间
    var uid : String,//uid
    var autograph : String,//个人签名
    var age : String,//年龄
    var role : String,//角色
    var backgroundImg:String,//背景图
    var fansNumber:Int,//粉丝数
    var followNumber:Int,//关注数
    var watchUser:watchUser
)
