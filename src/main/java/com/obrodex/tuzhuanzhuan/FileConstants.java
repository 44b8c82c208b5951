/*
 * Shared path separator and charset constants, with UTF-8 also serving as the default charset.
 */
package com.obrodex.tuzhuanzhuan;

import java.io.File;
import java.nio.charset.Charset;

public final class FileConstants {
    public static final String fileSeparator = File.separator;
    public static final Charset utf8 = Charset.forName("UTF-8");
    public static final Charset defaultCharset = utf8;

}
