package app.trans.core.files.bean;

import app.core.trans.files.bean.FileInfo;

import java.io.File;

/** An audio or video file of the device, as the picker's lists show it. */
public class MediaFile extends FileInfo {

    public MediaFile(File file) {
        super(0, file.getAbsolutePath(), file.getName(), file.length(), 0, file.lastModified());
    }
}
