/*
 * Holds one audio item's media id, location, display name, tags, size and duration, as a FileInfo
 * that is also Parcelable so it can travel in a Bundle or Intent. The Parcel constructor and
 * writeToParcel must handle the same ten values in the same order. isDir and timestamp are not
 * part of the parcel. equals compares only mediaId and url.
 */
package com.hd.trans.files.bean;

import app.core.trans.files.bean.FileInfo;

import android.os.Parcel;
import android.os.Parcelable;

public class Audio extends FileInfo implements Parcelable {
    public boolean isDir;
    public long timestamp;
    public int mediaId;
    public String title;
    public String album;
    public String artist;
    public String url;
    public String displayName;
    public String year;
    public String durationText;
    /**
     * Returned by getFileSize in place of FileInfo's own value.
     */
    public long size;
    public long durationMs;

    /**
     * Values go to FileInfo and to this class's own matching fields, so getFileSize reports the
     * given size.
     */
    public Audio(int mediaId, String url, String displayName, long size, long duration, long createdTime) {
        super(mediaId, url, displayName, size, duration, createdTime);
        this.mediaId = mediaId;
        this.url = url;
        this.displayName = displayName;
        this.size = size;
        this.durationMs = duration;
    }

    public Audio() {
    }

    /**
     * Reads in exactly writeToParcel's order. isDir stays false and timestamp stays 0 because
     * neither is written to the parcel.
     */
    public Audio(Parcel in) {
        mediaId = in.readInt();
        title = in.readString();
        album = in.readString();
        artist = in.readString();
        url = in.readString();
        displayName = in.readString();
        year = in.readString();
        durationText = in.readString();
        size = in.readLong();
        durationMs = in.readLong();
    }


    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public long getFileSize() {
        return size;
    }

    @Override
    public boolean equals(Object o) {
        if( this == o) return true;
        if( o == null || getClass() != o.getClass() ) return false;
        Audio audio = (Audio) o;
        // Two audios are equal when both mediaId and url match; a null url matches only a null
        // url.
        return mediaId == audio.mediaId && (url == null ? audio.url == null : url.equals(audio.url));
    }

    @Override
    public String toString() {
        // imageRes and isSelectFile are printed as fixed 0 and false, not read from any field.
        return "Audio{" +
                "id=" + mediaId +
                ", tilte='" + title + '\'' +
                ", album='" + album + '\'' +
                ", artist='" + artist + '\'' +
                ", url='" + url + '\'' +
                ", display_name='" + displayName + '\'' +
                ", year='" + year + '\'' +
                ", duration='" + durationText + '\'' +
                ", size=" + size +
                ", durations=" + durationMs +
                ", isDir=" + isDir +
                ", times=" + timestamp +
                ", imageRes=" + 0 +
                ", isSelectFile=" + false +
                '}';
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Any new field must be written and read at the same position here and in the Parcel
        // constructor, or every later value is read shifted.
        dest.writeInt(mediaId);
        dest.writeString(title);
        dest.writeString(album);
        dest.writeString(artist);
        dest.writeString(url);
        dest.writeString(displayName);
        dest.writeString(year);
        dest.writeString(durationText);
        dest.writeLong(size);
        dest.writeLong(durationMs);
    }

    /**
     * Android finds this static field by its name to rebuild Audio objects and arrays from a
     * parcel.
     */
    public static final Creator<Audio> CREATOR = new Creator<Audio>() {
        @Override
        public Audio createFromParcel(Parcel in) {
            return new Audio(in);
        }

        @Override
        public Audio[] newArray(int size) {
            return new Audio[size];
        }
    };
}
