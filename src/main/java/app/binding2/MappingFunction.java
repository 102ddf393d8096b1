/*
 * A Function whose apply performs one of six unrelated mappings picked by kind, with target
 * holding the collaborator for that kind. The kinds apply a Function1 to an observable, create a
 * dynamic proxy for an interface, open MMKV-backed SharedPreferences by name, load a rule list
 * from a cache, build a search stream of installed apps, and wrap typed text as a one-item stream.
 * The input and target must match the casts of the chosen kind.
 */
package app.binding2;

import android.content.Context;

import androidx.databinding.Observable;

import app.apps.AppInfoMapper;
import kotlin.jvm.functions.Function1;
import app.core.AppContext;
import app.functions.CallbackLambda;
import app.functions.SourceLambda;
import app.functions.TextLambda;
import app.loader.ContextLambda;
import app.model2.ListItem;
import app.picker.AppLoadTask;
import app.rule.TextConditionPage;
import app.prefs.MmkvPreferenceManager;
import app.prefs.MmkvSharedPreferences;
import app.proxy.ProxyFactory;
import app.proxy.ProxyHandler;
import app.rule.AppConditionPage;
import app.search.SearchLambda;
import app.startup.MainApplication;
import app.util.StreamUtils;

import com.mirotra.base.util.StreamLambda;
import com.mirotra.nq.R;
import com.tencent.mmkv.MMKV;

import java.lang.reflect.Proxy;

import java.util.function.Function;

/**
 * Function whose behaviour is selected by <code>kind</code>.
 */
public final class MappingFunction implements Function, AdapterTransformer {

  public final int kind;

  public final Object target;

  public MappingFunction(final int kind, final Object target) {
    this.kind = kind;
    this.target = target;
  }

  @Override
  public Object apply(final Object o) {
    switch (this.kind) {
      case 0: {
        final Function1 function = (Function1) target;
        final Observable observable = (Observable) o;
        // Kind 0 passes the observable to the Function1 in target and returns its result
        // unchanged.
        return function.invoke(observable);
      }
      case 1: {
        final ProxyFactory factory = (ProxyFactory) target;
        final Class service = (Class) o;
        // The proxy implements only the given interface, and a ProxyHandler over the factory
        // receives every call made on it.
        return Proxy.newProxyInstance(service.getClassLoader(), new Class[]{service},
            new ProxyHandler(factory));
      }
      case 2: {
        final String name = (String) o;
        final MmkvPreferenceManager instance = MmkvPreferenceManager.INSTANCE;
        final String id = MmkvPreferenceManager.mmapIdFor(name);
        final int flags = MainApplication.flags;
        // The MMKV store lives in a pref folder under the app's cache directory, with an id
        // derived from the name. Target is not read in this branch.
        final MMKV mmkv = MmkvPreferenceManager.openMmkv((MainApplication) AppContext.application, id,
            ((MainApplication) AppContext.application).getCacheDir().getPath() + "/pref");
        return new MmkvSharedPreferences(mmkv);
      }
      case 3:
        return ((app.notification.NotificationRuleStore.RuleCache) target).loadList((String) o);
      case 4: {
        final AppConditionPage page = (AppConditionPage) target;
        final String query = (String) o;
        final Context applicationContext = page.context.getApplicationContext();
        // The query is lower-cased once, so the filter and the search mapper both use the same
        // form.
        final String lowerQuery = query.toLowerCase();
        final ContextLambda callable = new ContextLambda(1, applicationContext);
        // The callable runs on the computation scheduler only when the returned stream is
        // subscribed, and its result then goes through flatMap before mapping.
        final io.reactivex.Observable apps = new io.reactivex.internal.operators.observable.ObservableFromCallable<>(callable).subscribeOn(io.reactivex.schedulers.Schedulers.computation()).flatMap(new StreamLambda(3));
        final AppInfoMapper mapper = new AppInfoMapper(applicationContext);
        final io.reactivex.Observable mapped = apps.map(mapper);
        final CallbackLambda filter = StreamUtils.toFilter(new TextLambda(16, lowerQuery));
        final io.reactivex.Observable filtered = mapped.filter(filter);
        final SourceLambda result =
            StreamUtils.toMapper(new SearchLambda(4, page, lowerQuery, applicationContext));
        // The stream is returned unsubscribed, so nothing is loaded until a caller subscribes.
        return filtered.map(result);
      }
      default: {
        final TextConditionPage.ChipBridge suggestion = (TextConditionPage.ChipBridge) target;
        final String text = (String) o;
        // Trimming makes " foo " and "foo" produce the same item. The trimmed text is both its
        // value and its title, and the subtitle is a string resource formatted with it.
        final String trimmed = text.trim();
        final ListItem listItem = new ListItem<>(trimmed);
        listItem.title = trimmed;
        listItem.subtitle = AppContext.application.getString(R.string.action_add_text, trimmed);
        return io.reactivex.Observable.just(listItem);
      }
    }
  }
}
