package app.voice.service;

/**
 * Told when the audio of a record could not be fetched or put together (HdTtsDownloadComponent).
 */
public interface ServiceMarker {
    void onDownloadFailed(int errCode, String errMsg);

    void onMergeFailed(int errCode, String errMsg);
}
