package com.obrodex.tuzhuanzhuan;

import java.lang.annotation.Annotation;
import java.lang.reflect.Type;
import java.util.Collections;
import java.util.LinkedHashSet;
import java.util.Set;

import retrofit2.converter.moshi.CustomResponseBodyConverter;

public class JsonConverterFactory extends ReportFunction.Factory {

    public final JsonMapper delegate;


    public JsonConverterFactory(JsonMapper delegate, boolean failOnUnknown, boolean serializeNulls, boolean lenient) {
        this.delegate = delegate;
    }

    /**
     * Keeps only annotations whose type carries AdapterQualifier, in input order. The result is
     * read-only, and the shared empty set is returned when nothing matches.
     */
    public static Set<? extends Annotation> filterAnnotations(Annotation[] annotations) {
        Set<Annotation> delegateAnnotations = null;
        for (Annotation annotation : annotations) {
            if (annotation.annotationType().isAnnotationPresent(AdapterQualifier.class)) {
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

    public static JsonConverterFactory create() {
        // Uses a default mapper builder, with all three flags false.
        return new JsonConverterFactory(new JsonMapper(new JsonMapper.Builder()), false, false, false);
    }


    @Override
    public ReportFunction<?, RequestPayload> requestBodyConverter(Type type,
                                                               Annotation[] parameterAnnotations, Annotation[] methodAnnotations, HostSubscriber retrofit) {
        // The adapter is chosen by the parameter annotations only. Method annotations are not
        // consulted.
        JsonTypeAdapter adapter = delegate.adapter(type, filterAnnotations(parameterAnnotations), null);
        return new CustomRequestBodyConverter<>(adapter);
    }


    @Override
    public ReportFunction<ResponsePayload, ?> responseBodyConverter(Type type,
                                                                 Annotation[] annotations, HostSubscriber retrofit) {
        // Response adapters are chosen by the same qualifier filtering as requests.
        JsonTypeAdapter adapter = delegate.adapter(type, filterAnnotations(annotations), null);
        return new CustomResponseBodyConverter<>(adapter);
    }


}
