/*
 * Static helpers shared across the app: text and code-point conversion, view scrolling and
 * hit-testing, keyboard, toast and share actions, MediaStore path lookups, reactive request
 * accounting, and thin wrappers that fill in left-out arguments before calling a repository,
 * service or API. The static fields hold process-wide objects: context and toast must be assigned
 * before the helpers that read them run, and lastClickTime is one timestamp shared by every click
 * that goes through shouldAcceptClick. The request-counting helpers update an AtomicLong in
 * compare-and-set retry loops so that concurrent producers and requesters never lose an update.
 * Each *Default method reads a bitmask whose set bits mark the arguments the caller left out,
 * swaps in a default for each, and then delegates with the Continuation.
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
import androidx.core.content.ContextCompat;
import androidx.core.content.FileProvider;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.ViewModelProvider;
import androidx.core.view.NestedScrollingChild;
import androidx.core.view.NestedScrollingParent;
import androidx.core.view.ScrollingView;
import androidx.room.Room;
import androidx.room.RoomDatabase;
import androidx.viewpager.widget.ViewPager;

import com.jeremyliao.liveeventbus.core.Observable;
import com.obrodex.album.MimeType;
import com.obrodex.frame.utils.BetterToast;
import com.obrodex.tuzhuanzhuan.ext.IoExtKt;
import com.obrodex.tuzhuanzhuan.model.bean.IdPhotoBean;
import com.obrodex.tuzhuanzhuan.model.bean.RCOcrRecordBean;
import com.obrodex.tuzhuanzhuan.model.bean.RCOcrResultBean;
import com.obrodex.tuzhuanzhuan.model.bean.RCOcrType;
import com.obrodex.tuzhuanzhuan.model.bean.RCPages;
import com.obrodex.tuzhuanzhuan.model.bean.RCRecordType;
import com.obrodex.tuzhuanzhuan.model.bean.RCTicketType;
import com.obrodex.tuzhuanzhuan.model.bean.UIDataProvider;
import com.obrodex.tuzhuanzhuan.model.local.AppDataBase;
import com.obrodex.tuzhuanzhuan.model.repository.impl.LocalRepositoryImpl;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import dagger.hilt.android.internal.modules.ApplicationContextModule;
import io.reactivex.Observer;
import io.reactivex.Scheduler;
import okhttp3.RequestBody;
import io.reactivex.exceptions.CompositeException;
import io.reactivex.plugins.RxJavaPlugins;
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
import java.lang.reflect.GenericArrayType;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.lang.reflect.TypeVariable;
import java.lang.reflect.WildcardType;
import java.math.BigInteger;
import java.net.UnknownHostException;
import java.nio.charset.Charset;
import java.security.MessageDigest;
import java.security.PrivateKey;
import java.text.MessageFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.List;
import java.util.Locale;
import java.util.Objects;
import java.util.Set;
import java.util.concurrent.Callable;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.concurrent.atomic.AtomicLong;
import java.util.concurrent.atomic.AtomicReference;
import java.util.regex.Pattern;

import org.bouncycastle.cms.CMSException;
import org.bouncycastle.cms.RecipientInformation;
import org.bouncycastle.cms.jcajce.JceKeyTransEnvelopedRecipient;
import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class AppUtils {

    /**
     * 当前上一次点击 毫秒
     */
    public static long lastClickTime;
    /**
     * Read by showToast, showToastMessage and showToastSafely; each of them fails with a
     * NullPointerException while this is still null.
     */
    public static BetterToast toast;
    /**
     * Read by getOcrTypeTitle and vibrate2, so it must be assigned before either is called.
     */
    public static Context context;
    public static SharedPreferences.Editor prefsEditor;
    public static SharedPreferences prefs;

    /**
     * 由代理对计算码点
     */
    public static int toCodePoint(String text, int index) {
        // Assumes index holds a high surrogate and index+1 holds a low one, as isSurrogatePair
        // checks; no check is made here. Example: U+D83D and U+DE00 give (0xD83D-0xD800)*1024 =
        // 61*1024 = 62464, then 62464 + (0xDE00-0xDC00 = 512) + 0x10000 = 128512 = U+1F600.
        int high = (text.charAt(index) - Character.MIN_HIGH_SURROGATE) * 1024;
        return text.charAt(index + 1) + high - Character.MIN_LOW_SURROGATE + Character.MIN_SUPPLEMENTARY_CODE_POINT;
    }

    @Nullable
    public static final <T> T firstOrNull(@NotNull ArrayList<T> list) {
        // An empty list and a list whose first element is null both give null, so callers cannot
        // tell the two cases apart.
        return list.isEmpty() ? null : list.get(0);
    }


    /**
     * 获取识别类型对应的标题
     */
    @NotNull
    public static final String getOcrTypeTitle(@NotNull RCOcrType ocrType) {
        String title;
        // The eight card and document types all share one title string. CameraScan gets its own
        // string resource, and every other type falls back to the enum's own description.
        if (ocrType != RCOcrType.PapersIdForeground && ocrType != RCOcrType.PapersIdBackground
                && ocrType != RCOcrType.PagersBankCard && ocrType != RCOcrType.PagersBusiness
                && ocrType != RCOcrType.PagersDriver && ocrType != RCOcrType.PagersDriving
                && ocrType != RCOcrType.PagersPassport && ocrType != RCOcrType.PagersTicketAdd) {
            if (ocrType == RCOcrType.CameraScan) {
                title = context.getString(R.string.menu_camera_scan);
            } else {
                title = ocrType.getDes();
            }
        } else {
            title = context.getString(R.string.menu_papers_id_foreground);
        }
        return title;
    }


    /**
     * 码点转 UTF-16 字符
     */
    public static char[] toChars(int codePoint) {
        // Code points below 0x10000 fit in one char. Above that, the offset is split into 10-bit
        // halves: 0x1F600 gives offset 62976, and 62976/1024 = 61 gives high 0xD83D, while
        // 62976%1024 = 512 gives low 0xDE00. No range check is made on codePoint.
        if (codePoint < Character.MIN_SUPPLEMENTARY_CODE_POINT) {
            return new char[]{(char) codePoint};
        }
        int offset = codePoint - Character.MIN_SUPPLEMENTARY_CODE_POINT;
        return new char[]{(char) (offset / 1024 + Character.MIN_HIGH_SURROGATE), (char) (offset % 1024 + Character.MIN_LOW_SURROGATE)};
    }

    public static void onRxError(Throwable error) {
        // A null error is turned into a NullPointerException so that the handler always receives a
        // real throwable.
        if (error == null) {
            error = new NullPointerException("onError called with null. Null values are generally not allowed in 2.x operators and sources.");
        } else if (!(error instanceof OnErrorNotImplementedException) && !(error instanceof MissingBackpressureException)
                && !(error instanceof IllegalStateException) && !(error instanceof NullPointerException)
                && !(error instanceof IllegalArgumentException) && !(error instanceof CompositeException)) {
            // The listed types pass through unchanged. Anything else is wrapped in
            // UndeliverableException, which marks it as an error that had no subscriber to receive
            // it.
            error = new UndeliverableException(error);
        }
        error.printStackTrace();
        Thread thread = Thread.currentThread();
        // The error is handed straight to the current thread's uncaught-exception handler, so it
        // is not swallowed; the stack trace is printed first.
        thread.getUncaughtExceptionHandler().uncaughtException(thread, error);
    }

    public static final void setOnProgressChanged(@NotNull SeekBar bar,
            @NotNull Function1<? super Integer, Unit> onSeekBarChange) {
        // A SeekBar holds only one listener, so this replaces any listener set earlier. Every
        // progress change is forwarded, including programmatic ones, because fromUser is ignored.
        bar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                onSeekBarChange.invoke(progress);
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
            }
        });
    }

    /**
     * Takes amount emitted items off the outstanding demand. Long.MAX_VALUE means unbounded and is
     * never decremented. Example: requested 10 and amount 3 store and return 7; requested 2 and
     * amount 5 report -3 as an error, then store and return 0.
     */
    public static long produced(AtomicLong requested, long amount) {
        long current;
        long update;
        do {
            current = requested.get();
            if (current == Long.MAX_VALUE) {
                return Long.MAX_VALUE;
            }
            update = current - amount;
            if (update < 0L) {
                onRxError(new IllegalStateException(ConcatUtils.concatLong("More produced than requested: ", update)));
                update = 0L;
            }
        } while (!requested.compareAndSet(current, update));
        return update;
    }

    /**
     * Rethrows only the JVM-level errors that must not be swallowed. Every other Throwable returns
     * normally, so the caller can go on to handle it.
     */
    public static void throwIfFatal(Throwable error) {
        if (error instanceof VirtualMachineError) {
            throw (VirtualMachineError) error;
        }
        if (error instanceof ThreadDeath) {
            throw (ThreadDeath) error;
        }
        if (error instanceof LinkageError) {
            throw (LinkageError) error;
        }
    }

    public static boolean isOreoOrLater() {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.O;
    }

    public static boolean isScrollableView(View view) {
        // Covers list-type, scroll, scrolling-interface, web and nested-scrolling-child views. It
        // checks the type only and does not check whether the view can currently scroll.
        return view instanceof AbsListView || view instanceof ScrollView || view instanceof ScrollingView || view instanceof WebView || view instanceof NestedScrollingChild;
    }

    /**
     * 按钮点击处理
     *
     * @return 是否可以点击
     */
    public static boolean shouldAcceptClick() {
        // lastClickTime is shared, so a click on any button within 600 ms of the last accepted
        // click is rejected. Rejected clicks leave the timestamp unchanged. Example: accepted at
        // t=1000, then t=1400 is rejected and t=1600 is accepted, because 600 is not below 600.
        long currentTimeMillis = System.currentTimeMillis();
        //过滤 600 毫秒/次
        if ((currentTimeMillis - lastClickTime) < 600) {
            return false;
        }
        lastClickTime = currentTimeMillis;
        return true;
    }

    /**
     * 格式化字符串
     *
     * @param source     模板字符串
     * @param extArgs 参数
     * @return impl
     */
    public static String format(String source, Object... extArgs) {
        // Uses MessageFormat placeholders ({0}, {1}), not % specifiers. A single quote starts a
        // quoted literal, and Locale.ROOT keeps number formatting independent of the device
        // locale.
        MessageFormat messageFormat = new MessageFormat(source, Locale.ROOT);
        return messageFormat.format(extArgs);
    }

    /**
     * 显示 Toast 消息
     *
     * @param toastMsg Toast 消息
     */
    public static void showToast(int toastMsg) {
        BetterToast betterToast = toast;
        // Fails fast with a NullPointerException when the shared toast has not been assigned.
        Objects.requireNonNull(betterToast);
        betterToast.show(toastMsg);
    }

    public static Object queryWithUserDefault(ConvertApi api, String query, String username, String userToken,
            Continuation continuation, int mask, Object marker) {
        // Bit 2 of mask marks the username as left out, and bit 4 marks the token as left out. A
        // value that was passed in is always sent as given.
        String token = (mask & 4) != 0 ? null : userToken;
        AppPreferences userManager;
        String name;
        // A left-out username becomes the stored user's name only when that user is VIP and the
        // name is non-empty; otherwise null is sent.
        if ((mask & 2) != 0 && (userManager = AppPreferences.INSTANCE).getUserInfo().isVip()
                && !TextUtils.isEmpty(userManager.getUserInfo().getUsername())) {
            name = userManager.getUserInfo().getUsername();
        } else {
            name = (mask & 2) != 0 ? null : username;
        }
        // The token follows the same rule: the stored token replaces a left-out value only for a
        // VIP with a non-empty token, and otherwise stays null.
        if ((mask & 4) != 0) {
            AppPreferences manager = AppPreferences.INSTANCE;
            if (manager.getUserInfo().isVip() && !TextUtils.isEmpty(manager.getUserInfo().getUsertoken())) {
                token = manager.getUserInfo().getUsertoken();
            }
        }
        return api.getTaskDownload(query, name, token, continuation);
    }

    /**
     * 获取异常堆栈文本，网络不可达时返回空串
     */
    public static String getStackTraceString(Throwable error) {
        // Walks the whole cause chain. An UnknownHostException at any depth returns an empty
        // string, so a failure to reach the network yields no trace text.
        for (Throwable cause = error; cause != null; cause = cause.getCause()) {
            if (cause instanceof UnknownHostException) {
                return "";
            }
        }
        StringWriter writer = new StringWriter();
        PrintWriter printWriter = new PrintWriter(writer);
        error.printStackTrace(printWriter);
        // Flushes so that any buffered output reaches the StringWriter before it is read.
        printWriter.flush();
        return writer.toString();
    }

    /**
     * 由 uri 获取文件路径，获取不到时返回以 id 拼接的地址
     */
    public static String getPathFromUri(Context context, Uri uri, long id) {
        // Resolves a path in this order: document URIs by their provider authority, then plain
        // content URIs through the data column, then file URIs directly. Any branch that leaves
        // the path null or empty falls through to the last line.
        boolean documentUri = DocumentsContract.isDocumentUri(context, uri);
        Uri contentUri = null;
        String path = null;
        if (documentUri) {
            if ("com.android.externalstorage.documents".equals(uri.getAuthority())) {
                // Document ids look like "primary:DCIM/a.jpg". Only the primary volume is mapped,
                // to the external storage root plus the part after the colon; any other volume
                // leaves the path null.
                String[] split = DocumentsContract.getDocumentId(uri).split(":");
                if ("primary".equalsIgnoreCase(split[0])) {
                    path = Environment.getExternalStorageDirectory() + "/" + split[1];
                }
            } else if ("com.android.providers.downloads.documents".equals(uri.getAuthority())) {
                String documentId = DocumentsContract.getDocumentId(uri);
                // A "raw:" id carries the absolute path right after the 4-character prefix. A
                // purely numeric id is looked up as a row of the public downloads table.
                if (documentId.startsWith("raw:")) {
                    path = documentId.substring(4);
                } else if (!TextUtils.isEmpty(documentId) && TextUtils.isDigitsOnly(documentId)) {
                    path = queryDataPath(context,
                            ContentUris.withAppendedId(Uri.parse("content://downloads/public_downloads"),
                            Long.valueOf(documentId)), null, null);
                }
            } else if ("com.android.providers.media.documents".equals(uri.getAuthority())) {
                // An id such as "image:123" picks the media table from the prefix and queries it
                // by _id with the number. Any other prefix leaves contentUri null, so no query
                // runs.
                String[] split = DocumentsContract.getDocumentId(uri).split(":");
                String type = split[0];
                if ("image".equals(type)) {
                    contentUri = MediaStore.Images.Media.EXTERNAL_CONTENT_URI;
                } else if ("video".equals(type)) {
                    contentUri = MediaStore.Video.Media.EXTERNAL_CONTENT_URI;
                } else if ("audio".equals(type)) {
                    contentUri = MediaStore.Audio.Media.EXTERNAL_CONTENT_URI;
                }
                if (contentUri != null) {
                    path = queryDataPath(context, contentUri, "_id=?", new String[]{split[1]});
                }
            }
        } else if ("content".equalsIgnoreCase(uri.getScheme())) {
            path = queryDataPath(context, uri, null, null);
        } else if ("file".equalsIgnoreCase(uri.getScheme())) {
            path = uri.getPath();
        }
        return TextUtils.isEmpty(path) ? MediaStore.Files.getContentUri("external").buildUpon().appendPath(String.valueOf(id)).build().toString() : path;
    }

    /**
     * 弹出 Toast 消息
     *
     * @param message Toast 的消息
     */
    public static void showToastMessage(@Nullable String message) {
        // A null or empty message is dropped silently. A non-empty one needs the shared toast to
        // be assigned.
        if (TextUtils.isEmpty(message)) {
            return;
        }
        toast.show(message);
    }

    /**
     * Creates new {@link java.io.PrintWriter}.
     */
    public static PrintWriter createPrintWriter(OutputStream outputStream, String encoding) throws UnsupportedEncodingException {
        // Throws UnsupportedEncodingException for an unknown charset name. The writer does not
        // flush automatically, so callers must flush or close it.
        return new PrintWriter(new OutputStreamWriter(outputStream, encoding));
    }

    /**
     * 取坐标点（保留一位小数）的外接矩形
     */
    public static RectF trapToRect(float[] points) {
        // points is a flat list of x,y pairs. Starting from inverted infinite bounds means the
        // first pair sets all four edges. A trailing odd element is ignored, because i starts at 1
        // and steps by 2.
        RectF rect = new RectF(Float.POSITIVE_INFINITY, Float.POSITIVE_INFINITY, Float.NEGATIVE_INFINITY,
                Float.NEGATIVE_INFINITY);
        for (int i = 1; i < points.length; i += 2) {
            // Rounds to one decimal place before comparing: 12.34 becomes 123.4, rounds to 123,
            // then becomes 12.3.
            float x = Math.round(points[i - 1] * 10.0F) / 10.0F;
            float y = Math.round(points[i] * 10.0F) / 10.0F;
            float left = rect.left;
            if (x < left) {
                left = x;
            }
            rect.left = left;
            float top = rect.top;
            if (y < top) {
                top = y;
            }
            rect.top = top;
            float right = rect.right;
            // Keeps whichever is larger, x or the current right edge. The bottom edge below uses
            // the same pattern with y.
            if (!(x > right)) {
                x = right;
            }
            rect.right = x;
            float bottom = rect.bottom;
            if (!(y > bottom)) {
                y = bottom;
            }
            rect.bottom = y;
        }
        // With at least one point, left and top are already at most right and bottom. With an
        // empty array, sort swaps the infinite bounds, giving (-inf, -inf, +inf, +inf).
        rect.sort();
        return rect;
    }

    public static boolean isViewVisible(@NotNull View view) {
        return view.getVisibility() == View.VISIBLE;
    }

    /**
     * 将 cp1252 字节转为 UTF-8 字节
     */
    public static byte[] toUtf8Bytes(byte value) {
        // Values below 128 are ASCII and are returned unchanged.
        int unsigned = value & 0xff;
        if (unsigned >= 128) {
            try {
                // The five excluded values have no cp1252 character and become a single space
                // (byte 32). Any other high byte is decoded as cp1252 and re-encoded as UTF-8,
                // e.g. 0x80 is the euro sign and becomes the three bytes E2 82 AC.
                if (unsigned != 129 && unsigned != 141 && unsigned != 143 && unsigned != 144 && unsigned != 157) {
                    return new String(new byte[]{value}, "cp1252").getBytes("UTF-8");
                }
                return new byte[]{32};
            } catch (UnsupportedEncodingException e) {
                // 编码不可用时按原字节返回
            }
        }
        return new byte[]{value};
    }

    public static ArrayList<RCPages> getTicketPages(UIDataProvider provider) {
        // Only checks that provider is non-null and reads nothing from it. Each call builds a new
        // list of six card entries in display order, each with a label, a ticket type, a camera
        // icon and a sample image.
        Objects.requireNonNull(provider);
        return CollectionsKt.arrayListOf(new RCPages[]{new RCPages("\u8eab\u4efd\u8bc1", RCTicketType.TICKET_ID_POSITIVE,
                R.mipmap.id_home_camera, R.mipmap.id_demo),
                new RCPages("\u94f6\u884c\u5361", RCTicketType.TICKET_BANK_CARD, R.mipmap.bank_home_camera, R.mipmap.bank_demo),
                new RCPages("\u8425\u4e1a\u6267\u7167", RCTicketType.TICKET_BUSINESS_LICENCE, R.mipmap.bus_home_camera, R.mipmap.bus_demo),
                new RCPages("\u62a4\u7167", RCTicketType.TICKET_PASSPORT, R.mipmap.post_home_camera, R.mipmap.post_demo),
                new RCPages("\u9a7e\u9a76\u8bc1", RCTicketType.TICKET_DRIVING_LICENCE, R.mipmap.car_home_camera, R.mipmap.car_demo),
                new RCPages("\u884c\u9a76\u8bc1 ", RCTicketType.TICKET_VEHICLE_LICENSE, R.mipmap.walk_home_camera, R.mipmap.walk_demo)});
    }

    /**
     * Returns false as soon as the visible view under the point can scroll up, and true when
     * nothing under the point can. point is in the view's parent-relative coordinates.
     */
    public static boolean canChildScrollUpAtPoint(View view, @Nullable PointF point) {
        if (view.canScrollVertically(-1) && view.getVisibility() == View.VISIBLE) {
            return false;
        } else if (view instanceof ViewGroup && point != null) {
            ViewGroup parent = (ViewGroup) view;
            int count = parent.getChildCount();
            PointF tmp = new PointF();

            // Children are tried from last to first, so the child drawn on top is hit-tested
            // first. Only the first child that contains the point is searched further.
            for (int i = count; i > 0; i--) {
                View child = parent.getChildAt(i - 1);
                boolean intersected = transformPointToChild(parent, child, point.x, point.y, tmp);
                if (intersected) {
                    // A child tagged "fixed" ends the search with false, without looking inside
                    // it.
                    if ("fixed".equals(child.getTag())) {
                        return false;
                    }

                    // Shifts point into the child's coordinates for the recursive call, then
                    // shifts it back so the caller's PointF is unchanged.
                    point.offset(tmp.x, tmp.y);
                    boolean result = canChildScrollUpAtPoint(child, point);
                    point.offset(-tmp.x, -tmp.y);
                    return result;
                }
            }
        }

        return true;
    }

    public static int nextPowerOfTwo(int value) {
        // Shift binds more loosely than subtraction, so this is 1 << (32 - leadingZeros(value-1)),
        // the smallest power of two that is at least value. Examples: 5 uses 4, which has 29
        // leading zeros, giving 1<<3 = 8; 8 uses 7, also 29, giving 8; 1 uses 0, giving 1.
        return 1 << 32 - Integer.numberOfLeadingZeros(value - 1);
    }

    public static byte[] decryptWithPrivateKey(RecipientInformation recipientInfo, PrivateKey key, String provider) throws CMSException {
        // Uses the private key, through the named JCA provider, to unwrap this recipient's content
        // key, then decrypts the enveloped content. Any failure surfaces as a CMSException.
        return recipientInfo.getContent(new JceKeyTransEnvelopedRecipient(key).setProvider(provider));
    }

    public static boolean isIgnorableChar(int codePoint) {
        // The JDK's identifier-ignorable set, plus code point 173.
        return Character.isIdentifierIgnorable(codePoint) || codePoint == 173;
    }

    public static Object updateOcrRecordDefault(RecordRepository repository, RCOcrRecordBean bean, boolean flag,
            Continuation continuation, int mask, Object marker) {
        return repository.updateRecord(bean, continuation);
    }

    public static float dpToPxFloat(final Context ctx, final float dp) {
        // density is pixels per dp. At density 2.0, 16 dp gives 32.0 px.
        return ctx.getResources().getDisplayMetrics().density * dp;
    }

    public static Class<?> getRawType(Type type) {
        // A Class is returned as it is. A parameterized type gives its raw class, e.g.
        // List<String> gives List.
        if (type instanceof Class) {
            return (Class) type;
        }
        if (type instanceof ParameterizedType) {
            return (Class) ((ParameterizedType) type).getRawType();
        }
        if (type instanceof GenericArrayType) {
            // A generic array makes a zero-length array of the component's raw type only to get
            // that array's class. For example, List<String>[] gives List[].class.
            return Array.newInstance(getRawType(((GenericArrayType) type).getGenericComponentType()), 0).getClass();
        }
        if (type instanceof TypeVariable) {
            // A type variable erases to Object here, whatever bounds it declares.
            return Object.class;
        }
        // Null, or any Type implementation other than the five handled kinds, throws
        // IllegalArgumentException with the offending type in the message.
        if (!(type instanceof WildcardType)) {
            String className = type == null ? "null" : type.getClass().getName();
            throw new IllegalArgumentException("Expected a Class, ParameterizedType, or GenericArrayType, but <" + type
                    + "> is of type " + className);
        }
        // A wildcard resolves through its first upper bound: "? extends Number" gives Number, and
        // "? super X" gives Object.
        return getRawType(((WildcardType) type).getUpperBounds()[0]);
    }

    public static Object recognizeDefault(OcrService repository, RCOcrType type, String path, String first,
            String second, IdPhotoRepository imageRepository, Function1 callback, Continuation continuation, int mask, Object marker) {
        int callbackMask = mask & 0x10;
        // Bit 4 replaces first and bit 8 replaces second with an empty string. The other arguments
        // are forwarded as given.
        return repository.recognize(type, path, (mask & 4) != 0 ? "" : first, (mask & 8) != 0 ? "" : second, imageRepository, callback, continuation);
    }

    public static int dpToPxInt(final Context ctx, final float dp) {
        // Adding 0.5 before truncating rounds positive results to the nearest pixel: at density
        // 1.5, 11 dp gives 16.5 + 0.5 = 17.0, which becomes 17.
        return (int) (dp * ctx.getResources().getDisplayMetrics().density + 0.5f);
    }

    /**
     * 设置右侧图标，-1 表示清除
     */
    @SuppressLint("UseCompatLoadingForDrawables")
    public static final void setRightDrawable(@NotNull TextView view, int drawableRes) {
        // -1 clears all four compound drawables, not only the right one.
        if (drawableRes == -1) {
            view.setCompoundDrawables(null, null, null, null);
        } else {
            Drawable drawable = view.getResources().getDrawable(drawableRes);
            // setCompoundDrawables draws nothing until bounds are set, so the bounds are set to
            // the drawable's minimum size.
            drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
            view.setCompoundDrawables(null, null, drawable, null);
        }
    }

    public static final <T> void observeEvent(@NotNull Observable<T> observable, @NotNull LifecycleOwner owner,
            @NotNull Function1<? super T, Unit> call) {
        // Delivery is tied to the owner's lifecycle. Unlike observeStickyEvent, a value posted
        // before this call is not delivered.
        observable.observe(owner, call::invoke);
    }

    /**
     * 显示键盘
     *
     * @param editText 显示键盘
     */
    public static void showKeyboard(EditText editText) {
        if (editText == null) return;
        // Focus is requested first, because showSoftInput acts only on the view that has input
        // focus. A null field is ignored.
        editText.requestFocus();
        InputMethodManager imm = (InputMethodManager) editText.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.showSoftInput(editText, 0);
    }

    /**
     * 通过临时 EGL 环境查询最大纹理尺寸
     */
    @TargetApi(17)
    public static int getMaxTextureSize() {
        // GL_MAX_TEXTURE_SIZE can only be read while a GL context is current. So a temporary
        // display, config, small pbuffer surface and context are created, made current and
        // queried, then released.
        EGLDisplay display = EGL14.eglGetDisplay(0);
        int[] version = new int[2];
        EGL14.eglInitialize(display, version, 0, version, 1);
        int[] configAttributes = {12351, 12430, 12329, 0, 12352, 4, 12339, 1, 12344};
        EGLConfig[] configs = new EGLConfig[1];
        int[] configCount = new int[1];
        EGL14.eglChooseConfig(display, configAttributes, 0, configs, 0, 1, configCount, 0);
        // When no config matches, the display is still terminated before 0 is returned, so callers
        // must treat 0 as unknown.
        if (configCount[0] == 0) {
            EGL14.eglTerminate(display);
            return 0;
        }
        EGLConfig config = configs[0];
        EGLSurface surface = EGL14.eglCreatePbufferSurface(display, config, new int[]{12375, 64, 12374, 64, 12344}, 0);
        EGLContext eglContext = EGL14.eglCreateContext(display, config, EGL14.EGL_NO_CONTEXT, new int[]{12440, 2, 12344},
                0);
        EGL14.eglMakeCurrent(display, surface, surface, eglContext);
        int[] maxSize = new int[1];
        GLES20.glGetIntegerv(GLES20.GL_MAX_TEXTURE_SIZE, maxSize, 0);
        EGLSurface noSurface = EGL14.EGL_NO_SURFACE;
        // Unbinds the context first so that neither the context nor the surface is current when
        // they are destroyed; the display is terminated last.
        EGL14.eglMakeCurrent(display, noSurface, noSurface, EGL14.EGL_NO_CONTEXT);
        EGL14.eglDestroySurface(display, surface);
        EGL14.eglDestroyContext(display, eglContext);
        EGL14.eglTerminate(display);
        return maxSize[0];
    }

    /**
     * 隐藏键盘
     *
     * @param activity 页面
     */
    public static void hideKeyboard(Activity activity) {
        // Uses the window token of whichever view currently has focus. It does nothing when no
        // view is focused or that view is not attached to a window. HIDE_NOT_ALWAYS keeps a
        // keyboard the user opened explicitly.
        InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm.isActive() && activity.getCurrentFocus() != null) {
            if (activity.getCurrentFocus().getWindowToken() != null) {
                imm.hideSoftInputFromWindow(activity.getCurrentFocus().getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
            }
        }
    }

    /**
     * 拼接 mime_type 查询条件
     */
    public static void appendMimeTypeSelection(StringBuilder builder, List<MimeType> mimeTypes, String operator, String joiner) {
        // Appends nothing for a null or empty list. Otherwise each type becomes mime_type
        // <operator> '<name>', joined by joiner. Example: jpeg and png with "=" and "OR" give "
        // AND (mime_type = 'image/jpeg' OR mime_type = 'image/png')".
        if (mimeTypes != null && !mimeTypes.isEmpty()) {
            builder.append(" AND (");
            for (int i = 0; i < mimeTypes.size(); i++) {
                MimeType type = mimeTypes.get(i);
                builder.append("mime_type ");
                builder.append(operator);
                builder.append(" '");
                builder.append(type.getMimeTypeName());
                builder.append("'");
                // A joiner goes only between entries, never after the last one.
                if (i < mimeTypes.size() - 1) {
                    ConcatUtils.appendThreeStrings(builder, " ", joiner, " ");
                }
            }
            builder.append(")");
        }
    }

    /**
     * 生成 JSON 路径，如 $.a[0]
     */
    public static String buildJsonPath(int stackSize, int[] stack, String[] pathNames, int[] pathIndices) {
        // stack holds one scope code per nesting level. Codes 1 and 2 add the bracketed index,
        // codes 3 to 5 add a dot and the name when one is known, and any other code adds nothing.
        // Example: stack [3,1], names ["a", null], indices [0,0] give $.a[0].
        StringBuilder builder = ConcatUtils.newBuilderWithChar('$');
        for (int i = 0; i < stackSize; i++) {
            int scope = stack[i];
            if (scope != 1 && scope != 2) {
                if (scope == 3 || scope == 4 || scope == 5) {
                    builder.append('.');
                    if (pathNames[i] != null) {
                        builder.append(pathNames[i]);
                    }
                }
            } else {
                builder.append('[');
                builder.append(pathIndices[i]);
                builder.append(']');
            }
        }
        return builder.toString();
    }

    public static int measureViewHeight(View view) {
        ViewGroup.LayoutParams layoutParams = view.getLayoutParams();
        if (layoutParams == null) {
            // A view with no layout params is measured as MATCH_PARENT wide and WRAP_CONTENT tall.
            layoutParams = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        }
        // A parent spec of 0 is UNSPECIFIED with size 0. So a fixed width is measured exactly,
        // while MATCH_PARENT or WRAP_CONTENT widths get no constraint.
        int widthSpec = ViewGroup.getChildMeasureSpec(0, 0, layoutParams.width);
        int height = layoutParams.height;
        // Height is exact only when the params give a positive height. Otherwise it is
        // unconstrained, so the result is the view's natural height.
        view.measure(widthSpec,
                height > 0 ? View.MeasureSpec.makeMeasureSpec(height, View.MeasureSpec.EXACTLY)
                : View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
        return view.getMeasuredHeight();
    }

    /**
     * 图片分享到QQ
     *
     * @param context 上下文
     * @param path    图片文件地址
     */
    public static void shareImageToQq(Activity context, String path) {
        // 安装判断
        if (!isPackageInstalled(context, "com.tencent.mobileqq")) {
            // Stops with a toast when the target app is missing, and checkFileForShare shows its
            // own toast for a bad file.
            showToastMessage("您还没有安装QQ");
            return;
        }

        // 文件有效性判断
        if (!checkFileForShare(context, path)) return;

        File file = new File(path);
        Intent intent = createShareIntent(context, file);
        // The explicit component sends the intent to one activity of the target app; the chooser
        // wrapper still shows the system picker.
        intent.setComponent(new ComponentName("com.tencent.mobileqq", "com.tencent.mobileqq.activity.JumpActivity"));
        context.startActivity(Intent.createChooser(intent, "shareImageToQQFriend"));
    }

    /**
     * 打开用户协议页面
     *
     * @param context 上下文
     */
    public static void openUserAgreement(Context context) {
        String path = getUserAgreementUrl(context);
        // Passes the agreement URL and the title string resource under "paramTwo", and leaves
        // "title" empty.
        Router.build("/app/Suggestion").withString("url", path).withInt("paramTwo", R.string.mine_service_agreement).withString("title", "")
                .navigation(context);
    }

    public static RecordRepository provideLocalRepository(OcrRecordDao2 ocrRecordDao, OcrResultDao ocrResultDao,
            ScanFileDao scanFileDao, SpecRepository specInfoDao, RCSignDataSource signDao,
            LocalScanFileService localScanFileService, LocalService localService) {
        // Each call builds a new repository over the seven given data sources.
        return new LocalRepositoryImpl(ocrRecordDao, ocrResultDao, scanFileDao, specInfoDao, signDao,
                localScanFileService, localService);
    }

    public static float[] getCenterFromRect(RectF rect) {
        return new float[]{rect.centerX(), rect.centerY()};
    }

    public static void halfSerializedComplete(Observer<?> observer, AtomicInteger wip, AtomicThrowable error) {
        // Only the caller that moves wip up from 0 terminates the observer, so termination is
        // delivered at most once. An error collected earlier wins over completion; if wip was
        // already non-zero, nothing is delivered here.
        if (wip.getAndIncrement() == 0) {
            Throwable terminated = error.terminate();
            if (terminated != null) {
                observer.onError(terminated);
            } else {
                observer.onComplete();
            }
        }
    }

    public static Integer toInteger(Object value) {
        // The cast means a non-numeric value throws ClassCastException, while null stays null. A
        // fractional value truncates toward zero, e.g. 3.9 gives 3.
        Number number = (Number) value;
        return number != null ? Integer.valueOf(number.intValue()) : null;
    }

    public static Object queryWithUserAndIndexDefault(ConvertApi api, String query, int index, String username,
            String userToken, Continuation continuation, int mask, Object marker) {
        // Same defaulting as queryWithUserDefault, but with the name on bit 4 and the token on bit
        // 8; index is always forwarded as given.
        String token = (mask & 8) != 0 ? null : userToken;
        AppPreferences userManager;
        String name;
        if ((mask & 4) != 0 && (userManager = AppPreferences.INSTANCE).getUserInfo().isVip()
                && !TextUtils.isEmpty(userManager.getUserInfo().getUsername())) {
            name = userManager.getUserInfo().getUsername();
        } else {
            name = (mask & 4) != 0 ? null : username;
        }
        if ((mask & 8) != 0) {
            AppPreferences manager = AppPreferences.INSTANCE;
            if (manager.getUserInfo().isVip() && !TextUtils.isEmpty(manager.getUserInfo().getUsertoken())) {
                token = manager.getUserInfo().getUsertoken();
            }
        }
        return api.getTaskState(query, index, name, token, continuation);
    }

    public static String md5(String text) {
        try {
            // Null hashes like the empty string. getBytes uses the platform default charset.
            String source = text == null ? "" : text;
            MessageDigest instance = MessageDigest.getInstance("MD5");
            instance.update(source.getBytes());
            // BigInteger(1, ...) reads the 16 digest bytes as a positive number, and its hex form
            // drops leading zeros. padMd5 restores them, so a digest starting 0x0a still gives 32
            // characters.
            return padMd5(new BigInteger(1, instance.digest()).toString(16));
        } catch (Exception e) {
            // Any failure is rethrown unchecked, with the original exception kept as the cause.
            throw new RuntimeException(ConcatUtils.newBuilderWith("MD5\u52a0\u5bc6\u9519\u8bef:").append(e.getMessage())
                    .toString(), e);
        }
    }

    public static boolean hasPermission(Context context, String permission) {
        return ContextCompat.checkSelfPermission(context, permission) == PackageManager.PERMISSION_GRANTED;
    }

    /**
     * 打开隐私政策页面
     *
     * @param context 上下文
     */
    public static void openPrivacyPolicy(Context context) {
        String path = getPrivacyPolicyUrl(context);
        Router.build("/app/Suggestion").withString("url", path).withInt("paramTwo", R.string.mine_privacy_policy).withString("title", "")
                .navigation(context);
    }

    public static ViewModelProvider.Factory getDefaultFactory(Set<ViewModelProvider.Factory> factories) {
        // An empty set means there is no default factory, and null is returned.
        if (factories.isEmpty()) {
            return null;
        }
        // More than one factory is rejected, because the choice would be ambiguous. A single null
        // element is rejected as well.
        if (factories.size() > 1) {
            throw new IllegalStateException("At most one default view model factory is expected. Found " + factories);
        }
        ViewModelProvider.Factory factory = factories.iterator().next();
        if (factory == null) {
            throw new IllegalStateException("Default view model factory must not be null.");
        }
        return factory;
    }

    public static final <T> void observeStickyEvent(@NotNull Observable<T> observable, @NotNull LifecycleOwner owner,
            @NotNull Function1<? super T, Unit> call) {
        // Sticky delivery: the observer also receives the latest value posted before it
        // subscribed.
        observable.observeSticky(owner, call::invoke);
    }

    public static boolean approximatelyEquals(double first, double second) {
        // The tolerance is just under 0.01, and the comparison is strict. So 1.005 and 1.0 count
        // as equal, while 1.02 and 1.0 do not.
        return Math.abs(first - second) < 0.009999999776482582;
    }

    /**
     * 获取隐私政策地址
     *
     * @return 地址
     */
    public static String getPrivacyPolicyUrl(Context context) {
        // The query carries the app name, the platform, the package id and a version. The whole
        // string is then passed through ApiHost.of.
        return ApiHost.of(ConcatUtils.appendTwoToString(ConcatUtils.newBuilderWith("https://h5.example/wap_pay/privacy/app/zh/privacy.html?soft_name=")
                .append(context.getResources().getString(R.string.app_name))
                .append("&platform=android&packageId=").append("com.obrodex.tuzhuanzhuan"), "&version=", "1.6.8.0"));
    }

    public static Float toFloat(Object value) {
        // A non-numeric value throws ClassCastException and null stays null. A double is narrowed
        // and may lose precision.
        Number number = (Number) value;
        return number != null ? Float.valueOf(number.floatValue()) : null;
    }

    /**
     * Uses the same hit-testing as canChildScrollUpAtPoint, with three differences. Children are
     * tried in index order, first to last. Views of a known scrollable type are not searched
     * further. When nothing under the point can scroll down, the result is isPager, or else
     * whether this view can scroll up.
     */
    public static boolean canScrollDownAtPoint(View view, @Nullable PointF point, boolean isPager) {
        if (view.canScrollVertically(1) && view.getVisibility() == View.VISIBLE) {
            return false;
        } else if (view instanceof ViewGroup && point != null && !isScrollableView(view)) {
            ViewGroup parent = (ViewGroup) view;
            int count = parent.getChildCount();
            PointF tmp = new PointF();

            for (int i = 0; i < count; i++) {
                View child = parent.getChildAt(i);
                boolean intersected = transformPointToChild(parent, child, point.x, point.y, tmp);
                if (intersected) {
                    if ("fixed".equals(child.getTag())) {
                        return false;
                    }

                    // Shifts the point into the child's coordinates for the recursion, then
                    // restores it so the caller's PointF is unchanged.
                    point.offset(tmp.x, tmp.y);
                    boolean result = canScrollDownAtPoint(child, point, isPager);
                    point.offset(-tmp.x, -tmp.y);
                    return result;
                }
            }
        }

        return isPager || view.canScrollVertically(-1);
    }

    public static final void setOnPageSelected(@NotNull ViewPager pager,
            @NotNull Function1<? super Integer, Unit> onPageSelected) {
        // Adds a listener rather than replacing one, so every call registers another listener and
        // none is removed here.
        pager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                onPageSelected.invoke(position);
            }
        });
    }

    public static void halfSerializedError(Observer<?> observer, Throwable ex, AtomicInteger wip,
            AtomicThrowable error) {
        // addThrowable returns false once error has been terminated. A late error then cannot
        // reach the observer and goes to onRxError instead.
        if (error.addThrowable(ex)) {
            if (wip.getAndIncrement() == 0) {
                // terminate hands over every throwable collected so far, combined into one when
                // there is more than one.
                observer.onError(error.terminate());
            }
        } else {
            onRxError(ex);
        }
    }

    /**
     * type is used only for the message, e.g. "java.lang.String must be set".
     */
    public static <T> void checkSet(T value, Class<T> type) {
        if (value == null) {
            throw new IllegalStateException(type.getCanonicalName() + " must be set");
        }
    }

    /**
     * The three levels must increase strictly, so min < mid < max. Equal values throw as well.
     */
    public static void checkZoomLevels(float minZoom, float midZoom, float maxZoom) {
        if (minZoom >= midZoom) {
            throw new IllegalArgumentException("Minimum zoom has to be less than Medium zoom. Call setMinimumZoom() with a more appropriate value");
        }
        if (midZoom >= maxZoom) {
            throw new IllegalArgumentException("Medium zoom has to be less than Maximum zoom. Call setMaximumZoom() with a more appropriate value");
        }
    }

    /**
     * Converts parent coordinates to child-local ones by adding the parent's scroll and
     * subtracting the child's left and top. The hit test is half-open, from 0 up to but not
     * including the width and height. Hidden or gone children never match.
     */
    public static boolean transformPointToChild(View parent, View child
            , float parentX, float parentY, PointF pointF) {
        if (child.getVisibility() != View.VISIBLE) {
            return false;
        }

        float localX = parentX;
        float localY = parentY;

        localX += parent.getScrollX() - child.getLeft();
        localY += parent.getScrollY() - child.getTop();
        boolean intersect = localX >= 0 && localY >= 0 && localX < (child.getWidth()) && localY < (child.getHeight());

        if (intersect) {
            // Stores only the offset (local minus parent), which callers apply with offset().
            // Example: scrollY 100, child top 300 and y 250 give a local y of 50, so -200 is
            // stored.
            pointF.set(localX - parentX, localY - parentY);
        }

        return intersect;
    }

    public static int ceilPowerOfTwo(int value) {
        // Same computation as nextPowerOfTwo: 1 << (32 - leadingZeros(value-1)). For example, 17
        // gives 32.
        return 1 << 32 - Integer.numberOfLeadingZeros(value - 1);
    }

    public static final void vibrate2(boolean repeat) {
        // Timings are in ms and alternate between waiting and vibrating: wait 70, vibrate 30,
        // pause 70. With repeat on, index 1 loops from the vibration until it is cancelled; -1
        // plays the pattern once. Uses the shared context.
        long[] pattern = new long[]{70, 30, 70};
        ((Vibrator) context.getSystemService(Context.VIBRATOR_SERVICE)).vibrate(pattern, repeat ? 1 : -1);
    }

    /**
     * 判断 App 是否安装
     *
     * @param context     上下文
     * @param packageName 包名
     * @return true 表示安装了 否则表示没有安装
     */
    public static boolean isPackageInstalled(Activity context, String packageName) {

        // 获取packagemanager
        PackageManager packageManager = context.getApplication().getPackageManager();

        // For a missing package, getPackageInfo throws NameNotFoundException, which is the normal
        // not-installed path. It is printed and false is returned.
        try {
            if (packageManager.getPackageInfo(packageName, PackageManager.GET_GIDS) != null) {
                return true;
            }
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        return false;
    }

    public static Object queryByTypeDefault(OcrRecordDao2 dao, RCRecordType type, String keyword,
            Continuation continuation, int mask, Object marker) {
        // Bit 2 replaces keyword with an empty string.
        return dao.getRecordsByTypeAndParent(type, (mask & 2) != 0 ? "" : keyword, continuation);
    }

    public static boolean isSurrogatePair(String text, int index) {
        boolean pair = false;
        // The bounds check keeps index+1 inside the string. Only a high surrogate followed
        // directly by a low one counts. For a two-char emoji, index 0 is true and index 1 is
        // false, because 1 is greater than length-2 = 0.
        if (index >= 0 && index <= text.length() - 2) {
            char high = text.charAt(index);
            if (high >= '\ud800' && high <= '\udbff') {
                char low = text.charAt(index + 1);
                if (low >= '\udc00' && low <= '\udfff') {
                    pair = true;
                }
            }
        }
        return pair;
    }

    public static Scheduler callRequireNonNull(Callable<Scheduler> callable) {
        try {
            Object scheduler = callable.call();
            // A null result becomes a NullPointerException. Like any other exception from call, it
            // goes through wrapOrThrow: Errors are rethrown, runtime exceptions are thrown as they
            // are, and checked exceptions are wrapped in RuntimeException.
            Objects.requireNonNull(scheduler, "Scheduler Callable result can't be null");
            return (Scheduler) scheduler;
        } catch (Throwable e) {
            throw ExceptionHelper.wrapOrThrow(e);
        }
    }

    public static boolean isWhitespaceOrIgnorable(int codePoint) {
        return Character.isWhitespace(codePoint) || isIgnorableChar(codePoint);
    }

    public static Object queryRecordsDefault(RecordRepository repository, RCRecordType type, String keyword, boolean flag,
            Continuation continuation, int mask, Object marker) {
        int typeMask = mask & 1;
        // Bit 2 replaces keyword with an empty string, and bit 4 forces the flag to true.
        return repository.queryRecords((mask & 2) != 0 ? "" : keyword, (mask & 4) != 0 ? true : flag, continuation);
    }

    public static void closeQuietly(@NotNull Closeable... closeables) {
        for (Closeable closeable : closeables) {
            try {
                // Null entries are skipped. An IOException from one closeable is printed and the
                // remaining ones are still closed; runtime exceptions are not caught.
                if (closeable != null) {
                    closeable.close();
                }
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    public static boolean checkFileForShare(Activity context, String path) {
        // An empty path and a missing file show the same message. Returning true means the caller
        // may go ahead with the share.
        if (TextUtils.isEmpty(path)) {
            showToastMessage(context.getResources().getString(R.string.file_missing));
            return false;
        }

        if (!ConcatUtils.fileExists(path)) {
            showToastMessage(context.getResources().getString(R.string.file_missing));
            return false;
        }
        return true;
    }


    public static void rethrowIfFatal(Throwable error) {
        if (error instanceof VirtualMachineError) {
            throw (VirtualMachineError) error;
        }
        if (error instanceof ThreadDeath) {
            throw (ThreadDeath) error;
        }
        if (error instanceof LinkageError) {
            throw (LinkageError) error;
        }
    }

    /**
     * 左侧补 0 至 32 位
     */
    public static String padMd5(String hex) {
        return hex.length() != 32 ? padMd5("0" + hex) : hex;
    }

    public static AppDataBase provideDatabase(Application application) {
        // Opens the database file "ocr.db" in the application's context.
        RoomDatabase.Builder<AppDataBase> builder = Room.databaseBuilder(application, AppDataBase.class, "ocr.db");
        // When a version step has no migration, the tables are dropped and recreated, which loses
        // their data. The added migrations cover every step from 1 to 6.
        builder.fallbackToDestructiveMigration();
        // Lets queries run on the main thread instead of Room rejecting them.
        builder.allowMainThreadQueries();
        // Table changes made through one database instance invalidate observers of other instances
        // of the same file, including instances in other processes.
        builder.enableMultiInstanceInvalidation();
        builder.addMigrations(AppDataBase.MIGRATION_1_2);
        builder.addMigrations(AppDataBase.MIGRATION_2_3);
        builder.addMigrations(AppDataBase.MIGRATION_3_4);
        builder.addMigrations(AppDataBase.MIGRATION_4_5);
        builder.addMigrations(AppDataBase.MIGRATION_5_6);
        RoomDatabase database = builder.build();
        return (AppDataBase) database;
    }

    public static boolean canScrollUp(View view) {
        return view.canScrollVertically(-1);
    }

    /**
     * 在 IO 调度器中执行
     */
    @Nullable
    public static final Object ioExecute(@NotNull Function1 block, @NotNull Continuation continuation) {
        return IoExtKt.ioExecute(block, continuation);
    }

    /**
     * Adds to the outstanding demand and returns the value from before the addition.
     * Long.MAX_VALUE stays unbounded. Example: 5 plus 3 stores 8 and returns 5.
     */
    public static long addRequested(AtomicLong requested, long amount) {
        long current;
        long update;
        do {
            current = requested.get();
            update = Long.MAX_VALUE;
            if (current == Long.MAX_VALUE) {
                return Long.MAX_VALUE;
            }
            long sum = current + amount;
            // A sum that overflowed has gone negative, so it is capped at Long.MAX_VALUE. For
            // example, (MAX-1) plus 2 stores MAX.
            if (sum >= 0L) {
                update = sum;
            }
        } while (!requested.compareAndSet(current, update));
        return current;
    }

    public static boolean isScrollableOrPager(View view) {
        // Widens isScrollableView to include pagers and nested-scrolling parents.
        return isScrollableView(view) || view instanceof ViewPager || view instanceof NestedScrollingParent;
    }

    public static Object saveBitmapDefault(LocalService service, Bitmap bitmap, String name, boolean flag,
            Continuation continuation, int mask, Object marker) {
        // Bit 2 replaces name with an empty string, and bit 4 forces the flag to false.
        return service.saveImageToFile(bitmap, (mask & 2) != 0 ? "" : name, (mask & 4) != 0 ? false : flag, continuation);
    }

    public static final void setOnClickAction(@NotNull View view, @NotNull Function0<Unit> action) {
        // The action is not attached directly: it is wrapped in a DebouncedAction behind a
        // DebouncedClickListener. This replaces any click listener the view already had.
        DebouncedAction pendingAction = new DebouncedAction(action);
        view.setOnClickListener(new DebouncedClickListener(pendingAction));
    }

    /**
     * 根据图片路径获取媒体库 uri，不存在时插入
     */
    public static Uri getImageContentUri(Context context, String path) {
        // Looks up the image's media row by its file path in the _data column.
        Cursor cursor = context.getContentResolver()
                .query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, new String[]{"_id"}, "_data=? ", new String[]{path},
                null);
        if (cursor != null && cursor.moveToFirst()) {
            int id = cursor.getInt(cursor.getColumnIndex("_id"));
            Uri baseUri = Uri.parse("content://media/external/images/media");
            cursor.close();
            return Uri.withAppendedPath(baseUri, "" + id);
        }
        if (cursor != null) {
            cursor.close();
        }
        // A file that exists but has no row is inserted with only its path. The new URI is
        // returned, or null if the insert fails; a missing file returns null.
        if (ConcatUtils.fileExists(path)) {
            ContentValues values = new ContentValues();
            values.put("_data", path);
            return context.getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);
        }
        return null;
    }

    public static void checkState(boolean expression, String template, Object... args) {
        if (!expression) {
            // Uses String.format with % specifiers, unlike the MessageFormat-based format. The
            // message is built only when the check fails.
            throw new IllegalStateException(String.format(template, args));
        }
    }

    public static final void setVisible(@NotNull View view, boolean visible) {
        // GONE also removes the view from layout; the method never sets INVISIBLE.
        view.setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    public static void appendMimeTypeExclude(StringBuilder builder, List<MimeType> mimeTypes) {
        // Exclusion is joined with AND, so a row must match none of the types.
        appendMimeTypeSelection(builder, mimeTypes, "!=", "AND");
    }

    public static void appendMimeTypeInclude(StringBuilder builder, List<MimeType> mimeTypes) {
        // Inclusion is joined with OR, so a row may match any of the types.
        appendMimeTypeSelection(builder, mimeTypes, "=", "OR");
    }

    /**
     * 矩形四个角点坐标：左上、右上、右下、左下
     */
    public static float[] getCornersFromRect(RectF rect) {
        // Packs x,y pairs clockwise from the top-left, the same flat layout that trapToRect reads.
        // For example, rect (1,2,5,6) gives [1,2,5,2,5,6,1,6].
        float[] corners = new float[8];
        float left = corners[0] = rect.left;
        float top = corners[1] = rect.top;
        float right = corners[2] = rect.right;
        corners[3] = top;
        corners[4] = right;
        float bottom = corners[5] = rect.bottom;
        corners[6] = left;
        corners[7] = bottom;
        return corners;
    }

    /**
     * 图片分享到微信
     *
     * @param context 上下文
     * @param path    图片文件地址
     */
    public static void shareImageToWeChat(Activity context, String path) {
        // 安装判断
        if (!isPackageInstalled(context, "com.tencent.mm")) {
            showToastMessage("您还没有安装微信");
            return;
        }

        // 文件有效性判断
        if (!checkFileForShare(context, path)) return;

        File file = new File(path);
        Intent intent = createShareIntent(context, file);
        // Unlike shareImageToQq, this starts the explicit component directly, with no chooser.
        intent.setComponent(new ComponentName("com.tencent.mm", "com.tencent.mm.ui.tools.ShareImgUI"));
        context.startActivity(intent);
    }


    public static String queryDataPath(Context context, Uri uri, String selection, String[] selectionArgs) {
        String[] projection = {MediaStore.Images.Media.DATA};
        Cursor cursor = null;
        try {
            // The finally block closes the cursor even when the query or the read throws. A null
            // cursor or no matching row returns null.
            cursor = context.getContentResolver().query(uri, projection, selection, selectionArgs, null);
            if (cursor != null && cursor.moveToFirst()) {
                // Throws IllegalArgumentException if the provider's result does not include the
                // data column.
                int columnIndex = cursor.getColumnIndexOrThrow(MediaStore.Images.Media.DATA);
                return cursor.getString(columnIndex);
            }
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }

        return null;
    }


    public static Object updateResultDefault(OcrService repository, RCOcrResultBean bean, boolean flag, String text,
            Continuation continuation, int mask, Object marker) {
        // Bit 2 forces the flag to true, and bit 4 replaces text with an empty string.
        return repository.updateResult(bean, (mask & 2) != 0 ? true : flag, (mask & 4) != 0 ? "" : text, continuation);
    }

    /**
     * 弹出 Toast 消息
     *
     * @param message Toast 的消息
     */
    public static void showToastSafely(@Nullable String message) {
        // Behaves exactly like showToastMessage: empty messages are dropped, and the shared toast
        // must be assigned.
        if (TextUtils.isEmpty(message)) {
            return;
        }

        toast.show(message);
    }

    /**
     * Same accounting as produced, but the error goes to RxJavaPlugins.onError, so a handler
     * installed there sees it first.
     */
    public static long producedWithPlugins(AtomicLong requested, long amount) {
        long current;
        long update;
        do {
            current = requested.get();
            if (current == Long.MAX_VALUE) {
                return Long.MAX_VALUE;
            }
            update = current - amount;
            if (update < 0L) {
                RxJavaPlugins.onError(new IllegalStateException(ConcatUtils.concatLong("More produced than requested: ", update)));
                update = 0L;
            }
        } while (!requested.compareAndSet(current, update));
        return update;
    }


    public static Object saveOcrRecordWithResultsDefault(RecordRepository repository, RCOcrRecordBean bean, boolean flag,
            boolean saveResults, RCOcrResultBean[] beans, Continuation continuation, int mask, Object marker) {
        // Bit 8 replaces the results with an empty list. Arrays.asList gives a fixed-size list
        // backed by the array.
        return repository.saveRecord(bean, Arrays.asList((mask & 8) != 0 ? new RCOcrResultBean[0] : beans), continuation);
    }

    /**
     * 获取用户协议地址
     *
     * @return 地址
     */
    public static String getUserAgreementUrl(Context context) {
        return ApiHost.of(ConcatUtils.appendTwoToString(ConcatUtils.newBuilderWith("https://h5.example/wap_pay/privacy/app/zh/user-agreement.html?soft_name=")
                .append(context.getResources().getString(R.string.app_name))
                .append("&platform=android&packageId=").append("com.obrodex.tuzhuanzhuan"), "&version=", "1.6.8.0"));
    }

    public static Object uploadDefault(OcrApi api, String name, int type, String content, int width, int height,
            int extra, RequestBody body, Continuation continuation, int mask, Object marker) {
        // Bit 0x20 replaces extra with 0. The other arguments are forwarded as given.
        return api.submitTask(name, type, content, width, height, (mask & 0x20) != 0 ? 0 : extra, body, continuation);
    }

    /**
     * Same as addRequested: the old value is returned, unbounded stays unbounded, and an
     * overflowing sum is capped at Long.MAX_VALUE.
     */
    public static long addRequestedCapped(AtomicLong requested, long amount) {
        long current;
        long update;
        do {
            current = requested.get();
            update = Long.MAX_VALUE;
            if (current == Long.MAX_VALUE) {
                return Long.MAX_VALUE;
            }
            long sum = current + amount;
            if (sum >= 0L) {
                update = sum;
            }
        } while (!requested.compareAndSet(current, update));
        return current;
    }




    /**
     * 隐藏输入框焦点以及键盘
     */
    public static void hideKeyboardFromEditText(EditText editText) {
        // When the field has no focus, the keyboard is hidden through the activity's focused view
        // instead. This requires the field's context to be an Activity.
        if (!editText.hasFocus()) {
            hideKeyboard((Activity) editText.getContext());
            return;
        }

        InputMethodManager imm = (InputMethodManager) editText.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        // Hides the keyboard only when the input method is active and the field is attached to a
        // window.
        if (imm.isActive() && editText.getWindowToken() != null) {
            imm.hideSoftInputFromWindow(editText.getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
        }
    }


    public static ArrayList<IdPhotoBean> getIdPhotoList(UIDataProvider provider) {
        // Only checks that provider is non-null. Each call builds a new list of nine ID-photo
        // entries in display order, each pairing a title resource, an icon and an RCOcrType.
        Objects.requireNonNull(provider);
        return CollectionsKt.arrayListOf(new IdPhotoBean[]{new IdPhotoBean(R.string.menu_one_inch_photo, R.mipmap.ic_c_yc, RCOcrType.IdPhotoOneInch),
                new IdPhotoBean(R.string.menu_two_inch_photo, R.mipmap.ic_c_2c, RCOcrType.IdPhotoTwoInch),
                new IdPhotoBean(R.string.menu_resume_photo, R.mipmap.ic_c_jlz, RCOcrType.IdPhotoResume),
                new IdPhotoBean(R.string.menu_cet_photo, R.mipmap.ic_c_cet, RCOcrType.IdPhotoCET),
                new IdPhotoBean(R.string.menu_common_id_photo, R.mipmap.ic_c_common, RCOcrType.IdPhotoCommon),
                new IdPhotoBean(R.string.menu_passport_visa_photo, R.mipmap.ic_c_hzqz, RCOcrType.IdPhotoPassPort),
                new IdPhotoBean(R.string.menu_exam_photo, R.mipmap.ic_c_kszjz, RCOcrType.IdPhotoTest),
                new IdPhotoBean(R.string.menu_other_id_photo, R.mipmap.ic_c_qtzjz, RCOcrType.IdPhotoOther),
                new IdPhotoBean(R.string.menu_any_size_id_photo, R.mipmap.ic_c_wnzjz, RCOcrType.IdPhotoCustom)});
    }

    /**
     * 创建分享的 intent
     *
     * @param context 上下文
     * @param file    分享的文件
     * @return Intent 分享的意图
     */
    @NotNull
    public static Intent createShareIntent(Activity context, File file) {
        StrictMode.VmPolicy.Builder builder = new StrictMode.VmPolicy.Builder();
        // Installs a VM policy built from a new builder, replacing the current process-wide
        // policy.
        StrictMode.setVmPolicy(builder.build());
        builder.detectFileUriExposure();
        Intent intent = new Intent(Intent.ACTION_SEND);
        // On versions above M, the file is shared through this app's FileProvider authority, so it
        // must sit under a path that provider declares. Older versions pass a file URI.
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.M) {
            Uri contentUri = FileProvider.getUriForFile(context, "com.obrodex.tuzhuanzhuan.fileprovider", file);
            intent.putExtra(Intent.EXTRA_STREAM, contentUri);
        } else {
            intent.putExtra(Intent.EXTRA_STREAM, Uri.fromFile(file));
        }
        intent.setType("*/*");
        // The grant flags give the receiver read and write access to the content URI. NEW_TASK
        // allows the intent to be started from a non-activity context.
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION | Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        return intent;
    }

    /**
     * 三次缓动（先加速后减速）
     */
    public static float easeInOutCubic(float time, float begin, float change, float duration) {
        // Time runs from 0 to duration; time 0 gives begin and time duration gives begin+change.
        // The first half accelerates along a cube, and the second half mirrors it. Example: begin
        // 0, change 100, duration 2: time 0.5 gives 50*0.125 = 6.25, and time 1 takes the second
        // branch, giving (-1+2)*50 = 50.
        float progress = time / (duration / 2.0F);
        float half = change / 2.0F;
        float value;
        if (progress < 1.0F) {
            value = half * progress * progress * progress + begin;
        } else {
            float shifted = progress - 2.0F;
            value = (shifted * shifted * shifted + 2.0F) * half + begin;
        }
        return value;
    }
}
