package com.telbemex.NetWork;

/**
 * The envelope of every reply of the app's API: code "0" is success; data is left untyped and
 * callers re-parse it with Gson.
 */
public class ResponseData<T> {

    private String code;
    private String msg;
    private T data;

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public T getData() {
        return data;
    }

    public void setData(T data) {
        this.data = data;
    }
}
