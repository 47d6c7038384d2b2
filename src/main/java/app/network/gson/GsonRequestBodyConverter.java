/*
 * Turns an outgoing object into a JSON request body. The held adapter writes the value through a
 * JsonWriter made by the Gson into an in-memory buffer, and that buffer's bytes become the body.
 */
package app.network.gson;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonWriter;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import okio.Buffer;
import okio.ByteString;

import retrofit2.Converter;

import java.io.OutputStreamWriter;
import java.nio.charset.Charset;

public final class GsonRequestBodyConverter<T> implements Converter<T, RequestBody> {
    /**
     * UTF_8 must stay UTF-8 to match the charset named in this media type.
     */
    public static final MediaType MEDIA_TYPE = MediaType.get("application/json; charset=UTF-8");
    public static final Charset UTF_8 = Charset.forName("UTF-8");
    public final Gson gson;
    public final TypeAdapter<T> adapter;

    public GsonRequestBodyConverter(Gson gson, TypeAdapter<T> adapter) {
        this.gson = gson;
        this.adapter = adapter;
    }

    /**
     * Serializes o into an in-memory buffer and returns the body built from that buffer's content.
     */
    @Override
    public RequestBody convert(T o) throws java.io.IOException {
        Buffer buffer = new Buffer();
        OutputStreamWriter writer = new OutputStreamWriter(buffer.outputStream(), UTF_8);
        // newJsonWriter carries the Gson's output settings, such as null serialization and HTML
        // escaping, that a bare JsonWriter would not.
        JsonWriter jsonWriter = gson.newJsonWriter(writer);
        adapter.write(jsonWriter, o);
        // Close before reading the buffer, because an OutputStreamWriter can hold encoded bytes
        // until it is flushed or closed.
        jsonWriter.close();
        ByteString content = buffer.readByteString();
        // A body built from bytes has a known length and can be written again, for example when
        // OkHttp retries the call.
        return RequestBody.create(MEDIA_TYPE, content);
    }
}
