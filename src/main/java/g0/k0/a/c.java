package g0.k0.a;

import com.google.gson.Gson;
import com.google.gson.JsonIOException;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;

import okhttp3.ResponseBody;

import retrofit2.Converter;

import java.io.Reader;

public final class c<T> implements Converter<ResponseBody, T> {
    public final Gson a;
    public final TypeAdapter<T> b_3;

    public c(Gson a, TypeAdapter<T> b_3) {
        this.a = a;
        this.b_3 = b_3;
    }

    @Override
    public T convert(ResponseBody body) throws java.io.IOException {
        Gson gson = this.a;
        // The reader is created once and stored back on the body, so later reads of the same body
        // reuse it.
        Reader reader = body.charStream();
        JsonReader jsonReader = gson.newJsonReader(reader);
        T result;
        try {
            result = b_3.read(jsonReader);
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
