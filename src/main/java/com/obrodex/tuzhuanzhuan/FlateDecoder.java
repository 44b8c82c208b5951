/*
 * Decodes Flate-compressed PDF stream bytes, then reverses any predictor named in the decode
 * parameters. decode first inflates with a buffered strict pass. Unless strictFlate is set, it
 * then retries byte by byte and keeps whatever decoded before an error. applyPredictor reads
 * Columns, Colors and BitsPerComponent. It then either undoes per-row filters into a new array or,
 * for predictor 2, adds left neighbours in place.
 */
package com.obrodex.tuzhuanzhuan;

import com.itextpdf.kernel.PdfException;
import com.itextpdf.kernel.pdf.MemoryLimitsAwareException;
import com.itextpdf.kernel.pdf.PdfDictionary;
import com.itextpdf.kernel.pdf.PdfName;
import com.itextpdf.kernel.pdf.PdfNumber;
import com.itextpdf.kernel.pdf.PdfObject;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.IOException;
import java.util.zip.InflaterInputStream;

public class FlateDecoder extends StreamDecoder {
    @Deprecated
    public boolean strictFlate = false;

    public FlateDecoder() {
        this.strictFlate = false;
    }

    @Override
    public byte[] decode(byte[] b, PdfName filterName, PdfObject decodeParams, PdfDictionary streamDictionary) {
        ByteArrayOutputStream outputStream = createStream(streamDictionary);
        byte[] res = inflate(b, true, outputStream);
        // Retry with byte-by-byte reading unless strict decoding is requested
        if (res == null && !this.strictFlate) {
            // Drops the partial output of the failed pass so that the retry doesn't append
            // duplicate bytes.
            outputStream.reset();
            res = inflate(b, false, outputStream);
        }
        return applyPredictor(res, decodeParams);
    }

    public static byte[] inflate(byte[] b, boolean strict, ByteArrayOutputStream outputStream) {
        ByteArrayInputStream inputStream = new ByteArrayInputStream(b);
        InflaterInputStream zip = new InflaterInputStream(inputStream);
        // With a one-byte buffer in lenient mode, each byte is written as soon as it is read, so
        // an error loses the least output.
        byte[] buf = new byte[(strict ? 4092 : 1)];
        while (true) {
            try {
                int n = zip.read(buf);
                if (n >= 0) {
                    outputStream.write(buf, 0, n);
                } else {
                    zip.close();
                    outputStream.close();
                    return outputStream.toByteArray();
                }
            } catch (MemoryLimitsAwareException e) {
                // Memory-limit errors propagate in both modes instead of becoming null or partial
                // output.
                throw e;
            } catch (Exception e) {
                if (strict) {
                    // Null tells decode that the strict pass failed, while lenient mode keeps the
                    // bytes written so far.
                    return null;
                }
                return outputStream.toByteArray();
            }
        }
    }

    public static byte[] applyPredictor(byte[] data, PdfObject decodeParams) {
        // Only parameters of the type cast to PdfDictionary below are read, and any others leave
        // data as it is.
        if (decodeParams == null || decodeParams.getType() != 3) {
            return data;
        }
        PdfDictionary decodeParamsDict = (PdfDictionary) decodeParams;
        PdfObject predictorObj = decodeParamsDict.get(PdfName.Predictor);
        if (predictorObj == null || predictorObj.getType() != 8) {
            return data;
        }
        int predictor = ((PdfNumber) predictorObj).intValue();
        // Only predictor 2 and values of 10 or more are handled; a value such as 1 or 5 returns
        // the data unchanged.
        if (predictor < 10 && predictor != 2) {
            return data;
        }
        PdfObject widthObj = decodeParamsDict.get(PdfName.Columns);
        int width = 1;
        if (widthObj == null || widthObj.getType() != 8) {
            width = 1;
        } else {
            width = ((PdfNumber) widthObj).intValue();
        }
        PdfObject colorsObj = decodeParamsDict.get(PdfName.Colors);
        int colors = 1;
        if (colorsObj == null || colorsObj.getType() != 8) {
            colors = 1;
        } else {
            colors = ((PdfNumber) colorsObj).intValue();
        }
        PdfObject bpcObj = decodeParamsDict.get(PdfName.BitsPerComponent);
        int bitsPerComponent = 8;
        if (bpcObj == null || bpcObj.getType() != 8) {
            bitsPerComponent = 8;
        } else {
            bitsPerComponent = ((PdfNumber) bpcObj).intValue();
        }
        if (width <= 0 || colors <= 0 || bitsPerComponent <= 0) {
            return data;
        }
        long bitsPerPixel = (long) colors * bitsPerComponent;
        // A row longer than the data cannot be complete, so no row is produced
        if (bitsPerPixel > (8L * data.length) / width) {
            return predictor == 2 ? data : new byte[0];
        }
        DataInputStream dataStream = new DataInputStream(new ByteArrayInputStream(data));
        ByteArrayOutputStream fout = new ByteArrayOutputStream(data.length);
        // This is at least one byte, so sub-byte pixels compare with the previous whole byte;
        // Colors 3 at 8 bits gives 3.
        int bytesPerPixel = (int) Math.max(1, bitsPerPixel / 8);
        // Rounds up: 10 columns of 1-bit pixels need (10 + 7) / 8 = 2 bytes.
        int bytesPerRow = (int) ((bitsPerPixel * width + 7) / 8);
        byte[] curr = new byte[bytesPerRow];
        byte[] prior = new byte[bytesPerRow];
        if (predictor != 2) {
            while (true) {
                int filter;
                try {
                    // Each row is one filter byte followed by bytesPerRow bytes. At end of input,
                    // or on a short last row, the rows decoded so far are returned and the short
                    // row is left out.
                    filter = dataStream.read();
                    if (filter < 0) {
                        return fout.toByteArray();
                    }
                    dataStream.readFully(curr, 0, bytesPerRow);
                } catch (Exception e) {
                    return fout.toByteArray();
                }
                // Filter 0 leaves the row unchanged
                if (filter == 1) {
                    // Adds the byte one pixel to the left; the first pixel's bytes have no left
                    // neighbour and stay as read.
                    for (int i = bytesPerPixel; i < bytesPerRow; i++) {
                        curr[i] = (byte) (curr[i] + curr[i - bytesPerPixel]);
                    }
                } else if (filter == 2) {
                    for (int i = 0; i < bytesPerRow; i++) {
                        curr[i] = (byte) (curr[i] + prior[i]);
                    }
                } else if (filter == 3) {
                    // The first pixel has no left neighbour, so it adds only half of the byte
                    // above.
                    for (int i = 0; i < bytesPerPixel; i++) {
                        curr[i] = (byte) (curr[i] + ((prior[i] & 255) / 2));
                    }
                    for (int i = bytesPerPixel; i < bytesPerRow; i++) {
                        curr[i] = (byte) (curr[i] + ((((curr[i - bytesPerPixel] & 255) + (prior[i] & 255)) / 2) & 255));
                    }
                } else if (filter == 4) {
                    for (int i = 0; i < bytesPerPixel; i++) {
                        curr[i] = (byte) (curr[i] + prior[i]);
                    }
                    // Picks whichever of left a, above b or upper-left c is nearest to a + b - c,
                    // with ties going to a and then b. For example, a=10, b=20 and c=15 give an
                    // estimate of 15 with distances 5, 5 and 0, so c is added.
                    for (int i = bytesPerPixel; i < bytesPerRow; i++) {
                        int a = curr[i - bytesPerPixel] & 255;
                        int b = prior[i] & 255;
                        int c = prior[i - bytesPerPixel] & 255;
                        int ret = (a + b) - c;
                        int pa = Math.abs(ret - a);
                        int pb = Math.abs(ret - b);
                        int pc = Math.abs(ret - c);
                        if (pa <= pb && pa <= pc) {
                            ret = a;
                        } else if (pb <= pc) {
                            ret = b;
                        } else {
                            ret = c;
                        }
                        curr[i] = (byte) (curr[i] + ret);
                    }
                } else if (filter != 0) {
                    throw new PdfException("PNG filter unknown.");
                }
                try {
                    // A ByteArrayOutputStream does not fail here; the catch only meets the checked
                    // IOException declared by write(byte[]).
                    fout.write(curr);
                } catch (IOException e) {
                }
                // Swapping makes the decoded row the prior one without allocating, and readFully
                // overwrites the reused buffer.
                byte[] tmp = prior;
                prior = curr;
                curr = tmp;
            }
        } else if (bitsPerComponent != 8) {
            // Predictor 2 only handles 8-bit components, so other depths return the data as it is.
            return data;
        } else {
            int offset = 0;
            // Changes the caller's array in place, and integer division leaves any trailing
            // partial row untouched.
            int numRows = data.length / bytesPerRow;
            for (int p = 0; p < numRows; p++) {
                offset = p * bytesPerRow;
                for (int j = bytesPerPixel; j < bytesPerRow; j++) {
                    // Going left to right means the left byte is already decoded: with one byte
                    // per pixel, the row 5, 1, 2 becomes 5, 6, 8.
                    data[j + offset] = (byte) (data[j + offset] + data[(j + offset) - bytesPerPixel]);
                }
            }
            return data;
        }
    }
}
