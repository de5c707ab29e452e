/*
 * Holds one row of a room list: the room's id and name, the owner's uid, nickname, avatar and sex,
 * two image paths, a number text, two user counts and three int flags. Each field has a plain
 * getter and setter that store and return the value as given, with no checks, defaults or
 * conversion between types.
 */
package com.telbemex.bean;

/**
 * A live room of a list. chatRoomId is a number so that it reads back as "8909115", not "8909115.0"; sex arrives as "1.0".
 */
public class ViewingRoomListRows {
    /**
     * Kept as a long, so ids past the int range still fit; a row whose id was never set reads back
     * as 0.
     */
    private long chatRoomId;
    private String chatRoomName;
    private String userUid;
    private String userNickName;
    private String avatarurl;
    /**
     * Kept as text, so a value such as "1.0" stays in the exact form it arrived in, and any code
     * comparing it must allow for that decimal form.
     */
    private String sex;
    private String imgPath;
    private String imgPath2;
    private String numberText;
    /**
     * Like the other int fields, an unset count reads as 0, so 0 cannot tell an empty room from a
     * count that never came.
     */
    private int userCount;
    private int nowUserCount;
    /**
     * 0 while playing.
     */
    private int playStatus;
    /**
     * 1 when open to all.
     */
    private int openState;
    /**
     * Kept as a raw int with no meaning given here; an unset value reads as 0.
     */
    private int robotRoom;

    public long getChatRoomId() {
        return chatRoomId;
    }

    public void setChatRoomId(long chatRoomId) {
        this.chatRoomId = chatRoomId;
    }

    public String getChatRoomName() {
        return chatRoomName;
    }

    public void setChatRoomName(String chatRoomName) {
        this.chatRoomName = chatRoomName;
    }

    public String getUserUid() {
        return userUid;
    }

    public void setUserUid(String userUid) {
        this.userUid = userUid;
    }

    public String getUserNickName() {
        return userNickName;
    }

    public void setUserNickName(String userNickName) {
        this.userNickName = userNickName;
    }

    public String getAvatarurl() {
        return avatarurl;
    }

    public void setAvatarurl(String avatarurl) {
        this.avatarurl = avatarurl;
    }

    public String getSex() {
        return sex;
    }

    public void setSex(String sex) {
        this.sex = sex;
    }

    public String getImgPath() {
        return imgPath;
    }

    public void setImgPath(String imgPath) {
        this.imgPath = imgPath;
    }

    public String getImgPath2() {
        return imgPath2;
    }

    public void setImgPath2(String imgPath2) {
        this.imgPath2 = imgPath2;
    }

    public String getNumberText() {
        return numberText;
    }

    public void setNumberText(String numberText) {
        this.numberText = numberText;
    }

    public int getUserCount() {
        return userCount;
    }

    public void setUserCount(int userCount) {
        this.userCount = userCount;
    }

    public int getNowUserCount() {
        return nowUserCount;
    }

    public void setNowUserCount(int nowUserCount) {
        this.nowUserCount = nowUserCount;
    }

    /**
     * An unset status also reads as 0, which by the field's rule means the room is playing.
     */
    public int getPlayStatus() {
        return playStatus;
    }

    public void setPlayStatus(int playStatus) {
        this.playStatus = playStatus;
    }

    public int getOpenState() {
        return openState;
    }

    public void setOpenState(int openState) {
        this.openState = openState;
    }

    public int getRobotRoom() {
        return robotRoom;
    }

    public void setRobotRoom(int robotRoom) {
        this.robotRoom = robotRoom;
    }
}
