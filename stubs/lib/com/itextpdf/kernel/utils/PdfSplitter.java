// Stand-in for iText's PdfSplitter (on Apache PDFBox): one new document per page range, each written
// to the PdfWriter that getNextPdfWriter gives (subclasses choose the file).
package com.itextpdf.kernel.utils;

import com.itextpdf.kernel.pdf.DocumentProperties;
import com.itextpdf.kernel.pdf.PdfDocument;
import com.itextpdf.kernel.pdf.PdfWriter;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

public class PdfSplitter {
    private final PdfDocument pdfDocument;

    public PdfSplitter(PdfDocument pdfDocument) {
        this.pdfDocument = pdfDocument;
    }

    /** The documents of the ranges, still open: the caller closes (and so writes) them. */
    public List<PdfDocument> split(List<PageRange> pageRanges) throws IOException {
        List<PdfDocument> documents = new ArrayList<>();
        for (PageRange range : pageRanges) {
            PdfDocument part = new PdfDocument(getNextPdfWriter(range), new DocumentProperties());
            pdfDocument.copyPagesTo(range.getQualifyingPageNums(pdfDocument.getNumberOfPages()), part);
            documents.add(part);
        }
        return documents;
    }

    protected PdfWriter getNextPdfWriter(PageRange documentPageRange) throws IOException {
        throw new IOException("no writer for " + documentPageRange);
    }
}
