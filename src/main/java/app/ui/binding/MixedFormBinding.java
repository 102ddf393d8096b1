/*
 * Shared binding base for several unrelated layouts, each matched by one constructor. Each
 * constructor stores its layout's first view in content and the other views in untyped Object
 * slots. It also passes its own count of observable local fields (2, 4, 5, 4 or 6) to
 * ViewDataBinding. Slots a constructor does not set stay null, and callers must cast each slot
 * back to the view type of the constructor that built it.
 */
package app.ui.binding;

import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.model.ContentBinder;

import com.github.mikephil.charting.charts.PieChart;
import com.google.android.material.textfield.TextInputEditText;

public abstract class MixedFormBinding extends ViewDataBinding {

    public final View content;
    public ContentBinder state;
    public Object primaryView;
    public Object secondaryView;
    public Object tertiaryView;
    public Object quaternaryView;

    public MixedFormBinding(Object o, View view, ImageButton content, ConstraintLayout primaryView, TextView secondaryView, TextView tertiaryView) {
        super(o, view, 2);
        this.content = content;
        this.primaryView = primaryView;
        this.secondaryView = secondaryView;
        this.tertiaryView = tertiaryView;
    }

    /**
     * Here primaryView holds the first chart and secondaryView holds the second, whose parameter
     * is named primaryView.
     */
    public MixedFormBinding(Object o, View view, TextView content, PieChart chart, PieChart primaryView) {
        super(o, view, 4);
        this.content = content;
        this.primaryView = chart;
        this.secondaryView = primaryView;
    }

    public MixedFormBinding(Object o, View view, TextView content, TextInputEditText primaryView) {
        super(o, view, 5);
        this.content = content;
        this.primaryView = primaryView;
    }

    /**
     * This layout leaves tertiaryView null and puts the text view that follows the check box into
     * quaternaryView.
     */
    public MixedFormBinding(Object o, View view, ConstraintLayout content, TextView primaryView, CheckBox secondaryView, TextView quaternaryView) {
        super(o, view, 4);
        this.content = content;
        this.primaryView = primaryView;
        this.secondaryView = secondaryView;
        this.quaternaryView = quaternaryView;
    }

    public MixedFormBinding(Object o, View view, RecyclerView content) {
        super(o, view, 6);
        this.content = content;
    }
}
