/*
 * Supplies converters for body types handled without a serializer. RequestBody parameters pass
 * through unchanged. Response bodies are either buffered and closed, returned open when the method
 * carries RuntimeMethodMarker, or closed and mapped to null for Void or the UnitType instance.
 * Every converter is a stateless singleton. The only mutable state is optionalTypesEnabled, which
 * turns off the UnitType check once that class fails to load.
 */
package com.obrodex.tuzhuanzhuan;

import androidx.annotation.NonNull;

import java.io.IOException;
import java.lang.annotation.Annotation;
import java.lang.reflect.Type;

public final class RetrofitConverterFactory extends ReportFunction.Factory
{

    public static final class IdentityBodyConverter implements ReportFunction<RequestBody, RequestBody>
    {
        public static final IdentityBodyConverter INSTANCE = new IdentityBodyConverter();

        /**
         * Returns the same RequestBody, so it is sent exactly as the caller built it.
         */
        @Override
        public RequestBody convert(@NonNull RequestBody value) throws IOException
        {
            return value;
        }
    }

    public static final class CloseableBodyConverter implements ReportFunction<ResponseBody, ResponseBody>
    {
        public static final CloseableBodyConverter INSTANCE = new CloseableBodyConverter();

        @Override
        public ResponseBody convert(@NonNull ResponseBody value) throws IOException
        {
            try
            {
                // Returns what ConverterUtils.bufferBody makes of the body. The finally closes the
                // original body whether that call returns or throws.
                return ConverterUtils.bufferBody(value);
            } finally
            {
                value.close();
            }
        }
    }

    public static final class VoidBodyConverter implements ReportFunction<ResponseBody, Void>
    {
        public static final VoidBodyConverter INSTANCE = new VoidBodyConverter();

        @Override
        public Void convert(@NonNull ResponseBody value) throws IOException
        {
            // The content is never read: the body is closed and the result is null.
            value.close();
            return null;
        }
    }

    public static final class StringBodyConverter implements ReportFunction<Object, String>
    {
        public static final StringBodyConverter INSTANCE = new StringBodyConverter();

        @Override
        public String convert(@NonNull Object value) throws IOException
        {
            // Converts any value through its own toString.
            return value.toString();
        }
    }

    public static final class ResponseWrapperConverter implements ReportFunction<ResponseBody, UnitType>
    {
        public static final ResponseWrapperConverter INSTANCE = new ResponseWrapperConverter();

        @Override
        public UnitType convert(@NonNull ResponseBody value) throws IOException
        {
            // Closes the body and returns the shared UnitType instance, not null.
            value.close();
            return UnitType.INSTANCE;
        }
    }

    public static final class OptionalBodyConverter implements ReportFunction<ResponseBody, ResponseBody>
    {
        public static final OptionalBodyConverter INSTANCE = new OptionalBodyConverter();

        @Override
        public ResponseBody convert(@NonNull ResponseBody value) throws IOException
        {
            // Returns the body still open, so closing it is left to whoever receives it.
            return value;
        }
    }

    public boolean optionalTypesEnabled = true;

    @Override
    public ReportFunction<?, RequestBody> requestBodyConverter(@NonNull Type type,
            @NonNull Annotation[] parameterAnnotations, @NonNull Annotation[] methodAnnotations, @NonNull HostSubscriber retrofit)
    {
        // Tests the raw type with isAssignableFrom, so RequestBody subclasses match too.
        if (RequestBody.class.isAssignableFrom(ConverterUtils.getRawType(type)))
        {
            return IdentityBodyConverter.INSTANCE;
        }
        return null;
    }

    @Override
    public ReportFunction<ResponseBody, ?> responseBodyConverter(@NonNull Type type,
            @NonNull Annotation[] annotations, @NonNull HostSubscriber retrofit)
    {
        // Uses exact equality, so a ResponseBody subtype does not match here and falls through to
        // the later checks.
        if (type == ResponseBody.class)
        {
            return ConverterUtils.isAnnotationPresent(annotations, RuntimeMethodMarker.class)
                    ? OptionalBodyConverter.INSTANCE
                    : CloseableBodyConverter.INSTANCE;
        }
        if (type == Void.class)
        {
            return VoidBodyConverter.INSTANCE;
        }
        if (optionalTypesEnabled)
        {
            try
            {
                // Touching UnitType.class can fail if that class cannot be loaded. The catch turns
                // that into a permanent opt-out for this factory instance.
                if (type == UnitType.class)
                {
                    return ResponseWrapperConverter.INSTANCE;
                }
            } catch (NoClassDefFoundError ignored)
            {
                optionalTypesEnabled = false;
            }
        }
        // Any other type gets no converter from this factory.
        return null;
    }

}
