/*
 * Callbacks for choosing a horizontal list entry by its position.
 */
package com.telbemex.interf;

public interface PlayHorizonClick {

    void OnClickItemHorizonListSelected(int position);

    //选择按钮
    void OnClickSeletect();
}
