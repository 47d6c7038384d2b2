/*
 * Turns a response body into an object. The adapter reads one JSON value from the body's character
 * stream through a JsonReader made by the Gson, and the reader must then stand at the end of the
 * document. The body is closed before either the result or an exception leaves convert.
 */
package app.network.gson;

import com.google.gson.Gson;
import com.google.gson.JsonIOException;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;

import okhttp3.ResponseBody;

import retrofit2.Converter;

import java.io.Reader;

public final class GsonResponseBodyConverter<T> implements Converter<ResponseBody, T> {
    public final Gson gson;
    public final TypeAdapter<T> adapter;

    public GsonResponseBodyConverter(Gson gson, TypeAdapter<T> adapter) {
        this.gson = gson;
        this.adapter = adapter;
    }

    @Override
    public T convert(ResponseBody body) throws java.io.IOException {
        // The reader is created once and stored back on the body, so later reads of the same body
        // reuse it.
        Reader reader = body.charStream();
        JsonReader jsonReader = gson.newJsonReader(reader);
        T result;
        try {
            result = adapter.read(jsonReader);
            // Tokens left after the value cause a throw instead of being silently dropped.
            if (jsonReader.peek() != JsonToken.END_DOCUMENT) {
                throw new JsonIOException("JSON document was not fully consumed.");
            }
        } finally {
            // The body is closed after success and after every failure.
            body.close();
        }
        return result;
    }
}
