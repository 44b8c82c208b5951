/*
 * Translation result: adds the translated text and a task tag to the inherited code and message;
 * ApiService.translationText parses into it.
 */
package com.hd.trans.network.bean;

public class TranslationResponse extends DataResponse {

    private String txtcontent;
    private String tasktag;


    public String getTasktag() {
        return tasktag;
    }

    public String getTxtcontent() {
        return txtcontent;
    }

    public void setTasktag(String tasktag) {
        this.tasktag = tasktag;
    }

    public void setTxtcontent(String txtcontent) {
        this.txtcontent = txtcontent;
    }

    @Override
    public String toString() {
        // Includes the parent's code and message beside the two own fields.
        return "TranslationResponse{" +
                "txtcontent='" + txtcontent + '\'' +
                ", tasktag='" + tasktag + '\'' +
                ", code=" + code +
                ", message='" + message + '\'' +
                '}';
    }
}
