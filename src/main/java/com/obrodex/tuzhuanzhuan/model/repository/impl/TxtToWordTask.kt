/*
 * Writes a string as the single run of one paragraph in a new Word document at outPath. execute
 * first sets JVM-wide system properties that point POI's StAX factories at Aalto, then builds the
 * document and saves it.
 */
package com.obrodex.tuzhuanzhuan.model.repository.impl

import org.apache.poi.xwpf.usermodel.XWPFDocument
import java.io.FileOutputStream
import java.io.IOException

/**
 * txt文档转word任务
 * @param path    文档内容
 * @param outPath 输出文件路径
 */
internal class TxtToWordTask(private val path: String, private val outPath: String) {

    fun execute(): String {
        // 指定 POI 使用 Aalto 的 StAX 实现
        System.setProperty(
            "org.apache.poi.javax.xml.stream.XMLInputFactory",
            "com.fasterxml.aalto.stax.InputFactoryImpl"
        )
        System.setProperty(
            "org.apache.poi.javax.xml.stream.XMLOutputFactory",
            "com.fasterxml.aalto.stax.OutputFactoryImpl"
        )
        System.setProperty(
            "org.apache.poi.javax.xml.stream.XMLEventFactory",
            "com.fasterxml.aalto.stax.EventFactoryImpl"
        )

        // Only IOException is caught and printed. Other exceptions propagate, and outPath is
        // returned even when the write failed.
        try {
            XWPFDocument().apply {
                createParagraph().apply {
                    createRun().apply {
                        setText(path)
                    }
                }
                // The stream is closed by use, even if write throws.
                FileOutputStream(outPath).use { write(it) }
            }
        } catch (e: IOException) {
            e.printStackTrace()
        }
        return outPath
    }
}
