package app.sort;

import java.io.File;
import java.nio.file.Files;
import java.nio.file.attribute.BasicFileAttributes;

/** A file's creation time as the file system keeps it (its change time where none is kept; 0 for no file). */
public class FileTimes {
    public static long getCreateTime(String path) {
        try {
            return Files.readAttributes(new File(path).toPath(), BasicFileAttributes.class).creationTime().toMillis();
        } catch (Exception e) {
            return 0;
        }
    }
}
