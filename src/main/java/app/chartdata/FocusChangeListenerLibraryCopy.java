package app.chartdata;

/** Moved out of FocusChangeListener: R8's inlined copy of a Material text field end-icon delegate's focus listener (a package-private Material class merged into this holder as kind != 0, which no site builds); kept here, out of the build (README). */
final class FocusChangeListenerLibraryCopy {
    void copy() {
            // Other kinds ignore the focus state. A target of the wrong type throws
            // ClassCastException.
                final com.google.android.material.textfield.e_2 e_2 = (com.google.android.material.textfield.e_2)this.target;
                e_2.t(e_2.u());
    }
}
