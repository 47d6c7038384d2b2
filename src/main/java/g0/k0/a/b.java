package g0.k0.a;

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

public final class b<T> implements Converter<T, RequestBody> {
    /**
     * Charset d must stay UTF-8 to match the charset named in this media type.
     */
    public static final MediaType c = MediaType.get("application/json; charset=UTF-8");
    public static final Charset d = Charset.forName("UTF-8");
    public final Gson a;
    public final TypeAdapter<T> b;

    public b(Gson gson, TypeAdapter<T> adapter) {
        a = gson;
        b = adapter;
    }

    /**
     * Serializes o into an in-memory buffer and returns the body built from that buffer's content.
     */
    @Override
    public RequestBody convert(T o) throws java.io.IOException {
        Buffer buffer = new Buffer();
        OutputStreamWriter writer = new OutputStreamWriter(buffer.outputStream(), d);
        JsonWriter jsonWriter = a.newJsonWriter(writer);
        b.write(jsonWriter, o);
        // Close before reading the buffer, because an OutputStreamWriter can hold encoded bytes
        // until it is flushed or closed.
        jsonWriter.close();
        MediaType mediaType = c;
        ByteString content = buffer.readByteString();
        return RequestBody.create(mediaType, content);
    }
}
