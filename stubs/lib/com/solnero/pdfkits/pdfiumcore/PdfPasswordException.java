// Stand-in for the pdfium core's password error (com.solnero.pdfkits, the maker's private PDF library, not
// published): thrown by PdfiumWraper when a PDF can't be opened with the password given.
package com.solnero.pdfkits.pdfiumcore;

import java.io.IOException;

public class PdfPasswordException extends IOException {
    public PdfPasswordException(Throwable cause) {
        super(cause);
    }
}
