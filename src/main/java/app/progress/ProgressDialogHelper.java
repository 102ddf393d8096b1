package app.progress;

import android.app.ProgressDialog;
import android.content.Context;

import com.mirotra.base.util.CrashReporter;
import com.mirotra.nq.R;




import app.view.BaseActivity;

/**
 * Shows one progress dialog for several overlapping tasks. count is how many show2 calls are still
 * waiting for a matching dismiss2.
 */
public final class ProgressDialogHelper {
  public final Object host;
  public Object message;
  public int count;
  public Object dialog;

  public ProgressDialogHelper(int i, Object obj, Object obj2, Object obj3) {
    this.host = obj3;
    this.count = i;
    this.message = obj2;
    this.dialog = obj;
  }

  public ProgressDialogHelper(BaseActivity baseActivity) {
    this.count = 0;
    this.host = baseActivity;
    this.message = baseActivity.getString(R.string.progress_loading);
  }

  // Reference-counted: the dialog is only dismissed once every show2 call has been matched.
  public final void dismiss() {
    int i = this.count - 1;
    this.count = i;
    // Clamp so that an extra dismiss2 cannot push the count below zero and swallow a later show2.
    if(i < 0) {
      this.count = 0;
    }
    if(this.count <= 0 && this.dialog != null && ((ProgressDialog)this.dialog).isShowing()) {
      // dismiss() throws IllegalArgumentException when the dialog's window is already detached.
      // The error is reported instead of crashing.
      try {
        ((ProgressDialog)this.dialog).dismiss();
      }
      catch(IllegalArgumentException illegalArgumentException) {
        CrashReporter.reportError(illegalArgumentException);
      }
    }
  }

  public final void show2() {
    int i = this.count + 1;
    this.count = i;
    // Clamp in case the count wraps past Integer.MAX_VALUE into negative numbers.
    if(i < 0) {
      this.count = 0;
    }
    if(this.dialog == null) {
      // The dialog is created on the first show2 and reused after that. host must be a Context.
      // The text is shown as the title, and the dialog is indeterminate and not cancelable.
      this.dialog = ProgressDialog.show(((Context)this.host), ((String)this.message), null, true, false);
    }
    else if(!((ProgressDialog)this.dialog).isShowing()) {
      ((ProgressDialog)this.dialog).show();
    }
  }
  /**
   * The name HomeScreen.setPolling's 5-second follow-up (app.ui.ActionConsumer kind 10) gives
   * dismiss: it closes the dialog shown while an order is checked.
   */
  public final void refresh() { dismiss(); }
  /** The name PaymentItemBinding gives show2. */
  public final void execute() { show2(); }
}
