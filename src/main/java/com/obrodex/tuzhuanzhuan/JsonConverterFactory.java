/*
 * Retrofit converter factory backed by Moshi. For each request or response type, it looks up a
 * Moshi adapter keyed by the type plus only those annotations that are JSON qualifiers. It then
 * applies the lenient, failOnUnknown and serializeNulls choices fixed at construction, and wraps
 * the result in the custom request or response body converter.
 */
package com.obrodex.tuzhuanzhuan;

import java.lang.annotation.Annotation;
import java.lang.reflect.Type;
import java.util.Collections;
import java.util.LinkedHashSet;
import java.util.Set;

import com.squareup.moshi.JsonAdapter;
import com.squareup.moshi.JsonQualifier;
import com.squareup.moshi.Moshi;
import com.squareup.moshi.kotlin.reflect.KotlinJsonAdapterFactory;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;
import retrofit2.Converter;
import retrofit2.Retrofit;
import retrofit2.converter.moshi.CustomResponseBodyConverter;

public class JsonConverterFactory extends Converter.Factory {

    public final Moshi delegate;
    private final boolean failOnUnknown;
    private final boolean serializeNulls;
    private final boolean lenient;


    public JsonConverterFactory(Moshi delegate, boolean failOnUnknown, boolean serializeNulls, boolean lenient) {
        this.delegate = delegate;
        this.failOnUnknown = failOnUnknown;
        this.serializeNulls = serializeNulls;
        this.lenient = lenient;
    }

    /**
     * Each flag that is set wraps the adapter in another Moshi adapter; with all three off, the
     * looked-up adapter is returned as is.
     */
    private JsonAdapter<Object> configure(JsonAdapter<Object> adapter) {
        if (lenient) adapter = adapter.lenient();
        if (failOnUnknown) adapter = adapter.failOnUnknown();
        if (serializeNulls) adapter = adapter.serializeNulls();
        return adapter;
    }

    public static Set<? extends Annotation> filterAnnotations(Annotation[] annotations) {
        Set<Annotation> delegateAnnotations = null;
        for (Annotation annotation : annotations) {
            if (annotation.annotationType().isAnnotationPresent(JsonQualifier.class)) {
                if (delegateAnnotations == null) {
                    delegateAnnotations = new LinkedHashSet<>();
                }
                delegateAnnotations.add(annotation);
            }
        }
        return delegateAnnotations != null
                ? Collections.unmodifiableSet(delegateAnnotations)
                : Collections.<Annotation>emptySet();
    }

    /**
     * Default setup: Moshi with the Kotlin reflection adapter factory, and all three options off.
     */
    public static JsonConverterFactory create() {
        return new JsonConverterFactory(new Moshi.Builder().add(new KotlinJsonAdapterFactory()).build(), false, false, false);
    }


    @Override
    public Converter<?, RequestBody> requestBodyConverter(Type type,
                                                               Annotation[] parameterAnnotations, Annotation[] methodAnnotations, Retrofit retrofit) {
        // Qualifiers come from the parameter annotations only; the null passed to Moshi is the
        // field name used in lookup messages.
        JsonAdapter<Object> adapter = configure(delegate.adapter(type, filterAnnotations(parameterAnnotations), null));
        return new CustomRequestBodyConverter<>(adapter);
    }


    @Override
    public Converter<ResponseBody, ?> responseBodyConverter(Type type,
                                                                 Annotation[] annotations, Retrofit retrofit) {
        // For responses, qualifiers are read from the method annotations Retrofit passes in.
        JsonAdapter<Object> adapter = configure(delegate.adapter(type, filterAnnotations(annotations), null));
        return new CustomResponseBodyConverter<>(adapter);
    }


}
