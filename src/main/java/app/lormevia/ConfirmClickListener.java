/*
 * Handles the OK button of the upload dialog built in LormeViaPresenter.showUploadDialog, using
 * the text and spam flag that dialog was opened with.
 */
package app.lormevia;

import android.content.DialogInterface;

import app.codec.AppUtils;
import app.notification.SettingsReader;

public final class ConfirmClickListener implements DialogInterface.OnClickListener {
   public final LormeViaPresenter presenter;
   public final String text;
   public final boolean isFromInfo;

   public ConfirmClickListener(LormeViaPresenter presenter, String text, boolean isFromInfo) {
      this.presenter = presenter;
      this.text = text;
      this.isFromInfo = isFromInfo;
   }

   @Override
   public final void onClick(DialogInterface dialog, int which) {
      LormeViaPresenter presenter = this.presenter;
      String text = this.text;
      boolean isFromInfo = this.isFromInfo;
      // Stores true under the same decoded preference key that showUploadDialog reads, so later
      // uploads skip the dialog and start at once.
      SettingsReader.getPrefs().setBoolean(AppUtils.decode(-12117963969886L), true);
      // A null text is sent as an empty string, matching showUploadDialog's direct path.
      if(text == null) {
         text = "";
      }

      presenter.startUpload(text, presenter.spamScore.get(), isFromInfo);
   }
}
