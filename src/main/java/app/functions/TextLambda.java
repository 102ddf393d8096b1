package app.functions;

import androidx.core.util.Pair;

import app.pkg.PackageUser;

import kotlin.jvm.functions.Function1;

/**
 * A text test picked by kind. Kind 16 (app.binding2.MappingFunction kind 4, the app-name search):
 * an app (PackageUser, label) matches when its label or package name contains the lower-cased
 * query.
 */
public final class TextLambda implements Function1<Object, Boolean> {
    public final int kind;
    public final String query;

    public TextLambda(int kind, String query) {
        this.kind = kind;
        this.query = query;
    }

    @Override
    public Boolean invoke(Object value) {
        Pair<PackageUser, String> app = (Pair<PackageUser, String>) value;
        String label = app.second;
        return (label != null && label.toLowerCase().contains(query))
                || app.first.packageName.toLowerCase().contains(query);
    }
}
