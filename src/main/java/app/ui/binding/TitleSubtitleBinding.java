/*
 * Abstract data-binding base holding title and subtitle TextViews plus fields for title, subtitle,
 * position, a ContentBinder view model and a click listener, with two observed local fields for
 * subclasses.
 */
package app.ui.binding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import app.model.ContentBinder;

public abstract class TitleSubtitleBinding extends ViewDataBinding {
    public final TextView titleView;
    public final TextView subtitleView;
    public String subtitle;
    public String title;
    public int position;
    public ContentBinder viewModel;
    public View.OnClickListener clickListener;
    public TitleSubtitleBinding(final Object bindingComponent, final View root, final TextView titleView, final TextView subtitleView) {
        super(bindingComponent, root, 2);
        this.titleView = titleView;
        this.subtitleView = subtitleView;
    }
}
