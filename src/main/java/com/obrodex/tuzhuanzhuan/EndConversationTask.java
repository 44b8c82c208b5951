/*
 * Runnable that, when run, calls EndConversationAsync on the object reached through the captured
 * outer instance's this$0 reference.
 */
package com.obrodex.tuzhuanzhuan;

import com.microsoft.cognitiveservices.speech.conversation.ConversationTranscriber$3;

public class EndConversationTask implements Runnable {
    public EndConversationTask(ConversationTranscriber$3 outer){
        this.outer = outer;
    }
    public final ConversationTranscriber$3 outer;

    @Override
    public void run() {
        outer.this$0.报.EndConversationAsync();
    }
}
