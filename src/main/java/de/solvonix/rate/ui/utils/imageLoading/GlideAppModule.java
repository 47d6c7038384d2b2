/*
 * Plugs the OkHttpClient from Koin into Glide. registerComponents swaps Glide's
 * GlideUrl-to-InputStream loader for one backed by OkHttp. The client comes from a lazy that
 * resolves it through DependencyLookup against the global Koin root scope. The companion Factory
 * builds listeners that react to finished image loads.
 */
package de.solvonix.rate.ui.utils.imageLoading;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.Registry;
import com.bumptech.glide.integration.okhttp3.OkHttpUrlLoader;
import com.bumptech.glide.load.model.GlideUrl;
import com.bumptech.glide.module.AppGlideModule;
import com.bumptech.glide.module.GlideModule;
import com.bumptech.glide.request.RequestListener;

import java.io.InputStream;

import kotlin.Lazy;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.LazyKt;

import okhttp3.OkHttpClient;

import org.koin.core.Koin;
import org.koin.core.KoinComponent;
import org.koin.core.context.GlobalContext;

/**
 * Glide application module that loads URLs through the injected OkHttp client. Glide finds it
 * through the manifest's meta-data (value "GlideModule"), as no annotation processor generates a
 * GlideApp for it.
 */
public final class GlideAppModule extends AppGlideModule implements KoinComponent, GlideModule {

  /**
   * Shared instance, so callers can create load listeners without holding a module instance.
   */
  public static final Factory companion = new Factory(null);

  public static final class Factory {
    public Factory(DefaultConstructorMarker marker) {}

    public final RequestListener<Drawable> createListener(View progressView, ImageView imageView) {
      return new ImageLoadListener(progressView, imageView);
    }
  }


  /**
   * getKoin().getRootScope() runs while the module is being constructed, so Koin must already be
   * started then; only the OkHttpClient lookup itself waits until registerComponents reads the
   * value.
   */
  public final Lazy okHttpClient =
      LazyKt.lazy(new DependencyLookup(getKoin().getRootScope(), null, null));


  @Override
  public Koin getKoin() {
    return GlobalContext.get().getKoin();
  }

  // Register OkHttp client replacement.
  @Override
  public void registerComponents(Context context, Glide glide, Registry registry) {
    OkHttpClient client = (OkHttpClient) this.okHttpClient.getValue();
    OkHttpUrlLoader.Factory loader = new OkHttpUrlLoader.Factory(client);
    // replace removes every loader registered for GlideUrl to InputStream and installs this single
    // one, so each URL load goes through the injected client.
    registry.replace(GlideUrl.class, InputStream.class, loader);
  }
}
