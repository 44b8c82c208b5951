/*
 * Renders a string into a PDF at outPath and can tile a half-transparent text watermark across its
 * pages. execute builds a PdfDocument over a writer with XMP metadata and marks it tagged and
 * Chinese. It then adds the whole content as one ArtifactContent child through PdfDocumentWriter.
 * When the stored user info reports isVip, it draws the watermark on every page that exists at
 * that point. Errors are printed rather than thrown, and outPath is returned in every case, so the
 * result does not show whether the file was written.
 */
package com.obrodex.tuzhuanzhuan.model.repository.impl

import com.itextpdf.kernel.geom.PageSize
import com.itextpdf.kernel.pdf.DocumentProperties
import com.itextpdf.kernel.pdf.PdfDocument
import com.itextpdf.kernel.pdf.PdfName
import com.itextpdf.kernel.pdf.PdfString
import com.itextpdf.kernel.pdf.PdfWriter
import com.itextpdf.kernel.pdf.WriterProperties
import com.itextpdf.kernel.pdf.canvas.PdfCanvas
import com.itextpdf.kernel.pdf.extgstate.PdfExtGState
import com.itextpdf.layout.property.TextAlignment
import com.obrodex.tuzhuanzhuan.AppUtils
import com.obrodex.tuzhuanzhuan.ArtifactContent
import com.obrodex.tuzhuanzhuan.AppPreferences
import com.obrodex.tuzhuanzhuan.FontProgramLoader
import com.obrodex.tuzhuanzhuan.LengthValue
import com.obrodex.tuzhuanzhuan.PdfDocumentWriter
import com.obrodex.tuzhuanzhuan.PdfFontCreator
import com.obrodex.tuzhuanzhuan.TextElement
import org.pytorch.R

/**
 * txt文档转pdf任务
 * @param content 内容
 * @param outPath 输出文件路径
 */
internal class TxtToPdfTask(private val content: String, private val outPath: String) {

    fun execute(): String {
        var openDocument: PdfDocument? = null
        try {
            val pdfDocument = PdfDocument(
                PdfWriter(
                    outPath,
                    WriterProperties().addXmpMetadata()
                ),
                DocumentProperties()
            )
            // Kept in the outer variable so that the finally block can close the document when any
            // later step throws.
            openDocument = pdfDocument
            val writer = PdfDocumentWriter(pdfDocument)

            pdfDocument.setTagged() // 设置为标签模式，阅读器进行自动识别，提高辅助功能
            pdfDocument.catalog.put(PdfName.Lang, PdfString("zh-CN")) // 设置中文，阅读器自动识别为中文

            // 文本
            val paragraph = ArtifactContent()
            paragraph.put(20, PdfFontCreator.createFont(FontProgramLoader.create("STSong-Light", true), "", false)) // 中文字体
            paragraph.children.add(TextElement(content))
            writer.add(paragraph)

            // 水印
            AppPreferences.userInfo.run {
                if (this.isVip) {
                    // 只有Vip水印
                    val font = PdfFontCreator.createFont(FontProgramLoader.create("Helvetica", true), "", false)
                    val appName = AppUtils.context.getString(R.string.app_name)
                    // 设置水印样式
                    val watermark = ArtifactContent(appName)
                    watermark.put(20, font)
                    watermark.put(55, 30f)
                    watermark.put(24, LengthValue.points(30f))
                    val gState = PdfExtGState()
                    gState.setFillOpacity(0.5f)

                    // Pages are counted after the text is added, so the loop covers the pages that
                    // exist at that point, numbered from 1.
                    val numberOfPages = pdfDocument.numberOfPages
                    for (i in 1..numberOfPages) {
                        val page = pdfDocument.getPage(i)
                        val pageSize = page.pageSizeWithRotation
                        // This is set before wrapOldContent is computed, so that check's second
                        // condition reduces to rotation != 0. pageSize already reflects the
                        // rotation.
                        page.setIgnorePageRotationForContent(true)
                        // 已有内容或页面旋转时包裹原内容
                        val wrapOldContent =
                            (page.document.reader != null && page.document.writer != null &&
                                page.contentStreamCount > 0 && page.lastContentStream.length > 0) ||
                                (page.rotation != 0 && page.isIgnorePageRotationForContent)
                        // When wrapOldContent is true, iText wraps the existing page content in
                        // its own saved graphics state, so that content cannot change how the
                        // watermark is drawn.
                        val canvas = PdfCanvas(page, wrapOldContent)
                        canvas.saveState()
                        canvas.setExtGState(gState)

                        // 交错平铺水印
                        var y = -AppUtils.dp2px(AppUtils.context, 50f)
                        var row = 0
                        // Rows start one dp2px(50) step below the page and go on until y passes
                        // the page height plus two steps, so the tiling runs past both the top and
                        // bottom edges.
                        while (y.toFloat() <= pageSize.height + AppUtils.dp2px(AppUtils.context, 50f) * 2) {
                            // The first step pushes each row start far left. With A4 at 595 x 842
                            // points, the step is 842 × -1.16 ≈ -976.7, so row 0 starts at -976.7.
                            // It then moves in 100-point steps up to 523.3, drawing 16 labels. Odd
                            // rows start 50 points further right. The right bound is A4 width
                            // whatever the page size.
                            var step = PageSize.A4.height * -0.58f * 2
                            var x = row % 2 * 50f
                            while (true) {
                                x += step
                                if (x >= PageSize.A4.width) {
                                    break
                                }
                                // Right alignment ends each label at x, so a label drawn at a
                                // negative x lies wholly left of the page.
                                writer.showTextAligned(watermark, x, y.toFloat(), TextAlignment.RIGHT)
                                step = 100f
                            }
                            y += AppUtils.dp2px(AppUtils.context, 50f)
                            row++
                        }
                    }
                }
            }

            // 关闭写入
            writer.close()
        } catch (e: Exception) {
            e.printStackTrace()
        } finally {
            // The document is closed only if it is still open, which covers the case where
            // writer.close did not run. Any error from close is discarded.
            openDocument?.let { if (!it.isClosed) runCatching { it.close() } }
        }
        return outPath
    }
}
