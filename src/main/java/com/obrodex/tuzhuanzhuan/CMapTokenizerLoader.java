/*
 * Builds a PDF tokenizer over a named CMap that is bundled as a resource. The name is put under
 * the fixed iText CMap resource folder, and the resource is opened as a stream. When the resource
 * is missing, the method throws iText's IOException with the full path as its message parameter.
 * Otherwise the whole stream is read into memory and the tokenizer is returned.
 */
package com.obrodex.tuzhuanzhuan;

import com.itextpdf.io.source.ArrayRandomAccessSource;
import com.itextpdf.io.source.PdfTokenizer;
import com.itextpdf.io.source.RandomAccessFileOrArray;

import java.io.IOException;
import java.io.InputStream;

public class CMapTokenizerLoader implements CMapLoader {
    @Override
    public PdfTokenizer createTokenizer(String cMapName) throws IOException {
        String absoluteCmapName = Strings.concat("com/itextpdf/io/font/cmap/", cMapName);
        InputStream cMap = ResourceLoader.getResourceStream(absoluteCmapName);
        if (cMap == null) {
            com.itextpdf.io.IOException e = new com.itextpdf.io.IOException("The CMap {0} was not found.");
            e.setMessageParams(new Object[]{absoluteCmapName});
            throw e;
        } else {
            Object delims = PdfTokenizer.delims;
            // The tokenizer reads from an in-memory array, so the CMap stream is fully consumed
            // here.
            PdfTokenizer tokenizer = new PdfTokenizer(new RandomAccessFileOrArray(new ArrayRandomAccessSource(StreamUtils.toByteArray(cMap))));
            return tokenizer;
        }
    }
}
