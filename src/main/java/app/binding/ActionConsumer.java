/*
 * A single Consumer whose int kind, fixed at construction, picks the action accept performs on the
 * stored target. It can set a layer drawable on an image view (the crossfade code uses kind 0),
 * install a touch listener on a view, or switch the app language from a theme fragment.
 */
package app.binding;

import android.graphics.drawable.LayerDrawable;
import android.view.View;
import android.widget.ImageView;

import app.flow.ErrorConsumer;
import app.chartdata.ThemeFragment;
import app.codec.AppUtils;
import app.callback.CallbackConsumer;
import app.notification.ContextTask;
import app.notification.SettingsReader;
import app.events.EventTracker;
import java.util.function.Consumer;
import app.lifecycle.ManagedComponent;
import app.locale.LocaleHelper;
import com.uber.autodispose.SingleSubscribeProxy;
import io.reactivex.schedulers.Schedulers;
import app.view.BaseActivity;

import com.mirotra.base.util.BuildUtil;
import com.mirotra.base.util.shuttle.CrossProcess;

public final class ActionConsumer implements Consumer {

  public final Object target;
  public final int kind;

  public ActionConsumer(int kind, Object target) {
    this.kind = kind;
    this.target = target;
  }

  @Override
  public final void accept(Object object) {
    // Kinds other than 0 and 1 all take the language branch, so the target must then be a
    // ThemeFragment and the value a String, or the casts throw ClassCastException.
    switch(this.kind) {
      case 0:
        ((ImageView)this.target).setImageDrawable((LayerDrawable)object);
        return;
      case 1:
        ((View)this.target).setOnTouchListener((TouchFeedbackBinding.TouchFeedbackListener)object);
        return;
      default:
        ManagedComponent themefragment = (ThemeFragment)this.target;
        // Calling getClass() on a null fragment throws NullPointerException before any locale work
        // starts.
        themefragment.getClass();
        String s = (String)object;
        // From API 33 the language goes through LocaleHelper.setAppLocale; older releases only
        // store the string in preferences.
        if (BuildUtil.isSdkAtLeast(33)) {
          LocaleHelper.setAppLocale(themefragment.context, s);
        } else {
          SettingsReader.getPrefs().putString(AppUtils.getKey(-10150868948318L), s);
        }
        BaseActivity baseactivity = themefragment.context;
        LocaleHelper.applyLocale(baseactivity);
        LocaleHelper.applyLocale(baseactivity.getApplicationContext());
        // The locale is applied to both the activity and its application context before recreate
        // rebuilds the activity.
        baseactivity.recreate();
        ((SingleSubscribeProxy)CrossProcess.on("content://com.mirotra.np.S").with(baseactivity).call(new ContextTask(1)).subscribeOn(Schedulers.io()).as(EventTracker.defaultSingle())).subscribe(new CallbackConsumer(15), new ErrorConsumer(11));
        return;
    }
  }
}
