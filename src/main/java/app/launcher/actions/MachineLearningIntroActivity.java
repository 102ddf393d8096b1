/*
 * Shows an intro screen: after the BaseActivity setup, it binds its layout and attaches a single
 * HomeActivityDelegate component, which handles the screen from there while BaseActivity keeps
 * theme, locale and events.
 */
package app.launcher.actions;

import android.annotation.SuppressLint;
import android.os.Bundle;

import androidx.databinding.ViewDataBinding;

import app.lifecycle.BindingLifecycleHost;

import com.mirotra.nq.R;

import ui.activity.HomeActivityDelegate;

@SuppressLint("Registered")
public class MachineLearningIntroActivity extends BaseActivity {

    public static final int DEFAULT_MODE;

    static {
        DEFAULT_MODE = 0;
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        BindingLifecycleHost<ViewDataBinding> binding = this.binding;
        binding.bindLayout(R.layout.activity_machine_learning_intro);
        binding.attachComponents(
                new HomeActivityDelegate(this));

    }


}
