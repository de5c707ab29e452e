/*
 * Holds one CustomMessage reference, stored as passed to the constructor.
 */
package com.telbemex.event;

import com.telbemex.im.message.CustomMessage;

public class OnSendGiftEvent {
    public OnSendGiftEvent(CustomMessage giftMessage) {
        this.giftMessage = giftMessage;
    }

    public CustomMessage giftMessage;

}
