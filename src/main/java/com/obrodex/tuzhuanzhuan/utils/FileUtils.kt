/*
 * Builds and resolves the app's file paths and does small file jobs: naming, extension checks,
 * copying, saving bitmaps, reading and writing text, and opening a file in another app. Most
 * folders hang under getStorageRoot, which is the private files folder on Android N and newer and
 * the external storage root before that, with HDOCRFiles folders created on demand by the get*Dir
 * methods. Path builders such as generateTempImagePath, getShareFileName and getDownloadFilePath
 * only return strings; the folder exists because they call a get*Dir method first. Several callers
 * get an empty string or null back instead of an exception, so results must be checked.
 */
package com.obrodex.tuzhuanzhuan.utils

import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.net.Uri
import android.os.Build
import android.os.Environment
import android.text.TextUtils
import android.util.Log
import androidx.core.content.FileProvider
import com.obrodex.tuzhuanzhuan.FragmentUtils
import com.obrodex.tuzhuanzhuan.context
import com.obrodex.tuzhuanzhuan.model.bean.MyMimeMap
import com.obrodex.tuzhuanzhuan.model.bean.RCFileType
import java.io.BufferedOutputStream
import java.io.ByteArrayOutputStream
import java.io.File
import java.io.FileInputStream
import java.io.FileOutputStream
import java.io.IOException
import java.io.InputStream
import java.io.InputStreamReader
import java.nio.charset.Charset
import java.text.SimpleDateFormat
import java.util.Locale
import java.util.UUID

object FileUtils {

    /** The object itself, as the callers reach it (FileUtils.instance). */
    @JvmField
    val instance = this

    /**
     * Lazy, so context inside getStorageRoot is only reached on first use.
     */
    private val EXAMPLE_IMAGE: String by lazy {
        File(getStorageRoot(), "guide_camera1.png").absolutePath
    }

    /**
     * Lazy like EXAMPLE_IMAGE, so the path is fixed by whichever storage root is in force on first
     * read.
     */
    val EXAMPLE_ERROR_CORRECTION by lazy {
        File(getStorageRoot(), "error_correction_example.mp4").absolutePath
    }

    /**
     * Shared formatter for timestamp names; the pattern gives e.g. 2024-ish digits run together
     * with no separators, so names sort by time.
     */
    private val DATE_FORMAT: SimpleDateFormat by lazy {
        SimpleDateFormat("yyyyMMddHHmmssSS", Locale.getDefault())
    }

    /**
     * True for an empty string too, since the loop never runs; any non-whitespace character per
     * Character.isWhitespace makes it false.
     */
    fun isBlank(str: String): Boolean {
        val strLen: Int = str.length
        for (i in 0 until strLen) {
            val c: Char = str[i]
            if (!Character.isWhitespace(c)) {
                return false
            }
        }
        return true
    }

    /**
     * Uses java.io.File to take the last path part; any exception yields an empty string rather
     * than propagating.
     */
    fun getFileNameFromPath(path: String): String {
        return try {
            File(path).name
        } catch (e: Exception) {
            e.printStackTrace()
            ""
        }
    }

    /**
     * Never returns null despite the type. Examples: "/a/photo.jpg" gives "photo"; "name.tar.gz"
     * gives "name.tar"; "/a/b.c/file" gives "file" because the last dot is before the last
     * separator.
     */
    fun getFileNameWithoutExtension(filePath: String): String? {
        if (isBlank(filePath)) {
            return ""
        }
        val extenPosi = filePath.lastIndexOf('.')
        val filePosi = filePath.lastIndexOf(File.separator)
        return if (filePosi == -1) {
            if (extenPosi != -1) filePath.substring(0, extenPosi) else filePath
        } else {
            if (extenPosi != -1 && filePosi <= extenPosi) filePath.substring(
                filePosi + 1, extenPosi
            ) else filePath.substring(filePosi + 1)
        }
    }

    /**
     * Writes at quality 100 into the Compress folder, under a random .jpg name when name is empty,
     * else under name as given even if its extension differs from format. Returns the path, or
     * null if opening or compressing throws.
     */
    fun saveBitmap(
        bitmap: Bitmap,
        recycle: Boolean = true,
        format: Bitmap.CompressFormat = Bitmap.CompressFormat.JPEG,
        name: String = ""
    ): String? {
        val path = if (TextUtils.isEmpty(name)) generateTempImagePath() else File(
            getCompressDir(), name
        ).absolutePath
        var out: BufferedOutputStream? = null
        try {
            out = BufferedOutputStream(FileOutputStream(path))
            bitmap.compress(format, 100, out)
        } catch (e: Exception) {
            e.printStackTrace()
            return null
        } finally {
            // The bitmap is recycled here even when saving failed, so with recycle true the caller
            // must not draw it afterwards.
            try {
                if (recycle) {
                    bitmap.recycle()
                }
                out?.flush()
                out?.close()
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
        return path
    }

    /**
     * The new file keeps the old parent folder, so fileName must be a bare name; empty string when
     * filePath is empty or not an existing regular file.
     */
    fun renameFile(filePath: String, fileName: String): String {
        if (TextUtils.isEmpty(filePath)) {
            return ""
        }
        val file = File(filePath)
        return if (file.exists() && file.isFile) {
            val newFile = File(file.parent, fileName)
            file.renameTo(newFile)
            newFile.absolutePath
        } else ""
    }

    /**
     * False for a missing file and for a zero-length one.
     */
    fun isFileNonEmpty(path: String): Boolean {
        return isNonEmptyFile(File(path))
    }

    fun isNonEmptyFile(file: File): Boolean {
        return file.exists() && file.length() > 0
    }

    /**
     * Runs inside FragmentUtils.withIoContext and returns that block's result; newPath is created
     * or overwritten, and both streams are closed by use even if a read or write throws.
     */
    suspend fun copyFile(oldPath: String, newPath: String): Boolean {
        return FragmentUtils.withIoContext {
            try {
                var byteRead = 0
                val oldFile = File(oldPath)
                if (oldFile.exists()) {
                    FileInputStream(oldPath).use { inStream ->
                        FileOutputStream(newPath).use { fs ->
                            val buffer = ByteArray(1444)
                            while (inStream.read(buffer).also { byteRead = it } != -1) {
                                fs.write(buffer, 0, byteRead)
                            }
                        }
                    }
                }
                true
            } catch (e: IOException) {
                e.printStackTrace()
                false
            }
        }
    }

    /**
     * Returns the text after the last dot without the dot, e.g. "scan.PDF" gives "PDF"; no dot or
     * null gives an empty string. Case is kept, which the is* checks below rely on.
     */
    fun getFileExtension(filePath: String?): String {
        return if (filePath == null) {
            ""
        } else {
            val posi = filePath.lastIndexOf(".")
            if (posi >= 0) {
                filePath.substring(posi + 1)
            } else {
                ""
            }
        }
    }

    /**
     * String-based counterpart of getFileNameFromPath; blank input gives an empty string.
     */
    fun getFileNameAfterSeparator(filePath: String): String {
        if (isBlank(filePath)) {
            return ""
        }
        val filePosi = filePath.lastIndexOf(File.separator)
        return if (filePosi != -1) {
            filePath.substring(filePosi + 1)
        } else filePath
    }

    /**
     * mkdir creates only the last level, so the DCIM folder must already exist. The type is
     * lowercased with Locale.ROOT, so "PNG" yields "<uuid>.png".
     */
    fun createImageFilePath(imageType: String): String {
        val dir = File(getRecognizeDir())
        if (!dir.exists()) {
            dir.mkdir()
        }
        return (dir.absolutePath + File.separator + UUID.randomUUID()
            .toString() + "." + imageType.lowercase(Locale.ROOT))
    }

    /**
     * Synchronized on the object, so calls are serialized. Examples: 500 gives "500 b"; 1536 gives
     * 1536/1024 = "1.50 KB"; three times 1024^3 gives "3.00 G". String.format uses the default
     * locale, so the decimal mark may be a comma.
     */
    @Synchronized
    fun formatFileSize(l: Long): String {
        val KB: Long = 1024
        val MB = KB * 1024
        val GB = MB * 1024

        return if (l >= GB) {
            String.format("%.2f", l.toDouble() / GB) + " G"
        } else if (l >= MB) {
            String.format("%.2f", l.toDouble() / MB) + " MB"
        } else if (l >= KB) {
            String.format("%.2f", l.toDouble() / KB) + " KB"
        } else {
            "$l b"
        }
    }

    /**
     * Silently does nothing for an empty path or a missing file; the delete result is not
     * reported.
     */
    fun deleteFile(filePath: String) {
        if (TextUtils.isEmpty(filePath)) {
            return
        }
        val file = File(filePath)
        if (file.exists()) {
            file.delete()
        }
    }

    fun getExampleImagePath(): String {
        return EXAMPLE_IMAGE
    }

    /**
     * type is appended straight after the name, so it must carry its own dot, e.g. ".pdf". Each
     * call goes through getShareDir, so the file sits in a fresh random folder.
     */
    fun getShareFileName(
        type: String, name: String = DATE_FORMAT.format(System.currentTimeMillis())
    ): String {
        val path = getShareDir().absolutePath + "/" + name + type
        val recognizeFile = File(path)
        if (recognizeFile.exists()) {
            recognizeFile.delete()
        }
        return path
    }

    /**
     * The last URL path segment, with query and fragment cut first, supplies the extension
     * including its dot: a URL ending in report.pdf?a=1#p gives ".pdf". With no dot the extension
     * is ".hdocr"; with an empty fileName a timestamp is used as the name.
     */
    fun getDownloadFilePath(url: String, fileName: String): String {
        val downloadDir = getDownloadDir()
        val segment = url.substringBefore('?').substringBefore('#').substringAfterLast('/')
        val index = segment.lastIndexOf(".")
        var extension = if (index == -1) {
            ".hdocr"
        } else {
            segment.substring(index)
        }
        val name = if (!TextUtils.isEmpty(fileName)) {
            fileName + extension
        } else {
            DATE_FORMAT.format(System.currentTimeMillis()) + extension
        }
        return downloadDir.absolutePath + "/" + name
    }


    /**
     * Only deletes paths that start with the private files folder path; anything else is ignored.
     * The check is a plain string prefix.
     */
    fun deleteInternalFile(path: String) {
        if (path.startsWith(context.filesDir.absolutePath)) {
            deleteFile(path)
        }
    }

    /**
     * 获取cache下的子文件夹
     */
    fun getCacheSubDir(name: String): File {
        val cacheDir = getCacheDir()
        val dir = File(cacheDir, "/$name")
        if (!dir.exists()) {
            dir.mkdirs()
        }
        return dir
    }

    /** The cache folder for finished images written before they are moved on. */
    fun getTempOut(): File = getCacheSubDir("tempOut")

    fun getCacheDir(): File {
        return context.cacheDir
    }

    /**
     * App-specific external folder "imports", created if missing.
     */
    fun getImportsDir(): File {
        val dir = File(context.getExternalFilesDir(null), "/imports")
        if (!dir.exists()) {
            dir.mkdirs()
        }
        return dir
    }

    /**
     * Every HDOCRFiles folder and the example asset paths follow this choice, so the same app
     * stores files in different places depending on the Android version.
     */
    fun getStorageRoot(): File {
        return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            context.filesDir
        } else {
            Environment.getExternalStorageDirectory()
        }
    }

    /**
     * The doubled leading slash in the child path is dropped when java.io.File normalizes it, so
     * this resolves to HDOCRFiles/Download under the root.
     */
    fun getDownloadDir(): File {
        val dir = File(getStorageRoot(), "//HDOCRFiles/Download")
        if (!dir.exists()) {
            dir.mkdirs()
        }
        return dir
    }

    /** the app's folder in the storage root, which the other folders are in */
    fun getBaseDir(): File = File(getStorageRoot(), "HDOCRFiles").apply { mkdirs() }

    /**
     * Target of saveBitmap and generateTempImagePath; created on each call if missing.
     */
    fun getCompressDir(): File {
        val dir = File(getStorageRoot(), "//HDOCRFiles/Compress")
        if (!dir.exists()) {
            dir.mkdirs()
        }
        return dir
    }

    fun getPdfDir(): File {
        val dir = File(getStorageRoot(), "//HDOCRFiles/Pdf")
        if (!dir.exists()) {
            dir.mkdirs()
        }
        return dir
    }

    /**
     * Each call makes a new random UUID subfolder under Share, so two calls never return the same
     * folder; the resulting path is logged at verbose level.
     */
    fun getShareDir(): File {
        val subfix = UUID.randomUUID()
        val dir = File(getStorageRoot(), "//HDOCRFiles/Share/$subfix")
        if (!dir.exists()) {
            dir.mkdirs()
        }
        Log.v("shareRain", "output:${dir.absolutePath}")
        return dir
    }

    /** A path in a new share directory named customPath (a random name when empty) plus suffix. */
    fun getShareFilePath(suffix: String, customPath: String = ""): String {
        // customPath is used as a file name here, not a folder, and is joined straight to suffix.
        val name = customPath.ifEmpty { UUID.randomUUID().toString() }
        return File(getShareDir(), name + suffix).absolutePath
    }

    fun getOcrCameraDir(): File {
        val dir = File(getStorageRoot(), "//HDOCRFiles/OcrCamera")
        if (!dir.exists()) {
            dir.mkdirs()
        }
        return dir
    }

    /**
     * Calls getCompressDir, so the folder exists, but the file itself is not created.
     */
    fun generateTempImagePath(): String {
        return getCompressDir().absolutePath + "/" + UUID.randomUUID() + ".jpg"
    }

    /**
     * Keeps only the last extension with its dot: "scan.v2.png" gives "<uuid>.png"; a name with no
     * dot or an empty name gives "<uuid>.temp".
     */
    fun generateUniqueName(name: String): String {
        return if (!TextUtils.isEmpty(name) && name.contains(".")) {
            val exten = name.substring(name.lastIndexOf("."))
            UUID.randomUUID().toString() + exten
        } else {
            UUID.randomUUID().toString() + ".temp"
        }
    }

    //图片存放路径
    fun getRecognizeDir(): String {
        // Returns the path only; createImageFilePath is what creates the folder.
        val root = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM)
        return root.absolutePath + File.separator + "recognize"
    }

    /**
     * Reads until read reports no more bytes and decodes with the platform default charset. The
     * stream is not closed here; the caller owns it.
     */
    @Throws(IOException::class)
    fun readStream(inputStream: InputStream): String {
        val byteArrayOutputStream = ByteArrayOutputStream()
        val buffer = ByteArray(4096)
        var length: Int
        while (inputStream.read(buffer).also { length = it } > 0) {
            byteArrayOutputStream.write(buffer, 0, length)
        }
        return String(byteArrayOutputStream.toByteArray(), Charset.defaultCharset())
    }

    /**
     * Compares the dotless extension from getFileExtension with the RCFileType suffix exactly and
     * case-sensitively, as do the checks below.
     */
    fun isPdf(path: String): Boolean {
        val extension = getFileExtension(path)
        return extension == RCFileType.PDF.suffix
    }

    fun isWord(path: String): Boolean {
        val extension = getFileExtension(path)
        return extension == RCFileType.DOC.suffix || extension == RCFileType.DOCX.suffix || extension == RCFileType.DOT.suffix
    }

    fun isTxt(path: String): Boolean {
        val extension = getFileExtension(path)
        return extension == RCFileType.TXT.suffix
    }

    fun isExcel(path: String): Boolean {
        val extension = getFileExtension(path)
        return extension == RCFileType.XLSX.suffix || extension == RCFileType.XLS.suffix || extension == RCFileType.XLA.suffix || extension == RCFileType.XLT.suffix
    }

    fun isPpt(path: String): Boolean {
        val extension = getFileExtension(path)
        return extension == RCFileType.PPTX.suffix || extension == RCFileType.PPT.suffix || extension == RCFileType.POT.suffix || extension == RCFileType.PPS.suffix || extension == RCFileType.PPA.suffix
    }

    fun isAudio(path: String): Boolean {
        val extension = getFileExtension(path)
        return extension == RCFileType.MP3.suffix || extension == RCFileType.WAV.suffix || extension == RCFileType.AMR.suffix
                || extension == RCFileType.WMA.suffix || extension == RCFileType.OGG.suffix
                || extension == RCFileType.AAC.suffix || extension == RCFileType.FLAC.suffix
    }

    /**
     * 打开路径指定的文件
     */
    fun openFile(context: Context, file: File) {
        val intent = Intent(Intent.ACTION_VIEW)
        val uri: Uri
        // Above API 23 a FileProvider content URI with read and write grants is used; older
        // versions pass a plain file URI.
        if (Build.VERSION.SDK_INT > 23) {
            uri = FileProvider.getUriForFile(
                context, "com.obrodex.tuzhuanzhuan.fileprovider", file
            )
            intent.addFlags(Intent.FLAG_GRANT_PERSISTABLE_URI_PERMISSION)
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION or Intent.FLAG_GRANT_WRITE_URI_PERMISSION)
        } else {
            uri = Uri.fromFile(file)
        }
        // Needed because context may not be an Activity; startActivity throws if no app can handle
        // the intent.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        val fName = file.name
        val index = fName.lastIndexOf(".")
        var mime = "*/*"
        if (index > 0) {
            val end = fName.substring(index, fName.length)
                .lowercase(Locale.getDefault())
            val map: HashMap<String, String> = MyMimeMap.mimeMap

            //内容去符合判断的扩展名找不到mime type 则为*/*
            if (!TextUtils.isEmpty(end) && map.keys.contains(end)) {
                mime = map[end]!!
            }
        }
        intent.setDataAndType(uri, mime)
        context.startActivity(intent)
    }

    /**
     * Decodes with the default charset and returns an empty string on any error, so a missing file
     * and an empty file look the same to callers.
     */
    fun readFileText(filename: String): String {
        return try {
            val sb = StringBuilder("")
            val fis = FileInputStream(filename)
            val reader = InputStreamReader(fis)
            val readChars = CharArray(1024)
            var length = reader.read(readChars)
            while (length > 0) {
                sb.append(readChars, 0, length)
                length = reader.read(readChars)
            }
            fis.close()
            sb.toString()
        } catch (e: Exception) {
            e.printStackTrace()
            ""
        }
    }

    /** write under the name the share path calls */
    suspend fun writeTextFile(file: File, content: String, append: Boolean) = write(file, content, append)

    /**
     * Empty content is replaced by a single space, so a successful write never leaves a
     * zero-length file and isNonEmptyFile then reports true. Bytes are written as UTF-8 via
     * toByteArray.
     */
    suspend fun write(file: File, content: String, append: Boolean = false): Boolean {
        var contentStr = content
        if (TextUtils.isEmpty(contentStr)) {
            contentStr = " "
        }
        return FragmentUtils.withIoContext {
            var fos: FileOutputStream? = null
            var f: File? = file
            // Missing parent folders and the file are created first; if creation throws, the
            // method returns false before opening any stream.
            if (!file.exists()) {
                try {
                    if (!file.exists()) {
                        val parentFile = file.parentFile
                        if (!parentFile.exists()) {
                            parentFile.mkdirs()
                        }
                        if (!file.exists()) {
                            file.createNewFile()
                        }
                    }
                } catch (e: Exception) {
                    f = null
                    e.printStackTrace()
                    return@withIoContext false
                }
                f!!
            }
            try {
                // append false truncates the file; true adds to its end.
                fos = FileOutputStream(f!!, append)
                fos.write(contentStr.toByteArray())
                fos.flush()
            } catch (e: Exception) {
                e.printStackTrace()
                return@withIoContext false
            } finally {
                try {
                    fos?.close()
                } catch (e: IOException) {
                    e.printStackTrace()
                }
            }
            true
        }
    }


}
