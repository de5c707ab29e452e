package com.telbemex.im.message;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import io.rong.common.ParcelUtils;
import io.rong.common.RLog;
import io.rong.imlib.MessageTag;
import io.rong.imlib.model.MessageContent;

import java.io.UnsupportedEncodingException;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Tells a chat room that its shared play state changed (the film, the episode, the position): the
 * name "QWUpdateMsg" is the notification extra of those chat-room entries. A status message: it is
 * not stored or counted. The tag value names this type on the wire.
 */
@MessageTag(flag = MessageTag.STATUS, value = "QWUpdateMsg")
public class QWUpdateMsg extends MessageContent {
    private static final String TAG = "QWUpdateMsg";

    private String content;
    private String extra;

    protected QWUpdateMsg() {
    }

    public static QWUpdateMsg obtain(String content) {
        QWUpdateMsg msg = new QWUpdateMsg();
        msg.setContent(content);
        return msg;
    }

    /**
     * Decodes the JSON that encode writes; bad data only logs and leaves the fields null.
     */
    public QWUpdateMsg(byte[] data) {
        if (data == null) {
            RLog.e(TAG, "data is null ");
            return;
        }
        try {
            JSONObject jsonObj = new JSONObject(new String(data, "UTF-8"));
            if (jsonObj.has("content")) {
                setContent(jsonObj.optString("content"));
            }
            if (jsonObj.has("extra")) {
                setExtra(jsonObj.optString("extra"));
            }
        } catch (UnsupportedEncodingException | JSONException e) {
            RLog.e(TAG, "decode " + e.getMessage());
        }
    }

    @Override
    public byte[] encode() {
        JSONObject jsonObj = new JSONObject();
        try {
            if (!TextUtils.isEmpty(content)) {
                jsonObj.put("content", content);
            }
            if (!TextUtils.isEmpty(extra)) {
                jsonObj.put("extra", extra);
            }
            return jsonObj.toString().getBytes("UTF-8");
        } catch (JSONException | UnsupportedEncodingException e) {
            RLog.e(TAG, "encode " + e.getMessage());
        }
        return null;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getExtra() {
        return extra;
    }

    public void setExtra(String extra) {
        this.extra = extra;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        ParcelUtils.writeToParcel(dest, content);
        ParcelUtils.writeToParcel(dest, extra);
    }

    public QWUpdateMsg(Parcel in) {
        setContent(ParcelUtils.readFromParcel(in));
        setExtra(ParcelUtils.readFromParcel(in));
    }

    public static final Parcelable.Creator<QWUpdateMsg> CREATOR = new Parcelable.Creator<QWUpdateMsg>() {
        public QWUpdateMsg createFromParcel(Parcel source) {
            return new QWUpdateMsg(source);
        }

        public QWUpdateMsg[] newArray(int size) {
            return new QWUpdateMsg[size];
        }
    };

    public int describeContents() {
        return 0;
    }
}
