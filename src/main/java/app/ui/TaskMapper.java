/*
 * A function usable both by java.util.function callers and by RxJava operators, where kind picks
 * the mapping and target supplies its context. Kind 0 serves BindingListAdapter.getItemViewType's
 * computeIfAbsent, kind 1 builds an observable chain for a package name, and any other kind turns
 * text into a one-item observable.
 */
package app.ui;

import android.content.Context;
import android.text.TextUtils;

import app.callback.ActionHandler;
import app.callback.ActionMapper;
import app.callback.CallbackDispatcher;

import app.dnd.NotificationKeyTask;

import app.events.ObservableFactory;

import app.model2.ListItem;

import app.notify2.AppDataTask;
import app.notify2.ContextTask;

import app.picker.AppLoadTask;
import app.picker.ExcludeAppsFragment;

import app.rule.effect.ChipStyle;

import com.mirotra.base.util.StringUtils;

import com.mirotra.nq.R;

import io.reactivex.Observable;

import io.reactivex.internal.operators.observable.ObservableFromCallable;
import io.reactivex.internal.operators.observable.ObservableFilter;
import io.reactivex.internal.operators.observable.ObservableEmpty;
import io.reactivex.internal.operators.observable.ObservableMap;

public final class TaskMapper implements java.util.function.Function, io.reactivex.functions.Function {
	public final int kind;
	public final Object target;

	public TaskMapper(int kind, Object target) {
		this.kind = kind;
		this.target = target;
	}

	@Override
	public final Object apply(Object obj) {
		switch(kind) {
		case 0: {
			BaseListItem base = (BaseListItem) target;
			Integer viewType = (Integer) obj;
			// The key is ignored: the value stored for a new view type is the item's getSpanCount,
			// which onCreateViewHolder then inflates as the layout.
			return base.getSpanCount();
		}
		case 1: {
			ExcludeAppsFragment fragment = (ExcludeAppsFragment) target;
			String pkgName = (String) obj;
			Observable observable;
			// An empty or null package name yields an empty observable, so no loading runs.
			if (TextUtils.isEmpty(pkgName)) {
				observable = ObservableEmpty.INSTANCE;
			} else {
				Context context = fragment.context.getApplicationContext();
				AppLoadTask loadTask = new AppLoadTask(0, context);
				// The load runs on the computation scheduler, and each result passes through the
				// filters and maps below in turn.
				Observable loaded = new ObservableFromCallable<>(loadTask).subscribeOn(io.reactivex.schedulers.Schedulers.computation()).flatMap(new CallbackDispatcher(15));
				ActionHandler handler = new ActionHandler(11, fragment);
				ObservableFilter flatMapped = new ObservableFilter<>(loaded, handler);
				ContextTask contextTask = new ContextTask(context, 6);
				ObservableMap mapped = new ObservableMap<>(flatMapped, contextTask);
				ActionMapper keyMapper = ObservableFactory.flatMapper(new NotificationKeyTask(pkgName));
				ObservableFilter keyed = new ObservableFilter<>(mapped, keyMapper);
				ActionHandler dataHandler = ObservableFactory.mapper(new AppDataTask(fragment, pkgName, context));
				observable = new ObservableMap<>(keyed, dataHandler);
			}
			return observable;
		}
		default: {
			ChipStyle style = (ChipStyle) target;
			String text = (String) obj;
			// Blank text becomes the empty string and other text is trimmed, so title and
			// formatted subtitle both use the cleaned text.
			if (StringUtils.isEmptyOrBlank(text)) {
				text = "";
			} else {
				text = text.trim();
			}
			ListItem listItem = new ListItem<>(text);
			listItem.title = text;
			listItem.subtitle = style.context.getString(R.string.action_add_text, text);
			return Observable.just(listItem);
		}
		}
	}
}
