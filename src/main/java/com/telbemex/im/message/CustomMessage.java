package com.telbemex.im.message;

/**
 * A message of the live chat room. It travels as the JSON of this object in a ChatRoomTypeMsg, so the
 * field names are the wire keys.
 */
public class CustomMessage {
    /**
     * What the message is: 0 rules notice, 1 welcome, 2 text, 3 owner joined, 4 left, 7 guest joined,
     * 8 quit, 13 mic closed by the owner, 14 dropped, 15 room dissolved, 16 kicked (content = uid),
     * 17 film chosen, 18 film chosen (local), 19 now playing, 20 up-mic invite (content = uid),
     * 30 gift (content = GiftMessage JSON), 100 heartbeat, 1000 not started.
     */
    private int type;
    /**
     * The sender.
     */
    private String userId;
    private String nickname;
    private String avatarurl;
    /**
     * 1 is male, 2 female.
     */
    private int sex;
    private String age;
    /**
     * 0 is the room owner, 1 a guest.
     */
    private int role;
    private String content;
    /**
     * Milliseconds since 1970, as text.
     */
    private String time;
    /**
     * The film chosen.
     */
    private String showName;
    private String showOpenId;

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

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

    public int getSex() {
        return sex;
    }

    public void setSex(int sex) {
        this.sex = sex;
    }

    public String getAge() {
        return age;
    }

    public void setAge(String age) {
        this.age = age;
    }

    public int getRole() {
        return role;
    }

    public void setRole(int role) {
        this.role = role;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getTime() {
        return time;
    }

    public void setTime(String time) {
        this.time = time;
    }

    public String getShowName() {
        return showName;
    }

    public void setShowName(String showName) {
        this.showName = showName;
    }

    public String getShowOpenId() {
        return showOpenId;
    }

    public void setShowOpenId(String showOpenId) {
        this.showOpenId = showOpenId;
    }
}
