package app.chartdata;

/** Moved out of DelayedTouchListener: R8's inlined copy of Material's DropdownMenuEndIconDelegate touch listener (the exposed dropdown's show/hide on ACTION_UP; a package-private Material class merged into this holder as kind != 0, which no site builds); kept here, out of the build (README). */
final class DelayedTouchListenerLibraryCopy {
    void copy() {
                com.google.android.material.textfield.k_2 delegate = (com.google.android.material.textfield.k_2) this.target;
                if (event.getAction() == MotionEvent.ACTION_UP) {
                    // outside the 300 ms window since the last toggle the flag is reset first
                    long elapsed = System.currentTimeMillis() - delegate.l;
                    // A negative elapsed value, from the wall clock moving backwards, is treated
                    // like an expired window.
                    if (elapsed < 0L || elapsed > 300L) {
                        delegate.j = false;
                    }
                    delegate.u();
                    delegate.j = true;
                    delegate.l = System.currentTimeMillis();
                }
    }
}
