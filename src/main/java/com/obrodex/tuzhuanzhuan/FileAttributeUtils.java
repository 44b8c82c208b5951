/*
 * Applies attributes packed in a byte array to a file, choosing the path by the os.name system
 * property. On Windows, bits of byte 0 set the DOS read-only, hidden, system and archive flags. On
 * names containing mac or nux, byte 3 gives owner read and byte 2 gives the other eight POSIX
 * bits, applied as one permission set. Other systems, null or empty arrays and zero attribute
 * bytes leave the file untouched.
 */
package com.obrodex.tuzhuanzhuan;

import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.LinkOption;
import java.nio.file.Path;
import java.nio.file.attribute.DosFileAttributeView;
import java.nio.file.attribute.PosixFilePermission;
import java.util.HashSet;
import java.util.Set;

public class FileAttributeUtils {
    // 检测并添加权限
    public static void addPermission(byte value, int bitPosition, Set<PosixFilePermission> permissions, PosixFilePermission permission) {
        if (CoroutineLauncher.isBitSet(value, bitPosition)) {
            permissions.add(permission);
        }
    }

    public static void applyFileAttributes(Path filePath, byte[] fileAttributes) {
        // A null or empty array returns silently without touching the file.
        if (fileAttributes != null && fileAttributes.length != 0) {
            try {
                // Windows 文件属性处理
                if (System.getProperty("os.name").toLowerCase().contains("win")) {
                    // When byte 0 is zero, the existing DOS flags are left as they are rather than
                    // cleared.
                    if (fileAttributes[0] != 0) {  // 检查是否有 Windows 特有属性
                        // NOFOLLOW_LINKS makes a symbolic link's own attributes change, not its
                        // target's.
                        DosFileAttributeView attributes = Files.getFileAttributeView(filePath,
                                DosFileAttributeView.class,
                                LinkOption.NOFOLLOW_LINKS);

                        // 设置 Windows 文件属性
                        attributes.setReadOnly(CoroutineLauncher.isBitSet(fileAttributes[0], 0));
                        attributes.setHidden(CoroutineLauncher.isBitSet(fileAttributes[0], 1));
                        attributes.setSystem(CoroutineLauncher.isBitSet(fileAttributes[0], 2));
                        attributes.setArchive(CoroutineLauncher.isBitSet(fileAttributes[0], 5));
                    }
                }
                // UNIX/Linux/MacOS 权限处理
                else if (System.getProperty("os.name").toLowerCase().contains("mac") ||
                        System.getProperty("os.name").toLowerCase().contains("nux")) {
                    // The array needs at least four bytes here, since indexes 2 and 3 are read. A
                    // nonzero value in either one is enough to go on.
                    if (fileAttributes[2] != 0 || fileAttributes[3] != 0) {  // 检查是否有 UNIX 特有权限
                        // The set starts empty and setPosixFilePermissions replaces the file's
                        // whole set, so any permission whose bit is clear is removed.
                        Set<PosixFilePermission> permissions = new HashSet<>();

                        // 处理所有者 (Owner) 读权限
                        addPermission(fileAttributes[3], 0, permissions, PosixFilePermission.OWNER_READ);

                        // 处理所有者 (Owner) 权限
                        addPermission(fileAttributes[2], 7, permissions, PosixFilePermission.OWNER_WRITE);
                        addPermission(fileAttributes[2], 6, permissions, PosixFilePermission.OWNER_EXECUTE);

                        // 处理组 (Group) 权限
                        addPermission(fileAttributes[2], 5, permissions, PosixFilePermission.GROUP_READ);
                        addPermission(fileAttributes[2], 4, permissions, PosixFilePermission.GROUP_WRITE);
                        addPermission(fileAttributes[2], 3, permissions, PosixFilePermission.GROUP_EXECUTE);

                        // 处理其他人 (Others) 权限
                        addPermission(fileAttributes[2], 2, permissions, PosixFilePermission.OTHERS_READ);
                        addPermission(fileAttributes[2], 1, permissions, PosixFilePermission.OTHERS_WRITE);
                        addPermission(fileAttributes[2], 0, permissions, PosixFilePermission.OTHERS_EXECUTE);

                        // 应用权限
                        Files.setPosixFilePermissions(filePath, permissions);
                    }
                }
            } catch (IOException e) {
                // 属性设置失败时忽略
            }
        }
    }
}
