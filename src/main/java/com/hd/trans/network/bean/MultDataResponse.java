/*
 * Pairs a DataResponse with a request tag string, so the two travel together as one value.
 */
package com.hd.trans.network.bean;

public class MultDataResponse {

    private DataResponse dataResponse;
    private String requestTag;

    /**
     * The tag comes first and the response second; neither is checked, and a null stays null and
     * prints as "null" in toString.
     */
    public MultDataResponse(String requestTag, DataResponse dataResponse) {
        this.requestTag = requestTag;
        this.dataResponse = dataResponse;
    }

    public DataResponse getDataResponse() {
        return dataResponse;
    }

    public String getRequestTag() {
        return requestTag;
    }

    public void setDataResponse(DataResponse dataResponse) {
        this.dataResponse = dataResponse;
    }

    public void setRequestTag(String requestTag) {
        this.requestTag = requestTag;
    }

    @Override
    public String toString() {
        return "MultDataResponse{" +
                "dataResponse=" + dataResponse +
                ", requestTag='" + requestTag + '\'' +
                '}';
    }
}
