package app.launcher.actions;

import android.annotation.SuppressLint;
import android.os.Bundle;

import app.listeners.ActionClickListener;
import app.ui.binding.FabScrollBinding;

import com.mirotra.nq.R;

/**
 * Shows the privacy policy text in a scroll view; the floating button closes the screen.
 */
@SuppressLint("Registered")
public class PrivacyPolicyActivity extends BaseActivity {

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding.bindLayout(R.layout.activity_zh_privacy);
        FabScrollBinding content = (FabScrollBinding) binding.getBinding();
        content.textView.setText(R.string.privacy_policy);
        // ActionClickListener kind 2 finishes this activity.
        content.fab.setOnClickListener(new ActionClickListener(2, this));
    }
}
