// Stand-in for the Rong Cloud IM SDK, which no registry serves: only what this app calls, written from its callers.
package io.rong.imkit.userInfoCache;

import java.util.HashMap;
import java.util.Map;

import io.rong.imkit.RongContext;
import io.rong.imlib.model.UserInfo;

/** The users' names and portraits the kit knows: set by the app, or carried in by messages. */
public class RongUserInfoManager {
    private static final RongUserInfoManager INSTANCE = new RongUserInfoManager();

    private final Map<String, UserInfo> users = new HashMap<>();

    public static RongUserInfoManager getInstance() {
        return INSTANCE;
    }

    /** The cached info, or null. */
    public synchronized UserInfo getUserInfo(String userId) {
        return users.get(userId);
    }

    /** Caches the info and posts it on the kit's bus, so that shown rows refresh. */
    public void setUserInfo(UserInfo userInfo) {
        cache(userInfo);
        RongContext.getInstance().getEventBus().post(userInfo);
    }

    /** Caches without telling anyone (the kit's own use). */
    public synchronized void cache(UserInfo userInfo) {
        if (userInfo != null && userInfo.getUserId() != null) {
            users.put(userInfo.getUserId(), userInfo);
        }
    }
}
