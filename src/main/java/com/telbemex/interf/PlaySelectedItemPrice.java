/*
 * Callback reporting the prices, time amount, position, pay channel and selected indices of a
 * chosen item.
 */
package com.telbemex.interf;

import java.util.List;

public interface PlaySelectedItemPrice {



    void OnSelectedItemPrice(double orgPrice, double price, double actualPrice, double timeNum, int position, String payChannel, List<Integer> selectedList);
}
