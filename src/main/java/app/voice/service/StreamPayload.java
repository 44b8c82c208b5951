/*
 * Groups a name, an input stream and its MIME type into one holder whose public fields can be
 * reassigned after construction.
 */
package app.voice.service;

import java.io.InputStream;

public class StreamPayload {

    public String name;
    public InputStream stream;
    public String mimeType;

    public StreamPayload(String name, InputStream stream, String mimeType) {
        this.name = name;
        this.stream = stream;
        this.mimeType = mimeType;
    }
}
