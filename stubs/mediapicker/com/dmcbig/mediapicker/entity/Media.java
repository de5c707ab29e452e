/*
 * Stand-in for MediaPicker's Media (com.dmcbig.mediapicker.entity), written for this project from its
 * callers: one picked file (path, name, MIME type, size, MediaStore id), Parcelable.
 */
package com.dmcbig.mediapicker.entity;

import android.os.Parcel;
import android.os.Parcelable;

public class Media implements Parcelable {
    public String path;
    public String name;
    public String mimeType;
    public long size;
    public long id;

    public Media(String path, String name, String mimeType, long size, long id) {
        this.path = path;
        this.name = name;
        this.mimeType = mimeType;
        this.size = size;
        this.id = id;
    }

    protected Media(Parcel in) {
        path = in.readString();
        name = in.readString();
        mimeType = in.readString();
        size = in.readLong();
        id = in.readLong();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(path);
        dest.writeString(name);
        dest.writeString(mimeType);
        dest.writeLong(size);
        dest.writeLong(id);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<Media> CREATOR = new Creator<Media>() {
        @Override
        public Media createFromParcel(Parcel in) {
            return new Media(in);
        }

        @Override
        public Media[] newArray(int size) {
            return new Media[size];
        }
    };
}
