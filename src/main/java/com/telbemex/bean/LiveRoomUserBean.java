package com.telbemex.bean;

/**
 * A member of a live room: what the server says of the user, and the state the room keeps on the client
 * (on the mic, speaking, muted, camera closed, chosen for a gift).
 */
public class LiveRoomUserBean {
    private String userId;
    private String nickname;
    private String avatarurl;
    private String age;
    /**
     * 1 is male, 2 female.
     */
    private int sex;
    /**
     * 0 is the room owner, 1 a guest.
     */
    private int role;
    private boolean owner;
    private boolean upMic;
    private boolean speak;
    private boolean muted;
    private boolean banMic;
    private boolean closeMic;
    private boolean closeCamera;

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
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

    public String getAge() {
        return age;
    }

    public void setAge(String age) {
        this.age = age;
    }

    public int getSex() {
        return sex;
    }

    public void setSex(int sex) {
        this.sex = sex;
    }

    public int getRole() {
        return role;
    }

    public void setRole(int role) {
        this.role = role;
    }

    public boolean isOwner() {
        return owner;
    }

    public void setOwner(boolean owner) {
        this.owner = owner;
    }

    public boolean isUpMic() {
        return upMic;
    }

    public void setUpMic(boolean upMic) {
        this.upMic = upMic;
    }

    public boolean isSpeak() {
        return speak;
    }

    public void setSpeak(boolean speak) {
        this.speak = speak;
    }

    public boolean isMuted() {
        return muted;
    }

    public void setMuted(boolean muted) {
        this.muted = muted;
    }

    public boolean isBanMic() {
        return banMic;
    }

    public void setBanMic(boolean banMic) {
        this.banMic = banMic;
    }

    public boolean isCloseMic() {
        return closeMic;
    }

    public void setCloseMic(boolean closeMic) {
        this.closeMic = closeMic;
    }

    public boolean isCloseCamera() {
        return closeCamera;
    }

    public void setCloseCamera(boolean closeCamera) {
        this.closeCamera = closeCamera;
    }
    /**
     * Client-only: the user chosen as the receiver of a gift.
     */
    private boolean giftSelect;

    public boolean getGiftSelect() {
        return giftSelect;
    }

    public boolean isGiftSelect() {
        return giftSelect;
    }

    public void setGiftSelect(boolean giftSelect) {
        this.giftSelect = giftSelect;
    }
}
