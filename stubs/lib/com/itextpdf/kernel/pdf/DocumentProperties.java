// Stand-in for iText's DocumentProperties (ruling 10): the new document's settings; none are used here.
package com.itextpdf.kernel.pdf;

public class DocumentProperties {
}
