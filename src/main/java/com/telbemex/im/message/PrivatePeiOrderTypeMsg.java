/*
 * Defines a custom chat message for the Rong IM library. It carries text content, an extra string,
 * the sender's user info, mention info and burn-after-read settings. encode turns these into UTF-8
 * JSON, and the byte[] constructor reads that JSON back. writeToParcel and the Parcel constructor
 * copy the same fields for in-process transfer and must keep the same field order. The static
 * obtain factory and the String constructor both build a message from its content alone.
 */
package com.telbemex.im.message;

import android.net.Uri;
import android.os.Parcel;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.telbemex.im.bean.IMUserBean;

import io.rong.common.ParcelUtils;
import io.rong.common.RLog;
import io.rong.imlib.MessageTag;
import io.rong.imlib.model.MentionedInfo;
import io.rong.imlib.model.MessageContent;
import io.rong.imlib.model.UserInfo;

import java.io.UnsupportedEncodingException;
import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * The tag value is the type name the IM library matches on the wire; ISCOUNTED and ISPERSISTED
 * make the message count as unread and be stored locally.
 */
@MessageTag(value = "PrivatePeiOrderTypeMsg",flag = MessageTag.ISCOUNTED | MessageTag.ISPERSISTED)
public class PrivatePeiOrderTypeMsg extends MessageContent {
    private static final String TAG = "PrivatePeiOrderTypeMsg";

    /**
     * Sent through getEmotion on encode, so markers like [/u1F600] become real characters.
     */
    private String content;//消息内容

    protected String extra;//extra 字段

    @Override
    public int describeContents() {
        return 0;
    }

    public String getExtra() {
        return extra;
    }

    public void setExtra(String extra) {
        this.extra = extra;
    }

    /**
     * Adds content and extra only when non-empty, and user and mentions only when present. If a
     * JSONException is thrown partway, it is logged and the partly filled object is still encoded.
     * Returns null only when UTF-8 encoding is unavailable.
     */
    @Override
    public byte[] encode() {
        JSONObject jsonObj = new JSONObject();

        try {

            if (!TextUtils.isEmpty(getContent())) {

                jsonObj.put("content", getEmotion(getContent()));

            }

            if (!TextUtils.isEmpty(getExtra())) {
                jsonObj.put("extra", getExtra());
            }
            if (this.getJSONUserInfo() != null) {
                jsonObj.putOpt("user", this.getJSONUserInfo());
            }

            if (this.getJsonMentionInfo() != null) {
                jsonObj.putOpt("mentionedInfo", this.getJsonMentionInfo());
            }


            // Both burn keys are always written, even as false and 0, so the receiver always gets
            // them.
            jsonObj.put("isBurnAfterRead", isDestruct());
            jsonObj.put("burnDuration", getDestructTime());

        } catch (JSONException e) {
            RLog.e(TAG, "JSONException " + e.getMessage());
        }


        try {
            return jsonObj.toString().getBytes("UTF-8");

        } catch (UnsupportedEncodingException e) {
            RLog.e(TAG, "UnsupportedEncodingException ", e);
        }
        return null;
    }


    // replaces [/uXXXX] markers with the matching unicode character
    private String getEmotion(String str) {
        // Example: "a[/u1F600]b" becomes "a", U+1F600, "b". Character.toChars yields a surrogate
        // pair above 0xFFFF. A marker whose value cannot be read or is above 0x10FFFF is kept as
        // it is.
        String reg = "\\[/u([0-9A-Fa-f]+)\\]";
        Pattern p = Pattern.compile(reg);
        Matcher m = p.matcher(str);
        StringBuffer sb = new StringBuffer();

        while (m.find()) {
            int k = 0;
            String group = m.group(1);
            String rep = m.group();
            try {
                if (group != null)
                    k = Integer.parseInt(group, 16);
                rep = String.valueOf(Character.toChars(k));
            } catch (IllegalArgumentException e) {
                RLog.e(TAG, "invalid emotion " + group);
            }
            // quoteReplacement stops a "$" or "\" in the replacement from being read as a group
            // reference by appendReplacement.
            m.appendReplacement(sb, Matcher.quoteReplacement(rep));
        }
        m.appendTail(sb);
        return sb.toString();
    }


    /**
     * Leaves every field at its default; used by obtain, which then sets only the content.
     */
    protected PrivatePeiOrderTypeMsg() {
    }

    public static PrivatePeiOrderTypeMsg obtain(String content) {

        PrivatePeiOrderTypeMsg msg = new PrivatePeiOrderTypeMsg();
        msg.setContent(content);

        return msg;
    }


    /**
     * Reverses encode: each key that is present sets its field, and a missing key leaves the field
     * unset. A null array or an undecodable string leaves the message empty.
     */
    public PrivatePeiOrderTypeMsg(byte[] data) {


        if (data == null){
            RLog.e(TAG, "data is null ");
            return;
        }
        String jsonStr = null;

        try {
            // Oversized data is only logged; decoding still goes ahead.
            if (data.length >= 40 * 1024) {
                RLog.e(TAG, "PrivatePeiOrderTypeMsg length is larger than 40KB, length :" + data.length);
            }
            jsonStr = new String(data, "UTF-8");
        } catch (UnsupportedEncodingException e) {
            RLog.e(TAG, "UnsupportedEncodingException ", e);
        }
        if (jsonStr == null){
            RLog.e(TAG, "jsonStr is null ");
            return;
        }

        try {
            // Logs the full incoming JSON at error level on every decode.
            RLog.e(TAG,jsonStr);
            JSONObject jsonObj = new JSONObject(jsonStr);

            if (jsonObj.has("content"))
                setContent(jsonObj.optString("content"));

            if (jsonObj.has("extra"))
                setExtra(jsonObj.optString("extra"));

            // The user may arrive as a nested JSON object, parsed by the base class, or as a JSON
            // string parsed by Gson into IMUserBean. A null portrait gives a null Uri rather than
            // parsing "null".
            if (jsonObj.has("user")) {
                if (jsonObj.get("user") instanceof JSONObject)
                    this.setUserInfo(this.parseJsonToUserInfo(jsonObj.getJSONObject("user")));
                else if (jsonObj.get("user") instanceof String) {

                    IMUserBean bean = new Gson().fromJson(jsonObj.getString("user"),IMUserBean.class);

                    if (bean != null)
                        this.setUserInfo(new UserInfo(bean.getId(), bean.getName(), bean.getPortrait() == null ? null : Uri.parse(bean.getPortrait())));
                }
            }
            if (jsonObj.has("mentionedInfo")) {
                // getJSONObject throws if mentionedInfo is not an object; the catch below then
                // skips the burn keys, while fields set earlier stay.
                this.setMentionedInfo(this.parseJsonToMentionInfo(jsonObj.getJSONObject("mentionedInfo")));
            }

            if (jsonObj.has("isBurnAfterRead"))
                setDestruct(jsonObj.getBoolean("isBurnAfterRead"));

            if (jsonObj.has("burnDuration"))
                setDestructTime(jsonObj.getLong("burnDuration"));

        } catch (JSONException e) {
            RLog.e(TAG, "JSONException " + e.getMessage());
        }


    }

    public void setContent(String content) {
        this.content = content;
    }


    /**
     * Writes extra, content, user, mentions, the burn flag as 1 or 0, then the burn time. The
     * Parcel constructor reads in exactly this order, so changing one requires changing the other.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        ParcelUtils.writeToParcel(dest, getExtra());
        ParcelUtils.writeToParcel(dest, content);
        ParcelUtils.writeToParcel(dest, this.getUserInfo());
        ParcelUtils.writeToParcel(dest, this.getMentionedInfo());
        ParcelUtils.writeToParcel(dest, this.isDestruct() ? 1 : 0);
        ParcelUtils.writeToParcel(dest, this.getDestructTime());

    }

    public PrivatePeiOrderTypeMsg(Parcel in) {
        setExtra(ParcelUtils.readFromParcel(in));
        setContent(ParcelUtils.readFromParcel(in));
        this.setUserInfo(ParcelUtils.readFromParcel(in, UserInfo.class));
        this.setMentionedInfo(ParcelUtils.readFromParcel(in, MentionedInfo.class));
        // Only the value 1 counts as destruct-enabled, matching the 1/0 written in writeToParcel.
        this.setDestruct(ParcelUtils.readIntFromParcel(in) == 1);
        this.setDestructTime(ParcelUtils.readLongFromParcel(in).longValue());
    }

    /**
     * Used by Android to rebuild the message from a Parcel through the Parcel constructor.
     */
    public static final Creator<PrivatePeiOrderTypeMsg> CREATOR = new Creator<PrivatePeiOrderTypeMsg>() {

        @Override
        public PrivatePeiOrderTypeMsg createFromParcel(Parcel source) {
            return new PrivatePeiOrderTypeMsg(source);
        }

        @Override
        public PrivatePeiOrderTypeMsg[] newArray(int size) {
            return new PrivatePeiOrderTypeMsg[size];
        }
    };


    /**
     * Shows only content and extra; user, mention and burn fields are left out.
     */
    @Override
    public String toString() {
        return "PrivatePeiOrderTypeMsg{" +
                "content='" + content + '\'' +
                ", extra='" + extra + '\'' +
                '}';
    }


    public PrivatePeiOrderTypeMsg(String content){
        setContent(content);
    }


    public String getContent() {
        return content;
    }

    /**
     * Returns a one-element list that holds null when no content was set.
     */
    @Override
    public List<String> getSearchableWord() {
        List<String> result = new ArrayList<>();
        result.add(content);
        return result;
    }
}
