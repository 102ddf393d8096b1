/*
 * Click listener that asks its host's preference group view to toggle expansion. The host is cast
 * to ExpandableRowBinding, so any other ExpandHost throws ClassCastException; a null groupView
 * makes the click do nothing.
 */
package app.preference;

import android.view.View;

import com.mirotra.componement.preference.PrefGroupView;

import app.binding.list.ExpandableRowBinding;

public final class ExpandClickListener implements View.OnClickListener {
    public final ExpandHost mHost;
    public ExpandClickListener(ExpandHost host) {
        mHost = host;
    }

    @Override
    public void onClick(View view) {
        PrefGroupView prefGroupView = ((ExpandableRowBinding) mHost).groupView;
        if (prefGroupView != null) {
            prefGroupView.onExpandClick();
        }
    }

    /**
     * Marker interface with no methods.
     */
    public interface ExpandHost {
    }
}
