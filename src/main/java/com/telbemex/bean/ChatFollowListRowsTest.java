/*
 * Holds one row of a follow or fan list as string fields filled by Gson, plus a flag kept on the
 * client. Callers tell the relationship apart by comparing status with its decimal text, and the
 * live room marks rows through setInvite so the list can show who was already invited.
 */
package com.telbemex.bean;

/**
 * A follow or fan row. status "1.0" follows, "2.0" is mutual, "3.0" is a fan; sex and age arrive as "1.0" and "23.0".
 */
public class ChatFollowListRowsTest {
    private String userId;
    private String followedUserId;
    private String status;
    private String nickname;
    /**
     * Like status, sex and age are strings in their decimal form, so parse them before doing
     * arithmetic or a numeric comparison.
     */
    private String sex;
    private String avatarurl;
    private String age;
    /**
     * Client-only: set once an invitation was sent from the live room.
     */
    private boolean invite;

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getFollowedUserId() {
        return followedUserId;
    }

    public void setFollowedUserId(String followedUserId) {
        this.followedUserId = followedUserId;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getNickname() {
        return nickname;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public String getSex() {
        return sex;
    }

    public void setSex(String sex) {
        this.sex = sex;
    }

    public String getAvatarurl() {
        return avatarurl;
    }

    public void setAvatarurl(String avatarurl) {
        this.avatarurl = avatarurl;
    }

    public String getAge() {
        return age;
    }

    public void setAge(String age) {
        this.age = age;
    }

    /**
     * A primitive, so a row starts uninvited until setInvite(true) and is never null.
     */
    public boolean isInvite() {
        return invite;
    }

    public void setInvite(boolean invite) {
        this.invite = invite;
    }
}
