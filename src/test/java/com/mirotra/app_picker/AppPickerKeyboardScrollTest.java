package com.mirotra.app_picker;

import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.View;

import androidx.core.view.ViewCompat;
import androidx.recyclerview.widget.RecyclerView;

import app.databinding.AppFilterBinding;
import app.listeners.AppPickerViewModel;
import app.pkg.PackageUser;

import com.mirotra.base.util.JsonSerializer;
import com.mirotra.base.view.insetsAnimation.InsetsAnimationFrameLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The app picker opens with the apps it is given inside its keyboard-scrolling root; with no
 * keyboard showing, that root leaves the list's own scrolling alone.
 */
@RunWith(RobolectricTestRunner.class)
public class AppPickerKeyboardScrollTest {

    @Test
    public void pickerOpensAndTheListScrollsWithoutKeyboard() {
        Context app = RuntimeEnvironment.getApplication();
        String picked = JsonSerializer.serialize(new PackageUser("com.android.settings", 0));
        Intent intent = new Intent(app, AppPickerActivity.class).putExtra("extra.apps", new String[]{picked});
        AppPickerActivity picker = Robolectric.buildActivity(AppPickerActivity.class, intent).setup().get();
        shadowOf(Looper.getMainLooper()).idle();

        assertFalse(picker.isFinishing());
        AppFilterBinding binding = (AppFilterBinding) picker.getBinding().getBinding();
        assertTrue(binding.getRoot() instanceof InsetsAnimationFrameLayout);
        AppPickerViewModel model = (AppPickerViewModel) picker.getBinding().findFirst(AppPickerViewModel.class).get();
        assertEquals(1, model.selectedApps.size());

        RecyclerView list = (RecyclerView) binding.recyclerView;
        assertTrue(list.startNestedScroll(View.SCROLL_AXIS_VERTICAL, ViewCompat.TYPE_TOUCH));
        int[] consumed = new int[2];
        list.dispatchNestedPreScroll(0, -40, consumed, null, ViewCompat.TYPE_TOUCH);
        assertEquals(0, consumed[1]);
        list.dispatchNestedScroll(0, 0, 0, 40, null, ViewCompat.TYPE_TOUCH, consumed);
        assertEquals(0, consumed[1]);
        list.stopNestedScroll(ViewCompat.TYPE_TOUCH);
    }
}
