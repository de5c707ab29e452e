/*
 * Carries one row of the blacklist page as plain string fields with getters and setters and no
 * logic. Because sex and age are strings in their decimal form, code that compares or shows them
 * must parse the number or match the decimal text rather than expect "1" or "23".
 */
package com.telbemex.bean;

/**
 * A blacklisted user. Numbers arrive untyped, so age and sex read as "23.0" and "1.0".
 */
public class BlackListRowsBean {
    private String blacklistUserId;
    private String nickname;
    private String avatarurl;
    private String sex;
    private String age;

    public String getBlacklistUserId() {
        return blacklistUserId;
    }

    public void setBlacklistUserId(String blacklistUserId) {
        this.blacklistUserId = blacklistUserId;
    }

    public String getNickname() {
        return nickname;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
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

    public String getAge() {
        return age;
    }

    public void setAge(String age) {
        this.age = age;
    }
}
