/*
 * Handles the privacy button of the upload dialog by showing a note about the upload. When the
 * note closes, it returns to the upload dialog with the same view, text and label.
 */
package app.lormevia;

import android.content.Context;
import android.content.DialogInterface;
import android.view.View;

import androidx.appcompat.app.AlertDialog;

import com.mirotra.nq.R;

import app.widget.BlurDialogBuilder;

public final class PrivacyClickListener implements DialogInterface.OnClickListener {
   public final View view;
   public final LormeViaPresenter presenter;
   public final String text;
   public final boolean isFromInfo;

   public PrivacyClickListener(View view, LormeViaPresenter presenter, String text, boolean isFromInfo) {
      this.view = view;
      this.presenter = presenter;
      this.text = text;
      this.isFromInfo = isFromInfo;
   }

   @Override
   public final void onClick(DialogInterface dialog, int which) {
      View view = this.view;
      LormeViaPresenter presenter = this.presenter;
      String text = this.text;
      boolean isFromInfo = this.isFromInfo;
      Context context = view.getContext();
      AlertDialog.Builder builder = new BlurDialogBuilder(context);
      builder.setTitle(R.string.btn_upload_ml_privacy);
      builder.setMessage(R.string.message_upload_ml_privacy);
      // OK has no handler of its own and only dismisses the note. The dismiss listener fires on
      // any dismissal, including back, so every way of closing the note leads to the same place.
      builder.setPositiveButton(android.R.string.ok, null);
      // Reopens the upload dialog once the privacy note is closed
      DialogInterface.OnDismissListener dismissListener = new UploadDismissListener(view, presenter, text, isFromInfo);
      builder.setOnDismissListener(dismissListener);
      builder.show();
   }
}
