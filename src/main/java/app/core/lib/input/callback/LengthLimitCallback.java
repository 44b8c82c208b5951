package app.core.lib.input.callback;

/** Told when an input filter cuts text that would pass its maximum length. */
public interface LengthLimitCallback {
    void onLengthExceeded(int max);
}
