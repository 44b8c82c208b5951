/*
 * Plain data bean that carries a status code, a download URL and a message, with a getter and
 * setter for each; toString renders them in a brace-wrapped key=value form.
 */
package com.hd.trans.share;

import com.obrodex.tuzhuanzhuan.ConcatUtils;

public class TextToPdfBean {
    /**
     * The boxed Integer stays null until it is set, instead of defaulting to 0.
     */
    private Integer code;
    private String downurl;
    private String message;

    public Integer getCode() {
        return code;
    }

    public String getDownurl() {
        return this.downurl;
    }

    public String getMessage() {
        return this.message;
    }

    public void setCode(Integer num) {
        this.code = num;
    }

    public void setDownurl(String str) {
        this.downurl = str;
    }

    public void setMessage(String str) {
        this.message = str;
    }

    @Override
    public String toString() {
        StringBuilder sbStringBuilder;

        // The output order is code, then message, then downurl, which differs from the order the
        // fields are declared in.
        sbStringBuilder = ConcatUtils.newBuilderWith("TextToPdfBean{code=").append(this.code).append(", message='");
        ConcatUtils.appendCharSeq(sbStringBuilder, this.message, '\'', ", downurl='");
        sbStringBuilder.append(this.downurl).append('\'').append('}');

        return sbStringBuilder.toString();
    }
}
