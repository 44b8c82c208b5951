/*
 * Same parcel layout and equality rule as Audio, but without isDir, timestamp or a value
 * constructor. It is built empty and filled through its public fields, or rebuilt from a parcel.
 */
package com.hd.trans.files.bean;

import app.core.trans.files.bean.FileInfo;

import android.os.Parcel;
import android.os.Parcelable;

public class FilesBean extends FileInfo implements Parcelable {
    public int mediaId;
    public String title;
    public String album;
    public String artist;
    public String url;
    public String displayName;
    public String year;
    public String durationText;
    public long size;
    public long durationMs;

    public FilesBean(){

    }

    /**
     * Reads the ten values in the order writeToParcel writes them.
     */
    public FilesBean(Parcel in) {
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
        // Reports this class's size field instead of FileInfo's value.
        return size;
    }

    @Override
    public boolean equals(Object o) {
        if( this == o) return true;
        if( o == null || getClass() != o.getClass() ) return false;
        FilesBean audio = (FilesBean) o;
        // Two beans are equal when both mediaId and url match; a null url matches only a null
        // url.
        return mediaId == audio.mediaId && (url == null ? audio.url == null : url.equals(audio.url));
    }

    @Override
    public String toString() {
        // Prints with the "Audio{" prefix, and isDir, times, imageRes and isSelectFile are fixed
        // values.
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
                ", isDir=" + false +
                ", times=" + 0L +
                ", imageRes=" + 0 +
                ", isSelectFile=" + false +
                '}';
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The order here must match the Parcel constructor exactly.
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
     * Android looks up this static field by name to rebuild FilesBean objects from a parcel.
     */
    public static final Creator<FilesBean> CREATOR = new Creator<FilesBean>() {
        @Override
        public FilesBean createFromParcel(Parcel in) {
            return new FilesBean(in);
        }

        @Override
        public FilesBean[] newArray(int size) {
            return new FilesBean[size];
        }
    };
}
