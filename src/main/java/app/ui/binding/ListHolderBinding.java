/*
 * Abstract binding holding only a TransitionPage list model and reserving seven observed local
 * fields.
 */
package app.ui.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import app.rule.TransitionPage;

public abstract class ListHolderBinding extends ViewDataBinding {
    public TransitionPage listModel;

    public ListHolderBinding(View view, Object obj) {
        super(obj, view, 7);
    }
}
