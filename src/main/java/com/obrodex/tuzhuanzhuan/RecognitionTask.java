/*
 * Wraps one recognition call in a Runnable and stores the wrapped result in the first slot of a
 * caller-supplied array.
 */
package com.obrodex.tuzhuanzhuan;

import com.microsoft.cognitiveservices.speech.intent.IntentRecognitionResult;
import com.microsoft.cognitiveservices.speech.intent.IntentRecognizer$1;

public class RecognitionTask implements Runnable
{
  public final IntentRecognizer$1 recognizer;
  
  /**
   * run writes only index 0 and replaces any earlier value.
   */
  public final IntentRecognitionResult[] results;
  
  public RecognitionTask(IntentRecognizer$1 recognizer, IntentRecognitionResult[] results)
  {
    this.recognizer = recognizer;
    this.results = results;
  }

  @Override
  public void run()
  {
    results[0] = new IntentRecognitionResult(recognizer.this$0.结.Recognize());
  }
}
