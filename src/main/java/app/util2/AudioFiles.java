/*
 * Resolves audio file paths in pcm and wav folders under the public Downloads directory and
 * creates each folder when it is first needed. It also deletes single files or whole trees, reads
 * a file's last access time and checks whether external storage is mounted. pcmFilePath and
 * wavFilePath check isSdCardMounted before they touch the disk.
 */
package app.util2;

import android.os.Build;
import android.os.Environment;
import android.text.TextUtils;

import com.obrodex.tuzhuanzhuan.ConcatUtils;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.attribute.BasicFileAttributes;

public class AudioFiles {

    /**
     * Evaluated once at class load. pcmDir and wavDir are built from it at that point, so
     * reassigning downloadDir later does not move them.
     */
    public static String downloadDir = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS).getAbsolutePath();
    public static final String pcmDir = ConcatUtils.appendTwoToString(new StringBuilder(), downloadDir, "/pcm/");
    public static final String wavDir = ConcatUtils.appendTwoToString(new StringBuilder(), downloadDir, "/wav/");

    /**
     * Deletes children depth-first, so each subdirectory is emptied before its own delete call.
     * The directory passed in is kept and only its contents are removed. Delete results are
     * ignored.
     */
    public static void deleteRecursively(File dir) {
        if (dir.exists() && dir.isDirectory()) {
            File[] files = dir.listFiles();
            for (File file : files) {
                if (file.isDirectory()) {
                    deleteRecursively(file);
                }
                file.delete();
            }
        }
    }

    /**
     * Example: "clip" becomes Downloads/pcm/clip.pcm, while "clip.pcm" keeps its name. A null or
     * empty name throws NullPointerException, and an unmounted card throws IllegalStateException.
     */
    public static String pcmFilePath(String fileName) {
        if (TextUtils.isEmpty(fileName))
            throw new NullPointerException("fileName isEmpty");
        if (!isSdCardMounted()) {
            throw new IllegalStateException("sd card no found");
        }
        String ret = "";
        if(!isSdCardMounted()){
            return ret;
        }
        // The suffix check is case-sensitive, so "clip.PCM" becomes "clip.PCM.pcm".
        if (!fileName.endsWith(".pcm")) {
            fileName = ConcatUtils.concatStrings(fileName, ".pcm");
        }
        final String pcmDirFinal = pcmDir;
        File dir = new File(pcmDirFinal);
        if(!dir.exists()){
            dir.mkdirs();
        }
        ret = ConcatUtils.concatStrings(pcmDirFinal, fileName);
        return ret;
    }

    /**
     * Works like pcmFilePath but for the wav folder. Only null is rejected, so an empty name
     * yields Downloads/wav/.wav.
     */
    public static String wavFilePath(String fileName) {
        if(fileName == null){
            throw new NullPointerException("fileName can't be null");
        }
        if (!isSdCardMounted()) {
            throw new IllegalStateException("sd card no found");
        }
        String ret = "";
        if(!isSdCardMounted()){
            return ret;
        }
        if (!fileName.endsWith(".wav")) {
            fileName = ConcatUtils.concatStrings(fileName, ".wav");
        }
        final String wavDirFinal = wavDir;
        File dir = new File(wavDirFinal);
        if(!dir.exists()){
            dir.mkdirs();
        }
        ret = ConcatUtils.concatStrings(wavDirFinal, fileName);
        return ret;
    }

    /**
     * Returns the last access time in epoch milliseconds, or 0 when the attributes cannot be read.
     * java.nio.file is only available on Android from API 26.
     */
    public static long getLastAccessTime(String filename) {
        File f = new File(filename);
        long lm = 0;
        try {
            BasicFileAttributes bfa = Files.readAttributes(f.toPath(), BasicFileAttributes.class);
            lm = bfa.lastAccessTime().toMillis();
        } catch (IOException e) {
            e.printStackTrace();
        }
        return lm;
    }

    /**
     * value starts as null, so the isEmpty branch always runs and the result is the external
     * storage root with a trailing slash.
     */
    public static String getExternalRoot() {
        String value = null;
        if (TextUtils.isEmpty(value)) {
            value = Environment.getExternalStorageDirectory().getPath() + '/';
        }
        return value;
    }

    public static boolean isSdCardMounted() {
        String state = Environment.getExternalStorageState();
        if (Environment.MEDIA_MOUNTED.equals(state)) {
            return true;
        }
        return false;
    }
    /**
     * Returns true only when an existing file is removed. A null or missing file yields false, as
     * does any exception, such as Files.delete on a non-empty directory. From API 26 Files.delete
     * is used, which throws on failure instead of returning false.
     */
    public static boolean deleteFile(File fileDelete) {
        try {
            if (fileDelete != null  && fileDelete.exists()) {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                    Files.delete(fileDelete.toPath());
                    return true;
                }
                return fileDelete.delete();
            }
        } catch (Exception e) {
            return false;
        }
        return false;
    }
}
