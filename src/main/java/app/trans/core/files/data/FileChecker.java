/*
 * Classifies a path as audio or video by the text after its last dot, lowercased, checked against
 * fixed extension lists.
 */
package app.trans.core.files.data;

import java.util.Arrays;
import java.util.List;
import java.util.Locale;

/** Tells audio and video files by their name's extension. */
public class FileChecker {
    private static final List<String> AUDIO = Arrays.asList("mp3", "wav", "m4a", "aac", "amr", "flac", "ogg", "wma", "pcm");
    private static final List<String> VIDEO = Arrays.asList("mp4", "3gp", "mkv", "avi", "mov", "wmv", "flv", "m4v");

    /**
     * With no dot the whole path is compared, so "song" matches neither list; "a/B.MP3" yields
     * "mp3".
     */
    private static String extension(String path) {
        return path.substring(path.lastIndexOf('.') + 1).toLowerCase(Locale.ROOT);
    }

    public static boolean isAudio(String path) {
        return AUDIO.contains(extension(path));
    }

    public static boolean isVideo(String path) {
        return VIDEO.contains(extension(path));
    }
}
