package com.obrodex.tuzhuanzhuan;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import java.io.ByteArrayOutputStream;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * Base of ImageSaver2: holds the source picture (mIP, with its result code) and the output path (mOP) that
 * saveImage picks; save() encodes the source into the output with ConvertFormat's encoder and quality.
 */
public class ImageSaverBase {
    protected final Context mHostContext;
    /** the default output format, when ConvertFormat names none */
    protected final String FORMAT;
    protected boolean mEnable = true;
    protected String mIP;
    protected String mOP;
    protected int mResultCode;
    protected boolean mSaved;
    protected final BitmapDecoder mBitmapDecoder = new BitmapDecoder();

    public ImageSaverBase(Context context, String format) {
        mHostContext = context;
        FORMAT = format;
    }

    public void setSource(String path, int resultCode) {
        mIP = path;
        mResultCode = resultCode;
    }

    /** writes the source into the output picked by saveImage; false without both or when it can't be decoded */
    public boolean save() throws IOException {
        if (mOP == null || mIP == null) return false;
        Bitmap bitmap = mBitmapDecoder.decode(mIP);
        if (bitmap == null) return false;
        ByteArrayOutputStream stream = new ByteArrayOutputStream();
        bitmap.compress(FormatMapper.toCompressFormat(ConvertFormat.compressFormat.isEmpty() ? FORMAT : ConvertFormat.compressFormat),
                Math.max(0, Math.min(100, ConvertFormat.mQuality)), stream);
        writeBytes(stream.toByteArray());
        mSaved = true;
        return true;
    }

    protected void writeBytes(byte[] buffer) throws IOException {
        try (FileOutputStream out = new FileOutputStream(mOP)) {
            out.write(buffer);
        }
    }

    public static class BitmapDecoder {
        public Bitmap decode(String path) {
            return BitmapFactory.decodeFile(path);
        }
    }
}
