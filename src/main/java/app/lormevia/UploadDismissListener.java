/*
 * Reopens the upload dialog when the privacy note is dismissed, passing on the view, text and
 * label it was created with.
 */
package app.lormevia;

import android.content.DialogInterface;
import android.view.View;

public final class UploadDismissListener implements DialogInterface.OnDismissListener {
   public final LormeViaPresenter presenter;
   public final View view;
   public final String text;
   public final boolean isFromInfo;

   public UploadDismissListener(View view, LormeViaPresenter presenter, String text, boolean isFromInfo) {
      this.presenter = presenter;
      this.view = view;
      this.text = text;
      this.isFromInfo = isFromInfo;
   }

   @Override
   public final void onDismiss(DialogInterface dialog) {
      LormeViaPresenter presenter = this.presenter;
      View view = this.view;
      String text = this.text;
      boolean isFromInfo = this.isFromInfo;
      // showUploadDialog checks the stored flag again. The privacy note never sets that flag, so
      // the upload dialog is shown anew.
      presenter.showUploadDialog(view, text, isFromInfo);
   }
}
