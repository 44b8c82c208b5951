package com.obrodex.tuzhuanzhuan;

import com.obrodex.tuzhuanzhuan.ui.fragment.pdf.PdfSplitFragment;

/** Sets PdfSplitFragment's @Inject fields (AppComponent implements it). */
public interface PdfSplitFragment_GeneratedInjector {
    void injectPdfSplitFragment(PdfSplitFragment pdfSplitFragment);
}
