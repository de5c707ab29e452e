/*
 * Wraps a live room's member list as Gson parses it; members is null when the reply has no such
 * field.
 */
package com.telbemex.bean;

import java.util.ArrayList;

/**
 * The members of a live room.
 */
public class LiveRoomUserListBean {
    private ArrayList<LiveRoomUserBean> members;

    public ArrayList<LiveRoomUserBean> getMembers() {
        return members;
    }

    public void setMembers(ArrayList<LiveRoomUserBean> members) {
        this.members = members;
    }
}
