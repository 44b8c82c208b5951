/*
 * Glide ImageHeaderParser that never identifies the image format and reads orientation only from
 * the EXIF tag.
 */
package com.obrodex.tuzhuanzhuan;

import com.bumptech.glide.load.ImageHeaderParser;

import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;

public final class ExifOrientationParser implements ImageHeaderParser {
    @Override
    public ImageType getType(InputStream is) {
        // Both getType overloads return UNKNOWN without reading the input.
        return ImageType.UNKNOWN;
    }

    @Override
    public ImageType getType(ByteBuffer byteBuffer) {
        return ImageType.UNKNOWN;
    }

    @Override
    public int getOrientation(InputStream is, ArrayPool byteArrayPool) throws IOException {

        final ExifReader reader = new ExifReader(is);
        //读取EXIF方向，缺省为1（正常方向）
        int orientation = reader.getAttributeInt("Orientation", 1);

        //0表示方向未定义
        if (orientation == 0) {
            // A missing tag yields 1, while a tag stored as 0 is returned as -1.
            orientation = -1;
        }

        return orientation;
    }

}
