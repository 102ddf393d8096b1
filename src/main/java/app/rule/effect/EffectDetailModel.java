/*
 * Base model for one effect card in the rule editor. Subclasses supply an action type, which
 * doubles as the view type, plus an option layout, the observables to report and conversion to and
 * from a rule action. The base keeps the title, description, checked flag, position and sibling
 * list. onBind inflates the option layout into the shared wrapper card once and requests a Flexbox
 * relayout after the checked flag settles.
 */
package app.rule.effect;

import android.view.LayoutInflater;
import android.view.ViewParent;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import app.binding2.Observables;
import app.binding2.TextObservable;
import app.events.EventTracker;
import app.events.RxUtils;
import app.lifecycle.ComponentHost;
import app.lifecycle.LayoutIdProvider;
import app.lifecycle.LifecycleEvent;
import app.lifecycle.ManagedComponent;
import app.notification5.Rule;
import app.ui.BaseListItem;
import app.ui.binding.CardBaseBinding;
import app.ui.click.ClickActionHandler;

import com.mirotra.nq.R;
import com.google.android.flexbox.FlexboxLayout;

import java.util.stream.Stream;

import java.util.List;
import java.util.concurrent.TimeUnit;

public abstract class EffectDetailModel extends BaseListItem {
    public final Rule filterRule;
    public final TextObservable title;
    public final TextObservable description;
    public final androidx.databinding.ObservableBoolean checked;
    public final androidx.databinding.ObservableInt position;
    public final ClickActionHandler onChangeListener;
    /**
     * The full effect list, set by EffectListViewModel after construction; it stays empty until
     * then, so sibling lookups made earlier find nothing.
     */
    public List<? extends EffectDetailModel> siblings;
    public final boolean shouldRequestLayout;

    public EffectDetailModel(@NonNull ComponentHost componentHost, @NonNull Rule rule) {
        super(componentHost);
        this.filterRule = rule;
        this.title = new TextObservable();
        this.description = new TextObservable();
        this.checked = new androidx.databinding.ObservableBoolean();
        this.position = new androidx.databinding.ObservableInt(0);
        this.onChangeListener = new ClickActionHandler(11, this);
        this.siblings = kotlin.collections.CollectionsKt.emptyList();
        this.shouldRequestLayout = true;
    }


    @NonNull
    public abstract List<androidx.databinding.Observable> getBindables();

    /**
     * Receives the rule's first action of this type, or null when the rule has none, and must set
     * defaults in that case.
     */
    public abstract void loadFromRule(@Nullable Rule.Action ins);

    public abstract int getActionType();

    /**
     * Copies the current option values into the given action.
     */
    public abstract void applyToRule(@NonNull Rule.Action rule);

    public abstract int getLayoutId2();

    @Override
    public final int getViewType() {
        return this.getActionType();
    }

    @Override
    public final int getSpanCount() {
        // Gives the wrapper card layout; onBind expects its binding to be a CardBaseBinding with a
        // container.
        return R.layout.rv_edit_rule_effect_detail_0_wrapper;
    }

    @Override
    public void onBind(@NonNull ViewDataBinding childBinding, int position, boolean inflate) {
        FrameLayout container = ((CardBaseBinding) childBinding).container;
        // A recycled card keeps its inflated child, so inflation and the subscription below happen
        // only on the first bind of each container.
        if (container.getChildAt(0) == null) {
            // Inflate the option content once and bind every view model to it
            ViewDataBinding optionBinding = androidx.databinding.DataBindingUtil.inflate(LayoutInflater.from(container.getContext()), this.getLayoutId2(), container, true, null);
            Stream stream = this.findAll(ManagedComponent.class);
            java.util.Iterator iterator = Stream.concat(stream, Stream.of(this)).iterator();

            while (iterator.hasNext()) {
                Object viewModel = iterator.next();
                // Each model is set under the variable id returned by its getLayoutId.
                optionBinding.setVariable(((LayoutIdProvider) viewModel).getLayoutId(), viewModel);
            }

            optionBinding.executePendingBindings();
            // Re-layout the enclosing FlexboxLayout shortly after the option is toggled
            RxUtils.subscribe((com.uber.autodispose.ObservableSubscribeProxy) Observables.mapToList(checked).debounce(360L, TimeUnit.MILLISECONDS)
                    .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                    .compose(EventTracker.trackCompletable(R.id.func_flexbox_relayout, this)).as(bindUntilEvent(LifecycleEvent.Destroy)), new kotlin.jvm.functions.Function1() {
                @Override
                public final Object invoke(Object o) {
                    requestFlexboxLayout((ViewParent) ((CardBaseBinding) childBinding).getRoot());
                    return kotlin.Unit.INSTANCE;
                }
            });
        }
    }

    @Override
    public final int getLayoutId() {
        return 294;
    }

    /**
     * Walks up the parent chain until a FlexboxLayout is found and requests its layout; reaching a
     * null parent stops without doing anything.
     */
    public static void requestFlexboxLayout(ViewParent item) {
        if (item instanceof FlexboxLayout) {
            ((FlexboxLayout) item).requestLayout();
        } else if (item != null) {
            requestFlexboxLayout(item.getParent());
        }
    }
}
