/*
 * Carries the state of a created chat room as plain accessor pairs with no logic between fields:
 * open state, room id, counts, show, owner, play status and robot flag.
 */
package com.telbemex.bean;

public class CreateRoomBean {

    /**
     * openState : 1
     * chatRoomId : 8909115
     * nowUserCount : null
     * showOpenId : 0
     * showName : null
     * imgPath : null
     */

    private int openState;
    private String chatRoomId;
    /**
     * Both nowUserCount and userCount are kept; neither setter touches the other, so a caller must
     * read the one the source filled.
     */
    private String nowUserCount;
    private String showOpenId;
    private String showName;
    private String imgPath;

    private String userUid;
    private String playStatus;

    public String getUserNickName() {
        return userNickName;
    }

    public void setUserNickName(String userNickName) {
        this.userNickName = userNickName;
    }

    private  String userNickName;

    public String getChatRoomName() {
        return chatRoomName;
    }

    public void setChatRoomName(String chatRoomName) {
        this.chatRoomName = chatRoomName;
    }

    private String chatRoomName;

    public String getUserCount() {
        return userCount;
    }

    public void setUserCount(String userCount) {
        this.userCount = userCount;
    }

    private String userCount ;

    /**
     * openState is a primitive int, so a room whose state was never set reads as 0, not null.
     */
    public int getOpenState() {
        return openState;
    }

    public void setOpenState(int openState) {
        this.openState = openState;
    }

    /**
     * ViewingRoomInfoBean carries the same room id under getChatroomId with a lower-case r, so
     * copying between the two needs that name mapped explicitly.
     */
    public String getChatRoomId() {
        return chatRoomId;
    }

    public void setChatRoomId(String chatRoomId) {
        this.chatRoomId = chatRoomId;
    }

    public String getNowUserCount() {
        return nowUserCount;
    }

    public void setNowUserCount(String nowUserCount) {
        this.nowUserCount = nowUserCount;
    }

    public String getShowOpenId() {
        return showOpenId;
    }

    public void setShowOpenId(String showOpenId) {
        this.showOpenId = showOpenId;
    }

    public String getShowName() {
        return showName;
    }

    public void setShowName(String showName) {
        this.showName = showName;
    }

    public String getImgPath() {
        return imgPath;
    }

    public void setImgPath(String imgPath) {
        this.imgPath = imgPath;
    }

    public String getUserUid() {
        return userUid;
    }

    public void setUserUid(String userUid) {
        this.userUid = userUid;
    }

    public String getPlayStatus() {
        return playStatus;
    }

    public void setPlayStatus(String playStatus) {
        this.playStatus = playStatus;
    }

    /**
     * robotRoom is an int that defaults to 0; it and numberText lack the private modifier, so code
     * in the same package can also reach them directly.
     */
    public int getRobotRoom() {
        return robotRoom;
    }

    public void setRobotRoom(int robotRoom) {
        this.robotRoom = robotRoom;
    }

    int robotRoom;

    public String getNumberText() {
        return numberText;
    }

    public void setNumberText(String numberText) {
        this.numberText = numberText;
    }

    String numberText;
}
