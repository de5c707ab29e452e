/*
 * Callbacks for list selections that carry the selected indices, and for choosing a definition
 * entry by position and type.
 */
package com.telbemex.interf;

import java.util.List;

public interface PlayHorizontalItemClick {

    //传递默认清晰度
    void OnClickItemListSelected(List<Integer> mSelectedList,int position, int isSelected, List<Integer> definitionList);

    void OnClickDefinitionItem(int position, int type);
}
