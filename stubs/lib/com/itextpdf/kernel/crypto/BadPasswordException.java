// Stand-in for iText's BadPasswordException (iText is not used here): a PDF that its password
// does not open. Called members only.
package com.itextpdf.kernel.crypto;

public class BadPasswordException extends RuntimeException {
    public BadPasswordException(String message) {
        super(message);
    }
}
