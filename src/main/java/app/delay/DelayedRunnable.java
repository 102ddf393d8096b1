package app.delay;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import androidx.databinding.ObservableInt;

import app.chartdata.TimedPresenter;

import androidx.core.app.ActivityOptionsCompat;

import app.chartdata.ThemeFragment;

import com.mirotra.componenttypes.E;

/**
 * Merged-lambda holder: a Runnable posted with a delay, one behaviour per kind.
 * Kind 3 (ThemeFragment's theme row, ClickHandler2) opens the theme screen (E.N, a
 * ThemeSwitchActivity) with a scale-up from the clicked view.
 */
public final class DelayedRunnable implements Runnable {
    public final int kind;
    public final Object owner;
    public final Object view;

    public DelayedRunnable(int kind, Object owner, Object view) {
        this.kind = kind;
        this.owner = owner;
        this.view = view;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            case 1: {
                // ExpandedCardBinding: one second after the analytics card's RecyclerView is bound,
                // MainPresenter attaches its list to it.
                ((app.chartdata.MainPresenter) this.owner).bindList((View) this.view);
                return;
            }
            case 2: {
                // DrawerLayoutBinding: the back drop's bottom bar follows its view's height (the
                // binding's observeWithRunnable then notifies 61).
                ((TimedPresenter) this.owner).offset = ((ObservableInt) this.view).get();
                return;
            }
            case 3:
            default: {
                View it = (View) this.view;
                ActivityOptionsCompat options = ActivityOptionsCompat.makeScaleUpAnimation(it, 0, 0, it.getWidth(), it.getHeight());
                Context context = ((ThemeFragment) this.owner).context;
                context.startActivity(new Intent(context, E.N.class), options.toBundle());
                return;
            }
        }
    }
}
