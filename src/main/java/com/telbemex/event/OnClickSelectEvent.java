package com.telbemex.event;

import java.util.List;

/**
 * An episode was chosen: the selection flags (1 = chosen) and the chosen position.
 */
public class OnClickSelectEvent {

    public List<Integer> mSelectedList;
    public int pos;

    public OnClickSelectEvent(List<Integer> selectedList, int pos) {
        this.mSelectedList = selectedList;
        this.pos = pos;
    }
}
