/*
 * Wraps a TranslationRecognizer$2 so the call to StartContinuousRecognition on its this$0.結 can be
 * handed to whatever thread runs this Runnable.
 */
package com.obrodex.tuzhuanzhuan;

import com.microsoft.cognitiveservices.speech.translation.TranslationRecognizer$2;

public class StartRecognitionRunnable implements Runnable {

    public StartRecognitionRunnable(final TranslationRecognizer$2 recognizer) {
        this.recognizer = recognizer;
    }

    @Override
    public void run(){
        recognizer.this$0.结.StartContinuousRecognition();
    }

    public final TranslationRecognizer$2 recognizer;
}
