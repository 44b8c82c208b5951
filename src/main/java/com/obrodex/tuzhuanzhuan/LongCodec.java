/*
 * Serializes and parses Long values for the fastjson-based JSON layer, and is shared through
 * INSTANCE. write emits the number, with an optional 'L' suffix. convert reads a long from the
 * current lexer token, a string, an object or any other parsed value, and returns an AtomicLong
 * when that type is asked for.
 */
package com.obrodex.tuzhuanzhuan;

import com.alibaba.fastjson.JSONException;
import com.alibaba.fastjson.JSONObject;
import com.alibaba.fastjson.serializer.SerializerFeature;

import java.io.IOException;
import java.lang.reflect.Type;
import java.util.concurrent.atomic.AtomicLong;

public class LongCodec implements AdapterFactory2, JsonConverter {
    public static LongCodec INSTANCE = new LongCodec();

    @Override
    public void write(JsonWriter serializer, Object object, Object fieldName, Type fieldType, int features) throws IOException {
        OutputWriter writer = serializer.out;
        if (object == null) {
            // For a null Long, what is emitted depends on the writer and the WriteNullNumberAsZero
            // feature.
            writer.writeFeature(SerializerFeature.WriteNullNumberAsZero);
        } else {
            long field = ((Long) object).longValue();
            writer.writeLong(field);
            // The suffix is added only when class names are written, the value fits in an int, and
            // the declared type is not long. This lets a reader tell the value from an int. For
            // example, 5 in an Object field writes 5L, while 3000000000 writes no suffix.
            if (writer.isEnabled(SerializerFeature.WriteClassName) && field <= 2147483647L && field >= -2147483648L && fieldType != Long.class && fieldType != Long.TYPE) {
                writer.write('L');
            }
        }
    }

    @Override
    public <T> T convert(ValueReader parser, Type type, Object fieldName) {
        JsonLexer lexer = parser.lexer;
        Number number;
        Long value;
        try {
            int token = lexer.token();
            if (token == 2) {
                value = Long.valueOf(lexer.longValue());
                // Moves the lexer past the value it just consumed.
                lexer.nextToken(16);
                number = value;
            } else if (token == 3) {
                value = NumberUtils.stringToLong(lexer.stringVal());
                number = value;
                lexer.nextToken(16);
            } else {
                // For token 12, the value is collected into an ordered JSONObject and then cast.
                // Any other token is parsed generically. Only these two branches can yield null,
                // and that null is returned as is.
                if (token == 12) {
                    JSONObject jsonObject = new JSONObject(16, true);
                    parser.parseObject(jsonObject, null);
                    value = NumberUtils.castToLong(jsonObject);
                    number = value;
                } else {
                    value = NumberUtils.castToLong(parser.parse());
                    number = value;
                }
                if(number == null){
                    return null;
                }
            }
        } catch (Exception e) {
            // Any failure, including a bad numeric string, is rethrown as a JSONException that
            // names the field.
            throw new JSONException(ConcatUtils.concatObject("parseLong error, field : ", fieldName), e);
        }

        // value is never null by this point, so it is safe to unbox it for the AtomicLong case.
        return type == AtomicLong.class ? (T) new AtomicLong(value.longValue()) : (T) number;
    }

    @Override
    public int getCode() {
        return 2;
    }
}
