/*
 * Holds a list of follow-relation rows as one immutable value.
 */
package com.telbemex.bean

data class ChatFollowListBean(val rows: List<ChatFollowListUserBean>)
