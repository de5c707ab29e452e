/*
 * Defines a chat room fragment that inherits all behavior from BaseVipChatRoomIMFragment
 * unchanged.
 */
package com.telbemex.kotlin.ui.fragment

class VipOpenChatRoomIMFragment: BaseVipChatRoomIMFragment() {

}
