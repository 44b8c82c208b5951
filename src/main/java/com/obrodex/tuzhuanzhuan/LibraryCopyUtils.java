/*
 * Collects unrelated static helpers: reflective type utilities for generic supertypes and
 * collection element types, a tokenizer that splits SVG path data into command nodes, and two
 * builders of lifecycle-bound stream binders. It also holds view-model factory lookups through
 * generated component entry points, an Application provider and a form-data request body builder.
 * The class holds no fields, so the methods share no state and can be called in any order.
 * getCollectionElementType depends on getSupertype, and both factory lookups depend on
 * getEntryPoint.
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
import com.obrodex.tuzhuanzhuan.model.local.AppDataBase;
import com.obrodex.tuzhuanzhuan.model.repository.impl.LocalRepositoryImpl;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import dagger.hilt.android.internal.modules.ApplicationContextModule;
import io.reactivex.Observer;
import io.reactivex.Scheduler;
import okhttp3.RequestBody;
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

/**
 * Static helpers moved here out of AppUtils: copies of library internals (RxLifecycle's bind, Gson's $Gson$Types,
 * OkHttp's RequestBody/MediaType internals, AndroidX PathParser, an older Hilt's view-model factory entry points,
 * Dagger's generated ApplicationContextModule provider)
 * that lean on members which are private or package-private in every served version, so this file stays out of
 * the build with the other library copies.
 */
public final class LibraryCopyUtils {

    /**
     * Resolves the module's context to its application context and casts it to Application. A
     * context of another kind fails with ClassCastException, and a null application context fails
     * requireNonNull with the given message.
     */
    public static Application provideApplication(ApplicationContextModule module) {
        Application applicationContext = (Application) module.applicationContext.getApplicationContext();
        Objects.requireNonNull(applicationContext, "Cannot return null from a non-@Nullable @Provides method");
        return applicationContext;
    }

    /**
     * 获取集合的元素类型
     */
    public static Type getCollectionElementType(Type context, Class<?> contextRawType) {
        // getSupertype throws IllegalArgumentException when contextRawType is not a Collection, so
        // only collection types get past this line.
        Type collectionType = getSupertype(context, contextRawType, Collection.class);
        // A wildcard such as ? extends List<String> is replaced by its first upper bound,
        // List<String>, whose first type argument, String, is then returned.
        if (collectionType instanceof WildcardType) {
            collectionType = ((WildcardType) collectionType).getUpperBounds()[0];
        }
        if (collectionType instanceof ParameterizedType) {
            return ((ParameterizedType) collectionType).getActualTypeArguments()[0];
        }
        // Anything still not parameterized at this point yields Object.
        return Object.class;
    }

    /**
     * 解析 SVG path 数据
     */
    public static PathNode[] parsePathData(String pathData) {
        // Null path data gives null. An empty string gives an empty array, because neither the
        // loop nor the trailing check below adds a node.
        if (pathData == null) {
            return null;
        }
        ArrayList<PathNode> list = new ArrayList<>();
        int start = 0;
        // The character at start is always taken as the command letter, so scanning for the next
        // letter begins one place later.
        int end = 1;
        int count = 0;
        while (end < pathData.length()) {
            for (; end < pathData.length(); end++) {
                char c = pathData.charAt(end);
                // The products are zero or negative only for A to Z and a to z. The letters e and
                // E are excluded because they appear as exponents inside numbers, so 1e-3 stays in
                // one segment.
                if (((c - 'Z') * (c - 'A') <= 0 || (c - 'z') * (c - 'a') <= 0) && c != 'e' && c != 'E') {
                    break;
                }
            }
            // Each segment runs from one command letter up to the next. For example, M10,20L30,40z
            // splits into M10,20 and L30,40, and z is added by the trailing check.
            String segment = pathData.substring(start, end).trim();
            if (segment.length() > 0) {
                float[] values;
                // A close command takes no numbers, so its values stay empty whatever follows it.
                if (segment.charAt(0) == 'z' || segment.charAt(0) == 'Z') {
                    values = new float[0];
                } else {
                    try {
                        int length = segment.length();
                        // Every number uses at least one character, so the segment length bounds
                        // how many numbers the segment can hold.
                        float[] results = new float[length];
                        int totalLength = segment.length();
                        // Index 0 is the command letter, so number parsing starts at 1.
                        int startPosition = 1;
                        boolean foundSeparator = false;
                        while (startPosition < totalLength) {
                            boolean endWithNegOrDot = false;
                            boolean seenDot = false;
                            boolean isExponential = false;
                            int currentIndex;
                            for (currentIndex = startPosition; currentIndex < segment.length(); currentIndex++) {
                                char c = segment.charAt(currentIndex);
                                if (c != ' ') {
                                    // Remembering an exponent marker lets the very next minus sign
                                    // stay inside the number instead of starting a new one.
                                    if (c == 'E' || c == 'e') {
                                        isExponential = true;
                                    } else {
                                        switch (c) {
                                            case ',':
                                                foundSeparator = true;
                                                break;
                                            case '-':
                                                // A minus that is neither the number's first
                                                // character nor right after an exponent marker ends
                                                // the current number.
                                                if (currentIndex != startPosition && !isExponential) {
                                                    endWithNegOrDot = true;
                                                    foundSeparator = true;
                                                }
                                                break;
                                            case '.':
                                                if (!seenDot) {
                                                    seenDot = true;
                                                    break;
                                                }
                                                // A second dot also starts a new number: in
                                                // l-1.5-2.5.5 the numbers are -1.5, -2.5 and 0.5.
                                                endWithNegOrDot = true;
                                                foundSeparator = true;
                                                break;
                                            default:
                                                break;
                                        }
                                        isExponential = false;
                                    }
                                } else {
                                    // Spaces end a number just as commas do.
                                    foundSeparator = true;
                                    isExponential = false;
                                }
                                if (foundSeparator) {
                                    break;
                                }
                            }
                            // Adjacent separators, such as a comma after a space, leave an empty
                            // span, which is skipped rather than parsed.
                            if (startPosition < currentIndex) {
                                results[count] = Float.parseFloat(segment.substring(startPosition, currentIndex));
                                count++;
                            }
                            // A comma or space is stepped over, but a minus or dot that ended the
                            // number stays as the first character of the next one.
                            if (!endWithNegOrDot) {
                                currentIndex++;
                            }
                            startPosition = currentIndex;
                            foundSeparator = false;
                        }
                        int min = Math.min(count, length);
                        // Copies only the parsed numbers into an array of exact size.
                        values = new float[count];
                        System.arraycopy(results, 0, values, 0, min);
                    } catch (NumberFormatException e) {
                        // A malformed number, such as 1e with no digits after it, is reported with
                        // the whole segment in the message and the parse error as the cause.
                        throw new RuntimeException(ConcatUtils.concatThree("error in parsing \"", segment, "\""), e);
                    }
                }
                char type = segment.charAt(0);
                list.add(new PathNode(type, values));
            }
            // count is shared across segments, so it must return to zero here; otherwise the next
            // segment's numbers would be stored after the previous segment's numbers.
            count = 0;
            start = end;
            end++;
        }
        // Catches a command letter that is the last character, such as a final z, which the loop
        // ends before handling. The start < length test keeps charAt from reading past the end
        // after a segment that ran to the last character.
        if (end - start == 1 && start < pathData.length()) {
            char type = pathData.charAt(start);
            float[] values = new float[0];
            list.add(new PathNode(type, values));
        }
        return list.toArray(new PathNode[list.size()]);
    }

    public static ViewModelProvider.Factory getFragmentFactory(Fragment fragment) {
        // Takes the fragment's factories through getEntryPoint, so the fragment itself must
        // implement AppGeneratedComponent or AppComponentManager; otherwise IllegalStateException
        // is thrown before getDefaultFactory runs.
        return getDefaultFactory(getEntryPoint(fragment, FragmentFactoriesEntryPoint.class).getFragmentFactories());
    }

    public static <T, R> LifecycleBinder<T> bindUntilEvent(RxObservable<R> lifecycle, R event) {
        // Both arguments are checked first, so a null fails here with its own message rather than
        // later at subscription.
        Objects.requireNonNull(lifecycle, "lifecycle == null");
        Objects.requireNonNull(event, "event == null");
        // The lifecycle is filtered by an EventEqualsPredicate made from event, and the filtered
        // stream is what the returned LifecycleBinder holds.
        EventEqualsPredicate predicate = new EventEqualsPredicate(event);
        FilteredObservable filtered = new FilteredObservable<>(lifecycle, predicate);
        return new LifecycleBinder(filtered);
    }

    public static ViewModelProvider.Factory getActivityFactory(ComponentActivity activity) {
        // Same path as getFragmentFactory, but the activity itself must implement one of the
        // component types getEntryPoint accepts.
        return getDefaultFactory(getEntryPoint(activity, ActivityFactoriesEntryPoint.class).getActivityFactories());
    }

    public static Type getSupertype(Type context, Class<?> contextRawType, Class<?> supertype) {
        // contextRawType must be assignable to supertype, or IllegalArgumentException is thrown
        // with no message; asking String for Collection fails here.
        if (!supertype.isAssignableFrom(contextRawType)) {
            throw new IllegalArgumentException();
        }
        // The generic supertype found by GsonTypes is resolved against context before it is
        // returned.
        return GsonTypes.resolve(context, contextRawType, GsonTypes.getGenericSupertype(context, contextRawType, supertype));
    }

    /**
     * 将字符串转为 multipart/form-data 请求体
     */
    @NotNull
    public static final RequestBody toFormDataBody(@NotNull String content) {
        // The body's media type is multipart/form-data, and the default encoding is
        // TextCharsets.UTF_8.
        ContentType.Companion companion = ContentType.Companion;
        ContentType contentType = ContentType.Companion.parse("multipart/form-data");
        Charset charset = TextCharsets.UTF_8;
        // If parsing yields null, the body is encoded with the default charset and carries a null
        // media type.
        if (contentType != null) {
            Pattern pattern = ContentType.TYPE_PATTERN;
            Charset resolvedCharset = contentType.charset(null);
            // When the parsed type names no charset, the type is parsed again with ";
            // charset=utf-8" appended; when it does name one, that charset encodes the bytes.
            if (resolvedCharset == null) {
                ContentType.Companion companionAgain = ContentType.Companion;
                contentType = ContentType.Companion.parse(contentType + "; charset=utf-8");
            } else {
                charset = resolvedCharset;
            }
        }
        // The whole string is encoded once, and length is the byte count rather than the character
        // count; under UTF-8 a two-character Chinese string gives 6 bytes.
        byte[] bytes = content.getBytes(charset);
        int length = bytes.length;
        HttpUtil.checkOffsetAndCount(bytes.length, 0, length);
        // The body covers the whole array: offset 0 and the full byte count go both to the check
        // above and to ByteArrayRequestBody.
        return new ByteArrayRequestBody(bytes, contentType, length, 0);
    }

    public static boolean typesEqual(Type a, Type b) {
        // Compares two reflective types by structure rather than identity. Identical references
        // match at once, then each kind of Type has its own rule, and any pairing not covered,
        // such as a Class against a WildcardType, yields false.
        if (a == b) {
            return true;
        }
        if (a instanceof Class) {
            // A Class matches a GenericArrayType when its component type equals the generic
            // component, as String[].class does with a generic array of String. For a non-array
            // class getComponentType is null, which then compares as unequal.
            if (b instanceof GenericArrayType) {
                return typesEqual(((Class) a).getComponentType(), ((GenericArrayType) b).getGenericComponentType());
            }
            return a.equals(b);
        }
        if (a instanceof ParameterizedType) {
            if (!(b instanceof ParameterizedType)) {
                return false;
            }
            ParameterizedType pa = (ParameterizedType) a;
            ParameterizedType pb = (ParameterizedType) b;
            // The type arguments of a GsonTypes.ParameterizedTypeImpl are read from its field; any
            // other implementation goes through getActualTypeArguments.
            Type[] argsA = pa instanceof GsonTypes.ParameterizedTypeImpl ? ((GsonTypes.ParameterizedTypeImpl) pa).typeArguments
                    : pa.getActualTypeArguments();
            Type[] argsB = pb instanceof GsonTypes.ParameterizedTypeImpl ? ((GsonTypes.ParameterizedTypeImpl) pb).typeArguments
                    : pb.getActualTypeArguments();
            // Owner types go through this same method, whose first identity check also matches two
            // null owners. Type arguments, by contrast, use Arrays.equals and so each argument's
            // own equals.
            return typesEqual(pa.getOwnerType(), pb.getOwnerType()) && pa.getRawType().equals(pb.getRawType())
                    && Arrays.equals(argsA, argsB);
        }
        if (a instanceof GenericArrayType) {
            if (b instanceof Class) {
                // Mirror of the Class-versus-GenericArrayType case, with the roles swapped.
                return typesEqual(((Class) b).getComponentType(), ((GenericArrayType) a).getGenericComponentType());
            }
            if (!(b instanceof GenericArrayType)) {
                return false;
            }
            GenericArrayType ga = (GenericArrayType) a;
            GenericArrayType gb = (GenericArrayType) b;
            return typesEqual(ga.getGenericComponentType(), gb.getGenericComponentType());
        }
        if (a instanceof WildcardType) {
            if (!(b instanceof WildcardType)) {
                return false;
            }
            WildcardType wa = (WildcardType) a;
            WildcardType wb = (WildcardType) b;
            // Wildcards match when both bound arrays are equal element by element, so ? extends
            // Number matches ? extends Number but not ? super Number.
            return Arrays.equals(wa.getUpperBounds(), wb.getUpperBounds())
                    && Arrays.equals(wa.getLowerBounds(), wb.getLowerBounds());
        }
        if (a instanceof TypeVariable) {
            if (!(b instanceof TypeVariable)) {
                return false;
            }
            TypeVariable va = (TypeVariable) a;
            TypeVariable vb = (TypeVariable) b;
            // Type variables match by name only within the same declaring class, method or
            // constructor; T of one generic method and T of another differ.
            return va.getGenericDeclaration() == vb.getGenericDeclaration()
                    && va.getName().equals(vb.getName());
        }
        return false;
    }

    /**
     * 将生命周期事件与对应的结束事件绑定
     */
    public static <T, R> LifecycleBinder<T> bindLifecycle(RxObservable<R> lifecycle, RxFunction<R, R> correspondingEvents) {
        // Splits one shared subscription to lifecycle into two branches: the first event, mapped
        // through correspondingEvents, and every later event. For example, if correspondingEvents
        // maps CREATE to DESTROY, the first branch emits DESTROY and later events are paired with
        // it. CombineLatest joins the branches through EventComparator, errors are replaced by
        // RESUME_FUNCTION, and SHOULD_COMPLETE filters the result before it is wrapped in a
        // LifecycleBinder.
        Objects.requireNonNull(lifecycle, "lifecycle == null");
        AtomicReference current = new AtomicReference<>();
        // Publish plus RefCount lets both branches below subscribe through one upstream
        // subscription instead of subscribing to lifecycle twice.
        ObservablePublish.PublishSource publishSource = new ObservablePublish.PublishSource<>(current);
        ObservablePublish publish = new ObservablePublish(publishSource, lifecycle, current);
        ObservableRefCount sharedLifecycle = new ObservableRefCount<>(publish);
        // take(1) keeps only the first event, and it is mapped to the event expected to end the
        // binding.
        RxObservable firstEvent = new TakeObservable<>(sharedLifecycle, 1L).map(correspondingEvents);
        // skip(1) drops that same first event, so only later events are compared.
        SkipObservable restEvents = new SkipObservable<>(sharedLifecycle, 1L);
        EventComparator comparator = new EventComparator();
        RxFunctions.Array2Func combiner = new RxFunctions.Array2Func<>(comparator);
        int bufferSize = RxFlowable.BUFFER_SIZE;
        RxObservableSource[] sources = {firstEvent, restEvents};
        // bufferSize must be positive; the combine step then gets twice that value, through the
        // shift by one.
        RxObjectHelper.verifyPositive(bufferSize, "bufferSize");
        ObservableCombineLatest latest = new ObservableCombineLatest<>(sources, null, combiner, bufferSize << 1, false);
        RxFunction resumeFunction = LifecycleFunctions.RESUME_FUNCTION;
        OnErrorReturnObservable onErrorReturn = new OnErrorReturnObservable<>(latest, resumeFunction);
        RxPredicate shouldComplete = LifecycleFunctions.SHOULD_COMPLETE;
        FilteredObservable filtered = new FilteredObservable<>(onErrorReturn, shouldComplete);
        return new LifecycleBinder(filtered);
    }

    public static <T> T getEntryPoint(Object component, Class<T> entryPoint) {
        // A component that is itself a generated component is cast straight to the entry point. A
        // manager is asked for its generated component first, and Class.cast throws
        // ClassCastException if the result does not implement entryPoint.
        if (component instanceof AppGeneratedComponent) {
            return entryPoint.cast(component);
        }
        // Anything else throws IllegalStateException naming its class; a null component instead
        // fails with NullPointerException while that message is built.
        if (!(component instanceof AppComponentManager)) {
            throw new IllegalStateException(String.format("Given component holder %s does not implement %s or %s",
                    component.getClass(), AppGeneratedComponent.class, AppComponentManager.class));
        }
        return entryPoint.cast(((AppComponentManager) component).generatedComponent());
    }

}
