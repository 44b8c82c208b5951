// Stand-in for iText's PdfWriter (on Apache PDFBox): the file a PdfDocument is saved to on close, and
// the encryption it is saved with.
package com.itextpdf.kernel.pdf;

public class PdfWriter {
    final String path;
    final WriterProperties properties;

    public PdfWriter(String path) {
        this(path, new WriterProperties());
    }

    public PdfWriter(String path, WriterProperties properties) {
        this.path = path;
        this.properties = properties;
    }

    /** Holds no open file (the document reads and writes the whole file itself), so there is nothing to release. */
    public void close() {
    }
}
