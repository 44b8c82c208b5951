/*
 * Serializes a JDBC Clob as a JSON string. It reads the whole character stream into memory in
 * 2048-char chunks, closes the reader, then writes the collected text through the writer. A null
 * object is written as JSON null.
 */
package com.obrodex.tuzhuanzhuan;

import com.alibaba.fastjson.JSONException;

import java.io.IOException;
import java.io.Reader;
import java.lang.reflect.Type;
import java.sql.Clob;
import java.sql.SQLException;

public class ClobSerializer implements AdapterFactory2 {

    /**
     * Shared instance; the class keeps no state between calls.
     */
    public final static ClobSerializer INSTANCE = new ClobSerializer();

    @Override
    public void write(JsonWriter serializer, Object object, Object fieldName, Type fieldType, int features) throws IOException {
        try {
            if (object == null) {
                serializer.writeNull();
                return;
            }

            Clob clob = (Clob) object;
            Reader reader = clob.getCharacterStream();

            StringBuilder sb = new StringBuilder();
            try {
                char[] buffer = new char[2048];

                while (true) {
                    int count = reader.read(buffer, 0, buffer.length);
                    // read returns -1 only at end of stream; a count of 0 appends nothing and the
                    // loop reads again.
                    if (count < 0) {
                        break;
                    }
                    sb.append(buffer, 0, count);
                }
            } catch (Exception ex) {
                // Any read failure, including IOException, becomes an unchecked JSONException, and
                // the finally block still closes the reader.
                throw new JSONException("read string from reader error", ex);
            } finally {
                reader.close();
            }

            String text = sb.toString();

            serializer.writeString(text);
        } catch (SQLException ex) {
            // A SQLException from getCharacterStream is wrapped, so callers only see IOException.
            throw new IOException("write clob error", ex);
        }
    }
}
