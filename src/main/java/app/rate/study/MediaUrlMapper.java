/*
 * Unwraps a MediaUrl response into its URL value. It is used through one shared stateless
 * instance.
 */
package app.rate.study;

import de.solvonix.rate.data.network.model.MediaUrl;
import io.reactivex.functions.Function;

public final class MediaUrlMapper<T, R> implements Function {
    public static final MediaUrlMapper INSTANCE = new MediaUrlMapper<>();

    @Override
    public Object apply(Object o) {
        MediaUrl url = (MediaUrl) o;
        return url.getUrl();
    }
}
