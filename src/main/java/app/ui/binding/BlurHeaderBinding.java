/*
 * Abstract binding over a BlurLayout, with ContentBinder and BlurFragment variables that
 * subclasses set through setModel and setPageModel. It reserves three observed local fields.
 */
package app.ui.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import app.chartdata.BlurFragment;
import app.model.ContentBinder;
import io.alterac.blurkit.BlurLayout;

public abstract class BlurHeaderBinding extends ViewDataBinding {
    public ContentBinder model;
    public BlurFragment pageModel;
    public final BlurLayout blurLayout;

    public BlurHeaderBinding(Object obj, View view, BlurLayout blurLayout) {
        super(obj, view, 3);
        this.blurLayout = blurLayout;
    }

    public abstract void setModel(ContentBinder contentBinder);

    public abstract void setPageModel(BlurFragment blurFragment);
}
