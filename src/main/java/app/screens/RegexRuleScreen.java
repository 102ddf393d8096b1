package app.screens;

import android.view.LayoutInflater;
import android.view.View;

import androidx.appcompat.app.AlertDialog;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.ObservableBoolean;

import app.callback.CallbackDispatcher;
import app.flow.BooleanObserverHost;
import app.flow.StringProvider;
import app.launcher.actions.DialogClickListener;
import app.lifecycle.ManagedComponent;
import app.listeners.SettingsClickListener;
import app.ui.binding.TextBinding2;
import app.view.BaseActivity;

import com.mirotra.base.util.ConfigDispatcher;
import com.mirotra.base.util.DispatchingFunction;
import com.mirotra.nq.R;

public final class RegexRuleScreen extends ManagedComponent {

    public final BooleanObserverHost presenter = new BooleanObserverHost(new CallbackDispatcher(28), new ConfigDispatcher(25));
    public final StringProvider regexPresenter = new StringProvider(new DispatchingFunction(2), new PreferenceWriter());


    @Override
    public final int getLayoutId() {
        return 44;
    }

    /**
     * Saving goes through DialogConfirmListener kind 0, which reopens this dialog when the pattern
     * does not compile.
     */
    public final void showRegexDialog(View view, String pattern, boolean isDenyListMode) {
        LayoutInflater inflater = LayoutInflater.from(view.getContext());
        TextBinding2 dialogBinding = (TextBinding2) androidx.databinding.DataBindingUtil.inflate(
            inflater, R.layout.dialog_sms_captcha_regex_setup, null, false, null);
        // isDenyListMode is passed straight through as the binding's enabled flag.
        dialogBinding.setEnabled(isDenyListMode);
        dialogBinding.setText(pattern);
        AlertDialog.Builder builder = new AlertDialog.Builder(this.context);
        builder.setTitle(R.string.title_regex_setup);
        builder.setView(dialogBinding.getRoot());
        builder.setNeutralButton(R.string.btn_reset_regex_setup, new DialogClickListener(4, this));
        builder.setPositiveButton(R.string.btn_save,
            new DialogConfirmListener(dialogBinding, this, view, 0));
        builder.setNegativeButton(android.R.string.cancel, null);
        builder.show();
    }

    public static final class UnavailableItem {
        public final CharSequence message;
        public final SettingsClickListener clickAction;
        public final CharSequence title;
        public final ObservableBoolean presenter;
        /** The row's switch state under the name SettingsClickListener kind 11 toggles (= presenter). */
        public final ObservableBoolean expanded;
        public final boolean enabled;
        public final View.OnClickListener unavailableClickListener;

        /**
         * Title and message are resolved once from the activity's resources at construction and
         * never change afterwards.
         */
        public UnavailableItem(BooleanObserverHost presenter,
            BaseActivity activity,
            int titleRes, int messageRes, boolean enabled,
            View.OnClickListener onUnavailableClick) {
            this.presenter = presenter;
            this.expanded = presenter;
            this.enabled = enabled;
            this.unavailableClickListener = onUnavailableClick;
            CharSequence title = activity.getText(titleRes);

            this.title = title;
            CharSequence message = activity.getText(messageRes);
            this.message = message;
            // Assigned last, so the listener receives this item with all other fields already set.
            this.clickAction = new SettingsClickListener(11, this);
        }
    }

    public RegexRuleScreen(BaseActivity activity) {
        super(activity);
    }

}
