package app.core.lib.input.callback;

/** Hears that an input filter refused what was typed. */
public interface ForbiddenInputCallback {
    void onForbiddenInput();
}
