/*
 * Holds one system message as shown in its list: a title, the message text, a link and when it was
 * created. All four are Strings that are null until set, and createTime is kept as unparsed text.
 */
package com.telbemex.bean;

/**
 * A system message.
 */
public class SystemChatItem {
    private String title;
    private String message;
    private String url;
    private String createTime;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getCreateTime() {
        return createTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }
}
