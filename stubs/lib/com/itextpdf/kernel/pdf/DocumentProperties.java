// Stand-in for iText's DocumentProperties: the new document's settings; none are used here.
package com.itextpdf.kernel.pdf;

public class DocumentProperties {
}
