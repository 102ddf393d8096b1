/*
 * Shared base for several item bindings, with six untyped view slots and two untyped text slots
 * that each subclass fills as it needs. Each constructor puts a different set of views into the
 * slots and passes its own observed-field count to ViewDataBinding, so what a slot holds depends
 * on the constructor used. Subclasses cast the slots back to the real types when they bind. Some,
 * such as ButtonsBinding, also use free slots to store bound values.
 */
package app.binding3;

import android.view.View;
import android.widget.AutoCompleteTextView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Space;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.mirotra.componement.component.view.FixImageView;
import com.google.android.material.chip.ChipGroup;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

public abstract class TextItemBinding extends ViewDataBinding {
    /**
     * The type is Object so one field can hold a view in one subclass and a value in another; a
     * wrong cast shows up only at run time.
     */
    public Object firstText;
    public Object secondText;
    public Object firstView;
    public Object secondView;
    public Object thirdView;
    public Object fourthView;
    public Object fifthView;
    public Object sixthView;

    /**
     * Fills only secondView and lets the caller choose the observed-field count.
     */
    public TextItemBinding(Object dataBindingComponent, View root, int localFieldCount, LinearLayout secondView) {
        super(dataBindingComponent, root, localFieldCount);
        this.secondView = secondView;
    }

    public TextItemBinding(Object dataBindingComponent, View root, CardView thirdView, TextView firstView) {
        super(dataBindingComponent, root, 7);
        this.thirdView = thirdView;
        this.firstView = firstView;
    }

    public TextItemBinding(Object dataBindingComponent, View root, AppCompatCheckBox secondView, ConstraintLayout fourthView, TextView firstView, FixImageView fifthView, TextView thirdView) {
        super(dataBindingComponent, root, 5);
        this.secondView = secondView;
        this.fourthView = fourthView;
        this.firstView = firstView;
        this.fifthView = fifthView;
        this.thirdView = thirdView;
    }

    public TextItemBinding(Object dataBindingComponent, View root, ImageView firstView, TextView secondView, TextView thirdView, Space fourthView) {
        super(dataBindingComponent, root, 8);
        this.secondView = secondView;
        this.firstView = firstView;
        this.thirdView = thirdView;
        this.fourthView = fourthView;
    }

    /**
     * Used by ButtonsBinding: labels go in firstView and thirdView, buttons in secondView and
     * fourthView, and no fields are observed.
     */
    public TextItemBinding(Object dataBindingComponent, View root, TextView firstView, Button secondView, Button fourthView, TextView thirdView) {
        super(dataBindingComponent, root, 0);
        this.firstView = firstView;
        this.secondView = secondView;
        this.fourthView = fourthView;
        this.thirdView = thirdView;
    }

    public TextItemBinding(Object dataBindingComponent, View root, Button secondView, TextInputLayout firstView, TextInputEditText thirdView) {
        super(dataBindingComponent, root, 6);
        this.secondView = secondView;
        this.firstView = firstView;
        this.thirdView = thirdView;
    }

    public TextItemBinding(Object dataBindingComponent, View root, LinearLayout secondView, ChipGroup fourthView, TextView firstView, AutoCompleteTextView fifthView, TextView thirdView, LinearLayout sixthView) {
        super(dataBindingComponent, root, 2);
        this.secondView = secondView;
        this.fourthView = fourthView;
        this.firstView = firstView;
        this.fifthView = fifthView;
        this.thirdView = thirdView;
        this.sixthView = sixthView;
    }

    /**
     * Leaves every slot null and reserves eight observed fields.
     */
    public TextItemBinding(View root, Object dataBindingComponent) {
        super(dataBindingComponent, root, 8);
    }
}
