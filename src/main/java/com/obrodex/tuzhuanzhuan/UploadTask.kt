/*
 * Sends one image to a server as a multipart POST and reports the outcome through a WatermarkTask.
 * The body is written by hand: form fields, a file part header, the raw file bytes, then the
 * closing delimiter. The response is read as one JSON string; a code of 10000 with done equal to 1
 * counts as success, and every other path, including thrown exceptions, ends in
 * reportUploadFailure.
 */
package com.obrodex.tuzhuanzhuan

import android.util.Log
import org.json.JSONObject
import java.io.BufferedReader
import java.io.DataOutputStream
import java.io.File
import java.io.InputStreamReader
import java.net.HttpURLConnection
import java.net.URL
import java.util.UUID

/**
 * 图片上传任务
 */
class UploadTask(
        val uploader: WatermarkUploader,
        val url: String,
        val imgFile: File,
        val formFields: HashMap<String, String>,
        val taskId: String,
        val isOriginal: Boolean,
        val callback: ResultCallback2,
        val mode: Int
) : Runnable {

    override fun run() {
        // Created before anything can fail, so the catch block can still report through it.
        val task = WatermarkTask(uploader,taskId, isOriginal,callback,mode)
        // Generated per run; the same value must appear in the Content-Type header and in every
        // part delimiter.
        val boundary = UUID.randomUUID().toString() // 边界标识 随机生成
        var conn: HttpURLConnection? = null
        try {
            conn = URL(url).openConnection() as HttpURLConnection
            conn.readTimeout = uploader.timeoutMillis
            conn.connectTimeout = uploader.timeoutMillis
            conn.requestMethod = "POST"
            conn.setRequestProperty("Charset", uploader.encoding)
            conn.setRequestProperty("connection", "keep-alive")
            conn.setRequestProperty("Content-Type", "multipart/form-data;boundary=$boundary")
            conn.doInput = true
            // Both flags are needed to write a request body and to read the response.
            conn.doOutput = true
            conn.useCaches = false
            // postOutputStream
            val os = conn.outputStream
            val ds = DataOutputStream(os)
            val sb = StringBuffer()
            sb.append(uploader.newline)

            // 添加fromData数据
            for (entry in formFields.entries) {
                val k = entry.key
                val v = entry.value
                sb.append(uploader.separator)
                sb.append(boundary)
                sb.append(uploader.newline)
                sb.append("Content-Disposition: form-data; name=\"$k\"" + uploader.newline)
                sb.append("Content-Type: text/plain; charset=" + uploader.encoding + uploader.newline)
                sb.append("Content-Transfer-Encoding: 8bit" + uploader.newline)
                sb.append(uploader.newline)
                sb.append(v)
                sb.append(uploader.newline)
            }
            sb.append(uploader.separator)
            sb.append(boundary)
            sb.append(uploader.newline)
            sb.append("Content-Disposition: form-data; name=\"file\"; filename=\"" + imgFile.name + "\"" + uploader.newline)
            sb.append("Content-Type: application/octet-stream; charset=" + uploader.encoding + uploader.newline)
            sb.append(uploader.newline)
            // 发送sb数据
            ds.write(sb.toString().toByteArray())


            val bis = imgFile.inputStream()
            // 每次读取1k
            val bufferOut = ByteArray(1024)
            Log.i("cky", "total=" + imgFile.length())
            var read = 0
            try {
                // Writes only the count read, since the last chunk can be shorter: a 2500-byte
                // file goes out as 1024, 1024 and 452 bytes.
                while (bis.read(bufferOut).also { read = it } != -1) {
                    ds.write(bufferOut, 0, read)
                }
            } finally {
                bis.close()
            }
            // 添加尾数据
            ds.write(uploader.newline.toByteArray())
            // The closing delimiter is separator, boundary and separator again, which ends the
            // multipart body.
            val endData = uploader.separator + boundary + uploader.separator + uploader.newline
            ds.write(endData.toByteArray())
            ds.flush()
            ds.close()
            // Reading the status code sends the request and waits for the reply; the value itself
            // is not used.
            conn.responseCode
            // The buffer is cleared and reused for the response text.
            sb.setLength(0)
            val reader = BufferedReader(InputStreamReader(conn.inputStream))
            var line: String?
            try {
                // Lines are joined with no line breaks, which still leaves a parseable JSON
                // string.
                while (reader.readLine().also { line = it } != null) {
                    sb.append(line)
                }
            } finally {
                reader.close()
            }
            val response = sb.toString()
            Log.d(uploader.logTag, response)
            val jsonResponse = JSONObject(response)
            // Compares the raw JSON value with 10000; only then is done checked.
            if (jsonResponse["code"] == 10000.toInt()) {
                // 上传成功的话，返回结果
                if (jsonResponse["done"] == 1) {
                    val url = jsonResponse.getString("url")
                    task.onUploadSuccess(url)
                }else{
                    // The code was 10000 but done was not 1, so a fixed -1001 is reported.
                    task.reportUploadFailure(-1001, "服务器异常")
                }
            } else {
                // If code or message is missing, getInt or getString throws, and the catch block
                // reports -1000 instead.
                val responseCode1 = jsonResponse.getInt("code")
                val message = jsonResponse.getString("message")
                task.reportUploadFailure(responseCode1, message)
            }
        } catch (e: Exception) {
            e.printStackTrace()
            // Any exception maps to -1000, using toString when the exception has no message.
            task.reportUploadFailure(-1000, e.message ?: e.toString())
        } finally {
            // Runs on every path; conn is still null if opening the connection failed.
            conn?.disconnect()
        }
    }
}
