/*
 * Holds the profile of the signed-in user: ids, contact and personal details, images, role, follow
 * counts and timestamps. Every setter stores its value as given, with no validation, trimming or
 * conversion.
 */
package com.telbemex.bean;

/**
 * The logged-in user. Every field is text, as LoginManager keeps them in a Map<String,String>; uid is a numeric string.
 */
public class UserInfoBean {
    private String id;
    /**
     * Converting uid with Long.parseLong throws NumberFormatException on null or on text that is
     * not digits, so check it before converting. id and uid are separate fields.
     */
    private String uid;
    private String mobile;
    private String nickname;
    /**
     * sex is text, and no codes for it are defined here.
     */
    private String sex;
    /**
     * age and birthday are independent fields; nothing here derives one from the other, so they
     * can disagree.
     */
    private String age;
    private String birthday;
    /**
     * avatarurl and backgroundImg hold image URLs as text and are null until set.
     */
    private String avatarurl;
    private String backgroundImg;
    private String autograph;
    private String role;
    /**
     * The counts are kept as text, so adding one to fansNumber means parsing, incrementing and
     * storing the result back; for example, "12" becomes "13".
     */
    private String fansNumber;
    private String followNumber;
    /**
     * createTime and updateTime are unparsed text in whatever format the data supplies.
     */
    private String createTime;
    private String updateTime;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getUid() {
        return uid;
    }

    public void setUid(String uid) {
        this.uid = uid;
    }

    public String getMobile() {
        return mobile;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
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

    public String getAge() {
        return age;
    }

    public void setAge(String age) {
        this.age = age;
    }

    public String getBirthday() {
        return birthday;
    }

    public void setBirthday(String birthday) {
        this.birthday = birthday;
    }

    public String getAvatarurl() {
        return avatarurl;
    }

    public void setAvatarurl(String avatarurl) {
        this.avatarurl = avatarurl;
    }

    public String getBackgroundImg() {
        return backgroundImg;
    }

    public void setBackgroundImg(String backgroundImg) {
        this.backgroundImg = backgroundImg;
    }

    public String getAutograph() {
        return autograph;
    }

    public void setAutograph(String autograph) {
        this.autograph = autograph;
    }

    public String getRole() {
        return role;
    }

    public void setRole(String role) {
        this.role = role;
    }

    public String getFansNumber() {
        return fansNumber;
    }

    public void setFansNumber(String fansNumber) {
        this.fansNumber = fansNumber;
    }

    public String getFollowNumber() {
        return followNumber;
    }

    public void setFollowNumber(String followNumber) {
        this.followNumber = followNumber;
    }

    public String getCreateTime() {
        return createTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public String getUpdateTime() {
        return updateTime;
    }

    public void setUpdateTime(String updateTime) {
        this.updateTime = updateTime;
    }
}
