/*
 * Defaults for a zip AES extra data record: data size 7, AES version 2, vendor "AE", 256-bit key
 * strength and DEFLATE as the real compression method.
 */
package com.obrodex.tuzhuanzhuan;

import net.lingala.zip4j.headers.HeaderSignature;
import net.lingala.zip4j.model.enums.AesKeyStrength;
import net.lingala.zip4j.model.enums.AesVersion;
import net.lingala.zip4j.model.enums.CompressionMethod;

public class ZipAesExtraHeader extends ZipHeaderHolder {
  public int dataSize;
  public String vendorId;
  public AesVersion aesVersion;
  public AesKeyStrength aesKeyStrength;
  public CompressionMethod compressionMethod;

  public ZipAesExtraHeader() {
    signature = HeaderSignature.AES_EXTRA_DATA_RECORD;
    dataSize = 7;
    aesVersion = AesVersion.TWO;
    vendorId = "AE";
    aesKeyStrength = AesKeyStrength.KEY_STRENGTH_256;
    compressionMethod = CompressionMethod.DEFLATE;
  }
}
