/*
 * Holds one file record as a plain Serializable object, with its names, recognized text, output
 * paths, OCR and language settings, size, time and upload state, compared by id and its
 * identifying fields.
 */
package com.obrodex.tuzhuanzhuan.db;

import java.io.Serializable;
import java.util.Objects;

public class RCFileItem implements Serializable {
    //录音名称
    public String recordname;
    //录音真实名称
    public String recordRealname;
    //录音识别结果
    public String recordExpression;
    public String isNew;
    //文件名称
    public String fileName;
    //文件路径
    public String filePath;

    public String txtPath;
    public String xlsPath;
    public String pdfPath;
    public String ocrType;
    public String langType;
    public String typography;

    public long size;
    public long time;
    public int id;
    //是否被勾选
    private boolean isSelected;
    //是否已上传
    public String isUpload;
    //文件类型
    public String fileTag;
    //父文件id
    public String parentId;
    //录音转写文本保存路径
    public String recordTxtPath;


    /**
     * Two items are equal when id, fileName, filePath and ocrType all match; size, time,
     * isSelected and the other fields are ignored, so items differing only in those count as
     * duplicates in sets and maps.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        RCFileItem fileItem = (RCFileItem) o;
        return id == fileItem.id &&
                Objects.equals(fileName, fileItem.fileName) &&
                Objects.equals(filePath, fileItem.filePath) &&
                Objects.equals(ocrType, fileItem.ocrType);
    }

    @Override
    public int hashCode() {
        // only the fields compared in equals, so equal items hash alike
        return Objects.hash(fileName, filePath, ocrType, id);
    }


    @Override
    public String toString() {
        // Returns only fileName, which is null if it was never set.
        return fileName;
    }

}
