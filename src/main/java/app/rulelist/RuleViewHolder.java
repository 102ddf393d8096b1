package app.rulelist;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;

import androidx.databinding.ViewDataBinding;

import com.mirotra.base.util.CrashReporter;
import com.mirotra.nq.R;
import com.uber.autodispose.SingleSubscribeProxy;

import java.util.ArrayList;
import java.util.List;

import app.applist.AppListModel;
import app.entries.RuleEntry;
import app.lifecycle.LifecycleEvent;
import app.listeners.MenuClickListener;
import app.notification5.Rule;
import app.notify2.AppInfoCache;
import app.notify2.ThemeCache;
import app.pkg.PackageUser;
import app.ui.BaseListItem;
import content.CardText;
import io.reactivex.Single;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;
import palette.ColorScheme2;

/**
 * One card of the suggested-rules list (rv_suggest_item, variable 332): the suggested rule's
 * texts, the icons of the installed apps its app condition names, the theme's card colours and a
 * click that opens a copy of the rule in the editor (MenuClickListener kind 9). A rule that names
 * apps (app condition type 0) none of which is installed is hidden once the icons are looked up.
 */
public final class RuleViewHolder extends BaseListItem {
    public static final int VARIABLE_ID = 332;

    /** The suggested rule; item and model are the names callers read it by (they never differ). */
    public final RuleEntry item;
    public final RuleEntry model;
    /** The card's title and description (property 334). */
    public final CardText text;
    /** The card's colours (property 57). */
    public final ColorScheme2 colors;
    /** Up to three app icons, slot 0 first (property 123); null until looked up. */
    public Drawable[] icons;
    /** Whether the card is shown (property 369); app.callback.ActionDispatcher kind 16 calls it visible. */
    public boolean expanded = true;
    /** A click on the card (property 198). */
    public final MenuClickListener clickListener;

    public RuleViewHolder(AppListModel owner, RuleEntry entry) {
        super(owner);
        this.item = entry;
        this.model = entry;
        Rule rule = entry.rule;
        String title = !TextUtils.isEmpty(entry.title) ? entry.title : (rule != null ? rule.description : null);
        this.text = new CardText(title, entry.description);
        this.colors = ThemeCache.themeColors(owner.context);
        this.clickListener = new MenuClickListener(9, this);
    }

    /** On the first bind the icons of the rule's apps are looked up off the main thread. */
    @Override
    public final void onBind(ViewDataBinding binding, int position, boolean first) {
        if (!first) {
            return;
        }
        Context context = binding.getRoot().getContext();
        ((SingleSubscribeProxy<List<Drawable>>) Single.fromCallable(() -> loadIcons(context))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .as(this.<List<Drawable>>untilState(LifecycleEvent.Destroy)))
                .subscribe(this::setIcons, CrashReporter::reportError);
    }

    /** The icons of the installed apps among the rule's app condition, in its order. */
    private List<Drawable> loadIcons(Context context) {
        ArrayList<Drawable> result = new ArrayList<>();
        Rule rule = item.rule;
        if (rule == null || rule.appCondition == null || rule.appCondition.appUIDs == null) {
            return result;
        }
        for (PackageUser app : rule.appCondition.appUIDs) {
            if (app != null && AppInfoCache.getApplicationInfo(context, app) != null) {
                result.add(AppInfoCache.getAppIcon(context, app));
            }
        }
        return result;
    }

    /**
     * The body of app.callback.ActionDispatcher kind 16: the list is copied into icons; the card
     * is hidden only when no icon was found and the rule names its apps (type 0), never shown
     * again here.
     */
    public final void setIcons(List<Drawable> found) {
        this.icons = found.toArray(new Drawable[0]);
        notifyPropertyChanged(123);
        if (found.isEmpty() && model.rule != null && model.rule.appCondition != null
                && model.rule.appCondition.type == 0) {
            this.expanded = false;
            notifyPropertyChanged(369);
        }
    }

    @Override
    public final int getViewType() {
        return item.rule != null ? item.rule.id : 0;
    }

    @Override
    public final int getSpanCount() {
        return R.layout.rv_suggest_item;
    }

    @Override
    public final int getLayoutId() {
        return VARIABLE_ID;
    }
}
