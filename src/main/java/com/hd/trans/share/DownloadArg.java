/*
 * Mutable holder that pairs a source URL string with the absolute path of a target file; the
 * constructor sets both, and setters can replace either later.
 */
package com.hd.trans.share;

import com.obrodex.tuzhuanzhuan.ConcatUtils;

import org.jetbrains.annotations.NotNull;

public class DownloadArg {

    private String urlStr;
    private String targetFileAbsPath;

    public DownloadArg(String urlStr, String targetFileAbsPath) {
        this.urlStr = urlStr;
        this.targetFileAbsPath = targetFileAbsPath;
    }

    public String getTargetFileAbsPath() {
        return this.targetFileAbsPath;
    }

    public String getUrlStr() {
        return this.urlStr;
    }

    public void setTargetFileAbsPath(String str) {
        this.targetFileAbsPath = str;
    }

    public void setUrlStr(String str) {
        this.urlStr = str;
    }

    /**
     * Builds two lines, with the URL after "urlStr:" and the path after "targetFileAbsPath:".
     * There is a space before the line break, and StringBuilder.append writes a null field as the
     * text null.
     */
    @Override
    @NotNull
    public String toString() {
        StringBuilder sbStringBuilder;

        sbStringBuilder = ConcatUtils.newBuilderWith("urlStr:").append(this.urlStr).append(" \ntargetFileAbsPath:").append(this.targetFileAbsPath);

        return sbStringBuilder.toString();
    }
}
