/*
 * Converts Boolean values to and from JSON. write emits the literal true or false, and convert
 * turns the lexer's current token into a Boolean, or into an AtomicBoolean when that type is
 * requested. The class has no instance fields, so the single INSTANCE can be shared.
 */
package com.obrodex.tuzhuanzhuan;

import com.alibaba.fastjson.JSONException;
import com.alibaba.fastjson.serializer.SerializerFeature;

import java.io.IOException;
import java.lang.reflect.Type;
import java.util.concurrent.atomic.AtomicBoolean;

public class BooleanCodec implements AdapterFactory2, JsonConverter {
    public static final BooleanCodec INSTANCE = new BooleanCodec();

    @Override
    public void write(JsonWriter serializer, Object object, Object fieldName, Type fieldType, int features) throws IOException {
        OutputWriter out = serializer.out;
        Boolean booleanValue = (Boolean) object;
        // A null value is not written as a literal; it goes to the writer as the
        // WriteNullBooleanAsFalse feature.
        if (booleanValue == null) {
            out.writeFeature(SerializerFeature.WriteNullBooleanAsFalse);
        } else if (booleanValue.booleanValue()) {
            out.write("true");
        } else {
            out.write("false");
        }
    }

    @Override
    public <T> T convert(ValueReader parser, Type clazz, Object fieldName) {
        Boolean BoolVal;
        JsonLexer lexer = parser.lexer;
        try {
            if (lexer.token() == 6) {
                lexer.nextToken(16);
                BoolVal = Boolean.TRUE;
            } else if (lexer.token() == 7) {
                lexer.nextToken(16);
                BoolVal = Boolean.FALSE;
            } else if (lexer.token() == 2) {
                int val = lexer.intValue();
                lexer.nextToken(16);
                // Only 1 maps to TRUE, and any other number, such as 0, 2 or -1, gives FALSE.
                if (val == 1) {
                    BoolVal = Boolean.TRUE;
                } else {
                    BoolVal = Boolean.FALSE;
                }
            } else {
                // Any other token falls back to a full parse, and a null result returns null
                // before any AtomicBoolean wrapping.
                Object value = parser.parse();
                if (value == null) {
                    return null;
                }
                BoolVal = TypeCaster.castToBoolean(value);
            }
        } catch (Exception ex) {
            Object key = fieldName;
            // Every failure is rethrown with the field name attached, including one from
            // castToBoolean.
            throw new JSONException(ConcatUtils.concatObject("parseBoolean error, field : ", key), ex);
        }
        if (clazz == AtomicBoolean.class) {
            return (T) new AtomicBoolean(BoolVal.booleanValue());
        }
        return (T) BoolVal;
    }

    @Override
    public int getCode() {
        return 6;
    }
}
