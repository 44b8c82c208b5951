package com.obrodex.tuzhuanzhuan;

/**
 * Immutable image metadata made of a tag bundle, a timestamp and a rotation in degrees. equals
 * accepts any ImageInfo and compares the three getter values.
 */
public final class ImmutableImageInfo extends ImageInfo {
    public final TagBundle tagBundle;
    public final long timestamp;
    public final int rotationDegrees;

    @Override
    public TagBundle getTagBundle() {
        return this.tagBundle;
    }

    @Override
    public int getRotationDegrees() {
        return this.rotationDegrees;
    }

    @Override
    public long getTimestamp() {
        return this.timestamp;
    }

    /**
     * Rejects a null tagBundle with NullPointerException, which lets equals and hashCode
     * dereference it without checks.
     */
    public ImmutableImageInfo(TagBundle tagBundle, long timestamp, int rotationDegrees) {
        if (tagBundle != null) {
            this.tagBundle = tagBundle;
            this.timestamp = timestamp;
            this.rotationDegrees = rotationDegrees;
            return;
        }
        throw new NullPointerException("Null tagBundle");
    }

    @Override
    public boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        // Compares through the getters, so another ImageInfo subclass with the same three values
        // counts as equal.
        if (!(obj instanceof ImageInfo)) {
            return false;
        }
        ImageInfo imageInfo = (ImageInfo) obj;
        return this.tagBundle.equals(imageInfo.getTagBundle()) && this.timestamp == imageInfo.getTimestamp() && this.rotationDegrees == imageInfo.getRotationDegrees();
    }

    @Override
    public int hashCode() {
        long j = this.timestamp;
        // Each field is mixed in after multiplying by 1000003; the 64-bit timestamp is folded to
        // an int by XORing its high and low halves. Example: timestamp 1 folds to 0 ^ 1 = 1.
        return ((((1 * 1000003) ^ this.tagBundle.hashCode()) * 1000003) ^ ((int) ((j >>> 32) ^ j))) * 1000003 ^ this.rotationDegrees;
    }

    @Override
    public String toString() {
        return "ImmutableImageInfo{tagBundle=" + this.tagBundle + ", timestamp=" + this.timestamp + ", rotationDegrees=" + this.rotationDegrees + "}";
    }
}
