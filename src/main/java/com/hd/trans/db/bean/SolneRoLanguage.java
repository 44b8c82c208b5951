/*
 * A language row kept in the database and shown as a leaf of the language picker, since it has no
 * child nodes. It is Parcelable, so writeToParcel and the Parcel constructor must write and read
 * the same fields in the same order; a field added to one but not the other shifts every later
 * read.
 */
package com.hd.trans.db.bean;

import android.os.Parcel;
import android.os.Parcelable;

import com.chad.library.adapter.base.entity.node.BaseNode;

import java.util.List;

/**
 * A language the module translates from or to: its name, its codes for the translation and speech
 * services, the first letter it is grouped under, and whether speech supports it. A leaf row of the
 * language picker.
 */
public class SolneRoLanguage extends BaseNode implements Parcelable {
    private Long id;
    private String name;
    private String translateCode;
    private String ttsCode;
    private String firstLetter;
    private boolean supportVoice;

    public SolneRoLanguage() {
    }

    public SolneRoLanguage(Long id, String name, String translateCode, String ttsCode, String firstLetter, boolean supportVoice) {
        this.id = id;
        this.name = name;
        this.translateCode = translateCode;
        this.ttsCode = ttsCode;
        this.firstLetter = firstLetter;
        this.supportVoice = supportVoice;
    }

    protected SolneRoLanguage(Parcel in) {
        // A leading byte marks the id: 0 means null, anything else means a long follows.
        id = in.readByte() == 0 ? null : in.readLong();
        name = in.readString();
        translateCode = in.readString();
        ttsCode = in.readString();
        firstLetter = in.readString();
        // Any non-zero byte reads as true.
        supportVoice = in.readByte() != 0;
    }

    public static final Creator<SolneRoLanguage> CREATOR = new Creator<SolneRoLanguage>() {
        @Override
        public SolneRoLanguage createFromParcel(Parcel in) {
            return new SolneRoLanguage(in);
        }

        @Override
        public SolneRoLanguage[] newArray(int size) {
            return new SolneRoLanguage[size];
        }
    };

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The flag byte lets a null id survive the round trip, since writeLong cannot carry null;
        // e.g. id 7 is written as byte 1 then 7, a null id as byte 0 alone.
        if (id == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeLong(id);
        }
        dest.writeString(name);
        dest.writeString(translateCode);
        dest.writeString(ttsCode);
        dest.writeString(firstLetter);
        // The boolean goes as one byte, 1 or 0, matching the reader.
        dest.writeByte((byte) (supportVoice ? 1 : 0));
    }

    @Override
    public int describeContents() {
        // No file descriptors are written, so no special contents are flagged.
        return 0;
    }

    @Override
    public List<BaseNode> getChildNode() {
        // Null children make this a leaf in the node tree.
        return null;
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public String getTranslateCode() {
        return translateCode;
    }

    public String getTtsCode() {
        return ttsCode;
    }

    public String getFirstLetter() {
        return firstLetter;
    }

    public boolean getSupportVoice() {
        return supportVoice;
    }
}
