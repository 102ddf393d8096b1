package app.listeners;

import android.text.Editable;
import android.text.method.PasswordTransformationMethod;
import android.widget.EditText;
import android.widget.TextView;

/** Moved out of SettingsClickListener: R8's inlined copies of Material's end-icon click lambdas (com.google.android.material.textfield.e_2 = ClearTextEndIconDelegate, q_2 = PasswordToggleEndIconDelegate, package-private), which R8 merged into the app's holder as its kind 21 and default kind; no app code builds those kinds. Kept here, out of the build (README). */
final class SettingsClickListenerLibraryCopy {
    Object store;

    void copy21() {
                com.google.android.material.textfield.e_2 eVar = (com.google.android.material.textfield.e_2) this.store;
                EditText o2 = eVar.e;
                // Nothing happens when there is no EditText. A null Editable is skipped, but q()
                // still runs.
                if (o2 != null) {
                    Editable text = o2.getText();
                    if (text != null) {
                        text.clear();
                    }
                    eVar.q();
                }
    }

    void copyDefault(boolean z) {
                com.google.android.material.textfield.q_2 qVar = (com.google.android.material.textfield.q_2) this.store;
                TextView textView = qVar.f;
                if (textView != null) {
                    // The caret end is read before the transformation changes and restored
                    // afterwards. A negative value means there is no selection, and it is not
                    // restored.
                    int selectionEnd = textView.getSelectionEnd();
                    // An active password transformation is removed so the text shows. Otherwise
                    // one is applied so the text is masked.
                    if (qVar.f == null || !(qVar.f.getTransformationMethod() instanceof PasswordTransformationMethod)) {
                        z = false;
                    }
                    TextView textView2 = qVar.f;
                    if (z) {
                        textView2.setTransformationMethod(null);
                    } else {
                        textView2.setTransformationMethod(PasswordTransformationMethod.getInstance());
                    }
                    if (selectionEnd >= 0) {
                        qVar.f.setSelection(selectionEnd);
                    }
                    qVar.q();
                }
    }
}
