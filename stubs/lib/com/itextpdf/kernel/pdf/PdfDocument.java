// Stand-in for iText's PdfDocument (iText is not used here; the called members hand on to Apache
// PDFBox). Read (into memory) from a PdfReader, written to a PdfWriter on close, or both: a read document written back
// without its encryption. Called members only.
package com.itextpdf.kernel.pdf;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;
import org.apache.pdfbox.pdmodel.PDDocument;
import org.apache.pdfbox.pdmodel.encryption.AccessPermission;
import org.apache.pdfbox.pdmodel.encryption.StandardProtectionPolicy;
import org.apache.pdfbox.pdmodel.interactive.documentnavigation.outline.PDDocumentOutline;
import org.apache.pdfbox.pdmodel.documentinterchange.logicalstructure.PDMarkInfo;

public class PdfDocument {
    private final PDDocument doc;
    private final PdfWriter writer;
    /** PDFBox shares copied pages' streams with their source, so a source stays open (read into memory) */
    private boolean copiedFrom;

    public PdfDocument(PdfReader reader) throws IOException {
        this(reader, null);
    }

    public PdfDocument(PdfWriter writer, DocumentProperties properties) {
        this.doc = new PDDocument();
        this.writer = writer;
    }

    public PdfDocument(PdfReader reader, PdfWriter writer) throws IOException {
        byte[] pwd = reader.properties.password;
        this.doc = PDDocument.load(Files.readAllBytes(new File(reader.path).toPath()),
                pwd == null ? "" : new String(pwd, StandardCharsets.UTF_8));
        this.writer = writer;
    }

    public int getNumberOfPages() {
        return doc.getNumberOfPages();
    }

    /** The page pageNum, from 1. */
    public PdfPage getPage(int pageNum) {
        return new PdfPage(doc.getPage(pageNum - 1));
    }

    /** Appends the pages (numbers from 1) to toDocument. */
    public List<PdfPage> copyPagesTo(List<Integer> pagesToCopy, PdfDocument toDocument) throws IOException {
        List<PdfPage> copied = new ArrayList<>();
        for (int n : pagesToCopy) {
            copied.add(new PdfPage(toDocument.doc.importPage(doc.getPage(n - 1))));
        }
        copiedFrom = true;
        return copied;
    }

    public boolean isTagged() {
        PDMarkInfo info = doc.getDocumentCatalog().getMarkInfo();
        return info != null && info.isMarked();
    }

    public PdfDocument setTagged() {
        PDMarkInfo info = new PDMarkInfo();
        info.setMarked(true);
        doc.getDocumentCatalog().setMarkInfo(info);
        return this;
    }

    public boolean hasOutlines() {
        return doc.getDocumentCatalog().getDocumentOutline() != null;
    }

    /** iText throws here once the document is closed; PDFBox checks that itself. */
    public void checkClosingStatus() {
    }

    public PDDocumentOutline getOutlines(boolean updateOutlines) {
        return doc.getDocumentCatalog().getDocumentOutline();
    }

    /** Saves the document to its writer's file (encrypted as its properties ask, else without encryption), then closes it. */
    public void close() throws IOException {
        try {
            if (writer != null) {
                WriterProperties p = writer.properties;
                if (p.userPassword == null) {
                    doc.setAllSecurityToBeRemoved(true);
                } else {
                    StandardProtectionPolicy policy = new StandardProtectionPolicy(
                            new String(p.ownerPassword, StandardCharsets.UTF_8), new String(p.userPassword, StandardCharsets.UTF_8),
                            new AccessPermission(p.permissions));
                    policy.setEncryptionKeyLength(128); // AES 128, the one algorithm the app asks for
                    doc.protect(policy);
                }
                doc.save(new File(writer.path));
            }
        } finally {
            if (!copiedFrom) doc.close();
        }
    }
}
