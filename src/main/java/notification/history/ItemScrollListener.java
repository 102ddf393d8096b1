/*
 * On every scroll of the RecyclerView, copies the Y position of the item's bound root view into
 * ParallaxEffectItem.scrollY. It then fires a property-change notification so that bindings
 * reading that value update.
 */
package notification.history;

import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public final class ItemScrollListener extends RecyclerView.OnScrollListener {
    public final ParallaxEffectItem item;

    public ItemScrollListener(ParallaxEffectItem parallaxEffectItem) {
        super();
        this.item = parallaxEffectItem;
    }

    @Override
    public final void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        ViewDataBinding binding = this.item.binding;
        // Nothing is recorded before the item is bound. A detached root is skipped, so a position
        // from a view that is off the window is never stored.
        if (binding == null) {
            return;
        }

        View view = binding.getRoot();
        if (view.isAttachedToWindow()) {
            ParallaxEffectItem parallaxEffectItem = this.item;
            parallaxEffectItem.scrollY = view.getY();
            parallaxEffectItem.notifyPropertyChanged(374);
        }
    }
}
