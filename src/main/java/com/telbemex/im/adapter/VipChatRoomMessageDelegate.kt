/*
 * Gives every CustomMessage item the same view type.
 */
package com.telbemex.im.adapter

import com.chad.library.adapter.base.delegate.BaseMultiTypeDelegate
import com.telbemex.im.message.CustomMessage

class VipChatRoomMessageDelegate : BaseMultiTypeDelegate<CustomMessage>() {
    /**
     * Returns 0 for any list and position, so the adapter sees only one item type.
     */
    override fun getItemType(data: List<CustomMessage>, position: Int): Int {
        return 0
    }

}
