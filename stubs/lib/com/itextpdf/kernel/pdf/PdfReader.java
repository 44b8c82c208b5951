// Stand-in for iText's PdfReader (ruling 10, on Apache PDFBox): the PDF file a PdfDocument reads.
package com.itextpdf.kernel.pdf;

public class PdfReader {
    final String path;
    final ReaderProperties properties;

    public PdfReader(String path) {
        this(path, new ReaderProperties());
    }

    public PdfReader(String path, ReaderProperties properties) {
        this.path = path;
        this.properties = properties;
    }
}
