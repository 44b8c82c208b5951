/*
 * Splits an iText PdfDocument that is open for reading into new documents, one per PageSelection.
 * Each output gets a PdfWriter on a numbered file in the output directory. Tagging and outlines
 * are enabled when the source has them and the matching keep flag is set, and the selected pages
 * are copied across. The returned documents are left open. If a RuntimeException occurs, every
 * document created so far is closed and the exception is rethrown.
 */
package com.obrodex.tuzhuanzhuan;

import com.itextpdf.kernel.PdfException;
import com.itextpdf.kernel.pdf.DocumentProperties;
import com.itextpdf.kernel.pdf.PdfDocument;
import com.itextpdf.kernel.pdf.PdfWriter;

import java.io.FileNotFoundException;
import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

public class PdfSplitter {

    public PdfDocument sourceDocument;

    public boolean keepTags;
    public boolean keepOutlines;

    public PdfSplitter(PdfDocument pdfDocument) {
        // A closed source fails checkClosingStatus; a source that has a writer is refused with a
        // PdfException.
        pdfDocument.checkClosingStatus();
        if (null != pdfDocument.writer) {
            throw new PdfException("Cannot split document that is being written.");
        }

        sourceDocument = pdfDocument;

        keepTags = true;
        keepOutlines = true;
    }
    
    public List<PdfDocument> split(List<PageSelection> pageRanges) {
        List<PdfDocument> result = new ArrayList<>();

        try {
        for (PageSelection range : pageRanges) {
            Object lastDocumentId = PdfDocument.lastDocumentId;
            // split requires this object to be a FilePdfSplitter, whose outputDir, fileIndex and
            // outputPaths name and record each output file.
            FilePdfSplitter splitter = (FilePdfSplitter) this;
            PdfWriter writer;
            try {
                // fileIndex is incremented after use, so if it starts at 0, successive ranges,
                // even across calls, write splitDocument_0.pdf, splitDocument_1.pdf and so on.
                String path = splitter.outputDir.getAbsolutePath() + "/splitDocument_" + splitter.fileIndex++ + ".pdf";
                splitter.outputPaths.add(path);
                writer = new PdfWriter(path);
            } catch (FileNotFoundException e) {
                // A missing or unwritable path becomes a RuntimeException, which the outer handler
                // catches so earlier outputs are closed.
                throw new RuntimeException();
            }
            DocumentProperties properties = new DocumentProperties();
            properties.metaInfo = null;
            PdfDocument newDocument = new PdfDocument(writer, properties);
            if (sourceDocument.isTagged() && keepTags) {
                newDocument.setTagged();
            }
            if (sourceDocument.hasOutlines() && keepOutlines) {
                newDocument.checkClosingStatus();
                newDocument.getOutlines(false);
            }
            // The document is added to the result before pages are copied, so a failed copy still
            // closes it.
            result.add(newDocument);
            PdfDocument source = sourceDocument;
            int numberOfPages = source.getNumberOfPages();
            Objects.requireNonNull(range);
            List<Integer> pageNumbers = new ArrayList<>();
            // Each part is expanded against the source's page count, and pages are copied in the
            // order the parts list them.
            for (PageSelection.Part part : range.parts) {
                pageNumbers.addAll(part.getPageNumbers(numberOfPages));
            }
            source.copyPagesTo(pageNumbers, newDocument);
        }
        } catch (RuntimeException e) {
            for (PdfDocument document : result) {
                try {
                    document.close();
                } catch (RuntimeException ignored) {
                }
            }
            throw e;
        }
        return result;
    }
}
