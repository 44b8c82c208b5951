/*
 * Callback receiving each read's result code and the filled buffer.
 */
package com.hd.trans.network.apiService;

public interface MicrophoneListener {

    public void microphoneVoiceData(int code, byte[] audioSource);

}
