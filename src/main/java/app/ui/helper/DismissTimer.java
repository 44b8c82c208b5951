package app.ui.helper;

/**
 * The loading dialog's time limit (DialogManager.showDialog): task waits delayMillis on thread
 * while running; cancel stops the wait.
 */
public class DismissTimer {
    public volatile boolean running;
    public long delayMillis;
    public Thread thread;
    public final Runnable task = () -> {
        try {
            Thread.sleep(delayMillis);
        } catch (InterruptedException e) {
            return;
        }
        running = false;
    };

    public void cancel() {
        running = false;
        if (thread != null) {
            thread.interrupt();
            thread = null;
        }
    }
}
