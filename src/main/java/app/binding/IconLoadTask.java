package app.binding;

import android.graphics.drawable.Drawable;
import android.graphics.drawable.Icon;
import android.widget.ImageView;

import androidx.core.graphics.drawable.IconCompat;

import java.util.concurrent.Callable;

/**
 * Loads an icon's drawable with the view's context, for IconLoader's cache. Kind 0 takes a
 * platform Icon (EditInputBinding's inline action button), kind 2 an IconCompat (CardItemBinding).
 */
public final class IconLoadTask implements Callable<Drawable> {
    public final int kind;
    public final Object icon;
    public final ImageView view;

    public IconLoadTask(int kind, Icon icon, ImageView view) {
        this.kind = kind;
        this.icon = icon;
        this.view = view;
    }

    public IconLoadTask(int kind, IconCompat icon, ImageView view) {
        this.kind = kind;
        this.icon = icon;
        this.view = view;
    }

    @Override
    public final Drawable call() {
        switch (kind) {
            case 2:
                return ((IconCompat) icon).loadDrawable(view.getContext());
            default:
                return IconLoader.loadIcon((Icon) icon, view);
        }
    }
}
