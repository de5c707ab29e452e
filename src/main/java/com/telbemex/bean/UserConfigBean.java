/*
 * Groups what a login returns: the app token, the token for the RongCloud IM service and the user
 * profile. Fields are stored as given, and user is null until set.
 */
package com.telbemex.bean;

/**
 * The answer to a login: tokens and the user.
 */
public class UserConfigBean {
    private String token;
    private String rongCloudToken;
    private UserInfoBean user;

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public String getRongCloudToken() {
        return rongCloudToken;
    }

    public void setRongCloudToken(String rongCloudToken) {
        this.rongCloudToken = rongCloudToken;
    }

    public UserInfoBean getUser() {
        return user;
    }

    public void setUser(UserInfoBean user) {
        this.user = user;
    }
}
