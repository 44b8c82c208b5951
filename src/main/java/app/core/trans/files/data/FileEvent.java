package app.core.trans.files.data;

/** An event about a picked file, posted to the picking screen (PickingFileActivity.onFileEvent). */
public class FileEvent {
}
