package com.nordera.qingwaplayer.bean;

/** The envelope of the play-auth answer: code "0" is success, data holds the VideoInfo. */
public class BaseResp {

    private String code;
    private String message;
    private Object data;

    public String getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }

    public Object getData() {
        return data;
    }
}
