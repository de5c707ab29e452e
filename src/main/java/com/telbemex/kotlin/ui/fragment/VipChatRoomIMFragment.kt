/*
 * A concrete fragment that adds nothing to BaseVipChatRoomIMFragment and uses all of its behavior
 * as inherited.
 */
package com.telbemex.kotlin.ui.fragment

class VipChatRoomIMFragment : BaseVipChatRoomIMFragment()
