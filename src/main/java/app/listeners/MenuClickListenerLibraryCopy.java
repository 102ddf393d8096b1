package app.listeners;

/** Moved out of MenuClickListener: R8's inlined copy of Material's DropdownMenuEndIconDelegate click lambda (com.google.android.material.textfield.k_2, package-private), which R8 merged into the app's holder as its default kind; no app code builds that kind. Kept here, out of the build (README). */
final class MenuClickListenerLibraryCopy {
    Object store;

    void copy() {
                ((com.google.android.material.textfield.k_2) this.store).u();
    }
}
