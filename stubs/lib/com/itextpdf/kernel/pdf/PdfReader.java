// Stand-in for iText's PdfReader (on Apache PDFBox): the PDF file a PdfDocument reads.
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

    /** Holds no open file (the document reads and writes the whole file itself), so there is nothing to release. */
    public void close() {
    }
}
