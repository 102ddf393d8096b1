/*
 * Abstract data-binding base for an icon-and-label row. It keeps the two views handed in by the
 * concrete binding and declares setters for a DetailSheet state object, an item model and a
 * presenter.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import app.lormevia.DetailSheet;
import app.lormevia.LormeViaPresenter;
import app.model.ContentBinder;

public abstract class ImageTextBinding2 extends ViewDataBinding {
    public final ImageView iconView;
    public final TextView labelView;
    public DetailSheet stateData;
    public LormeViaPresenter itemModel;

    public abstract void setStateData(DetailSheet stateData);

    public abstract void setItemModel(LormeViaPresenter itemModel);

    public abstract void setPresenter(ContentBinder presenter);

    public ImageTextBinding2(Object bindingComponent, View root, ImageView iconView, TextView labelView) {
        // Reserves seven observable local-field slots in ViewDataBinding for the concrete
        // subclass.
        super(bindingComponent, root, 7);
        this.iconView = iconView;
        this.labelView = labelView;
    }
}
