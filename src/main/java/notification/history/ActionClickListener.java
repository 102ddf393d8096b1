/*
 * Click handler whose behaviour is fixed by the integer given at construction. Action 0 stores
 * false under a preference key and pushes a new Object onto RecyclerScreen's event subject. Any
 * other value opens a dialog on the view's BaseActivity that has a title, a message and a single
 * OK button.
 */
package notification.history;

import android.view.View;

import app.chartdata.RecyclerScreen;
import app.codec.AppUtils;
import app.notification.SettingsReader;
import app.view.BaseActivity;
import app.widget.BlurDialogBuilder;

import com.mirotra.nq.R;

public final class ActionClickListener implements View.OnClickListener {

    public final int action;

    public ActionClickListener( int action) {
        this.action = action;
    }

    @Override
    public final void onClick(View view) {
        // ParallaxRateItem builds its dismiss listener with action 0. Every nonzero action goes to
        // the dialog branch.
        switch( this.action ){
            case 0:
                SettingsReader.getPrefs().setBoolean( AppUtils.decodeLiteral(-10082149471582L), false );
                RecyclerScreen.eventSubject.onNext( new Object() );
                break;
            default:
                BaseActivity from = BaseActivity.from(view.getContext());
                androidx.appcompat.app.AlertDialog.Builder aVar = new BlurDialogBuilder( from );
                aVar.setTitle(R.string.pref_title_dismiss_notify);
                aVar.setMessage(R.string.pref_message_dismiss_notify);
                aVar.setPositiveButton(android.R.string.ok, null);
                aVar.show();
        }
    }
}
