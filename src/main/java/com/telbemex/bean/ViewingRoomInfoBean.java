/*
 * Describes a room for viewing by its owner, name, nickname, counts, robot flag, open state and
 * id. It implements Serializable so it can go through Java serialization, and all of its fields
 * are Strings or ints, which serialize directly.
 */
package com.telbemex.bean;

import java.io.Serializable;

public class ViewingRoomInfoBean implements Serializable {

    String userUid;
    String chatRoomName;
    String userNickName;
    /**
     * userCount is held as text, not as a number.
     */
    String userCount;
    /**
     * robotRoom and openState are primitive ints and read 0 when never set.
     */
    int robotRoom;
    String numberText;
    int openState;
    /**
     * Spelled chatroomId here while CreateRoomBean uses chatRoomId, so its accessors are
     * getChatroomId and setChatroomId.
     */
    String chatroomId;

    public String getNumberText() {
        return numberText;
    }

    public void setNumberText(String numberText) {
        this.numberText = numberText;
    }

    public int getRobotRoom() {
        return robotRoom;
    }

    public void setRobotRoom(int robotRoom) {
        this.robotRoom = robotRoom;
    }

    public int getOpenState() {
        return openState;
    }

    public void setOpenState(int openState) {
        this.openState = openState;
    }


    public String getUserNickName() {
        return userNickName;
    }

    public void setUserNickName(String userNickName) {
        this.userNickName = userNickName;
    }

    public String getChatRoomName() {
        return chatRoomName;
    }

    public void setChatRoomName(String chatRoomName) {
        this.chatRoomName = chatRoomName;
    }


    public String getUserCount() {
        return userCount;
    }

    public void setUserCount(String userCount) {
        this.userCount = userCount;
    }

    public String getUserUid() {
        return userUid;
    }

    public void setUserUid(String userUid) {
        this.userUid = userUid;
    }

    public String getChatroomId() {
        return chatroomId;
    }

    public void setChatroomId(String chatroomId) {
        this.chatroomId = chatroomId;
    }

}
