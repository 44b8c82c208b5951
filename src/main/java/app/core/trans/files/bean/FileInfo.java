package app.core.trans.files.bean;

/** A file the picker lists: its media id, path, name, size, duration and last change time. */
public class FileInfo {
    public int mediaId;
    public String path;
    public String name;
    public long size;
    public long duration;
    public long changeTime;

    public FileInfo() {
    }

    public FileInfo(int mediaId, String path, String name, long size, long duration, long changeTime) {
        this.mediaId = mediaId;
        this.path = path;
        this.name = name;
        this.size = size;
        this.duration = duration;
        this.changeTime = changeTime;
    }

    public long getSize() {
        return size;
    }

    public long getFileSize() {
        return size;
    }
}
