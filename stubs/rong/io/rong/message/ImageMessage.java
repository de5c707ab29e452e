// Stand-in for the Rong Cloud IM SDK, which no registry serves: only what this app calls, written from its callers.
package io.rong.message;

import android.net.Uri;
import android.os.Parcel;

import org.json.JSONObject;

import io.rong.imlib.MessageTag;

/** A picture: its thumbnail Uri and, once sent, its remote Uri (the media url). */
@MessageTag(value = "rong:image", flag = MessageTag.ISCOUNTED)
public class ImageMessage extends MediaMessageContent {
    private Uri thumUri;
    private boolean full;

    private ImageMessage(Uri thumUri, Uri localUri, boolean full) {
        this.thumUri = thumUri;
        this.full = full;
        setLocalPath(localUri);
    }

    public ImageMessage(byte[] data) {
        JSONObject json = Json.decode(data, this);
        thumUri = uri(json.optString("thumUri"));
        setMediaUrl(uri(json.optString("imageUri")));
        full = json.optBoolean("full");
    }

    public static ImageMessage obtain(Uri thumUri, Uri localUri, boolean isFull) {
        return new ImageMessage(thumUri, localUri, isFull);
    }

    public Uri getThumUri() {
        return thumUri;
    }

    public Uri getRemoteUri() {
        return getMediaUrl();
    }

    @Override
    public byte[] encode() {
        return Json.encode(Json.of("thumUri", str(thumUri), "imageUri", str(getMediaUrl()), "full", full), this);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeByteArray(encode());
    }

    static Uri uri(String s) {
        return s == null || s.isEmpty() ? null : Uri.parse(s);
    }

    static String str(Uri uri) {
        return uri == null ? null : uri.toString();
    }
}
