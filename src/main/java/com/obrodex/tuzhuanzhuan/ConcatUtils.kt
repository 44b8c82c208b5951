package com.obrodex.tuzhuanzhuan

import android.content.SharedPreferences
import android.graphics.Bitmap
import android.net.Uri
import android.util.Log

import androidx.camera.core.CameraControl
import androidx.camera.core.impl.SurfaceConfig
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStore
import androidx.recyclerview.widget.RecyclerView

import cn.jzvd.Jzvd

import com.alibaba.android.arouter.facade.Postcard
import com.itextpdf.kernel.pdf.PdfDictionary
import com.itextpdf.kernel.pdf.PdfName
import com.itextpdf.kernel.pdf.PdfNumber
import com.obrodex.frame.base.BetterBaseActivity
import com.obrodex.tuzhuanzhuan.model.bean.RCOcrRecordBean
import com.obrodex.tuzhuanzhuan.ui.fragment.CommonProblemsFragment
import com.tencent.smtt.utils.TbsLog

import java.io.ByteArrayOutputStream
import java.io.File
import java.io.IOException
import java.io.PrintStream
import java.lang.reflect.Type
import java.util.Hashtable
import java.util.LinkedList

import kotlin.jvm.internal.MutablePropertyReference1Impl
import kotlin.reflect.jvm.internal.impl.metadata.ProtoBuf

import org.apache.poi.javax.xml.namespace.QName
import org.apache.poi.util.HexDump
import org.apache.xmlbeans.QNameSet
import org.apache.xmlbeans.SchemaComponent
import org.apache.xmlbeans.XmlBeans
import org.apache.xmlbeans.impl.schema.SchemaTypeCodePrinter
import org.apache.xmlbeans.impl.values.TypeStore
import org.bouncycastle.asn1.ASN1ObjectIdentifier
import org.bouncycastle.asn1.ASN1Sequence
import org.bouncycastle.asn1.ASN1TaggedObject
import org.bouncycastle.crypto.CipherParameters
import org.bouncycastle.jcajce.provider.config.ConfigurableProvider
import org.xmlpull.v1.XmlPullParser

// Names like `concatStrings`, `appendIntString`, etc. indicate the dominant runtime
// operations each trivial helper performs (string concatenation, builder appends, preference lookup).
fun concatStrings(a: String, b: String): String = a + b

/**
 * Appends to the caller's builder and returns its whole contents, earlier text included. For
 * example, a builder holding "a" with value 3 and suffix "b" gives "a3b".
 */
fun appendIntString(builder: StringBuilder, value: Int, suffix: String): String {
    builder.append(value)
    builder.append(suffix)
    return builder.toString()
}

fun appendTwoToString(builder: StringBuilder, first: String, second: String): String {
    builder.append(first)
    builder.append(second)
    return builder.toString()
}

fun appendThreeToString(builder: StringBuilder, first: String, second: String, third: String): String {
    builder.append(first)
    builder.append(second)
    builder.append(third)
    return builder.toString()
}

/**
 * substring(start) throws StringIndexOutOfBoundsException when start is negative or past the end.
 * A start equal to the length appends nothing.
 */
fun appendSubstring(source: String, start: Int, builder: StringBuilder): String {
    builder.append(source.substring(start))
    return builder.toString()
}

/**
 * Integer.toHexString reads the value as unsigned and adds no leading zeros. For example, 255
 * gives "ff" and -1 gives "ffffffff".
 */
fun appendHex(value: Int, builder: StringBuilder, suffix: String) {
    builder.append(Integer.toHexString(value))
    builder.append(suffix)
}

/**
 * SharedPreferences returns the default only when the key is absent. A key stored under another
 * type throws ClassCastException.
 */
fun getBooleanPref(default: Boolean, prefs: SharedPreferences, key: String): Boolean =
    prefs.getBoolean(key, default)

/**
 * The Number default is truncated by toInt(), so 2.9 becomes 2.
 */
fun getIntPref(default: Number, prefs: SharedPreferences, key: String): Int =
    prefs.getInt(key, default.toInt())

fun getFloatPref(default: Number, prefs: SharedPreferences, key: String): Float =
    prefs.getFloat(key, default.toFloat())

fun getLongPref(default: Number, prefs: SharedPreferences, key: String): Long =
    prefs.getLong(key, default.toLong())

fun appendThree(builder: StringBuilder, first: Int, second: String, third: String) {
    builder.append(first)
    builder.append(second)
    builder.append(third)
}

/**
 * Returns the buffer rather than a String so callers can keep appending.
 */
fun concatThreeNewBuffer(first: String, second: String, third: String): StringBuffer =
    StringBuffer().append(first).append(second).append(third)

fun appendClassName(source: Class<*>, builder: StringBuilder): String {
    builder.append(source.name)
    return builder.toString()
}

/**
 * The given config is added to the list, but the returned pair is newly built from type and size
 * and is not added.
 */
fun addConfig(list: MutableList<ConfigPair>, config: ConfigPair, configType: SurfaceConfig.ConfigType, configSize: SurfaceConfig.ConfigSize): ConfigPair {
    list.add(config)
    return ConfigPair(configType, configSize)
}

fun concatFragment(prefix: String, fragment: Fragment, suffix: String): String =
    prefix + fragment + suffix

/**
 * addLast keeps the tokens in call order.
 */
fun addCharNode(ch: Char, list: LinkedList<Tokens.Token>) {
    list.addLast(Tokens.Token(ch))
}

fun concatMixedBuilder(prefix: String, middle: Int, second: String, tail: Int, suffix: String): StringBuilder =
    StringBuilder().append(prefix).append(middle).append(second).append(tail).append(suffix)

/**
 * Encodes the builder's full contents, not only the two strings appended here.
 */
fun appendAndEncode(builder: StringBuilder, prefix: String, suffix: String, encoder: Codec.Encoder): Int {
    builder.append(prefix)
    builder.append(suffix)
    return encoder.encode(builder.toString())
}

fun newBufferTwo(first: String, second: String): StringBuffer =
    StringBuffer().append(first).append(second)

fun appendTwoBuffer(buffer: StringBuffer, prefix: String, suffix: String): String {
    buffer.append(prefix)
    buffer.append(suffix)
    return buffer.toString()
}

/**
 * Int addition wraps silently on overflow.
 */
fun sumFour(first: Int, second: Int, third: Int, fourth: Int): Int = first + second + third + fourth

fun newBuilderTwo(prefix: String, suffix: String): StringBuilder =
    StringBuilder().append(prefix).append(suffix)

fun concatType(prefix: String, type: Type): String =
    prefix + type

fun appendPositionDescription(parser: XmlPullParser, builder: StringBuilder, suffix: String): String {
    builder.append(parser.positionDescription)
    builder.append(suffix)
    return builder.toString()
}

fun appendFour(builder: StringBuilder, first: String, second: String, third: String, fourth: String) {
    builder.append(first)
    builder.append(second)
    builder.append(third)
    builder.append(fourth)
}

@Throws(IOException::class)
fun emitThree(printer: SchemaTypeCodePrinter, first: String, second: String, third: String) {
    printer.emit(first)
    printer.emit(second)
    printer.emit(third)
}

/**
 * The builder text, ending with the OID, is the provider key and algorithm is its value. The
 * passed builder is not cleared; a fresh builder seeded with suffix is returned for the next
 * entry.
 */
fun addAlgorithmAppend(builder: StringBuilder, oid: ASN1ObjectIdentifier, provider: ConfigurableProvider, algorithm: String, suffix: String): StringBuilder {
    builder.append(oid)
    provider.addAlgorithm(
        builder.toString(),
        algorithm,
    )
    return StringBuilder().append(suffix)
}

/**
 * Here oid is the key and the built text is the value, the reverse of addAlgorithmAppend.
 */
fun appendAndAddAlgorithm(builder: StringBuilder, algorithm: String, mode: String, provider: ConfigurableProvider, oid: String) {
    builder.append(algorithm)
    builder.append(mode)
    provider.addAlgorithm(oid, builder.toString())
}

fun concatLong(prefix: String, value: Long): String =
    prefix + value

fun concatIdentifier(identifier: ASN1ObjectIdentifier, suffix: String): String =
    identifier.toString() + suffix

fun reflectProperty(owner: Class<*>, name: String, signature: String, flags: Int): CombinedCallback =
    u5e2du4ea6u62a5.雨(
        MutablePropertyReference1Impl(
            owner,
            name,
            signature,
            flags,
        )
    )

fun getStringResource(fragment: CommonProblemsFragment, resId: Int, variant: String): String {
    return fragment.resources.getString(resId)
}

fun concatCharString(first: String, delimiter: Char, second: String): String =
    first + delimiter.toString() + second

fun concatClass(prefix: String, type: Class<*>): String =
    prefix + type

fun concatInt(first: String, second: Int): String =
    first + second

fun concatObject(prefix: String, suffix: Any?): String =
    prefix + suffix

fun appendClassNameSuffix(source: Class<*>, builder: StringBuilder, suffix: String) {
    builder.append(source.name)
    builder.append(suffix)
}

/**
 * The hex text comes first; despite its name, prefix is appended after it.
 */
fun appendHexShort(type: Int, builder: StringBuffer, prefix: String, suffix: String) {
    builder.append(HexDump.shortToHex(type))
    builder.append(prefix)
    builder.append(suffix)
}

/**
 * Removes the element at index first + second. The returned offset + length has nothing to do with
 * the removal.
 */
fun removeElementSum(first: Int, second: Int, typeStore: TypeStore, qNameSet: QNameSet, offset: Int, length: Int): Int {
    typeStore.remove_element(qNameSet, first + second)
    return offset + length
}

fun concatFive(first: String, second: String, third: String, fourth: String, fifth: String): String =
    (first + second + third + fourth) + fifth

fun concatException(prefix: String, exception: IOException): String =
    prefix + exception.toString()

fun concatFile(prefix: String, file: File): String =
    prefix + file

fun concatTwoBuffer(first: String, second: String): String =
    StringBuffer().append(first).append(second).toString()

fun concatThreeBuffer(first: String, second: String, third: String): String =
    StringBuffer().append(first).append(second).append(third).toString()

fun fileExists(path: String): Boolean =
    File(path).exists()

fun concatUri(prefix: String, uri: Uri): String =
    prefix + uri

fun concatFiveBuffer(first: String, second: String, third: String, fourth: String, fifth: String): StringBuffer =
    StringBuffer().append(first).append(second).append(third).append(fourth).append(fifth)

fun formatCharSum(a: Int, b: Int, c: Int, formatter: Formatter): Char =
    formatter.charFormatter(a + b + c)

/**
 * Integer division truncates toward zero: (7 - 0) / 2 + 1 = 4, while -7 / 2 = -3. A c of zero
 * throws ArithmeticException.
 */
fun divideAffine(a: Int, b: Int, c: Int, d: Int): Int =
    (a - b) / c + d

fun newBuilderFive(first: String, second: String, third: String, fourth: String, fifth: String): StringBuilder =
    StringBuilder().append(first).append(second).append(third).append(fourth).append(fifth)

fun concatTagged(prefix: String, holder: ViewHolderFactory, suffix: String): StringBuilder =
    StringBuilder().append(prefix).append(holder).append(suffix)

fun concatHolder(prefix: String, holder: Holder, suffix: String): StringBuilder =
    StringBuilder().append(prefix).append(holder).append(suffix)

/**
 * Drops `length` characters from the end, starting at start. For example, "abcdef" with length 2
 * and start 1 gives "bcd".
 */
fun substringTrimEnd(source: String, length: Int, start: Int): String =
    source.substring(start, source.length - length)

fun substringFromStart(source: String, length: Int, start: Int): String =
    source.substring(start, source.length + length)

fun concatWithInt(prefix: String, number: Int, suffix: String): String =
    prefix + number + suffix

/**
 * For example, (1 + 2) * 3 + 4 = 13.
 */
fun affineInt(a: Int, b: Int, c: Int, d: Int): Int =
    (a + b) * c + d

fun concatIntsMixed(first: String, second: Int, third: String, fourth: Int): String =
    first + second + third + fourth

/**
 * Returns the compressed byte count. Any bytes already in baos are counted too, and all are
 * discarded by reset so the stream can be reused.
 */
fun concatFiveBufferAlt(first: String, second: String, third: String, fourth: String, fifth: String): String =
    StringBuffer().append(first).append(second).append(third).append(fourth).append(fifth).toString()

/**
 * The !! throws NullPointerException when read returns null.
 */
fun checkBooleanSetting(setting: Settings.Setting, eval: Int, keywordsProvider: String): Boolean {
    val keywords = setting.read(eval)!!
    return keywords
}

fun getPostcardForRecord(
    activity: BetterBaseActivity,
    activityMessage: String,
    record: RCOcrRecordBean,
    recordMessage: String,
    columns: ArrayList<*>,
    columnsMessage: String,
    path: String,
): Postcard {
    return Router.buildPath(path)
}

fun appendExceptionLabel(adapter: RecyclerView, builder: StringBuilder): String {
    builder.append(adapter.exceptionLabel())
    return builder.toString()
}

fun addAlgorithmPair(
    builder: StringBuilder,
    algorithmKey: String,
    provider: ConfigurableProvider,
    algorithmOid: String,
    labelOid: String,
): StringBuilder {
    builder.append(algorithmKey)
    provider.addAlgorithm(
        algorithmOid,
        builder.toString(),
    )
    return StringBuilder().append(labelOid)
}

fun newBuilderIntMid(prefix: String, number: Int, suffix: String): StringBuilder =
    StringBuilder().append(prefix).append(number).append(suffix)

fun newBuilderWith(value: String): StringBuilder =
    StringBuilder().append(value)

fun newBuilderWithChar(value: Char): StringBuilder =
    StringBuilder().append(value)

fun concatStringChar(sb: StringBuilder, string: String, sign: Char): String {
    sb.append(string)
    sb.append(sign)
    return sb.toString()
}

/**
 * Navigation for a result is started from forResult; activity is not used to navigate.
 */
fun navigateTo(activity: BetterBaseActivity, activityMessage: String, target: String, forResult: BetterBaseActivity) {
    Router.build(target).navigation(forResult)
}

/**
 * The report is added before the result is written.
 */
fun applyReport(printer: Printer, report: Report, encoder: Codec.Encoder, message: String, token: Int) {
    printer.addReport(report)
    printer.writeResult(token, encoder.encode(message))
}

fun concatIntBuffer(prefix: String, number: Int): String =
    StringBuffer().append(prefix).append(number).toString()

/**
 * Replaces any value already stored under key.
 */
fun putNumber(number: Int, dict: PdfDictionary, key: PdfName) {
    dict.put(key, PdfNumber(number))
}

@Throws(IOException::class)
fun emitConcat(first: String, second: String, third: String, printer: SchemaTypeCodePrinter) {
    printer.emit(StringBuffer().append(first).append(second).append(third).toString())
}

fun formatKeyedSum(a: Int, b: Int, c: Int, formatter: Keyed): Char =
    formatter.get(a + b + c)

@Throws(IOException::class)
fun emitBuffer(buffer: StringBuffer, first: String, second: String, third: String, printer: SchemaTypeCodePrinter) {
    buffer.append(first)
    buffer.append(second)
    buffer.append(third)
    printer.emit(buffer.toString())
}

/**
 * Overflow wraps. For example, "a".hashCode() is 97, so an offset of 3 and a multiplier of 2 give
 * 200.
 */
fun hashMultiply(value: String, offset: Int, multiplier: Int): Int =
    (value.hashCode() + offset) * multiplier

fun newBuilderWithLong(prefix: String, number: Long, suffix: String): StringBuilder =
    StringBuilder().append(prefix).append(number).append(suffix)

fun printAppended(builder: StringBuilder, value: Int, out: PrintStream) {
    builder.append(value)
    out.println(builder.toString())
}

fun appendMixedToString(builder: StringBuilder, first: Int, second: String, third: Int): String {
    builder.append(first)
    builder.append(second)
    builder.append(third)
    return builder.toString()
}

fun logHashCode(playerMaster: Jzvd, builder: StringBuilder, prefix: String, suffix: String) {
    builder.append(playerMaster.hashCode())
    builder.append(prefix)
    Log.i(
        suffix,
        builder.toString(),
    )
}

/**
 * For example, 2 * 3 + 4 + 5 = 15.
 */
fun multiplyAddInts(a: Int, b: Int, offset: Int, c: Int): Int =
    a * b + offset + c

fun logStackTrace(e: Throwable, builder: StringBuilder, s: String) {
    builder.append(Log.getStackTraceString(e))
    TbsLog.i(
        s,
        builder.toString(),
    )
}

fun appendSequenceSize(holder: ASN1Sequence, builder: StringBuilder): String {
    builder.append(holder.size())
    return builder.toString()
}

fun appendAndSum(a: Int, b: Int, builder: StringBuilder, first: String, second: String): Int {
    builder.append(first)
    builder.append(second)
    return a + b
}

/**
 * Uses the UTF-16 code unit. For example, "A" at index 0 with delta 1 and offset 2 gives 65 + 1 +
 * 2 = 68.
 */
fun charAtSum(value: String, index: Int, delta: Int, offset: Int): Int =
    value.get(index).code + delta + offset

fun appendClassNameToString(source: Class<*>, builder: StringBuilder, suffix: String): String {
    builder.append(source.name)
    builder.append(suffix)
    return builder.toString()
}

/**
 * An offset of 1 gets the last item. An offset of 0 or above size throws
 * IndexOutOfBoundsException.
 */
fun getFromEnd(items: List<*>, offset: Int): Any? =
    items.get(items.size - offset)

fun getFromStart(items: List<*>, offset: Int): Any? =
    items.get(items.size + offset)

/**
 * The type system is looked up through the owner class's loader, so typesystemId must be visible
 * to that loader.
 */
fun resolveSchemaHandle(ownerClass: Class<*>, typesystemId: String, localName: String): SchemaComponent {
    val typeSystem = XmlBeans.typeSystemForClassLoader(ownerClass.classLoader, typesystemId)
    return typeSystem.resolveHandle(localName)
}

fun appendCharSeq(builder: StringBuilder, items: String, separator: Char, suffix: String) {
    builder.append(items)
    builder.append(separator)
    builder.append(suffix)
}

fun appendFourMixed(builder: StringBuilder, head: Int, join: String, tail: String, second: String) {
    builder.append(head)
    builder.append(join)
    builder.append(tail)
    builder.append(second)
}

fun appendFourMixedAlt(builder: StringBuilder, head: Int, join: String, tail: Int, second: String) {
    builder.append(head)
    builder.append(join)
    builder.append(tail)
    builder.append(second)
}

fun appendExceptionString(e: Exception, builder: StringBuilder): String {
    builder.append(e.toString())
    return builder.toString()
}

fun appendIntCharToString(builder: StringBuilder, value: Int, sign: Char): String {
    builder.append(value)
    builder.append(sign)
    return builder.toString()
}

/**
 * Keys are written first to fourth, so with a duplicate key the later value wins.
 */
fun putFour(
    firstValue: Int,
    map: HashMap<String, Int>,
    firstKey: String,
    secondValue: Int,
    secondKey: String,
    thirdValue: Int,
    thirdKey: String,
    fourthValue: Int,
    fourthKey: String,
) {
    map.put(
        firstKey,
        firstValue
    )
    map[secondKey] = secondValue
    map[thirdKey] = thirdValue
    map[fourthKey] = fourthValue
}

fun putInteger(fileId: Int, outputMap: Hashtable<String, Int>, name: String) {
    outputMap.put(name, fileId)
}

fun appendObjectClassName(source: Any, builder: StringBuilder): String {
    builder.append(source.javaClass.name)
    return builder.toString()
}

fun appendParamClassName(parameters: CipherParameters, builder: StringBuilder): String {
    builder.append(parameters.javaClass.name)
    return builder.toString()
}

fun appendTypeName(factory: ViewHolderFactory, builder: StringBuilder): String {
    builder.append(u5e2du4ea6u62a5.晴(factory::class.java))
    return builder.toString()
}

fun appendHolderTypeName(factory: Holder, builder: StringBuilder): String {
    builder.append(u5e2du4ea6u62a5.晴(factory::class.java))
    return builder.toString()
}

fun appendTagNo(obj: ASN1TaggedObject, builder: StringBuilder): String {
    builder.append(obj.tagNo)
    return builder.toString()
}

fun appendThreeStrings(builder: StringBuilder, first: String, second: String, third: String) {
    builder.append(first)
    builder.append(second)
    builder.append(third)
}

/**
 * The simple name appears twice. For example, String.class with "-" and "!" gives
 * "String-String!". Anonymous classes have an empty simple name.
 */
fun appendSimpleNames(clazz: Class<*>, sb: StringBuilder, s1: String, s2: String): String {
    sb.append(clazz.simpleName)
    sb.append(s1)
    sb.append(clazz.simpleName)
    sb.append(s2)
    return sb.toString()
}

/**
 * The last parameter is the log tag; verboseTag plus proportion forms the message.
 */
fun logDebug(verboseTag: String, proportion: Int, first: String) {
    Log.d(
        first,
        verboseTag + proportion
    )
}

/**
 * Completes the future exceptionally, with result as the exception message.
 */
fun failWithCancel(result: String, completer: FutureCompleter) {
    completer.fail(CameraControl.OperationCanceledException(result))
}

/**
 * initCause returns Throwable, hence the return type. A freshly created error has no cause yet, so
 * initCause cannot throw here.
 */
fun toNoClassDefError(e: ClassNotFoundException): Throwable =
    NoClassDefFoundError().initCause(e)

/**
 * Stores the asLite() form of the bean, not the bean itself.
 */
fun withLiteBean(bean: RCOcrRecordBean, result: Postcard, liteSaveKey: String, saveKey: String, target: Boolean): Postcard =
    result.withParcelable(liteSaveKey, bean.asLite()).withBoolean(saveKey, target)

/**
 * first seeds the builder and second is applied to it afterwards, so the argument order matters.
 */
fun mergeTypes(first: ProtoBuf.Type, second: ProtoBuf.Type): ProtoBuf.Type {
    val typeBuilder = ProtoBuf.Type.newBuilder(first)
    typeBuilder.生(second)
    return typeBuilder.苦()
}

/**
 * The end index is exclusive: "abcdef" with 1 and 3 appends "bc".
 */
fun appendSubstringRange(source: String, start: Int, end: Int, builder: StringBuilder, suffix: String) {
    builder.append(source.substring(start, end))
    builder.append(suffix)
}

/**
 * The sum is appended as a number: 2 and 3 append "5", not "23".
 */
fun appendIntChar(first: Int, second: Int, builder: StringBuilder, sign: Char) {
    builder.append(first + second)
    builder.append(sign)
}

fun appendHexBuffer(value: Int, buffer: StringBuffer): String {
    buffer.append(Integer.toHexString(value))
    return buffer.toString()
}

/**
 * Uses the hosting activity's store, so the view models are shared by that activity's fragments.
 * requireActivity throws IllegalStateException when the fragment is detached.
 */
fun getViewModelStore(requireActivity: Fragment, checkedNotNull: String, appClassName: String): ViewModelStore =
    requireActivity.requireActivity().viewModelStore

fun getViewModelFactory(requireActivity: Fragment, checkedNotNull: String, moduleClassName: String): ViewModelProvider.Factory =
    requireActivity.requireActivity().defaultViewModelProviderFactory

fun appendHexCharShort(type: Int, buffer: StringBuffer, sign: Char, prefix: String) {
    buffer.append(HexDump.shortToHex(type))
    buffer.append(sign)
    buffer.append(prefix)
}

/**
 * Returns a new ResultItem, not the one added to videoParts.
 */
fun addToBothLists(graphGeneratorConfigs: MutableList<ConfigPair>, mosaicConfig: ConfigPair, videoParts: ArrayList<ResultItem>, uncheckedCast: ResultItem): ResultItem {
    graphGeneratorConfigs.add(mosaicConfig)
    videoParts.add(uncheckedCast)
    return ResultItem()
}

fun appendFourBuffer(buffer: StringBuffer, first: String, second: String, third: String, fourth: String) {
    buffer.append(first)
    buffer.append(second)
    buffer.append(third)
    buffer.append(fourth)
}

fun writeAndNewBuilder(printer: Printer, value: Int, first: String, second: String, third: String): StringBuilder {
    printer.write(value, first, second, third)
    return StringBuilder()
}

fun newBufferWith(value: String): StringBuffer =
    StringBuffer().append(value)

fun concatMixed(prefix: String, middle: Int, second: String, tail: Int, suffix: String): String =
    prefix + middle + second + tail + suffix

// Only null-checks its arguments.
fun checkActivityArgs(
    activity: BetterBaseActivity,
    activityMessage: String,
    first: String,
    firstMessage: String,
    second: String,
    secondMessage: String,
) {
}

/**
 * Removes the element at index first + second; the result is offset + length.
 */
fun removeElementByNameSum(first: Int, second: Int, typeStore: TypeStore, name: QName, offset: Int, length: Int): Int {
    typeStore.remove_element(name, first + second)
    return offset + length
}

fun addAlgorithmNewBuilder(builder: StringBuilder, first: String, second: String, provider: ConfigurableProvider, key: String): StringBuilder {
    builder.append(first)
    builder.append(second)
    provider.addAlgorithm(key, builder.toString())
    return StringBuilder()
}

fun concatFour(first: String, second: String, third: String, fourth: String): String =
    first + second + third + fourth

/**
 * For example, (5 - 1) * 2 + 3 = 11.
 */
fun affineFloat(a: Float, b: Float, c: Float, d: Float): Float =
    (a - b) * c + d

fun concatFileBuffer(prefix: String, file: File, suffix: String): String =
    StringBuffer().append(prefix).append(file).append(suffix).toString()

fun newBuilderThree(first: String, second: String, third: String): StringBuilder =
    StringBuilder().append(first).append(second).append(third)

fun concatThree(first: String, second: String, third: String): String =
    first + second + third

/**
 * first + second is the value stored under key. A fresh builder seeded with suffix is returned.
 */
fun addAlgorithmConcat(first: String, second: String, provider: ConfigurableProvider, key: String, suffix: String): StringBuilder {
    provider.addAlgorithm(key, first + second)
    return StringBuilder().append(suffix)
}
