package com.obrodex.tuzhuanzhuan;

/**
 * Immutable key that pairs a session with a width, a height and a label; note that the constructor
 * takes width before height.
 */
public final class SizedItem implements ConfigKey {
    public final Session source;

    public final String label;
    public final int height;
    public final int width;

    public SizedItem(Session session, int width, int height, String label) {
        this.source = session;
        this.width = width;
        this.height = height;
        this.label = label;
    }
}
