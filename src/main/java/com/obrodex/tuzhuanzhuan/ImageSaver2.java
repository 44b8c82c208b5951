/*
 * Saves a converted image to a file and announces it to the media system. saveImage picks a target
 * path from the SDK level and isInter, and recreates that file empty. When the inherited result
 * code and input path allow it, saveImage decodes mIP, compresses it with ConvertFormat's format
 * and quality, and writes the bytes. setQuality feeds the static ConvertFormat.mQuality that this
 * compression reads.
 */
package com.obrodex.tuzhuanzhuan;

import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.provider.MediaStore;
import android.text.TextUtils;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;

public class ImageSaver2 extends ImageSaverBase {
    public ImageSaver2(Context context) {
        super(context, "FORMAT");
    }

    public void setQuality(int quality) {
        // Values above 100 become 100, and negatives are kept here but raised to 0 by Math.max at
        // compress time, so 150 compresses at 100 and -5 at 0.
        ConvertFormat.mQuality = quality > 100 ? 100 : quality;
    }


    /**
     * Creates an empty target file named Bn, replacing any old one, then converts into it and
     * registers it for media scanning. Returns its path, or an empty string when the file cannot
     * be created or converted or mEnable is false.
     */
    public String saveImage(Context mContext, Boolean isInter, String Fold, String Bn) {
        File file = null;
        try {
            // On Q and newer, isInter targets the Download folder of external storage and
            // otherwise HDOCRFiles in the app's files dir; older versions use DCIM/recognize or
            // HDOCRFiles/Compress.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                if (isInter) {
                    file = new File(Environment.getExternalStorageDirectory().getAbsolutePath() + "/Download" + "/" + Bn);
                } else {
                    file = new File(mContext.getFilesDir() + File.separator + "HDOCRFiles" + File.separator + Bn);
                }
            } else {
                if (isInter) {
                    file = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM).getAbsolutePath() + File.separator + "recognize" + File.separator + Bn);
                } else {
                    file = new File(mContext.getFilesDir() + File.separator + "HDOCRFiles" + File.separator + "Compress" + File.separator + Bn);
                }
            }

            // Parent folders are only created below Q; on Q and newer a missing folder makes
            // createNewFile throw, which sets file to null so an empty string is returned.
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.Q) {
                if (!file.getParentFile().exists()) {
                    file.getParentFile().mkdirs();
                }
            }
            // Deleting first means a file of the same name is replaced by a fresh empty one.
            if (file.exists()) {
                file.delete();
            }
            file.createNewFile();
        } catch (IOException e) {
            e.printStackTrace();
            file = null;
        }
        if (file != null && mEnable) {
            // mOP is recorded before conversion, so it holds the path even when conversion later
            // fails and an empty string is returned.
            mOP = file.getPath();
            // Result code -200000 marks the save as done with no decoding or writing.
            if (mResultCode == -200000) {
                mSaved = true;
            }
            try {
                // Only result code -201000 with an existing mIP triggers decoding and rewriting.
                // When decoding or writing fails, an empty string is returned.
                if (mResultCode == -201000 && new File(mIP).exists()) {
                    Bitmap bitmap = mBitmapDecoder.decode(mIP);
                    ByteArrayOutputStream stream = new ByteArrayOutputStream();
                    // An empty ConvertFormat.format falls back to the class's FORMAT; otherwise
                    // ConvertFormat.compressFormat is used, both mapped through FormatMapper.
                    bitmap.compress(FormatMapper.toCompressFormat(TextUtils.isEmpty(ConvertFormat.format) ? FORMAT : ConvertFormat.compressFormat), Math.max(0, ConvertFormat.mQuality), stream);
                    byte[] buffer = stream.toByteArray();
                    writeBytes(buffer);
                    mSaved = true;
                    stream.close();
                    bitmap.recycle();
                }

            } catch (IOException | NullPointerException e) {
                return "";
            }
            Context context = mHostContext;

            // The MIME type follows the same format choice, so a format of jpg yields image/jpg,
            // which is rewritten to the registered image/jpeg.
            String mimeType = "image/" + (TextUtils.isEmpty(ConvertFormat.format) ? FORMAT : ConvertFormat.format);
            boolean isJpg = mimeType.equals("image/jpg");
            try {
                if (isJpg) {
                    mimeType = "image/jpeg";
                }
                // On Q and newer a Downloads row is inserted with the name, the time in seconds,
                // the MIME type and the Downloads relative path, and a scan broadcast then follows
                // for the file URI.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                    ContentValues values = new ContentValues();
                    values.put(MediaStore.Downloads.DISPLAY_NAME, file.getName());
                    values.put(MediaStore.Downloads.DATE_ADDED, System.currentTimeMillis() / 1000);
                    values.put(MediaStore.Downloads.MIME_TYPE, mimeType);
                    values.put(MediaStore.Downloads.RELATIVE_PATH, Environment.DIRECTORY_DOWNLOADS);

                    context.getContentResolver().insert(MediaStore.Downloads.EXTERNAL_CONTENT_URI, values);
                    Uri contentUri = Uri.fromFile(file);
                    Intent scanIntent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, contentUri);
                    context.sendBroadcast(scanIntent);
                } else {
                    Intent intent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);
                    Uri data = Uri.fromFile(file).normalizeScheme();
                    intent.setData(data);
                    context.sendBroadcast(intent);
                }
            } catch (NullPointerException | IllegalArgumentException e) {
                // Null or illegal-argument failures during registration are absorbed here, so the
                // file path is still returned.
                e.fillInStackTrace();
            }
            return file.getPath();
        } else {
            return "";
        }
    }

}
