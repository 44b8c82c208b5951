/*
 * Runnable that calls Recognize on the object reached through the callable's enclosing instance,
 * wraps the returned value in a TranslationRecognitionResult and writes it into the first slot of
 * the given array.
 */
package com.obrodex.tuzhuanzhuan;

import com.microsoft.cognitiveservices.speech.translation.TranslationRecognitionResult;
import com.microsoft.cognitiveservices.speech.translation.TranslationRecognizer$1;

// Runs the blocking recognition and stores its result for the waiting caller.
public class RecognizeTask implements Runnable {
    public final TranslationRecognizer$1 recognizeCallable;
    /**
     * The array is shared by reference, so its creator sees what run writes at index 0; an empty
     * array makes run throw ArrayIndexOutOfBoundsException.
     */
    public final TranslationRecognitionResult[] results;

    public RecognizeTask(TranslationRecognizer$1 recognizeCallable, TranslationRecognitionResult[] results) {
        this.recognizeCallable = recognizeCallable;
        this.results = results;
    }

    @Override
    public void run() {
        this.results[0] = new TranslationRecognitionResult(this.recognizeCallable.this$0.结.Recognize());
    }
}
