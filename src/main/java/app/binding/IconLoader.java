/*
 * Loads icons as drawables off the main thread through a shared async cache, sets the result on an
 * ImageView and sends failures to the crash reporter.
 */
package app.binding;

import android.graphics.drawable.Drawable;
import android.graphics.drawable.Icon;
import android.widget.ImageView;

import com.mirotra.base.util.CacheFunctionUtil;
import com.mirotra.nq.R;

import app.events.EventTracker;
import com.uber.autodispose.SingleSubscribeProxy;
import io.reactivex.android.schedulers.AndroidSchedulers;

import java.util.Objects;
import java.util.concurrent.Callable;

public final class IconLoader {

  public static final CacheFunctionUtil.CacheHandle iconCache;

  static {
    iconCache = CacheFunctionUtil.get(R.id.cache_icons);
  }

  // Load the icon's drawable with the view's context
  public static Drawable loadIcon(Icon icon, ImageView imageview) {
    return icon.loadDrawable(imageview.getContext());
  }

  // Load a drawable through the icon cache and set it on the view
  public static void loadIconInto(ImageView view, Object key, Callable<Drawable> loader) {
    CacheFunctionUtil.CacheHandle cache = IconLoader.iconCache;
    // The cache receives a supplier that wraps the loader in a Single subscribed on the io
    // scheduler; the single-element key array identifies the entry.
    CacheFunctionUtil.Supplier adapter = () -> io.reactivex.Single.fromCallable(loader).subscribeOn(io.reactivex.schedulers.Schedulers.io());
    Object[] objects = new Object[] {key};
    SingleSubscribeProxy maybe = (SingleSubscribeProxy)((CacheFunctionUtil.AsyncCache)cache).fetchAsync(adapter, objects).observeOn(AndroidSchedulers.mainThread())
            .as(EventTracker.trackSingle(R.id.icon_load_disposable, view, true));
    Objects.requireNonNull(view);
    // ThrowableConsumer kind 0 reports any load error to CrashReporter.
    maybe.subscribe(drawable -> view.setImageDrawable((Drawable) drawable), new ThrowableConsumer(0));
  }
}
