/*
 * Keeps the list of integer uids it is given, by reference, in a public field.
 */
package com.telbemex.event;

import java.util.List;

public class LiveSpeakEvent {
    public List<Integer> uidList;

    public LiveSpeakEvent(List<Integer> uidList) {
        this.uidList = uidList;
    }
}
