package app.search;

import android.content.Context;

import androidx.core.util.Pair;

import app.model2.ListItem;
import app.notify2.SpanUtils;
import app.notify2.ThemeCache;
import app.pkg.PackageUser;
import app.rule.AppConditionPage;

import kotlin.jvm.functions.Function1;

/**
 * A search-result builder picked by kind. Kind 4 (app.binding2.MappingFunction kind 4, the
 * app-name search of the app condition page): one suggestion row for a matching app, its label
 * as the title, its package name (with the query marked) below it and its icon.
 */
public final class SearchLambda implements Function1<Object, Object> {
    public final int kind;
    public final AppConditionPage page;
    public final String query;
    public final Context context;

    public SearchLambda(int kind, AppConditionPage page, String query, Context context) {
        this.kind = kind;
        this.page = page;
        this.query = query;
        this.context = context;
    }

    @Override
    public Object invoke(Object value) {
        Pair<PackageUser, String> app = (Pair<PackageUser, String>) value;
        ListItem<PackageUser> item = new ListItem<>(app.first);
        item.title = app.second;
        item.subtitle = SpanUtils.highlightWithAccent(context, app.first.packageName, query);
        ThemeCache.DrawableFloatPair icon = ThemeCache.createScaledIcon(context, app.first);
        item.icon = icon.drawable;
        item.iconScale = icon.scale;
        return item;
    }
}
