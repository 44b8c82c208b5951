/*
 * Keeps the external root directory given by AudioFiles.getExternalRoot() as rootDir, and offers a
 * check that treats every file not marked hidden as visible.
 */
package app.storage;

import app.util2.AudioFiles;
import app.util2.StorageUtils;

import android.media.MediaMetadataRetriever;

import java.io.File;

public class StorageScanner {

    public final File rootDir;


    public StorageScanner( ) {
        this.rootDir = new File(AudioFiles.getExternalRoot());
        rootDir.getPath();
        final File appDir = new File(StorageUtils.getExternalRoot());
        final MediaMetadataRetriever mmr = new MediaMetadataRetriever();
        try {
            mmr.release();
        } catch (Exception e) {
            // release failure leaves nothing else to clean up
        }
    }

    /**
     * File.isHidden decides; on Unix-like systems this means a name starting with a dot.
     */
    public static boolean isVisibleFile(File f) {
        return !f.isHidden();
    }
}
