/*
 * Runnable that loops without end, taking each item from the processor's queue and passing it to
 * the processor's process method.
 */
package com.obrodex.tuzhuanzhuan;

public class QueueConsumer implements Runnable{
    public final ResultProcessor processor;

    public QueueConsumer(ResultProcessor processor) {
        this.processor = processor;
    }

    @Override
    public void run() {
        while (true) {
            try {
                processor.process(processor.queue.remove());
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
            }
        }
    }
}
