/*
 * Cache key made from a source key and a signature. Equality, hash code and digest all use both
 * parts, always with the source first.
 */
package com.obrodex.tuzhuanzhuan;

import java.security.MessageDigest;

public final class DataCacheKey implements Key {

  public final Key sourceKey;
  public final Key signature;

  public DataCacheKey(Key sourceKey, Key signature) {
    this.sourceKey = sourceKey;
    this.signature = signature;
  }

  @Override
  public boolean equals(Object o) {
    if (o instanceof DataCacheKey) {
      DataCacheKey other = (DataCacheKey) o;
      // Both parts must match. A null part throws here and in hashCode.
      return sourceKey.equals(other.sourceKey) && signature.equals(other.signature);
    }
    return false;
  }

  @Override
  public int hashCode() {
    int result = sourceKey.hashCode();
    // Combines the two hashes with the usual multiplier 31, so swapping the parts changes the
    // result.
    result = 31 * result + signature.hashCode();
    return result;
  }

  @Override
  public String toString() {
    return "DataCacheKey{" + "sourceKey=" + sourceKey + ", signature=" + signature + '}';
  }

  @Override
  public void updateDigest(MessageDigest messageDigest) {
    // Order matters: the source bytes go into the digest before the signature bytes.
    sourceKey.updateDigest(messageDigest);
    signature.updateDigest(messageDigest);
  }
}
