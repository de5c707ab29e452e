/*
 * Keeps the logged-in user's data as a static string map and mirrors it to shared storage under
 * "user_share" through FileUtils. saveUserInfo fills the map from a login response and also sets
 * the RongIM current user. loginByAuto restores the map from storage and sets userIsLogin.
 * deleteUserInfo clears the storage, resets the flag and posts LogoutEvent, while
 * deleteUserInfoChat only clears the storage. refreshToken updates the token in the loaded map and
 * saves it again.
 */
package com.telbemex.utils;

import android.content.Context;
import android.net.Uri;

import com.google.gson.Gson;
import com.telbemex.bean.UserConfigBean;
import com.telbemex.bean.UserInfoBean;
import com.telbemex.event.LogoutEvent;

import io.rong.imkit.RongIM;
import io.rong.imlib.model.UserInfo;

import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

public class LoginManager {

    public static Map<String, String> userInfo;
    public static boolean userIsLogin;

    /**
     * 保存用户信息
     */
    public static void saveUserInfo(Context mAct, UserConfigBean userConfigBean) {
        // A null bean changes nothing and keeps any previous map.
        if (userConfigBean != null) {
            userInfo = new HashMap<>();
            userInfo.put("token", userConfigBean.getToken());
            userInfo.put("rongCloudToken", userConfigBean.getRongCloudToken());
            Gson gson = new Gson();
            // The JSON round trip turns whatever getUser returns into a UserInfoBean; a null user
            // gives null, and then the token-only map is never saved.
            String json = gson.toJson(userConfigBean.getUser());
            UserInfoBean userInfoBean = gson.fromJson(json, UserInfoBean.class);
            if (userInfoBean != null) {
                userInfo.put("id", userInfoBean.getId());
                userInfo.put("sex", userInfoBean.getSex());
                userInfo.put("mobile", userInfoBean.getMobile());
                userInfo.put("avatarurl", userInfoBean.getAvatarurl());
                userInfo.put("createTime", userInfoBean.getCreateTime());
                userInfo.put("uid", userInfoBean.getUid());
                userInfo.put("nickname", userInfoBean.getNickname());
                userInfo.put("birthday", userInfoBean.getBirthday());
                userInfo.put("updateTime", userInfoBean.getUpdateTime());
                userInfo.put("autograph", userInfoBean.getAutograph());
                userInfo.put("age", userInfoBean.getAge());
                userInfo.put("role", userInfoBean.getRole());
                userInfo.put("backgroundImg", userInfoBean.getBackgroundImg());
                userInfo.put("fansNumber", userInfoBean.getFansNumber());
                userInfo.put("followNumber", userInfoBean.getFollowNumber());
                FileUtils.saveShared(mAct, "user_share", userInfo);
                // RongIM gets the same uid, nickname and avatar that were just stored.
                RongIM.getInstance().setCurrentUserInfo(new UserInfo(userInfo.get("uid"), userInfo.get("nickname"), Uri.parse(userInfo.get("avatarurl"))));
            }
        }
    }

    public static void refreshToken(Context context, String token) {
        // Does nothing if no user has been loaded or saved in this process.
        if (userInfo != null) {
            userInfo.put("token", token);
            FileUtils.saveShared(context, "user_share", userInfo);
        }
    }
    public static void deleteUserInfo(Context context) {
        FileUtils.delShared(context, "user_share", "");
        userIsLogin = false;
        // The event is posted on greenrobot's EventBus.
        EventBus.getDefault().post(new LogoutEvent());
    }

    public static void deleteUserInfoChat(Context context) {
        // Unlike deleteUserInfo, this leaves userIsLogin unchanged and posts no event.
        FileUtils.delShared(context, "user_share", "");
    }


    public static void loginByAuto(Context context) {
        // Storage is read only while the in-memory map is null.
        if (userInfo == null) {
            Map<String, String> map = (Map<String, String>) FileUtils.loadShared(context, "user_share", "");
            userInfo = map;
            // A stored map counts as a login only if it has a nickname; otherwise the field is
            // reset to null so a later call reads storage again.
            if (map != null && !StringUtils.isEmpty(map.get("nickname"))) {
                RongIM.getInstance().setCurrentUserInfo(new UserInfo(userInfo.get("uid"), userInfo.get("nickname"), Uri.parse(userInfo.get("avatarurl"))));
                userIsLogin = true;
            } else {
                userInfo = null;
                userIsLogin = false;
            }
        }
    }
}
