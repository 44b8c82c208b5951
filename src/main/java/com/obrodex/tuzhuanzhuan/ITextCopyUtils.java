/*
 * Static helpers over iText and XMP types for three jobs: reading PDF metadata and enveloped
 * content, parsing and checking XMP names, paths and ISO 8601 dates, and measuring renderer widths
 * and borders for layout. They keep no fields of their own; the XMP checks read
 * XmpFactory.schemaRegistry. expandXPath checks its first step with verifyXPathRoot, which relies
 * on verifySimpleXmlName, and appendUniqueArrayItem runs checkSchemaNs, checkArrayName and
 * expandXPath before it adds a node. fillInfoFromXmp joins arrays through catenateArrayItems,
 * getStructureObject inserts through addStructureAttributes, and countRotationMinMaxWidth
 * re-measures with layoutRotatedWidth. The rotation helpers keep property 55 in a
 * RendererPropertiesBackup and put it back before every return.
 */
package com.obrodex.tuzhuanzhuan;

import android.annotation.SuppressLint;
import android.annotation.TargetApi;
import android.app.Activity;
import android.app.Application;
import android.content.ComponentName;
import android.content.ContentUris;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.PointF;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.opengl.EGL14;
import android.opengl.EGLConfig;
import android.opengl.EGLContext;
import android.opengl.EGLDisplay;
import android.opengl.EGLSurface;
import android.opengl.GLES20;
import android.os.Build;
import android.os.Environment;
import android.os.StrictMode;
import android.os.Vibrator;
import android.provider.DocumentsContract;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.webkit.WebView;
import android.widget.AbsListView;
import android.widget.EditText;
import android.widget.ScrollView;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.activity.ComponentActivity;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.app.AppCompatDelegateImpl;
import androidx.core.content.ContextCompat;
import androidx.core.content.FileProvider;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.ViewModelProvider;
import androidx.room.MultiInstanceInvalidationService;
import androidx.room.RoomDatabase;
import androidx.viewpager.widget.ViewPager;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.itextpdf.io.font.otf.Glyph;
import com.itextpdf.io.font.otf.GlyphLine;
import com.itextpdf.kernel.PdfException;
import com.itextpdf.kernel.geom.Rectangle;
import com.itextpdf.kernel.pdf.PdfArray;
import com.itextpdf.kernel.pdf.PdfDictionary;
import com.itextpdf.kernel.pdf.PdfDocumentInfo;
import com.itextpdf.kernel.pdf.PdfName;
import com.itextpdf.kernel.pdf.PdfNumber;
import com.itextpdf.kernel.pdf.PdfObject;
import com.itextpdf.kernel.pdf.PdfString;
import com.itextpdf.kernel.pdf.tagging.PdfStructureAttributes;
import com.itextpdf.kernel.security.IExternalDecryptionProcess;
import com.itextpdf.kernel.xmp.XMPException;
import com.itextpdf.layout.borders.Border;
import com.itextpdf.layout.minmaxwidth.MinMaxWidth;
import com.itextpdf.layout.minmaxwidth.RotationMinMaxWidth;
import com.itextpdf.layout.property.FloatPropertyValue;
import com.itextpdf.layout.property.OverflowPropertyValue;
import com.jeremyliao.liveeventbus.core.Observable;
import com.obrodex.album.MimeType;
import com.obrodex.frame.utils.BetterToast;
import com.obrodex.frame.utils.BetterToast$show$1;
import com.obrodex.tuzhuanzhuan.ext.IoExtKt$ioExecute$2;
import com.obrodex.tuzhuanzhuan.model.bean.IdPhotoBean;
import com.obrodex.tuzhuanzhuan.model.bean.RCOcrRecordBean;
import com.obrodex.tuzhuanzhuan.model.bean.RCOcrResultBean;
import com.obrodex.tuzhuanzhuan.model.bean.RCOcrType;
import com.obrodex.tuzhuanzhuan.model.bean.RCPages;
import com.obrodex.tuzhuanzhuan.model.bean.RCRecordType;
import com.obrodex.tuzhuanzhuan.model.bean.RCTicketType;
import com.obrodex.tuzhuanzhuan.model.local.AppDataBase;
import com.obrodex.tuzhuanzhuan.model.repository.impl.LocalRepositoryImpl;
import com.obrodex.tuzhuanzhuan.utils.PermissionHelper$showPermissionDescriptionDialog$1;

import io.reactivex.exceptions.CompositeException;
import io.reactivex.exceptions.MissingBackpressureException;
import io.reactivex.exceptions.OnErrorNotImplementedException;
import io.reactivex.exceptions.UndeliverableException;
import io.reactivex.internal.operators.observable.ObservableCombineLatest;
import io.reactivex.internal.operators.observable.ObservablePublish;
import io.reactivex.internal.operators.observable.ObservableRefCount;
import io.reactivex.internal.util.AtomicThrowable;
import io.reactivex.internal.util.ExceptionHelper;

import java.io.Closeable;
import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.io.OutputStreamWriter;
import java.io.PrintWriter;
import java.io.StringWriter;
import java.io.UnsupportedEncodingException;
import java.lang.reflect.Array;
import java.lang.reflect.Field;
import java.lang.reflect.GenericArrayType;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.lang.reflect.TypeVariable;
import java.lang.reflect.WildcardType;
import java.math.BigInteger;
import java.net.UnknownHostException;
import java.nio.charset.Charset;
import java.security.Key;
import java.security.MessageDigest;
import java.security.PrivateKey;
import java.security.cert.Certificate;
import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.text.MessageFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Objects;
import java.util.Set;
import java.util.SimpleTimeZone;
import java.util.concurrent.Callable;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.concurrent.atomic.AtomicLong;
import java.util.concurrent.atomic.AtomicReference;
import java.util.regex.Pattern;

import org.bouncycastle.cert.X509CertificateHolder;
import org.bouncycastle.cms.CMSEnvelopedData;
import org.bouncycastle.cms.CMSException;
import org.bouncycastle.cms.RecipientInformation;
import org.bouncycastle.cms.jcajce.JceKeyTransEnvelopedRecipient;
import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * Static helpers of iText's kernel, layout and XMP code, copied into the app and moved here out of AppUtils:
 * they need iText, which this build does not use, so this file stays out of the build
 * with the other iText copies.
 */
public final class ITextCopyUtils {

    /**
     * Decrypts CMS enveloped data stored as PDF strings in envelopedData and returns the content
     * for the matching recipient. Without an external process, each recipient's id is matched
     * against decCert and the content is decrypted with decKey, which must be a PrivateKey. With a
     * process, the process supplies both the recipient id and the recipient that opens the
     * content. A failure on any entry aborts the whole call with a PdfException instead of moving
     * on to the next entry.
     */
    public static byte[] decryptEnvelopedContent(Key decKey, Certificate decCert, String provider, IExternalDecryptionProcess externalDecryptionProcess, PdfArray envelopedData) {
        X509CertificateHolder certificateHolder;
        try {
            certificateHolder = new X509CertificateHolder(decCert.getEncoded());
        } catch (Exception e) {
            throw new PdfException("Exception occurred with PDF document decryption. One of the possible reasons is wrong password or wrong public key certificate and private key.", e);
        }
        byte[] content = null;
        // Stays true until some recipient's content has been taken; together with content it
        // decides success at the end.
        boolean notExecuted = true;

        if (externalDecryptionProcess == null) {
            for (int i = 0; i < envelopedData.size(); ++i) {
                PdfString strValue = envelopedData.getAsString(i);
                try {
                    CMSEnvelopedData enveloped = new CMSEnvelopedData(strValue.getValueBytes());
                    for (RecipientInformation recipientInfo : (Collection<RecipientInformation>) (Collection) enveloped.getRecipientInfos().getRecipients()) {
                        boolean isCorrect = recipientInfo.getRID().match(certificateHolder);
                        // The flag limits decryption to the first matching recipient in the first
                        // entry that has one. Later matches are still compared but not decrypted.
                        if (isCorrect && notExecuted) {
                            content = decryptWithPrivateKey(recipientInfo, (PrivateKey) decKey, provider);
                            notExecuted = false;
                        }
                    }
                } catch (Exception e) {
                    throw new PdfException("Exception occurred with PDF document decryption. One of the possible reasons is wrong password or wrong public key certificate and private key.", e);
                }
            }
        } else {
            for (int i = 0; i < envelopedData.size(); ++i) {
                PdfString strValue = envelopedData.getAsString(i);
                try {
                    CMSEnvelopedData enveloped = new CMSEnvelopedData(strValue.getValueBytes());
                    // Null when this entry has no recipient with the process's id. Every entry
                    // with a match sets content, so the last matching entry wins.
                    RecipientInformation recipientInfo = enveloped.getRecipientInfos().get(externalDecryptionProcess.getCmsRecipientId());
                    if (recipientInfo != null) {
                        content = recipientInfo.getContent(externalDecryptionProcess.getCmsRecipient());
                        notExecuted = false;
                    }
                } catch (Exception e) {
                    throw new PdfException("Exception occurred with PDF document decryption. One of the possible reasons is wrong password or wrong public key certificate and private key.", e);
                }
            }
        }
        // Success needs both a match and non-null content. Otherwise the bad key message below is
        // thrown, also for an empty envelopedData.
        if (!notExecuted && content != null) {
            return content;
        }
        throw new PdfException("Bad public key certificate and/or private key.");
    }

    /**
     * The int code is cast to char, keeping its low 16 bits. The glyph counts as space if either
     * the Unicode space test or Java's whitespace test accepts it, so a tab passes as well as a
     * no-break space.
     */
    public static boolean isSpaceGlyph(Glyph glyph) {
        return Character.isSpaceChar((char) glyph.getUnicode()) || Character.isWhitespace((char) glyph.getUnicode());
    }

    /**
     * Accepts only a name with a non-empty prefix before its first colon, such as x:y. The prefix
     * must pass XmlNameUtils.isQualifiedXmlName and be registered in the schema registry. A bare
     * y, a :y, or a prefix that fails the name test raises the ill-formed error; the part after
     * the colon is not checked here.
     */
    public static void checkQualifiedName(String qualName) throws XMPException {
        int colonPos = qualName.indexOf(':');
        if (colonPos > 0) {
            String prefix = qualName.substring(0, colonPos);
            if (XmlNameUtils.isQualifiedXmlName(prefix)) {
                if (((XmpSchemaRegistry) XmpFactory.schemaRegistry).getNamespaceUri(prefix) == null) {
                    throw new XMPException("Unknown namespace prefix for qualified name", 102);
                }
                return;
            }
        }
        throw new XMPException("Ill-formed qualified name", 102);
    }

    /**
     * 以 "; " 连接数组各项的值，数组为空时返回 null
     */
    public static String catenateArrayItems(XmpMeta meta, String schemaNs, String arrayName) throws XMPException {
        // meta must be an XmpMetaImpl; any other implementation fails this cast.
        XmpMetaImpl metaImpl = (XmpMetaImpl) meta;
        int count = metaImpl.countArrayItems(schemaNs, arrayName);
        int index = 0;
        StringBuilder builder = null;
        // Indexes are 1-based: index is raised before each getArrayItem call, so items 1 to count
        // are read.
        while (index < count) {
            index++;
            XmpProperty item = metaImpl.getArrayItem(schemaNs, arrayName, index);
            // The separator is added only once the builder holds text, so values a, b give a; b,
            // but an empty first value followed by b gives just b.
            if (builder == null) {
                builder = new StringBuilder();
            } else if (builder.length() > 0) {
                builder.append("; ");
            }
            builder.append(((XmpPropertyImpl) item).getValue());
        }
        return builder != null ? builder.toString() : null;
    }

    public static boolean isNonBreakingHyphen(Glyph glyph) {
        return 8209 == glyph.getUnicode();
    }

    /**
     * 取宽度最大的边框
     */
    public static Border getWidestBorder(List<Border> borders) {
        int size = borders.size();
        Border widest = null;
        if (size != 0) {
            for (Border border : borders) {
                // Null entries are skipped, and ties keep the earlier border because the test is
                // strictly greater. An empty or all-null list gives null.
                if (border != null && (widest == null || border.width > widest.width)) {
                    widest = border;
                }
            }
        }
        return widest;
    }

    /**
     * 用指定边框补齐并覆盖更窄的边框
     */
    public static List<Border> mergeBorders(List<Border> borders, Border border, int size) {
        // Trace for borders [w1, w3], border w2 and size 3: padding gives [w1, w3, w2]. Then
        // positions 0 and 1 are checked, and w1, being no wider than w2, is replaced, giving [w2,
        // w3, w2].
        ArrayList<Border> result = new ArrayList<>();
        if (borders != null) {
            result.addAll(borders);
        }
        while (result.size() < size) {
            result.add(border);
        }
        if (borders != null) {
            // Only positions that came from borders are compared, because padded ones already hold
            // border. Entries past size are kept as they are.
            size = Math.min(borders.size(), size);
        }
        for (int i = 0; i < size; i++) {
            // Null entries are always replaced, and equal widths count as narrower. With a null
            // border only null entries match, so the values stay the same.
            if (result.get(i) == null || border != null && result.get(i).width <= border.width) {
                result.set(i, border);
            }
        }
        return result;
    }

    /**
     * 渲染器是否创建块级格式化上下文
     */
    public static boolean isRendererCreatingBfc(LayoutRenderer renderer) {
        boolean isRoot = renderer instanceof RootLayoutRenderer;
        // Any one of these skips straight to true: a root or cell renderer, a block or table
        // renderer whose parent is a line renderer, or a renderer that FloatHelper reports as
        // floating under property 99.
        if (!isRoot && !(renderer instanceof CellLayoutRenderer)
                && !(renderer.getParent() instanceof LineLayoutRenderer
                && (renderer instanceof BlockLayoutRenderer || renderer instanceof TableLayoutRenderer))
                && !FloatHelper.isRendererFloating(renderer, (FloatPropertyValue) renderer.getProperty(99))) {
            // Next, property 52 equal to 3 or 4, a div renderer inside a table renderer, or HIDDEN
            // overflow on property 103 or 104 also give true. Only a renderer that passes every
            // test returns false.
            Integer position = toInteger(renderer.getProperty(52));
            if (!Integer.valueOf(3).equals(position)) {
                Integer positionAgain = toInteger(renderer.getProperty(52));
                if (!Integer.valueOf(4).equals(positionAgain)
                        && !(renderer.getParent() instanceof TableLayoutRenderer && renderer instanceof DivLayoutRenderer)) {
                    OverflowPropertyValue hidden = OverflowPropertyValue.HIDDEN;
                    if (!BaseLayoutRenderer.isOverflowProperty(hidden, (OverflowPropertyValue) renderer.getProperty(103))
                            && !BaseLayoutRenderer.isOverflowProperty(hidden, (OverflowPropertyValue) renderer.getProperty(104))) {
                        return false;
                    }
                }
            }
        }
        return true;
    }

    public static boolean isNewline(Glyph glyph) {
        int unicode = glyph.getUnicode();
        return unicode == 10 || unicode == 13;
    }

    /**
     * Needs index+1 to exist: with size 3, indexes 0 and 1 are tested and index 2 returns false
     * without reading. A match is a glyph with code 13 followed by one with code 10.
     */
    public static boolean isCrLf(GlyphLine line, int index) {
        return line.size() > 1 && index <= line.size() - 2 && line.glyphs.get(index).getUnicode() == 13
                && line.get(index + 1).getUnicode() == 10;
    }

    /**
     * 按可用宽度重新排版并计算旋转后的宽度
     */
    public static Float layoutRotatedWidth(BaseLayoutRenderer renderer, float availableWidth, Rectangle previousBox, double angle) {
        // When the width is unchanged within approximatelyEquals, previousBox is reused and no
        // layout runs.
        if (approximatelyEquals(availableWidth, previousBox.width)) {
            return (float) RotationMinMaxWidth.calculateRotatedWidth(previousBox, angle);
        }
        // Lays out on area 1 in a box 0.01 wider than availableWidth and 1E06 tall.
        RenderLayoutArea occupiedArea = renderer.layout(new RenderLayoutContext(new RenderLayoutArea(1,
                new Rectangle(0.0F, 0.0F, availableWidth + 0.01F, 1E06F)))).occupiedArea;
        if (occupiedArea != null) {
            return (float) RotationMinMaxWidth.calculateRotatedWidth(occupiedArea.bBox, angle);
        }
        // Null when layout reports no occupied area. countRotationMinMaxWidth treats a null min as
        // failure and returns the unrotated widths.
        return null;
    }

    /**
     * 解析 ISO 8601 日期字符串
     */
    public static XmpDateTime parseIsoDate(String iso) throws XMPException {
        // Null and empty input both raise code 5. Each later field is optional, but a field that
        // is present must be followed by its own separator or by the end of the string.
        if (iso == null || iso.length() == 0) {
            throw new XMPException("Empty convert-string", 5);
        }
        XmpDateTimeImpl binValue = new XmpDateTimeImpl();
        if (iso.length() != 0) {
            IsoParseState input = new IsoParseState(iso);
            if (input.charAt(0) == '-') {
                input.skip();
            }
            // The second argument is the upper bound given to gatherInt: 9999 for the year, 12 for
            // month, 31 for day, 23 for hour, and 59 for minutes and seconds.
            int year = input.gatherInt("Invalid year in date string", 9999);
            if (input.hasNext() && input.currentChar() != '-') {
                throw new XMPException("Invalid date string, after year", 5);
            }
            binValue.setYear(input.charAt(0) == '-' ? -year : year);
            if (input.hasNext()) {
                input.skip();
                int month = input.gatherInt("Invalid month in date string", 12);
                if (input.hasNext() && input.currentChar() != '-') {
                    throw new XMPException("Invalid date string, after month", 5);
                }
                binValue.setMonth(month);
                if (input.hasNext()) {
                    input.skip();
                    int day = input.gatherInt("Invalid day in date string", 31);
                    // Date and time are joined only by 'T'; any other character after the day is
                    // rejected.
                    if (input.hasNext() && input.currentChar() != 'T') {
                        throw new XMPException("Invalid date string, after day", 5);
                    }
                    binValue.setDay(day);
                    if (input.hasNext()) {
                        input.skip();
                        // The hour may stand alone: minutes are read only after ':', so T10Z is
                        // accepted without setMinute being called.
                        binValue.setHour(input.gatherInt("Invalid hour in date string", 23));
                        if (input.hasNext()) {
                            if (input.currentChar() == ':') {
                                input.skip();
                                int minute = input.gatherInt("Invalid minute in date string", 59);
                                if (input.hasNext() && input.currentChar() != ':' && input.currentChar() != 'Z'
                                        && input.currentChar() != '+' && input.currentChar() != '-') {
                                    throw new XMPException("Invalid date string, after minute", 5);
                                }
                                binValue.setMinute(minute);
                            }
                            // After the minutes, seconds need a ':'; without one, only Z, '+' or
                            // '-' may follow.
                            if (input.hasNext()) {
                                if (input.hasNext() && input.currentChar() == ':') {
                                    input.skip();
                                    int second = input.gatherInt("Invalid whole seconds in date string", 59);
                                    if (input.hasNext() && input.currentChar() != '.' && input.currentChar() != 'Z'
                                            && input.currentChar() != '+' && input.currentChar() != '-') {
                                        throw new XMPException("Invalid date string, after whole seconds", 5);
                                    }
                                    binValue.setSecond(second);
                                    if (input.currentChar() == '.') {
                                        input.skip();
                                        // digitsStart lets the number of digits, not the value,
                                        // set the scale of the fraction.
                                        int digitsStart = input.pos;
                                        int nano = input.gatherInt("Invalid fractional seconds in date string", 999999999);
                                        if (input.hasNext() && input.currentChar() != 'Z' && input.currentChar() != '+'
                                                && input.currentChar() != '-') {
                                            throw new XMPException("Invalid date string, after fractional second", 5);
                                        }
                                        int digits;
                                        // Scales the fraction to nine digits: .5 reads 5 with one
                                        // digit and becomes 500000000 ns, .123 becomes 123000000,
                                        // and digits past the ninth are divided away.
                                        for (digits = input.pos - digitsStart; digits > 9; digits--) {
                                            nano /= 10;
                                        }
                                        for (; digits < 9; digits++) {
                                            nano *= 10;
                                        }
                                        binValue.setNanoSecond(nano);
                                    }
                                } else if (input.currentChar() != 'Z' && input.currentChar() != '+'
                                        && input.currentChar() != '-') {
                                    throw new XMPException("Invalid date string, after time", 5);
                                }
                                if (input.hasNext()) {
                                    int tzSign;
                                    int tzHour = 0;
                                    int tzMinute = 0;
                                    if (input.currentChar() == 'Z') {
                                        input.skip();
                                        // Z gives sign 0, so the offset below is 0 whatever hour
                                        // and minute hold.
                                        tzSign = 0;
                                    } else if (input.hasNext()) {
                                        if (input.currentChar() == '+') {
                                            tzSign = 1;
                                        } else {
                                            if (input.currentChar() != '-') {
                                                throw new XMPException("Time zone must begin with 'Z', '+', or '-'", 5);
                                            }
                                            tzSign = -1;
                                        }
                                        input.skip();
                                        tzHour = input.gatherInt("Invalid time zone hour in date string", 23);
                                        if (input.hasNext()) {
                                            if (input.currentChar() != ':') {
                                                throw new XMPException("Invalid date string, after time zone hour", 5);
                                            }
                                            input.skip();
                                            tzMinute = input.gatherInt("Invalid time zone minute in date string", 59);
                                        }
                                    } else {
                                        tzSign = 0;
                                    }
                                    // Offset in ms is (minutes*60000 + hours*3600000)*sign, so
                                    // +05:30 gives 19800000 and -05:30 gives -19800000. The zone
                                    // ID is left empty.
                                    binValue.setTimeZone(new SimpleTimeZone((tzMinute * 60 * 1000 + tzHour * 3600 * 1000) * tzSign, ""));
                                    // Nothing may follow the zone.
                                    if (input.hasNext()) {
                                        throw new XMPException("Invalid date string, extra chars at end", 5);
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        return binValue;
    }

    /**
     * Builds the attributes value from the existing one. A dictionary is wrapped in a new array
     * with the new attributes inserted at index (index 0 puts them before it). An existing array
     * is changed in place. Anything else gives a new array of the attributes alone.
     */
    public static PdfObject getStructureObject(PdfObject kObject, int index, List<PdfStructureAttributes> attributes, PdfNumber revisionNumber) {
        PdfArray a;
        if (kObject instanceof PdfDictionary) {
            a = new PdfArray();
            a.list.add(kObject);
            addStructureAttributes(index, attributes, revisionNumber, a);
        } else if (kObject instanceof PdfArray) {
            a = (PdfArray) kObject;
            addStructureAttributes(index, attributes, revisionNumber, a);
        } else {
            // A single attribute with no existing entry is returned bare, not wrapped, and
            // revisionNumber is not added. Here index must be 0 or below; a positive index throws
            // IndexOutOfBoundsException.
            if (attributes.size() == 1) {
                if (index > 0)
                    throw new IndexOutOfBoundsException();
                return attributes.get(0).getPdfObject();
            } else {
                a = new PdfArray();
                addStructureAttributes(index, attributes, revisionNumber, a);
            }
        }
        return a;
    }

    /**
     * 计算带旋转属性的渲染器最小/最大宽度
     */
    public static MinMaxWidth countRotationMinMaxWidth(MinMaxWidth minMaxWidth, BaseLayoutRenderer renderer) {
        RendererPropertiesBackup backup = new RendererPropertiesBackup(renderer);
        // The rotation comes from property 55 through the backup. Null means no rotation, and the
        // input widths are returned unchanged at the end.
        Float rotation = backup.storeFloatProperty(55);
        if (rotation != null) {
            float angle = rotation;
            // Lays out at the unrotated max width plus 0.01 to get the box whose area feeds the
            // WidthFunction.
            float availableWidth = minMaxWidth.getMaxWidth() + 0.01F;
            RenderLayoutResult result = renderer.layout(new RenderLayoutContext(new RenderLayoutArea(1, new Rectangle(0.0F, 0.0F, availableWidth, 1E06F))));
            RenderLayoutArea occupiedArea = result.occupiedArea;
            if (occupiedArea != null) {
                Rectangle layoutBox = occupiedArea.bBox;
                // With min and max about equal there is no range to search: both become the
                // rotated width of that box, with 0 as the third MinMaxWidth argument.
                if (approximatelyEquals(minMaxWidth.getMinWidth(), minMaxWidth.getMaxWidth())) {
                    backup.restoreProperty(55);
                    float rotatedWidth = (float) RotationMinMaxWidth.calculateRotatedWidth(layoutBox, angle);
                    return new MinMaxWidth(rotatedWidth, rotatedWidth, 0.0F);
                }
                Rectangle box = result.occupiedArea.bBox;
                double area = box.width * box.height;
                double rotationAngle = angle;
                // calculate derives rotated widths and their origin widths over the min..max
                // range. The min origin is then laid out through layoutRotatedWidth, which reuses
                // layoutBox when the widths match.
                RotationMinMaxWidth rotationMinMaxWidth = RotationMinMaxWidth.calculate(new RotationMinMaxWidth.WidthFunction(rotationAngle, area),
                        minMaxWidth.getMinWidth(), minMaxWidth.getMaxWidth());
                Float rotatedMinWidth = layoutRotatedWidth(renderer, (float) rotationMinMaxWidth.getMinWidthOrigin(), layoutBox, rotationAngle);
                if (rotatedMinWidth != null) {
                    // If the measured min exceeds the computed max, the max origin is measured
                    // too. Max is raised to that value only when it is larger than min; otherwise,
                    // including a failed layout, it becomes min.
                    if (rotatedMinWidth > rotationMinMaxWidth.getMaxWidth()) {
                        rotationMinMaxWidth.setChildrenMinWidth(rotatedMinWidth);
                        Float rotatedMaxWidth = layoutRotatedWidth(renderer, (float) rotationMinMaxWidth.getMaxWidthOrigin(), layoutBox, rotationAngle);
                        if (rotatedMaxWidth != null && rotatedMaxWidth > rotatedMinWidth) {
                            rotationMinMaxWidth.setChildrenMaxWidth(rotatedMaxWidth);
                        } else {
                            rotationMinMaxWidth.setChildrenMaxWidth(rotatedMinWidth);
                        }
                    } else {
                        rotationMinMaxWidth.setChildrenMinWidth(rotatedMinWidth);
                    }
                    backup.restoreProperty(55);
                    return rotationMinMaxWidth;
                }
            }
        }
        // Also reached when a layout yields no area or the re-measured min is null; every return
        // puts property 55 back first.
        backup.restoreProperty(55);
        return minMaxWidth;
    }

    public static Map<String, PdfName> collectPdfNameConstants() {
        // getDeclaredFields lists only the fields declared in PdfName itself, not inherited ones.
        Field[] fields = PdfName.class.getDeclaredFields();
        Map<String, PdfName> result = new HashMap<>(fields.length);
        try {
            for (Field field : fields) {
                // public static final
                if ((field.getModifiers() & 0x19) == 0x19 && field.getType().equals(PdfName.class)) {
                    PdfName name = (PdfName) field.get(null);
                    // Keyed by each name's value; if two fields share a value, whichever is read
                    // later stays.
                    result.put(name.getValue(), name);
                }
            }
        } catch (Exception ignored) {
            // Any reflection failure returns null rather than the partly filled map.
            return null;
        }
        return result;
    }

    public static void addStructureAttributes(int index, List<PdfStructureAttributes> structureAttributes, PdfNumber revisionNumber, PdfArray result) {
        // A negative index appends at the end.
        if (index < 0)
            index = result.size();
        // With a revision number, each attribute object is followed by it: inserting A and B with
        // R into [X] at index 0 gives [A, R, B, R, X]. Without one, only A and B are inserted.
        // Items already at or after index shift right.
        if (revisionNumber != null) {
            for (PdfStructureAttributes attrs : structureAttributes) {
                result.list.add(index++, attrs.getPdfObject());
                result.list.add(index++, revisionNumber);
            }
        } else {
            for (PdfStructureAttributes attrs : structureAttributes) {
                result.list.add(index++, attrs.getPdfObject());
            }
        }
    }

    /**
     * 转为 ISO 8601 日期字符串
     */
    public static String renderIsoDate(XmpDateTime dateTime) {
        StringBuffer buffer = new StringBuffer();
        if (dateTime.hasDate()) {
            // English symbols keep digits and the minus sign ASCII whatever the default locale is;
            // the year is padded to four digits.
            DecimalFormat format = new DecimalFormat("0000", new DecimalFormatSymbols(Locale.ENGLISH));
            buffer.append(format.format(dateTime.getYear()));
            // A month of 0 ends the output after the year, and a day of 0 ends it after the month,
            // so time is written only with a full date.
            if (dateTime.getMonth() == 0) {
                return buffer.toString();
            }
            // '-'00 prints a literal dash and two digits, so month 7 becomes -07; the day reuses
            // this pattern.
            format.applyPattern("'-'00");
            buffer.append(format.format(dateTime.getMonth()));
            if (dateTime.getDay() == 0) {
                return buffer.toString();
            }
            buffer.append(format.format(dateTime.getDay()));
            if (dateTime.hasTime()) {
                buffer.append('T');
                format.applyPattern("00");
                buffer.append(format.format(dateTime.getHour()));
                buffer.append(':');
                buffer.append(format.format(dateTime.getMinute()));
                // Seconds are written only when second or nano is non-zero. For example, 5 s plus
                // 250000000 ns make 5.25, written :05.25, because the # places drop trailing
                // zeros.
                if (dateTime.getSecond() != 0 || dateTime.getNanoSecond() != 0) {
                    double second = dateTime.getSecond();
                    double seconds = dateTime.getNanoSecond() / 1E09 + second;
                    format.applyPattern(":00.#########");
                    buffer.append(format.format(seconds));
                }
                if (dateTime.hasTimeZone()) {
                    long timeInMillis = dateTime.getCalendar().getTimeInMillis();
                    // The offset is taken at the calendar's own instant, so a zone with daylight
                    // rules gives the offset in force at that moment.
                    int offset = dateTime.getTimeZone().getOffset(timeInMillis);
                    if (offset == 0) {
                        buffer.append('Z');
                    } else {
                        // -19800000 ms gives hours -5 and minutes abs(-1800000/60000) = 30,
                        // written -05:30; the +00;-00 pattern supplies the sign.
                        int hours = offset / 3600000;
                        int minutes = Math.abs(offset % 3600000 / 60000);
                        format.applyPattern("+00;-00");
                        buffer.append(format.format(hours));
                        format.applyPattern(":00");
                        buffer.append(format.format(minutes));
                    }
                }
            }
        }
        return buffer.toString();
    }

    /**
     * Null and empty are rejected with code 4; whitespace-only names pass.
     */
    public static void checkArrayName(String arrayName) throws XMPException {
        if (arrayName == null || arrayName.length() == 0) {
            throw new XMPException("Empty array name", 4);
        }
    }

    /**
     * 获取边框属性，缺省时回退到通用边框
     */
    public static Border getBorderProperty(PropertyHolder holder, int property) {
        // Falls back only when the value is null and the holder has no own entry for the property,
        // so an own null blocks the fallback. Property 9 is then read, and its default is used
        // under the same rule.
        Border border = (Border) holder.getProperty(property);
        if (border == null && !holder.hasOwnProperty(property)) {
            border = (Border) holder.getProperty(9);
            if (border == null && !holder.hasOwnProperty(9)) {
                border = (Border) holder.getDefaultProperty(9);
            }
        }
        return border;
    }

    /**
     * appendUniqueArrayItem calls this before resolving any path.
     */
    public static void checkSchemaNs(String schemaNs) throws XMPException {
        if (schemaNs == null || schemaNs.length() == 0) {
            throw new XMPException("Empty schema namespace URI", 4);
        }
    }

    /**
     * 从 XMP 元数据填充 PDF 文档信息
     */
    public static void fillInfoFromXmp(byte[] xmpMetadata, PdfDocumentInfo info) {
        if (xmpMetadata != null) {
            // Null metadata does nothing. An XMPException stops the remaining fields, and those
            // already put stay in info; every value is written as a PdfString with the UnicodeBig
            // encoding.
            try {
                XmpMeta meta = XmpFactory.parseFromBuffer(xmpMetadata);
                XmpMetaImpl metaImpl = (XmpMetaImpl) meta;
                // Title and description come from the x-default entry of their localized text. The
                // value is read from the node held by the XmpMetaImpl$1 result, so any other
                // result type throws a ClassCastException, which the XMPException catch does not
                // handle.
                XmpProperty title = metaImpl.getLocalizedText("http://purl.org/dc/elements/1.1/", "title", "x-default", "x-default");
                if (title != null) {
                    String value = ((XmpMetaImpl$1) title).val$itemNode.value;
                    info.put(PdfName.Title, new PdfString(value, "UnicodeBig"));
                }
                // The creator items, joined with "; ", become Author; an empty array writes
                // nothing.
                String author = catenateArrayItems(meta, "http://purl.org/dc/elements/1.1/", "creator");
                if (author != null) {
                    info.put(PdfName.Author, new PdfString(author, "UnicodeBig"));
                }
                XmpProperty keywords = metaImpl.getProperty("http://ns.adobe.com/pdf/1.3/", "Keywords");
                // Keywords come from the Keywords property when present; only when it is absent
                // are the subject items joined instead.
                if (keywords != null) {
                    String value = ((XmpPropertyImpl) keywords).getValue();
                    info.put(PdfName.Keywords, new PdfString(value, "UnicodeBig"));
                } else {
                    String subjects = catenateArrayItems(meta, "http://purl.org/dc/elements/1.1/", "subject");
                    if (subjects != null) {
                        info.put(PdfName.Keywords, new PdfString(subjects, "UnicodeBig"));
                    }
                }
                XmpProperty description = metaImpl.getLocalizedText("http://purl.org/dc/elements/1.1/", "description", "x-default",
                        "x-default");
                if (description != null) {
                    String value = ((XmpMetaImpl$1) description).val$itemNode.value;
                    info.put(PdfName.Subject, new PdfString(value, "UnicodeBig"));
                }
                XmpProperty creatorTool = metaImpl.getProperty("http://ns.adobe.com/xap/1.0/", "CreatorTool");
                if (creatorTool != null) {
                    String value = ((XmpPropertyImpl) creatorTool).getValue();
                    info.put(PdfName.Creator, new PdfString(value, "UnicodeBig"));
                }
                XmpProperty producer = metaImpl.getProperty("http://ns.adobe.com/pdf/1.3/", "Producer");
                if (producer != null) {
                    info.put(PdfName.Producer, new PdfString(((XmpPropertyImpl) producer).getValue(), "UnicodeBig"));
                }
                XmpProperty trapped = metaImpl.getProperty("http://ns.adobe.com/pdf/1.3/", "Trapped");
                if (trapped != null) {
                    // Trapped is written as a PdfName built from the value, not as a string.
                    PdfName name = new PdfName(((XmpPropertyImpl) trapped).getValue());
                    info.put(PdfName.Trapped, name);
                }
            } catch (XMPException e) {
                // 元数据无效时忽略
            }
        }
    }

    public static void checkPropName(String propName) throws XMPException {
        if (propName == null || propName.length() == 0) {
            throw new XMPException("Empty property name", 4);
        }
    }

    /**
     * 数组中不存在该值时追加一项
     */
    public static void appendUniqueArrayItem(XmpMeta meta, String schemaNs, String arrayName, String itemValue, int arrayOptions) throws XMPException {
        XmpMetaImpl metaImpl = (XmpMetaImpl) meta;
        int count = metaImpl.countArrayItems(schemaNs, arrayName);
        int index = 0;
        // Compares values with equals over items 1 to count. A match returns before any option
        // check, so arrayOptions is not validated when the value already exists.
        while (index < count) {
            index++;
            if (itemValue.equals(((XmpPropertyImpl) metaImpl.getArrayItem(schemaNs, arrayName, index)).getValue())) {
                return;
            }
        }
        XmpPropertyOptions options = new XmpPropertyOptions(arrayOptions);
        checkSchemaNs(schemaNs);
        checkArrayName(arrayName);
        // arrayOptions may carry only bits within 0x1e00; any other bit is rejected with code 103.
        if ((options.options & ~0x1e00) != 0) {
            throw new XMPException("Only array form flags allowed for arrayOptions", 103);
        }
        XmpPropertyOptions verifiedOptions = XmpNodeUtils.verifySetOptions(options, null);
        XmpPath arrayPath = expandXPath(schemaNs, arrayName);
        // First looks up without creating; a node that is found must be an array.
        XmpNode arrayNode = XmpNodeUtils.findNode(metaImpl.tree, arrayPath, false, null);
        if (arrayNode != null) {
            if (!arrayNode.getOptions().isArray()) {
                throw new XMPException("The named property is not an array", 102);
            }
        } else {
            // A missing array is created only when the options mark one, and the new node gets the
            // verified options.
            if (!verifiedOptions.isArray()) {
                throw new XMPException("Explicit arrayOptions required to create new array", 103);
            }
            arrayNode = XmpNodeUtils.findNode(metaImpl.tree, arrayPath, true, verifiedOptions);
            if (arrayNode == null) {
                throw new XMPException("Failure creating array node", 102);
            }
        }
        XmpNode itemNode = new XmpNode("[]", null, null);
        XmpPropertyOptions itemOptions = XmpNodeUtils.verifySetOptions(null, itemValue);
        // The new item goes after the last child, at 1-based position count+1.
        int itemIndex = arrayNode.getChildrenLength() + 1;
        if (itemIndex < 1) {
            throw new XMPException("Array index out of bounds", 104);
        }
        arrayNode.addChild(itemIndex, itemNode);
        metaImpl.setNode(itemNode, itemValue, itemOptions, false);
    }

    /**
     * Checks the first path step and returns it with its prefix. A bare name gets the namespace's
     * registered prefix in front. A prefixed name is returned as it is once its prefix, colon
     * included, matches the registered one.
     */
    public static String verifyXPathRoot(String schemaNs, String rootProp) throws XMPException {
        if (schemaNs == null || schemaNs.length() == 0) {
            throw new XMPException("Schema namespace URI is required", 101);
        }
        // charAt(0) needs a non-empty rootProp; expandXPath never passes an empty one because an
        // empty first step throws earlier.
        if (rootProp.charAt(0) == '?' || rootProp.charAt(0) == '@') {
            throw new XMPException("Top level name must not be a qualifier", 102);
        }
        if (rootProp.indexOf('/') >= 0 || rootProp.indexOf('[') >= 0) {
            throw new XMPException("Top level name must be simple", 102);
        }
        String prefix = ((XmpSchemaRegistry) XmpFactory.schemaRegistry).getNamespacePrefix(schemaNs);
        if (prefix == null) {
            throw new XMPException("Unregistered schema namespace URI", 101);
        }
        int colonPos = rootProp.indexOf(':');
        if (colonPos < 0) {
            verifySimpleXmlName(rootProp);
            // Prefix and name are joined with nothing between them, so a registered prefix of p:
            // turns title into p:title.
            return prefix + rootProp;
        }
        verifySimpleXmlName(rootProp.substring(0, colonPos));
        verifySimpleXmlName(rootProp.substring(colonPos));
        colonPos++;
        // propPrefix keeps the colon, so x:y matches only a registered prefix of x:.
        String propPrefix = rootProp.substring(0, colonPos);
        String registeredPrefix = ((XmpSchemaRegistry) XmpFactory.schemaRegistry).getNamespacePrefix(schemaNs);
        if (registeredPrefix == null) {
            throw new XMPException("Unknown schema namespace prefix", 101);
        }
        if (!propPrefix.equals(registeredPrefix)) {
            throw new XMPException("Schema namespace URI and prefix mismatch", 101);
        }
        return rootProp;
    }

    /**
     * Lays out in a 32760 by 1E06 area. Status 3 gives all-zero widths; otherwise min is 0 and max
     * is the occupied width.
     */
    public static MinMaxWidth countDefaultMinMaxWidth(LayoutRenderer renderer) {
        RenderLayoutResult result = renderer.layout(new RenderLayoutContext(new RenderLayoutArea(1,
                new Rectangle(0.0F, 0.0F, 32760.0F, 1E06F))));
        return result.status == 3 ? new MinMaxWidth(0.0F, 0.0F, 0.0F)
                : new MinMaxWidth(0.0F, result.occupiedArea.bBox.width, 0.0F);
    }

    /**
     * 将 XMP 路径表达式拆分为路径片段
     */
    public static XmpPath expandXPath(String schemaNs, String path) throws XMPException {
        XmpPath expandedPath = new XmpPath();
        int mark = 0;
        int stepBegin;
        // The first step runs up to the first '/', '[' or '*'. A path that starts with one of them
        // has an empty first step and is rejected.
        for (stepBegin = 0; stepBegin < path.length() && "/[*".indexOf(path.charAt(stepBegin)) < 0; stepBegin++) {
        }
        if (stepBegin == 0) {
            throw new XMPException("Empty initial XMPPath step", 102);
        }
        String rootProp = verifyXPathRoot(schemaNs, path.substring(0, stepBegin));
        // A registered alias redirects the path: the schema and root segments come from the alias
        // target and carry the alias flag and form.
        XmpAliasInfo aliasInfo = ((XmpSchemaRegistry) XmpFactory.schemaRegistry).findAlias(rootProp);
        if (aliasInfo == null) {
            // Kind Integer.MIN_VALUE is used for the schema segment and kind 1 for the root
            // property.
            XmpPathSegment schemaSegment = new XmpPathSegment(schemaNs, Integer.MIN_VALUE);
            expandedPath.segments.add(schemaSegment);
            XmpPathSegment rootSegment = new XmpPathSegment(rootProp, 1);
            expandedPath.segments.add(rootSegment);
        } else {
            XmpPathSegment schemaSegment = new XmpPathSegment(aliasInfo.getNamespace(), Integer.MIN_VALUE);
            expandedPath.segments.add(schemaSegment);
            XmpPathSegment rootSegment = new XmpPathSegment(verifyXPathRoot(aliasInfo.getNamespace(), aliasInfo.getPropName()), 1);
            rootSegment.alias = true;
            rootSegment.aliasForm = aliasInfo.getAliasForm().options;
            expandedPath.segments.add(rootSegment);
            // Alias forms with option 4096 add an x-default language selector of kind 5, and those
            // with option 512 add a [1] index of kind 3.
            if (aliasInfo.getAliasForm().getOption(4096)) {
                XmpPathSegment qualSegment = new XmpPathSegment("[?xml:lang='x-default']", 5);
                qualSegment.alias = true;
                qualSegment.aliasForm = aliasInfo.getAliasForm().options;
                expandedPath.segments.add(qualSegment);
            } else if (aliasInfo.getAliasForm().getOption(512)) {
                XmpPathSegment indexSegment = new XmpPathSegment("[1]", 3);
                indexSegment.alias = true;
                indexSegment.aliasForm = aliasInfo.getAliasForm().options;
                expandedPath.segments.add(indexSegment);
            }
        }
        int stepEnd = 0;
        int next;
        // Each pass parses one step: /name gives kind 1, [digits] kind 3, [last()] kind 4 and
        // [name="value"] kind 6. For example, a/b[2] adds b as kind 1 and [2] as kind 3 after the
        // root segments.
        for (; stepBegin < path.length(); stepBegin = next) {
            if (path.charAt(stepBegin) == '/') {
                stepBegin++;
                if (stepBegin >= path.length()) {
                    throw new XMPException("Empty XMPPath segment", 102);
                }
            }
            // '*' is allowed only directly before '['.
            if (path.charAt(stepBegin) == '*') {
                stepBegin++;
                if (stepBegin >= path.length() || path.charAt(stepBegin) != '[') {
                    throw new XMPException("Missing '[' after '*'", 102);
                }
            }
            XmpPathSegment segment;
            if (path.charAt(stepBegin) != '[') {
                for (stepEnd = stepBegin; stepEnd < path.length() && "/[*".indexOf(path.charAt(stepEnd)) < 0; stepEnd++) {
                }
                if (stepEnd == stepBegin) {
                    throw new XMPException("Empty XMPPath segment", 102);
                }
                segment = new XmpPathSegment(path.substring(stepBegin, stepEnd), 1);
                next = stepEnd;
            } else {
                int cursor = stepBegin + 1;
                if ('0' <= path.charAt(cursor) && path.charAt(cursor) <= '9') {
                    for (; cursor < path.length() && '0' <= path.charAt(cursor) && path.charAt(cursor) <= '9'; cursor++) {
                    }
                    segment = new XmpPathSegment(null, 3);
                    next = cursor;
                    cursor = mark;
                } else {
                    int close;
                    for (close = cursor; close < path.length() && path.charAt(close) != ']' && path.charAt(close) != '='; close++) {
                    }
                    if (close >= path.length()) {
                        throw new XMPException("Missing ']' or '=' for array index", 102);
                    }
                    if (path.charAt(close) != ']') {
                        next = close + 1;
                        char quote = path.charAt(next);
                        if (quote != '\'' && quote != '"') {
                            throw new XMPException("Invalid quote in array selector", 102);
                        }
                        next++;
                        for (; next < path.length(); next++) {
                            // Inside the value a doubled quote stands for the quote itself, so
                            // [q='x''y'] is scanned through to its final quote.
                            if (path.charAt(next) == quote) {
                                int after = next + 1;
                                if (after >= path.length() || path.charAt(after) != quote) {
                                    break;
                                }
                                next = after;
                            }
                        }
                        if (next >= path.length()) {
                            throw new XMPException("No terminating quote for array selector", 102);
                        }
                        next++;
                        segment = new XmpPathSegment(null, 6);
                        stepEnd = close;
                    } else {
                        if (!"[last()".equals(path.substring(stepBegin, close))) {
                            throw new XMPException("Invalid non-numeric array index", 102);
                        }
                        segment = new XmpPathSegment(null, 4);
                        next = close;
                        cursor = mark;
                    }
                }
                // Every bracket step must end with ']', and the ']' becomes part of the segment
                // name.
                if (next >= path.length() || path.charAt(next) != ']') {
                    throw new XMPException("Missing ']' for array index", 102);
                }
                next++;
                segment.name = path.substring(stepBegin, next);
                stepBegin = cursor;
            }
            int kind = segment.kind;
            if (kind == 1) {
                // An @ name is rewritten with ? and must then equal ?xml:lang. A ? name becomes
                // kind 2, and the text from after the ? to stepEnd is checked with
                // checkQualifiedName.
                if (segment.name.charAt(0) == '@') {
                    StringBuilder builder = ConcatUtils.newBuilderWith("?");
                    if (!"?xml:lang".equals(segment.name = ConcatUtils.appendSubstring(segment.name, 1, builder))) {
                        throw new XMPException("Only xml:lang allowed with '@'", 102);
                    }
                }
                if (segment.name.charAt(0) == '?') {
                    stepBegin++;
                    segment.kind = 2;
                }
                checkQualifiedName(path.substring(stepBegin, stepEnd));
            } else if (kind == 6) {
                // Selectors follow the same rule: [@...= becomes [?...= and must start with
                // [?xml:lang=. A [? selector becomes kind 5 and is checked with
                // checkQualifiedName.
                if (segment.name.charAt(1) == '@') {
                    StringBuilder builder = ConcatUtils.newBuilderWith("[?");
                    if (!(segment.name = ConcatUtils.appendSubstring(segment.name, 2, builder)).startsWith("[?xml:lang=")) {
                        throw new XMPException("Only xml:lang allowed with '@'", 102);
                    }
                }
                if (segment.name.charAt(1) == '?') {
                    stepBegin++;
                    segment.kind = 5;
                    checkQualifiedName(path.substring(stepBegin, stepEnd));
                }
            }
            expandedPath.segments.add(segment);
            mark = stepBegin;
        }
        return expandedPath;
    }

    /**
     * 计算旋转后的排版宽度
     */
    public static Float retrieveRotatedLayoutWidth(float availableWidth, BaseLayoutRenderer renderer) {
        // Returns an unrotated layout width derived from availableWidth for a rotated renderer.
        // With no rotation in property 55, or with a value in property 77, it restores the backup
        // and uses renderer.retrieveWidth instead.
        RendererPropertiesBackup backup = new RendererPropertiesBackup(renderer);
        Float rotation = backup.storeFloatProperty(55);
        if (rotation != null && renderer.getProperty(77) == null) {
            float angle = rotation;
            // Properties 27, 85 and 84 are stored in the backup only around getMinMaxWidth and the
            // trial layout, and are restored right after.
            backup.storeProperty(27);
            backup.storeProperty(85);
            backup.storeProperty(84);
            MinMaxWidth minMaxWidth = renderer.getMinMaxWidth();
            float maxWidth = minMaxWidth.getMaxWidth();
            // The trial layout uses the midpoint of min and max plus 0.01: min 40 and max 100 give
            // 70.01.
            float layoutWidth = (minMaxWidth.getMinWidth() + maxWidth) / 2.0F + 0.01F;
            RenderLayoutResult result = renderer.layout(new RenderLayoutContext(new RenderLayoutArea(1, new Rectangle(0.0F, 0.0F, layoutWidth, 1E06F))));
            backup.restoreProperty(27);
            backup.restoreProperty(85);
            backup.restoreProperty(84);
            // additions starts as a zero rectangle and collects the margins, borders and paddings;
            // its width is taken off the returned width.
            Rectangle additions = new Rectangle(0.0F, 0.0F, 0.0F, 0.0F);
            renderer.applyMargins(additions, BaseLayoutRenderer.getMargins(renderer), true);
            renderer.applyBorderBox(additions, BaseLayoutRenderer.getBorders(renderer), true);
            renderer.applyPaddings(additions, BaseLayoutRenderer.getPaddings(renderer), true);
            RenderLayoutArea occupiedArea = result.occupiedArea;
            if (occupiedArea != null) {
                Rectangle box = occupiedArea.bBox;
                double area = box.width * box.height;
                double available = availableWidth;
                RotationMinMaxWidth.WidthFunction function = new RotationMinMaxWidth.WidthFunction(angle, area);
                double cos = function.cos;
                double minOriginal = 0.0;
                RotationMinMaxWidth.WidthFunction.Interval interval;
                compute: {
                    double maxOriginal;
                    // Solves for a range of unrotated widths. Cos 0 gives min area*sin/available
                    // and max 32760. Sin 0 gives max available/cos with min 0. Otherwise the range
                    // lies between the two roots of cos*w*w - available*w + area*sin = 0.
                    if (cos == 0.0) {
                        minOriginal = function.area * function.sin / available;
                        maxOriginal = 32760.0F;
                    } else {
                        double sin = function.sin;
                        if (sin == 0.0) {
                            maxOriginal = available / cos;
                        } else {
                            double discriminant = available * available - function.area * 4.0 * sin * cos;
                            // A negative discriminant leaves no range, so the retrieveWidth path
                            // at the end is used.
                            if (discriminant < 0.0) {
                                interval = null;
                                break compute;
                            }
                            // Example: available 10, area 16, sin*cos 0.5 and cos about 0.707. The
                            // discriminant is 100 - 32 = 68, and the roots (10 - 8.25)/1.414 and
                            // (10 + 8.25)/1.414 are about 1.24 and 12.9.
                            minOriginal = (available - Math.sqrt(discriminant)) / (function.cos * 2.0);
                            maxOriginal = (Math.sqrt(discriminant) + available) / (function.cos * 2.0);
                        }
                    }
                    interval = new RotationMinMaxWidth.WidthFunction.Interval(minOriginal, maxOriginal);
                }
                RotationMinMaxWidth rotationMinMaxWidth;
                if (interval == null) {
                    rotationMinMaxWidth = null;
                } else {
                    double lowerBound = Math.max(minMaxWidth.getMinWidth(), interval.min);
                    double upperBound = Math.min(minMaxWidth.getMaxWidth(), interval.max);
                    // If the range misses the renderer's own min..max, a single-width result at
                    // lowerBound is built instead of calling calculate.
                    if (upperBound < lowerBound) {
                        double rotatedWidth = function.getRotatedWidth(lowerBound);
                        double rotatedHeight = function.getRotatedHeight(lowerBound);
                        rotationMinMaxWidth = new RotationMinMaxWidth(rotatedWidth, rotatedWidth, lowerBound, lowerBound, rotatedHeight, rotatedHeight);
                    } else {
                        rotationMinMaxWidth = RotationMinMaxWidth.calculate(function, lowerBound, upperBound);
                    }
                }
                if (rotationMinMaxWidth != null) {
                    backup.restoreProperty(55);
                    // Takes the origin width whose rotated height is the smaller one, subtracts
                    // additions.width and adds 0.01.
                    if (rotationMinMaxWidth.getMaxWidthHeight() > rotationMinMaxWidth.getMinWidthHeight()) {
                        return (float) (rotationMinMaxWidth.getMinWidthOrigin() - additions.width + 0.01F);
                    }
                    return (float) (rotationMinMaxWidth.getMaxWidthOrigin() - additions.width + 0.01F);
                }
            }
        }
        backup.restoreProperty(55);
        return renderer.retrieveWidth(availableWidth);
    }

    /**
     * The first character must pass isNameStartChar and each later one isNameChar; any failure
     * raises Bad XML name with code 102.
     */
    public static void verifySimpleXmlName(String name) throws XMPException {
        boolean[] nameChars = XmlNameUtils.nameCharTable;
        int length = name.length();
        boolean valid = false;
        if (length <= 0 || XmlNameUtils.isNameStartChar(name.charAt(0))) {
            int i = 1;
            while (true) {
                if (i >= name.length()) {
                    valid = true;
                    break;
                }
                if (!XmlNameUtils.isNameChar(name.charAt(i))) {
                    break;
                }
                i++;
            }
        }
        if (!valid) {
            throw new XMPException("Bad XML name", 102);
        }
    }

}
