package com.telbemex.widget.live

/** The viewing room's emoji panel set-up: the chat one (VipRoomEmoticonsKeyBoard is a ChatEmoticonsKeyBoard). */
typealias VipRoomEmojiUtils = com.telbemex.kotlin.utils.ChatEmojiUtils
