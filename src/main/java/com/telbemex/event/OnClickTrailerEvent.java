/*
 * Carries a list of integers and a position int, both given to the constructor and exposed through
 * getters and setters; the position is stored as given, with no check against the list's size.
 */
package com.telbemex.event;

import java.util.List;

public class OnClickTrailerEvent {

    public OnClickTrailerEvent(List<Integer> trailerList, int pos) {
        this.trailerList = trailerList;
        this.pos = pos;
    }

    List<Integer> trailerList;
    int pos;

    public List<Integer> getTrailerList() {
        return trailerList;
    }

    public void setTrailerList(List<Integer> trailerList) {
        this.trailerList = trailerList;
    }

    public int getPos() {
        return pos;
    }

    public void setPos(int pos) {
        this.pos = pos;
    }
}
