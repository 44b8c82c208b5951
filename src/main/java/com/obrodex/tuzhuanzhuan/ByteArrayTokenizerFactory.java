/*
 * Supplies iText PDF tokenizers that all read one in-memory byte array and ignore the requested
 * location. As a result, every CMap lookup scans the same bytes.
 */
package com.obrodex.tuzhuanzhuan;

import com.itextpdf.io.source.ArrayRandomAccessSource;
import com.itextpdf.io.source.PdfTokenizer;
import com.itextpdf.io.source.RandomAccessFileOrArray;

import java.io.IOException;

public class ByteArrayTokenizerFactory implements CMapLoader
{
    public byte[] data;

    public ByteArrayTokenizerFactory(byte[] bytes)
    {
        this.data = bytes;
    }

    /**
     * Each call builds a new source and reader, so the returned tokenizers do not share a read
     * position.
     */
    @Override
    public PdfTokenizer createTokenizer(String location) throws IOException
    {
        ArrayRandomAccessSource source = new ArrayRandomAccessSource(this.data);
        RandomAccessFileOrArray array = new RandomAccessFileOrArray(source);
        return new PdfTokenizer(array);
    }
}
