package app.languages;

/** One entry of the share sheet: its icon (a resource id) and its label. */
public class LabelPair {
    public final int code;
    public final String label;

    public LabelPair(int code, String label) {
        this.code = code;
        this.label = label;
    }
}
