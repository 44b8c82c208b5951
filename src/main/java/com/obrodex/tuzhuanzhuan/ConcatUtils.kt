/*
 * Stateless helpers that each bundle a short run of operations into one static call. Most append
 * values to a caller's StringBuilder or StringBuffer, or join them into a new string. The rest
 * read SharedPreferences with a Number default, do small Int and Float arithmetic, index lists and
 * substrings, or wrap single library calls: Bouncy Castle provider registration, XMLBeans element
 * removal, CameraX cancellation and ARouter postcard extras. A helper that takes a builder changes
 * it in place, so the caller's builder keeps the appended text. If it also returns toString, the
 * result is the whole builder, including text appended before the call. The object holds no
 * fields, so the helpers can be called in any order.
 */
package com.obrodex.tuzhuanzhuan

import android.content.SharedPreferences
import android.graphics.Bitmap
import android.net.Uri
import android.util.Log

import androidx.camera.core.CameraControl
import androidx.concurrent.futures.CallbackToFutureAdapter
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStore

import cn.jzvd.Jzvd

import com.alibaba.android.arouter.facade.Postcard
import com.obrodex.frame.base.BetterBaseActivity
import com.obrodex.tuzhuanzhuan.model.bean.RCOcrRecordBean
import com.tencent.smtt.utils.TbsLog

import java.io.ByteArrayOutputStream
import java.io.File
import java.io.IOException
import java.io.PrintStream
import java.lang.reflect.Type
import java.util.Hashtable

import kotlin.jvm.internal.MutablePropertyReference1Impl
import kotlin.jvm.internal.Reflection
import kotlin.reflect.KMutableProperty1
import kotlin.reflect.jvm.internal.impl.metadata.ProtoBuf

import javax.xml.namespace.QName
import org.apache.poi.util.HexDump
import org.apache.xmlbeans.QNameSet
import org.apache.xmlbeans.SchemaComponent
import org.apache.xmlbeans.XmlBeans
import org.apache.xmlbeans.impl.values.TypeStore
import org.bouncycastle.asn1.ASN1ObjectIdentifier
import org.bouncycastle.asn1.ASN1Sequence
import org.bouncycastle.asn1.ASN1TaggedObject
import org.bouncycastle.crypto.CipherParameters
import org.bouncycastle.jcajce.provider.config.ConfigurableProvider
import org.xmlpull.v1.XmlPullParser

object ConcatUtils {

// Names like `concatStrings`, `appendIntString`, etc. indicate the dominant runtime
// operations each trivial helper performs (string concatenation, builder appends, preference lookup).
@JvmStatic
fun concatStrings(a: String, b: String): String = a + b

/**
 * Returns the whole builder, not just the new part; for example, a builder already holding "id="
 * with value 7 and suffix ";" gives "id=7;".
 */
@JvmStatic
fun appendIntString(builder: StringBuilder, value: Int, suffix: String): String {
    builder.append(value)
    builder.append(suffix)
    return builder.toString()
}

@JvmStatic
fun appendTwoToString(builder: StringBuilder, first: String, second: String): String {
    builder.append(first)
    builder.append(second)
    return builder.toString()
}

@JvmStatic
fun appendThreeToString(builder: StringBuilder, first: String, second: String, third: String): String {
    builder.append(first)
    builder.append(second)
    builder.append(third)
    return builder.toString()
}

/**
 * substring(start) throws StringIndexOutOfBoundsException when start is negative or greater than
 * source.length; a start equal to the length appends nothing.
 */
@JvmStatic
fun appendSubstring(source: String, start: Int, builder: StringBuilder): String {
    builder.append(source.substring(start))
    return builder.toString()
}

/**
 * Integer.toHexString reads the value as unsigned and adds no padding, so 255 appends "ff" and -1
 * appends "ffffffff".
 */
@JvmStatic
fun appendHex(value: Int, builder: StringBuilder, suffix: String) {
    builder.append(Integer.toHexString(value))
    builder.append(suffix)
}

/**
 * The default is used only when the key is absent; SharedPreferences throws ClassCastException
 * when the key holds a value of another type.
 */
@JvmStatic
fun getBooleanPref(default: Boolean, prefs: SharedPreferences, key: String): Boolean =
    prefs.getBoolean(key, default)

/**
 * Taking the default as a Number lets callers pass any numeric type; toInt drops the fraction, so
 * 2.9 becomes 2, and a Long outside Int range keeps only its low 32 bits.
 */
@JvmStatic
fun getIntPref(default: Number, prefs: SharedPreferences, key: String): Int =
    prefs.getInt(key, default.toInt())

@JvmStatic
fun getFloatPref(default: Number, prefs: SharedPreferences, key: String): Float =
    prefs.getFloat(key, default.toFloat())

/**
 * toLong also drops the fraction of a Double default, so 3.7 becomes 3.
 */
@JvmStatic
fun getLongPref(default: Number, prefs: SharedPreferences, key: String): Long =
    prefs.getLong(key, default.toLong())

/**
 * Returns nothing, unlike the toString variants; the caller reads the result from its own builder.
 */
@JvmStatic
fun appendThree(builder: StringBuilder, first: Int, second: String, third: String) {
    builder.append(first)
    builder.append(second)
    builder.append(third)
}

/**
 * A fresh StringBuffer is returned, so the caller can keep appending to it.
 */
@JvmStatic
fun concatThreeNewBuffer(first: String, second: String, third: String): StringBuffer =
    StringBuffer().append(first).append(second).append(third)

/**
 * Class.name is the binary name, so a nested class appears as Outer$Inner.
 */
@JvmStatic
fun appendClassName(source: Class<*>, builder: StringBuilder): String {
    builder.append(source.name)
    return builder.toString()
}

@JvmStatic
fun concatFragment(prefix: String, fragment: Fragment, suffix: String): String =
    prefix + fragment + suffix

/**
 * The Ints are appended as decimal text; for example, "w", 3, "x", 4, "px" gives "w3x4px".
 */
@JvmStatic
fun concatMixedBuilder(prefix: String, middle: Int, second: String, tail: Int, suffix: String): StringBuilder =
    StringBuilder().append(prefix).append(middle).append(second).append(tail).append(suffix)

@JvmStatic
fun newBufferTwo(first: String, second: String): StringBuffer =
    StringBuffer().append(first).append(second)

@JvmStatic
fun appendTwoBuffer(buffer: StringBuffer, prefix: String, suffix: String): String {
    buffer.append(prefix)
    buffer.append(suffix)
    return buffer.toString()
}

/**
 * Int addition wraps silently on overflow, so Int.MAX_VALUE plus 1 gives Int.MIN_VALUE with no
 * exception.
 */
@JvmStatic
fun sumFour(first: Int, second: Int, third: Int, fourth: Int): Int = first + second + third + fourth

@JvmStatic
fun newBuilderTwo(prefix: String, suffix: String): StringBuilder =
    StringBuilder().append(prefix).append(suffix)

@JvmStatic
fun concatType(prefix: String, type: Type): String =
    prefix + type

/**
 * getPositionDescription gives the parser's text description of its current location in the input.
 */
@JvmStatic
fun appendPositionDescription(parser: XmlPullParser, builder: StringBuilder, suffix: String): String {
    builder.append(parser.positionDescription)
    builder.append(suffix)
    return builder.toString()
}

@JvmStatic
fun appendFour(builder: StringBuilder, first: String, second: String, third: String, fourth: String) {
    builder.append(first)
    builder.append(second)
    builder.append(third)
    builder.append(fourth)
}

/**
 * The builder, now ending with the OID, becomes the key passed to addAlgorithm, with algorithm as
 * its value. The caller's builder keeps that text. The returned builder is a new one holding only
 * suffix.
 */
@JvmStatic
fun addAlgorithmAppend(builder: StringBuilder, oid: ASN1ObjectIdentifier, provider: ConfigurableProvider, algorithm: String, suffix: String): StringBuilder {
    builder.append(oid)
    provider.addAlgorithm(
        builder.toString(),
        algorithm,
    )
    return StringBuilder().append(suffix)
}

/**
 * The argument roles are reversed from addAlgorithmAppend: oid is the key, and the built text,
 * ending with algorithm and mode, is the value.
 */
@JvmStatic
fun appendAndAddAlgorithm(builder: StringBuilder, algorithm: String, mode: String, provider: ConfigurableProvider, oid: String) {
    builder.append(algorithm)
    builder.append(mode)
    provider.addAlgorithm(oid, builder.toString())
}

@JvmStatic
fun concatLong(prefix: String, value: Long): String =
    prefix + value

/**
 * For Bouncy Castle OIDs, toString gives the dotted identifier text.
 */
@JvmStatic
fun concatIdentifier(identifier: ASN1ObjectIdentifier, suffix: String): String =
    identifier.toString() + suffix

/**
 * Passes owner, name, signature and flags unchanged to MutablePropertyReference1Impl, and returns
 * the KMutableProperty1 that Reflection.mutableProperty1 gives for it.
 */
@JvmStatic
fun reflectProperty(owner: Class<*>, name: String, signature: String, flags: Int): KMutableProperty1<*, *> =
    Reflection.mutableProperty1(
        MutablePropertyReference1Impl(
            owner,
            name,
            signature,
            flags,
        )
    )

@JvmStatic
fun concatCharString(first: String, delimiter: Char, second: String): String =
    first + delimiter.toString() + second

@JvmStatic
fun concatClass(prefix: String, type: Class<*>): String =
    prefix + type

@JvmStatic
fun concatInt(first: String, second: Int): String =
    first + second

/**
 * A null suffix is rendered as the text "null", so "a" with null gives "anull".
 */
@JvmStatic
fun concatObject(prefix: String, suffix: Any?): String =
    prefix + suffix

@JvmStatic
fun appendClassNameSuffix(source: Class<*>, builder: StringBuilder, suffix: String) {
    builder.append(source.name)
    builder.append(suffix)
}

/**
 * The hex text from Apache POI's HexDump.shortToHex comes first, then prefix and then suffix, in
 * that order.
 */
@JvmStatic
fun appendHexShort(type: Int, builder: StringBuffer, prefix: String, suffix: String) {
    builder.append(HexDump.shortToHex(type))
    builder.append(prefix)
    builder.append(suffix)
}

/**
 * Removes the element matching qNameSet at index first + second, so 2 and 1 remove index 3. The
 * returned offset + length does not depend on the removal.
 */
@JvmStatic
fun removeElementSum(first: Int, second: Int, typeStore: TypeStore, qNameSet: QNameSet, offset: Int, length: Int): Int {
    typeStore.remove_element(qNameSet, first + second)
    return offset + length
}

@JvmStatic
fun concatFive(first: String, second: String, third: String, fourth: String, fifth: String): String =
    (first + second + third + fourth) + fifth

@JvmStatic
fun concatException(prefix: String, exception: IOException): String =
    prefix + exception.toString()

@JvmStatic
fun concatFile(prefix: String, file: File): String =
    prefix + file

@JvmStatic
fun concatTwoBuffer(first: String, second: String): String =
    StringBuffer().append(first).append(second).toString()

@JvmStatic
fun concatThreeBuffer(first: String, second: String, third: String): String =
    StringBuffer().append(first).append(second).append(third).toString()

/**
 * Returns false rather than throwing when nothing exists at the path. A relative path is resolved
 * against the process working directory.
 */
@JvmStatic
fun fileExists(path: String): Boolean =
    File(path).exists()

@JvmStatic
fun concatUri(prefix: String, uri: Uri): String =
    prefix + uri

@JvmStatic
fun concatFiveBuffer(first: String, second: String, third: String, fourth: String, fifth: String): StringBuffer =
    StringBuffer().append(first).append(second).append(third).append(fourth).append(fifth)

/**
 * Integer division truncates toward zero, so (7 - 2) / 2 + 1 = 3 and (-7 - 0) / 2 + 0 = -3; a c of
 * 0 throws ArithmeticException.
 */
@JvmStatic
fun divideAffine(a: Int, b: Int, c: Int, d: Int): Int =
    (a - b) / c + d

@JvmStatic
fun newBuilderFive(first: String, second: String, third: String, fourth: String, fifth: String): StringBuilder =
    StringBuilder().append(first).append(second).append(third).append(fourth).append(fifth)

@JvmStatic
fun concatTagged(prefix: String, holder: ViewHolderFactory, suffix: String): StringBuilder =
    StringBuilder().append(prefix).append(holder).append(suffix)

/**
 * Drops length characters from the end and starts at start; for example, "report.pdf" with length
 * 4 and start 0 gives "report". It throws when start is greater than source.length - length.
 */
@JvmStatic
fun substringTrimEnd(source: String, length: Int, start: Int): String =
    source.substring(start, source.length - length)

/**
 * The end index is source.length + length, so only a zero or negative length stays in range; for
 * example, "abcdef" with length -2 and start 1 gives "bcd".
 */
@JvmStatic
fun substringFromStart(source: String, length: Int, start: Int): String =
    source.substring(start, source.length + length)

@JvmStatic
fun concatWithInt(prefix: String, number: Int, suffix: String): String =
    prefix + number + suffix

/**
 * For example, (2 + 3) * 4 + 1 = 21; the result wraps on Int overflow.
 */
@JvmStatic
fun affineInt(a: Int, b: Int, c: Int, d: Int): Int =
    (a + b) * c + d

@JvmStatic
fun concatIntsMixed(first: String, second: Int, third: String, fourth: Int): String =
    first + second + third + fourth

/**
 * Compresses the bitmap only to measure it. baos must be empty on entry, otherwise bytes already
 * in it are counted in the size.
 */
@JvmStatic
fun compressBitmapSize(bitmap: Bitmap, format: Bitmap.CompressFormat, quality: Int, baos: ByteArrayOutputStream): Int {
    // 读出图片大小
    bitmap.compress(format, quality, baos)
    val size = baos.size()
    // The size is read before reset, and reset empties baos so the same stream can be reused for
    // the next measurement without growing.
    baos.reset()
    return size
}

@JvmStatic
fun concatFiveBufferAlt(first: String, second: String, third: String, fourth: String, fifth: String): String =
    StringBuffer().append(first).append(second).append(third).append(fourth).append(fifth).toString()

@JvmStatic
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

/**
 * Here algorithmOid is the key and the builder text, ending with algorithmKey, is the value. The
 * returned builder is new and starts with labelOid.
 */
@JvmStatic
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

@JvmStatic
fun newBuilderIntMid(prefix: String, number: Int, suffix: String): StringBuilder =
    StringBuilder().append(prefix).append(number).append(suffix)

@JvmStatic
fun newBuilderWith(value: String): StringBuilder =
    StringBuilder().append(value)

@JvmStatic
fun newBuilderWithChar(value: Char): StringBuilder =
    StringBuilder().append(value)

@JvmStatic
fun concatStringChar(sb: StringBuilder, string: String, sign: Char): String {
    sb.append(string)
    sb.append(sign)
    return sb.toString()
}

@JvmStatic
fun navigateTo(activity: BetterBaseActivity, activityMessage: String, target: String, forResult: BetterBaseActivity) {
    Router.build(target).navigation(forResult)
}

@JvmStatic
fun concatIntBuffer(prefix: String, number: Int): String =
    StringBuffer().append(prefix).append(number).toString()

/**
 * String.hashCode is fixed by the Java contract, so "a" gives 97 and (97 + 3) * 31 = 3100; larger
 * sums and products wrap on Int overflow.
 */
@JvmStatic
fun hashMultiply(value: String, offset: Int, multiplier: Int): Int =
    (value.hashCode() + offset) * multiplier

@JvmStatic
fun newBuilderWithLong(prefix: String, number: Long, suffix: String): StringBuilder =
    StringBuilder().append(prefix).append(number).append(suffix)

/**
 * Prints the whole builder plus a line separator to the given stream; the builder keeps the
 * appended value afterwards.
 */
@JvmStatic
fun printAppended(builder: StringBuilder, value: Int, out: PrintStream) {
    builder.append(value)
    out.println(builder.toString())
}

@JvmStatic
fun appendMixedToString(builder: StringBuilder, first: Int, second: String, third: Int): String {
    builder.append(first)
    builder.append(second)
    builder.append(third)
    return builder.toString()
}

/**
 * Log.i takes suffix as the tag and the builder text, ending with the player's hash code and
 * prefix, as the message.
 */
@JvmStatic
fun logHashCode(playerMaster: Jzvd, builder: StringBuilder, prefix: String, suffix: String) {
    builder.append(playerMaster.hashCode())
    builder.append(prefix)
    Log.i(
        suffix,
        builder.toString(),
    )
}

/**
 * For example, 2 * 3 + 4 + 5 = 15; multiplication binds first.
 */
@JvmStatic
fun multiplyAddInts(a: Int, b: Int, offset: Int, c: Int): Int =
    a * b + offset + c

/**
 * Appends the full stack trace text, including causes, then logs the whole builder through TbsLog
 * with s as the tag.
 */
@JvmStatic
fun logStackTrace(e: Throwable, builder: StringBuilder, s: String) {
    builder.append(Log.getStackTraceString(e))
    TbsLog.i(
        s,
        builder.toString(),
    )
}

@JvmStatic
fun appendSequenceSize(holder: ASN1Sequence, builder: StringBuilder): String {
    builder.append(holder.size())
    return builder.toString()
}

@JvmStatic
fun appendAndSum(a: Int, b: Int, builder: StringBuilder, first: String, second: String): Int {
    builder.append(first)
    builder.append(second)
    return a + b
}

/**
 * code is the UTF-16 unit value, so "A" at index 0 with delta 1 and offset 2 gives 65 + 1 + 2 =
 * 68. get throws when index is outside 0 until length.
 */
@JvmStatic
fun charAtSum(value: String, index: Int, delta: Int, offset: Int): Int =
    value.get(index).code + delta + offset

@JvmStatic
fun appendClassNameToString(source: Class<*>, builder: StringBuilder, suffix: String): String {
    builder.append(source.name)
    builder.append(suffix)
    return builder.toString()
}

/**
 * offset counts back from the end starting at 1, so offset 1 gives the last item. An offset of 0,
 * or one above size, throws IndexOutOfBoundsException.
 */
@JvmStatic
fun <T> getFromEnd(items: List<T>, offset: Int): T =
    items.get(items.size - offset)

/**
 * The index is size + offset, so only an offset between -size and -1 stays in range; for example,
 * size 5 with offset -2 gives the item at index 3.
 */
@JvmStatic
fun getFromStart(items: List<*>, offset: Int): Any? =
    items.get(items.size + offset)

/**
 * Loads the XMLBeans type system named typesystemId through ownerClass's class loader, then looks
 * up localName as a component handle inside it.
 */
@JvmStatic
fun resolveSchemaHandle(ownerClass: Class<*>, typesystemId: String, localName: String): SchemaComponent {
    val typeSystem = XmlBeans.typeSystemForClassLoader(ownerClass.classLoader, typesystemId)
    return typeSystem.resolveHandle(localName)
}

@JvmStatic
fun appendCharSeq(builder: StringBuilder, items: String, separator: Char, suffix: String) {
    builder.append(items)
    builder.append(separator)
    builder.append(suffix)
}

@JvmStatic
fun appendFourMixed(builder: StringBuilder, head: Int, join: String, tail: String, second: String) {
    builder.append(head)
    builder.append(join)
    builder.append(tail)
    builder.append(second)
}

@JvmStatic
fun appendFourMixedAlt(builder: StringBuilder, head: Int, join: String, tail: Int, second: String) {
    builder.append(head)
    builder.append(join)
    builder.append(tail)
    builder.append(second)
}

@JvmStatic
fun appendExceptionString(e: Exception, builder: StringBuilder): String {
    builder.append(e.toString())
    return builder.toString()
}

@JvmStatic
fun appendIntCharToString(builder: StringBuilder, value: Int, sign: Char): String {
    builder.append(value)
    builder.append(sign)
    return builder.toString()
}

/**
 * Values are put in argument order, so when a key repeats, the later value wins; if secondKey
 * equals firstKey, secondValue is kept.
 */
@JvmStatic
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

/**
 * Hashtable throws NullPointerException for a null key or value, and an existing name is
 * overwritten.
 */
@JvmStatic
fun putInteger(fileId: Int, outputMap: Hashtable<String, Int>, name: String) {
    outputMap.put(name, fileId)
}

/**
 * javaClass is the runtime class, so a subclass instance appends the subclass's binary name.
 */
@JvmStatic
fun appendObjectClassName(source: Any, builder: StringBuilder): String {
    builder.append(source.javaClass.name)
    return builder.toString()
}

@JvmStatic
fun appendParamClassName(parameters: CipherParameters, builder: StringBuilder): String {
    builder.append(parameters.javaClass.name)
    return builder.toString()
}

/**
 * tagNo is the tag number of the ASN.1 tagged object.
 */
@JvmStatic
fun appendTagNo(obj: ASN1TaggedObject, builder: StringBuilder): String {
    builder.append(obj.tagNo)
    return builder.toString()
}

@JvmStatic
fun appendThreeStrings(builder: StringBuilder, first: String, second: String, third: String) {
    builder.append(first)
    builder.append(second)
    builder.append(third)
}

/**
 * The simple name is appended twice; for example, java.lang.String with s1 "=" and s2 ";" gives
 * "String=String;".
 */
@JvmStatic
fun appendSimpleNames(clazz: Class<*>, sb: StringBuilder, s1: String, s2: String): String {
    sb.append(clazz.simpleName)
    sb.append(s1)
    sb.append(clazz.simpleName)
    sb.append(s2)
    return sb.toString()
}

/**
 * first is the tag, and the message is verboseTag followed directly by proportion, so "ratio:" and
 * 5 log "ratio:5".
 */
@JvmStatic
fun logDebug(verboseTag: String, proportion: Int, first: String) {
    Log.d(
        first,
        verboseTag + proportion
    )
}

/**
 * Completes the CameraX future exceptionally, with result as the exception message, so callers
 * waiting on it see a cancellation failure instead of a value.
 */
@JvmStatic
fun failWithCancel(result: String, completer: CallbackToFutureAdapter.Completer<*>) {
    completer.setException(CameraControl.OperationCanceledException(result))
}

/**
 * Turns the checked ClassNotFoundException into a NoClassDefFoundError whose cause is e; initCause
 * returns that same new error.
 */
@JvmStatic
fun toNoClassDefError(e: ClassNotFoundException): Throwable =
    NoClassDefFoundError().initCause(e)

/**
 * Puts the result of bean.asLite() as a Parcelable under liteSaveKey and target under saveKey on
 * the same postcard, and returns it for further chaining.
 */
@JvmStatic
fun withLiteBean(bean: RCOcrRecordBean, result: Postcard, liteSaveKey: String, saveKey: String, target: Boolean): Postcard =
    result.withParcelable(liteSaveKey, bean.asLite()).withBoolean(saveKey, target)

/**
 * Copies first into a new builder and merges second over it, following protobuf merge rules: set
 * singular fields of second replace those of first, and repeated fields are concatenated. Neither
 * input is changed.
 */
@JvmStatic
fun mergeTypes(first: ProtoBuf.Type, second: ProtoBuf.Type): ProtoBuf.Type {
    val typeBuilder = ProtoBuf.Type.newBuilder(first)
    typeBuilder.mergeFrom(second)
    return typeBuilder.build()
}

/**
 * end is exclusive, so "abcdef" with 1 and 3 appends "bc".
 */
@JvmStatic
fun appendSubstringRange(source: String, start: Int, end: Int, builder: StringBuilder, suffix: String) {
    builder.append(source.substring(start, end))
    builder.append(suffix)
}

/**
 * The sum is appended as one number, so 2 and 3 append "5", not "23".
 */
@JvmStatic
fun appendIntChar(first: Int, second: Int, builder: StringBuilder, sign: Char) {
    builder.append(first + second)
    builder.append(sign)
}

@JvmStatic
fun appendHexBuffer(value: Int, buffer: StringBuffer): String {
    buffer.append(Integer.toHexString(value))
    return buffer.toString()
}

/**
 * Uses the hosting activity's store, so ViewModels taken from it are shared by all fragments of
 * that activity. requireActivity throws IllegalStateException when the fragment is not attached.
 */
@JvmStatic
fun getViewModelStore(requireActivity: Fragment, checkedNotNull: String, appClassName: String): ViewModelStore =
    requireActivity.requireActivity().viewModelStore

/**
 * The activity's default factory can be combined with getViewModelStore to build a
 * ViewModelProvider scoped to the activity.
 */
@JvmStatic
fun getViewModelFactory(requireActivity: Fragment, checkedNotNull: String, moduleClassName: String): ViewModelProvider.Factory =
    requireActivity.requireActivity().defaultViewModelProviderFactory

@JvmStatic
fun appendHexCharShort(type: Int, buffer: StringBuffer, sign: Char, prefix: String) {
    buffer.append(HexDump.shortToHex(type))
    buffer.append(sign)
    buffer.append(prefix)
}

@JvmStatic
fun appendFourBuffer(buffer: StringBuffer, first: String, second: String, third: String, fourth: String) {
    buffer.append(first)
    buffer.append(second)
    buffer.append(third)
    buffer.append(fourth)
}

@JvmStatic
fun newBufferWith(value: String): StringBuffer =
    StringBuffer().append(value)

@JvmStatic
fun concatMixed(prefix: String, middle: Int, second: String, tail: Int, suffix: String): String =
    prefix + middle + second + tail + suffix

// Only null-checks its arguments.
@JvmStatic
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
 * Works like removeElementSum, but matches a single QName rather than a QNameSet.
 */
@JvmStatic
fun removeElementByNameSum(first: Int, second: Int, typeStore: TypeStore, name: QName, offset: Int, length: Int): Int {
    typeStore.remove_element(name, first + second)
    return offset + length
}

/**
 * The caller's builder keeps first and second after the call; the returned builder is new and
 * empty.
 */
@JvmStatic
fun addAlgorithmNewBuilder(builder: StringBuilder, first: String, second: String, provider: ConfigurableProvider, key: String): StringBuilder {
    builder.append(first)
    builder.append(second)
    provider.addAlgorithm(key, builder.toString())
    return StringBuilder()
}

@JvmStatic
fun concatFour(first: String, second: String, third: String, fourth: String): String =
    first + second + third + fourth

/**
 * For example, (5 - 1) * 0.5 + 2 = 4.0.
 */
@JvmStatic
fun affineFloat(a: Float, b: Float, c: Float, d: Float): Float =
    (a - b) * c + d

/**
 * The File is appended through its toString, which is its path.
 */
@JvmStatic
fun concatFileBuffer(prefix: String, file: File, suffix: String): String =
    StringBuffer().append(prefix).append(file).append(suffix).toString()

@JvmStatic
fun newBuilderThree(first: String, second: String, third: String): StringBuilder =
    StringBuilder().append(first).append(second).append(third)

@JvmStatic
fun concatThree(first: String, second: String, third: String): String =
    first + second + third

/**
 * Registers key with first + second as the value, without touching any caller builder; the
 * returned builder holds only suffix.
 */
@JvmStatic
fun addAlgorithmConcat(first: String, second: String, provider: ConfigurableProvider, key: String, suffix: String): StringBuilder {
    provider.addAlgorithm(key, first + second)
    return StringBuilder().append(suffix)
}
}
