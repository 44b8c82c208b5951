/*
 * Body of the token request: adds an upload time, a timestamp and a task token to the code and
 * message inherited from DataResponse.
 */
package com.hd.trans.network.bean;

public class AliTokenResponse extends DataResponse {

    /**
     * Both time fields are long, so a missing JSON value reads as 0 rather than null.
     */
    private long uploadtime;
    private long timestamp;
    private String tasktoken;

    public String getTasktoken() {
        return tasktoken;
    }

    public long getTimestamp() {
        return timestamp;
    }

    public long getUploadtime() {
        return uploadtime;
    }

    public void setTasktoken(String tasktoken) {
        this.tasktoken = tasktoken;
    }

    public void setTimestamp(long timestamp) {
        this.timestamp = timestamp;
    }

    public void setUploadtime(long uploadtime) {
        this.uploadtime = uploadtime;
    }

    /**
     * Reads code and message directly from the parent, so those fields must stay visible to
     * subclasses.
     */
    @Override
    public String toString() {
        return "AliTokenResponse{" +
                "uploadtime=" + uploadtime +
                ", timestamp=" + timestamp +
                ", tasktoken='" + tasktoken + '\'' +
                ", code=" + code +
                ", message='" + message + '\'' +
                '}';
    }
}
