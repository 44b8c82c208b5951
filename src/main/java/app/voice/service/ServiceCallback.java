/*
 * Callback contract for a speech service: recognized results with an index and a last flag, error
 * codes, status changes and progress.
 */
package app.voice.service;

public interface ServiceCallback {

    void onResult(String result, int index, boolean isLast, String temp);

    void onErrorCode(String msg, int errorCode);

    void onStatusChanged(int what, int extra);

    void onProgress(String res, int id);
}
