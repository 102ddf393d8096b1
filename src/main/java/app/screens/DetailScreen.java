package app.screens;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import app.launcher.actions.MachineLearningIntroActivity;
import app.lifecycle.ManagedComponent;
import app.view.BaseActivity;

import androidx.core.app.ActivityOptionsCompat;

public final class DetailScreen extends ManagedComponent {

    @Override
    public final int getLayoutId() {
        return 174;
    }

    /**
     * Starts the target activity with transition options sized to the clicked view's width and
     * height.
     */
    public final void openDetail(View view) {
        // Launch with a transition that starts from the clicked view's bounds
        Bundle options = ActivityOptionsCompat.makeScaleUpAnimation(view, 0, 0, view.getWidth(), view.getHeight()).toBundle();
        Context viewContext = view.getContext();
        int mode = MachineLearningIntroActivity.DEFAULT_MODE;

        Context localContext = view.getContext();
        // The view's context both builds the Intent and starts the activity.
        viewContext.startActivity(new Intent(localContext, com.mirotra.componenttypes.E.KA.class), options);
    }

    public DetailScreen(BaseActivity activity) {
        super(activity);
    }
}
