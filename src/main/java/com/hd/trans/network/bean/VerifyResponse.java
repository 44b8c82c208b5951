/*
 * Result of TransitionApi.verifyFile holding a timestamp string, task tag and task token, and
 * Parcelable so it can pass between Android components.
 */
package com.hd.trans.network.bean;

import android.os.Parcel;
import android.os.Parcelable;

public class VerifyResponse extends DataResponse implements Parcelable {

    /**
     * A String here, unlike the long timestamp in AliTokenResponse.
     */
    private String timestamp;
    private String tasktag;
    private String tasktoken;

    public String getTasktag() {
        return tasktag;
    }

    public String getTasktoken() {
        return tasktoken;
    }

    public String getTimestamp() {
        return timestamp;
    }

    public void setTasktag(String tasktag) {
        this.tasktag = tasktag;
    }

    public void setTasktoken(String tasktoken) {
        this.tasktoken = tasktoken;
    }

    public void setTimestamp(String timestamp) {
        this.timestamp = timestamp;
    }

    @Override
    public String toString() {
        return "FileVerifyResponse{" +
                "timestamp=" + timestamp +
                ", tasktag='" + tasktag + '\'' +
                ", tasktoken='" + tasktoken + '\'' +
                ", code=" + code +
                ", message='" + message + '\'' +
                '}';
    }

    /**
     * Declaring the Parcel constructor removes Java's default one, so this keeps a no-argument
     * constructor available.
     */
    public VerifyResponse() {
    }


    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Only the three own fields are written, so code and message from DataResponse are not
        // carried through a Parcel.
        dest.writeString(this.timestamp);
        dest.writeString(this.tasktag);
        dest.writeString(this.tasktoken);
    }

    /**
     * Must read in the same order writeToParcel writes: timestamp, tasktag, tasktoken.
     */
    public VerifyResponse(Parcel in) {
        this.timestamp = in.readString();
        this.tasktag = in.readString();
        this.tasktoken = in.readString();
    }

    /**
     * Android looks up this static field to rebuild instances; newArray returns an array of nulls.
     */
    public static final Creator<VerifyResponse> CREATOR = new Creator<VerifyResponse>() {
        @Override
        public VerifyResponse createFromParcel(Parcel source) {
            return new VerifyResponse(source);
        }

        @Override
        public VerifyResponse[] newArray(int size) {
            return new VerifyResponse[size];
        }
    };
}
