package app.utils;

import java.util.List;

/** The outcome of a permission request made through the module's permission tip. */
public interface ShareCallback {
    /** Every requested permission is granted. */
    void notifyCode(int requestCode);

    /** Some were denied; they may be asked for again. */
    void notifyCodeWithList(int requestCode, List<String> deniedList);

    /** Every denied one is denied for good; result tells whether this was the first request. */
    void notifyResult(boolean result, int requestCode, List<String> rejectedList);
}
