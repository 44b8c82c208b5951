/*
 * Abstract base holding the zip4j header signature that identifies a header's type.
 */
package com.obrodex.tuzhuanzhuan;

import net.lingala.zip4j.headers.HeaderSignature;

public abstract class ZipHeaderHolder {
    public HeaderSignature signature;
}
