/*
 * Defines a chat message content type that moves a text body, an extra string, user info, mention
 * info and burn-after-read settings between three forms. Those forms are JSON bytes, written by
 * encode and read by the byte[] constructor; an Android Parcel, written by writeToParcel and read
 * by the Parcel constructor that CREATOR calls; and plain fields. The JSON keys, and the order of
 * parcel fields, must match between each writer and its reader, or a round trip loses or scrambles
 * fields. On encode the content passes through getEmotion, so the decoded content can differ from
 * the text that was set.
 */
package com.telbemex.im.message;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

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

@MessageTag(flag = 3, value = "ChatRoomTypeMsg")
public class ChatRoomTypeMsg extends MessageContent {
    private static final String TAG = "ChatRoomTypeMsg";

    private String content;
    protected String extra;

    public String getExtra() {
        return extra;
    }

    public void setExtra(String extra) {
        this.extra = extra;
    }

    /**
     * Leaves every field unset; obtain builds on it and then sets only the content.
     */
    protected ChatRoomTypeMsg() {
    }

    public static ChatRoomTypeMsg obtain(String content) {
        ChatRoomTypeMsg chatRoomTypeMsg = new ChatRoomTypeMsg();
        chatRoomTypeMsg.setContent(content);
        return chatRoomTypeMsg;
    }


    /**
     * Decodes UTF-8 JSON bytes. Each failure, whether null data, bad encoding or bad JSON, is
     * logged rather than thrown, and leaves the remaining fields unset. A payload of 40 KB (40960
     * bytes) or more is only logged and is still parsed.
     */
    public ChatRoomTypeMsg(byte[] data) {
        String jsonStr = null;
        if (data == null) {
            RLog.e(TAG, "data is null ");
        } else {
            try {
                if (data.length >= 1024 * 40) {
                    RLog.e(TAG, "ChatRoomTypeMsg length is larger than 40KB, length :" + data.length);
                }

                jsonStr = new String(data, "UTF-8");
            } catch (UnsupportedEncodingException e) {
                RLog.e(TAG, "UnsupportedEncodingException ", e);
            }
            if (jsonStr == null) {
                RLog.e(TAG, "jsonStr is null ");
            } else {
                JSONObject jsonObj;
                try {
                    jsonObj = new JSONObject(jsonStr);

                    // Each key is read only when present, so absent keys keep their defaults. A
                    // JSONException, which also comes from getBoolean or getLong on a value of the
                    // wrong type, stops parsing but keeps the fields already set.
                    if (jsonObj.has("content")) {
                        setContent(jsonObj.optString("content"));
                    }

                    if (jsonObj.has("extra")) {
                        setExtra(jsonObj.optString("extra"));
                    }


                    if (jsonObj.has("user")) {
                        setUserInfo(parseJsonToUserInfo(jsonObj.getJSONObject("user")));
                    }

                    if (jsonObj.has("mentionedInfo")) {
                        setMentionedInfo(parseJsonToMentionInfo(jsonObj.getJSONObject("mentionedInfo")));
                    }

                    if (jsonObj.has("isBurnAfterRead")) {
                        setDestruct(jsonObj.getBoolean("isBurnAfterRead"));
                    }

                    if (jsonObj.has("burnDuration")) {
                        setDestructTime(jsonObj.getLong("burnDuration"));
                    }
                } catch (JSONException e) {
                    RLog.e(TAG, "JSONException " + e.getMessage());
                }
            }
        }
    }

    /**
     * Mirrors the byte[] constructor's keys. A JSONException skips the remaining puts, but the
     * partial object is still encoded; null is returned only if UTF-8 encoding fails.
     */
    @Override
    public byte[] encode() {
        JSONObject jsonObj = new JSONObject();

        try {
            if (!TextUtils.isEmpty(getContent())) {
                // Only the outgoing JSON gets the expanded markers; the content field keeps the
                // raw text.
                jsonObj.put("content", getEmotion(getContent()));
            }

            if (!TextUtils.isEmpty(getExtra())) {
                jsonObj.put("extra", getExtra());
            }

            if (getJSONUserInfo() != null) {
                jsonObj.putOpt("user", getJSONUserInfo());
            }
            if (getJsonMentionInfo() != null) {
                jsonObj.putOpt("mentionedInfo", getJsonMentionInfo());
            }

            // Written even when unset, so decoding always restores the burn flag and duration.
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

    /**
     * 用于处理 emoji 表情的展示
     */
    private String getEmotion(String message){
        // Replaces each [/uHEX] with that code point, e.g. "hi[/u1F600]" becomes "hi" plus U+1F600
        // as a surrogate pair. Markers that are not valid code points are left as written.
        Pattern pattern = Pattern.compile("\\[/u([0-9A-Fa-f]+)\\]");
        Matcher matcher = pattern.matcher(message);
        StringBuffer buffer = new StringBuffer();
        while (matcher.find()){
            String group = matcher.group(1);
            int unicode = 0;
            String replacement;
            try {
                if (group != null){
                    unicode = Integer.parseInt(group, 16);
                }
                replacement = String.valueOf(Character.toChars(unicode));
            } catch (IllegalArgumentException e) {
                replacement = matcher.group();
            }
            // Quoting is needed because a decoded character can be special to appendReplacement;
            // for example, "[/u24]" becomes "$", which unquoted would be read as a group reference
            // and throw.
            matcher.appendReplacement(buffer, Matcher.quoteReplacement(replacement));
        }
        // Copies the text after the last marker; without this step any trailing text would be
        // dropped.
        matcher.appendTail(buffer);
        return buffer.toString();
    }

    /**
     * Sets only the content, as obtain does.
     */
    public ChatRoomTypeMsg(String content) {
        setContent(content);
    }

    public String getContent() {
        return this.content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    /**
     * Returns a one-element list holding the raw content, which is [null] when the content is
     * unset.
     */
    public List<String> getSearchableWord() {
        List<String> list = new ArrayList<>();
        list.add(content);
        return list;
    }

    /**
     * Writes six values in a fixed order: extra, content, user info, mention info, the burn flag
     * as 1 or 0, and the burn time. Any change here must be repeated in the Parcel constructor.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        ParcelUtils.writeToParcel(dest, this.getExtra());
        ParcelUtils.writeToParcel(dest, this.content);
        ParcelUtils.writeToParcel(dest, this.getUserInfo());
        ParcelUtils.writeToParcel(dest, this.getMentionedInfo());
        ParcelUtils.writeToParcel(dest, isDestruct() ? 1 : 0);
        ParcelUtils.writeToParcel(dest, getDestructTime());
    }

    /**
     * Reads the values back in writeToParcel's order; the burn flag is true only for the int 1.
     */
    public ChatRoomTypeMsg(Parcel in) {
        setExtra(ParcelUtils.readFromParcel(in));
        this.setContent(ParcelUtils.readFromParcel(in));
        this.setUserInfo(ParcelUtils.readFromParcel(in, UserInfo.class));
        this.setMentionedInfo(ParcelUtils.readFromParcel(in, MentionedInfo.class));
        this.setDestruct(ParcelUtils.readIntFromParcel(in) == 1);
        this.setDestructTime(ParcelUtils.readLongFromParcel(in));
    }

    /**
     * Lets Android rebuild instances from a Parcel through the Parcel constructor; newArray only
     * allocates an empty array of the given size.
     */
    public static final Parcelable.Creator<ChatRoomTypeMsg> CREATOR = new Parcelable.Creator<ChatRoomTypeMsg>() {
        public ChatRoomTypeMsg createFromParcel(Parcel source) {
            return new ChatRoomTypeMsg(source);
        }

        public ChatRoomTypeMsg[] newArray(int size) {
            return new ChatRoomTypeMsg[size];
        }
    };

    /**
     * Returning 0 declares that the parcel holds no special objects such as file descriptors.
     */
    public int describeContents() {
        return 0;
    }

    /**
     * Shows only content and extra; the user, mention and burn fields are left out.
     */
    @Override
    public String toString() {
        return "ChatRoomTypeMsg{" +
                "content='" + content + '\'' +
                ", extra='" + extra + '\'' +
                '}';
    }
}
