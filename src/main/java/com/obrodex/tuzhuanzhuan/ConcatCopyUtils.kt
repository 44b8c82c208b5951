/*
 * Small standalone helpers that append values to lists, builders or buffers and pass the result on
 * to a printer, encoder, formatter or PDF dictionary. They share no state, and each call stands
 * alone, so the only order that matters is the order of steps inside each function.
 */
package com.obrodex.tuzhuanzhuan

// Members moved out of ConcatUtils.kt as they stand: they need library internals that no served
// library makes public (xmlbeans SchemaTypeCodePrinter.emit, RecyclerView.exceptionLabel), iText
// (not used here), unnamed copies of library types (ConfigPair, Tokens, Codec,
// Printer, Report, Formatter, Keyed, Settings, Holder, ResultItem) or CommonProblemsFragment.
// Nothing in the app calls them. Listed in excluded-sources.txt.

import androidx.camera.core.impl.SurfaceConfig
import androidx.recyclerview.widget.RecyclerView
import com.itextpdf.kernel.pdf.PdfDictionary
import com.itextpdf.kernel.pdf.PdfName
import com.itextpdf.kernel.pdf.PdfNumber
import com.obrodex.tuzhuanzhuan.ui.fragment.CommonProblemsFragment
import java.io.IOException
import java.util.LinkedList
import org.apache.xmlbeans.impl.schema.SchemaTypeCodePrinter

/**
 * Only the given config goes into the list; the returned pair is a new one built from the type and
 * size, and it is not added.
 */
fun addConfig(list: MutableList<ConfigPair>, config: ConfigPair, configType: SurfaceConfig.ConfigType, configSize: SurfaceConfig.ConfigSize): ConfigPair {
    list.add(config)
    return ConfigPair(configType, configSize)
}

fun addCharNode(ch: Char, list: LinkedList<Tokens.Token>) {
    // Appending at the tail keeps the tokens in the order the characters arrive.
    list.addLast(Tokens.Token(ch))
}

fun appendAndEncode(builder: StringBuilder, prefix: String, suffix: String, encoder: Codec.Encoder): Int {
    builder.append(prefix)
    builder.append(suffix)
    // The whole builder is encoded, including any text it held before, so with "a" already in it,
    // prefix "b" and suffix "c" give "abc".
    return encoder.encode(builder.toString())
}

@Throws(IOException::class)
fun emitThree(printer: SchemaTypeCodePrinter, first: String, second: String, third: String) {
    // These are three separate emits, in order; if one throws IOException, the later ones are
    // skipped.
    printer.emit(first)
    printer.emit(second)
    printer.emit(third)
}

fun getStringResource(fragment: CommonProblemsFragment, resId: Int, variant: String): String {
    // The result depends only on resId; variant plays no part in it.
    return fragment.resources.getString(resId)
}

/**
 * The sum wraps on Int overflow before it reaches the formatter, so Int.MAX_VALUE + 1 + 0 arrives
 * as Int.MIN_VALUE.
 */
fun formatCharSum(a: Int, b: Int, c: Int, formatter: Formatter): Char =
    formatter.charFormatter(a + b + c)

fun concatHolder(prefix: String, holder: Holder, suffix: String): StringBuilder =
    StringBuilder().append(prefix).append(holder).append(suffix)

fun checkBooleanSetting(setting: Settings.Setting, eval: Int, keywordsProvider: String): Boolean {
    // A null from read makes the !! throw NullPointerException.
    val keywords = setting.read(eval)!!
    return keywords
}

fun appendExceptionLabel(adapter: RecyclerView, builder: StringBuilder): String {
    builder.append(adapter.exceptionLabel())
    return builder.toString()
}

fun applyReport(printer: Printer, report: Report, encoder: Codec.Encoder, message: String, token: Int) {
    // The report is added before the encoded message is written under token.
    printer.addReport(report)
    printer.writeResult(token, encoder.encode(message))
}

fun putNumber(number: Int, dict: PdfDictionary, key: PdfName) {
    dict.put(key, PdfNumber(number))
}

@Throws(IOException::class)
fun emitConcat(first: String, second: String, third: String, printer: SchemaTypeCodePrinter) {
    // Unlike emitThree, this emits once, with the three strings already joined.
    printer.emit(StringBuffer().append(first).append(second).append(third).toString())
}

fun formatKeyedSum(a: Int, b: Int, c: Int, formatter: Keyed): Char =
    formatter.get(a + b + c)

@Throws(IOException::class)
fun emitBuffer(buffer: StringBuffer, first: String, second: String, third: String, printer: SchemaTypeCodePrinter) {
    // The caller's buffer keeps the appended text after the call returns.
    buffer.append(first)
    buffer.append(second)
    buffer.append(third)
    printer.emit(buffer.toString())
}

fun appendTypeName(factory: ViewHolderFactory, builder: StringBuilder): String {
    builder.append(u5e2du4ea6u62a5.晴(factory::class.java))
    return builder.toString()
}

fun appendHolderTypeName(factory: Holder, builder: StringBuilder): String {
    builder.append(u5e2du4ea6u62a5.晴(factory::class.java))
    return builder.toString()
}

fun addToBothLists(graphGeneratorConfigs: MutableList<ConfigPair>, mosaicConfig: ConfigPair, videoParts: ArrayList<ResultItem>, uncheckedCast: ResultItem): ResultItem {
    // Both lists grow by one, and the returned item is a fresh one, not the item that was added.
    graphGeneratorConfigs.add(mosaicConfig)
    videoParts.add(uncheckedCast)
    return ResultItem()
}

fun writeAndNewBuilder(printer: Printer, value: Int, first: String, second: String, third: String): StringBuilder {
    printer.write(value, first, second, third)
    // The returned builder is new and empty, with no link to the written values.
    return StringBuilder()
}
