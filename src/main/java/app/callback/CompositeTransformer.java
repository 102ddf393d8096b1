package app.callback;

import app.ui.BindingListAdapter;

import java.util.ArrayList;

/**
 * Type 0 requires the target to be a ConfigHolder, otherwise the cast throws ClassCastException.
 */
public final class CompositeTransformer implements ld.p_2 {

    public final int type;
    public final BindingListAdapter.BaseItemLoader target;

    public CompositeTransformer(BindingListAdapter.BaseItemLoader baseItemLoader,
            int i) {
        this.type = i;
        this.target = baseItemLoader;
    }

    @Override // ld.p_2
    public final ld.o_2 a(ld.l_2 upstream) {
        switch (this.type) {
            case 0:
                ConfigHolder holder = (ConfigHolder) this.target;
                holder.getClass();
                ActionHandler handler = new ActionHandler(0, holder);
                upstream.getClass();
                return new yd.n<>(upstream, handler);
            default:
                ld.l_2 current = upstream;
                // Applies the pending transformers in list order, each one to the previous output.
                // An empty list returns upstream unchanged.
                for (ld.p_2 transformer : (ArrayList<ld.p_2>) this.target.pendingItems) {
                    current = current.h(transformer);
                }
                return current;
        }
    }
}
