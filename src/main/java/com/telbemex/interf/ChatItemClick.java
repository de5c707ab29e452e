/*
 * Callback for a click on a chat item view, with no arguments.
 */
package com.telbemex.interf;

public interface ChatItemClick {
    void OnClickItemView();
}
