/*
 * Callbacks for list selections with the selected indices, and for definition item clicks.
 */
package com.telbemex.interf;

import java.util.List;

public interface LivePlayHorizontalItemClick {

    void OnClickItemListSelected(List<Integer> mSelectedList,int position, int isSelected);

    void OnClickDefinitionItem(int position, int type);
}
