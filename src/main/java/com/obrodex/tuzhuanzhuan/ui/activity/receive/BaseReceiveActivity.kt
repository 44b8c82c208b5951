/*
 * Receives a file that another app shares or opens with this one, copies it into the imports
 * directory and passes the copied path to subclasses through onPathReady. onCreate resolves the
 * incoming Uri and asks for storage permission. Once permission is granted, a coroutine finds a
 * display name, rejects unsupported extensions, copies the bytes on the IO dispatcher and checks
 * the result. Each failure branch shows a toast and finishes the activity. onPathReady runs only
 * when the copied file passes the non-empty check.
 */
package com.obrodex.tuzhuanzhuan.ui.activity.receive

import android.content.Intent
import android.database.Cursor
import android.net.Uri
import android.os.Bundle
import android.provider.OpenableColumns
import android.util.Log
import androidx.lifecycle.lifecycleScope
import com.obrodex.tuzhuanzhuan.PathResolver
import com.obrodex.tuzhuanzhuan.R
import com.obrodex.tuzhuanzhuan.utils.FileUtils
import com.obrodex.tuzhuanzhuan.utils.PermissionHelper
import com.obrodex.tuzhuanzhuan.utils.QuickToast
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import timber.log.Timber
import java.io.File
import java.io.FileInputStream
import java.io.FileOutputStream
import java.io.IOException
import javax.inject.Inject

@AndroidEntryPoint
abstract class BaseReceiveActivity : Hilt_BaseReceiveActivity() {
    /**
     * Membership is an exact array lookup, so any extension not listed here ends the activity at
     * the check below.
     */
    val supportedTypes = arrayOf(
        "txt", "pdf",
        "doc", "docx",
        "xls", "xlsx",
        "ppt", "pptx",
        "mp3", "wav", "m4a", "amr", "wma", "ogg", "aac", "flac"
    )

    // 解析接收到的 Uri（STREAM 优先，其次 data，最后 ClipData 第0项）
    private val receiverUri: Uri? by lazy {
        // Lazy, so the intent is read on first access in onCreate and the Uri stays fixed
        // afterwards; only the first ClipData item is ever used.
        intent.getParcelableExtra<Uri>(Intent.EXTRA_STREAM)
            ?: intent.data
            ?: intent.clipData?.getItemAt(0)?.uri
    }

    @Inject
    lateinit var quickToast: QuickToast

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Without a Uri there is nothing to copy, so the activity closes before asking for
        // permission.
        val uri = receiverUri
        if (uri == null) {
            quickToast.show(getString(R.string.open_failed))
            finish()
            return
        }

        // 权限门控
        PermissionHelper.requestStorage(
            this,
            call = {
                lifecycleScope.launch {
                    // 1) 通过 ContentResolver 查询文件显示名
                    var cursor: Cursor? = null
                    // Stays null unless a lookup succeeds; the path fallback below runs only when
                    // the query gave a null or empty name.
                    var fileName: String? = null
                    try {
                        cursor = contentResolver.query(uri, arrayOf(OpenableColumns.DISPLAY_NAME), null, null, null)
                        // A null cursor makes the !! throw, and the catch below swallows it, so
                        // the path fallback then runs; a null first column also leaves fileName
                        // null.
                        if (cursor!!.moveToFirst() && !cursor.isNull(0)) {
                            fileName = cursor.getString(0)
                        }
                    } catch (e: Exception) {
                        Log.w("DocumentFile", "Failed query: $e")
                    } finally {
                        // Closes the cursor whether or not the query or the read threw.
                        cursor?.close()
                    }

                    // 2) 若仍无法获取，则通过解析出的真实路径兜底
                    if (fileName.isNullOrEmpty()) {
                        // Fallback for providers that give no display name; only a non-empty
                        // resolved path is turned into a name.
                        val path = PathResolver.getPath(this@BaseReceiveActivity, uri)
                        if (!path.isNullOrEmpty()) {
                            fileName = FileUtils.getFileNameFromPath(path)
                        }
                    }

                    // 3) 仍然拿不到名称则提示并退出
                    if (fileName.isNullOrEmpty()) {
                        quickToast.show(getString(R.string.open_failed))
                        finish()
                        return@launch
                    }

                    // 校验扩展名
                    val fileExtension = FileUtils.getFileExtension(fileName)
                    // An extension outside supportedTypes, such as an image type, ends the
                    // activity before anything is copied.
                    if (fileExtension !in supportedTypes) {
                        quickToast.show(getString(R.string.not_support_import_type))
                        finish()
                        return@launch
                    }

                    // 只取名称部分，避免名称中的目录跳出导入目录
                    val newFilePath = FileUtils.getImportsDir().absolutePath + File.separator + File(fileName).name
                    // Blocking I/O runs off the main thread; the coroutine resumes on
                    // lifecycleScope's main dispatcher, where the toasts and onPathReady run.
                    withContext(Dispatchers.IO) {
                        // Set only after the output file is open, so a failure before that point
                        // never deletes a file that this attempt did not create.
                        var opened = false
                        try {
                            // A null descriptor skips the copy without an exception, so only the
                            // empty-file check below reports it.
                            contentResolver.openFileDescriptor(uri, "r")?.use { descriptor ->
                                FileInputStream(descriptor.fileDescriptor).use { inStream ->
                                    FileOutputStream(File(newFilePath), false).use { outStream ->
                                        opened = true
                                        val buffer = ByteArray(1024)
                                        var byteArrayRead: Int
                                        while (inStream.read(buffer).also { byteArrayRead = it } > 0) {
                                            // Writes only the byteArrayRead prefix, because the
                                            // last chunk is usually shorter than the 1024-byte
                                            // buffer.
                                            outStream.write(buffer, 0, byteArrayRead)
                                        }
                                        outStream.flush()
                                    }
                                }
                            }
                        } catch (e: IOException) {
                            // Copy errors are logged and a partly written file is removed; a missing
                            // or zero-length result is handled by the check below.
                            Timber.e(e)
                            if (opened) File(newFilePath).delete()
                        }
                    }

                    val file = File(newFilePath)
                    // On success the base class does not finish, so a subclass's onPathReady must
                    // close the activity itself.
                    if (FileUtils.isNonEmptyFile(file)) {
                        // 子类回调持有路径
                        onPathReady(newFilePath)
                    } else {
                        // 失败
                        quickToast.show(getString(R.string.open_failed))
                        finish()
                    }
                }
            },
            onDenied = {
                quickToast.show(getString(R.string.no_read_and_write_permission))
                finish()
            }
        )
    }

    // 复制完成后回调，子类按需覆写保存或其他处理
    open fun onPathReady(path: String) {}
}
