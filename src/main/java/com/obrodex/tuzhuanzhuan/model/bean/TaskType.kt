/*
 * String task identifiers. Source retention means nothing is checked at runtime. Some values
 * differ from their names, such as translate holding fanyi and pdf2Image holding pdf2jpg.
 */
package com.obrodex.tuzhuanzhuan.model.bean

@Retention(AnnotationRetention.SOURCE)
@Target(AnnotationTarget.TYPE)
annotation class TaskType {
    companion object {
        const val excel2Pdf = "excel2pdf"
        const val ppt2Pdf = "ppt2pdf"
        const val word2Pdf = "word2pdf"

        const val pdf2Excel = "pdf2excel"
        const val pdf2PPT = "pdf2ppt"
        const val pdf2Txt = "pdf2txt"
        const val pdf2Html = "pdf2html"

        const val img2jpg = "img2jpg"
        const val pdf2Image = "pdf2jpg"

        const val ocr = "ocr"
        const val translate = "fanyi"
        const val voice2Text = "voice2text"
    }
}
