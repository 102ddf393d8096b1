package app.items;

import android.content.Context;

import androidx.recyclerview.widget.u_2;

/**
 * Its l() override always returns -1. Everything else comes from u_2.
 */
public final class UnboundedLayoutManager extends u_2 {
    public UnboundedLayoutManager(Context context) {
        super(context);
    }

    @Override
    public final int l() {
        return -1;
    }
}
