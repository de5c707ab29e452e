/*
 * Click callbacks for a list of playable entries. Item, trailer and "more" clicks each have a list
 * form and a view form. The item and trailer forms also pass the list of selected indices.
 */
package com.telbemex.interf;

import java.util.List;

public interface PlayItemClick {



    void OnClickMoreList(int position);

    void OnClickItemList(List<Integer> mSelectedList,int position);

    void OnClickItemView(List<Integer> mSelectedList,int position);

    //预告片状态回调
    void OnClickTrailerList(List<Integer> mSelectedList,int position);

    void OnClickTrailerView(List<Integer> mSelectedList,int position);

    void OnClickMoreView(int position);
}
