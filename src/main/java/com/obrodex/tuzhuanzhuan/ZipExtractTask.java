/*
 * Extracts every entry of a zip archive, including numbered split archives, while reporting
 * progress. calculateTotalWork sums entry sizes to get the total amount of work. execute opens one
 * archive stream through createExtractStream, walks the headers in order and passes each entry to
 * extractEntry. Entries under __MACOSX are skipped, and only their size is handed to the progress
 * monitor. The archive stream is kept in outputStream, and the finally block in execute closes it.
 */
package com.obrodex.tuzhuanzhuan;

import java.io.IOException;
import java.util.Objects;

import net.lingala.zip4j.exception.ZipException;
import net.lingala.zip4j.progress.ProgressMonitor;

public class ZipExtractTask extends AbstractZipTask {
    public OutputSink outputStream;
    public final char[] password;

    public ZipExtractTask(ZipContext zipContext, char[] cArr, ImageRenderInfoHolder imageRenderInfoHolder, ZipModel.Options options) {
        super(zipContext, imageRenderInfoHolder, options);
        this.password = cArr;
    }

    @Override // com.obrodex.tuzhuanzhuan.AbstractZipTask
    public long calculateTotalWork(Object t) throws ZipException {
        // The local header's compressed size is used when it is known and positive; otherwise the
        // header's size is used. For example, one entry with compressed size 100 and another with
        // compressed size 0 and size 50 give a total of 150.
        long zipContentSize = 0;
        for (FileHeader fileHeader : this.context.headers.fileHeaders) {
            if (fileHeader.localHeader != null && fileHeader.localHeader.compressedSize > 0) {
                zipContentSize += fileHeader.localHeader.compressedSize;
            } else {
                zipContentSize += fileHeader.size;
            }
        }
        return zipContentSize;
    }

    public final ExtractStream createExtractStream(ExtractOptions extractOptions) throws IOException {
        OutputSink splitZipStream;
        // A name ending in .zip.001 marks a numbered split archive; any other name is read through
        // the context's split info.
        if (this.context.zipFile.getName().endsWith(".zip.001")) {
            splitZipStream = new SplitZipStream(this.context.zipFile, true, this.context.params.password);
        } else {
            splitZipStream = new ZipRandomStream(this.context.zipFile, this.context.splitInfo, this.context.params.password);
        }
        // The stream is stored before anything else can throw, so the finally block in execute can
        // still close it if later setup fails.
        this.outputStream = splitZipStream;
        // When the header list is null or empty, beginEntry is not called here. Otherwise the
        // first entry is begun before the stream is wrapped.
        FileHeader fileHeader = (this.context.headers == null || this.context.headers.fileHeaders == null || this.context.headers.fileHeaders.size() == 0) ? null : this.context.headers.fileHeaders.get(0);
        if (fileHeader != null) {
            splitZipStream.beginEntry(fileHeader);
        }
        return new ExtractStream(splitZipStream, this.password, extractOptions);
    }

    @Override // com.obrodex.tuzhuanzhuan.AbstractZipTask
    public void execute(Object t, ProgressMonitor progressMonitor) throws IOException {
        ExtractParams extractionParams = (ExtractParams) t;
        try {
            try (ExtractStream extractStream = createExtractStream(extractionParams.owner)) {
                for (FileHeader fileHeader : this.context.headers.fileHeaders) {
                    if (fileHeader.fileName.startsWith("__MACOSX")) {
                        progressMonitor.晴(fileHeader.size);
                    } else {
                        this.outputStream.beginEntry(fileHeader);
                        // A fresh buffer is made for each entry, sized by the options' bufferSize.
                        byte[] buffer = new byte[extractionParams.owner.bufferSize];
                        extractEntry(extractStream, fileHeader, extractionParams.password, null, progressMonitor, buffer);
                        // Throws NullPointerException after an entry if no progress listener is
                        // set.
                        Objects.requireNonNull(this.progressListener);
                    }
                }
            }
        } finally {
            // The field can be null if createExtractStream threw before assigning it.
            if (this.outputStream != null) {
                this.outputStream.close();
            }
        }
    }

    /**
     * Per-run parameters: the password string used by extractEntry, plus the ExtractOptions handed
     * to BaseHolder, which execute reads back as owner.
     */
    public static class ExtractParams extends BaseHolder {
        public final String password;

        public ExtractParams(String str, ExtractOptions extractOptions) {
            super(extractOptions);
            this.password = str;
        }
    }
}
