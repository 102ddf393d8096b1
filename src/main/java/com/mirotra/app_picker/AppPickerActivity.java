/*
 * Shows a list of apps for the user. startPicker sends the apps' package names as a string array
 * under "extra.apps" and returns a Maybe of the result, while onCreate reads that array back, maps
 * it to list items and adds them to the view model's selectedApps. toAppList turns a package-name
 * array into a list by mapping each name.
 */
package com.mirotra.app_picker;

import android.content.Intent;
import android.os.Bundle;

import app.callback.ActivityDispatcher;
import app.callback.ArrayFactory;
import app.callback.CallbackDispatcher;
import app.callback.ExtractorFunction;
import app.callback.FunctionDispatcher;
import app.callback.FunctionDispatcher2;
import callback.StringMapper;
import app.events.ObservableFactory;
import app.events.ResultFragment;
import app.lifecycle.BindingLifecycleHost;
import app.listeners.AppPickerViewModel;
import app.view.BaseActivity;

import java.util.Collection;
import java.util.stream.Collectors;
import java.util.stream.Stream;

import java.util.List;

import io.reactivex.Maybe;

import androidx.core.view.WindowCompat;

public class AppPickerActivity extends BaseActivity {

    public static final int NO_RESULT = 0;

    public static List toAppList(String[] packageNames) {
        return (List) Stream.of(packageNames).map(new FunctionDispatcher2(0)).collect(Collectors.toList());
    }
    
    public static Maybe startPicker(BaseActivity start, List apps, Bundle options) {
        // Only the first result from ResultFragment is used; if the filter rejects it the Maybe
        // completes empty, so callers must handle no value.
        return ResultFragment.create(start, new Intent(start, AppPickerActivity.class)
                .putExtra("extra.apps", (String[]) apps.stream()
                        .map(new ExtractorFunction(0))
                        .toArray(new ArrayFactory(0)))
                , options)
                .firstElement()
                .filter(ObservableFactory.wrapAction(new FunctionDispatcher(1)))
                .map(ObservableFactory.wrapConsumer(new ActivityDispatcher(1)))
                .map(new CallbackDispatcher(0));
    }
    
    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        
        // Content is drawn behind the system bars, so the layout has to handle insets itself.
        WindowCompat.setDecorFitsSystemWindows(getWindow(), false);
        
        BindingLifecycleHost binding = getBinding();
        binding.bindLayout(com.mirotra.nq.R.layout._activity_app_picker);
        // The view model attached here is the one looked up below; the .get() there assumes
        // findFirst finds it.
        binding.attachComponents(new AppPickerViewModel(this));
        
        
        // Must match the key used in startPicker. Without it the screen closes before the list is
        // filled.
        String[] extra = getIntent().getStringArrayExtra("extra.apps");
        if (extra == null) {
            finish();
            return;
        }
        
        List apps = Stream.of(extra).map(new StringMapper(0)).collect(Collectors.toList());
        ((AppPickerViewModel) getBinding()
                .findFirst(AppPickerViewModel.class)
                .get())
                .selectedApps.addAll(apps);
    }
}
