package app.binding;

import android.app.Activity;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import app.codec.AppUtils;
import app.items.ScrollStateTracker;

import com.mirotra.nq.R;

import java.util.Objects;

public final class RecyclerViewBindings {
    public static void attachStatusBarDimming(RecyclerView view) {
        Objects.requireNonNull(view);
        // The tag guard adds only one scroll listener however often this is bound.
        Object existingListener = view.getTag(R.id.binding_adapter_dim_status_bar);

        if (existingListener == null) {
            StatusBarDimListener listener = new StatusBarDimListener(AppUtils.getActivityFromView(view));

            view.addOnScrollListener(listener);
            view.setTag(R.id.binding_adapter_dim_status_bar, listener);
        }
    }

    public static final class StatusBarDimListener extends ScrollStateTracker {
        public final Activity activity;

        public StatusBarDimListener(Activity activity) {
            this.activity = activity;
        }

        @Override
        public final void onTrackingStateChanged(int currentState) {
            // State 4099 turns on low-profile UI. Any other state clears it.
            if (currentState == 4099) AppUtils.setLowProfileUi(this.activity);
            else {
                Activity anchorActivity = AppUtils.getActivity(this.activity);
                View decorView = anchorActivity.getWindow().getDecorView();

                // Clears bit 0, SYSTEM_UI_FLAG_LOW_PROFILE, and keeps the other flags.
                decorView.setSystemUiVisibility(decorView.getSystemUiVisibility() & 0xFFFFFFFE);
            }
        }
    }
}
