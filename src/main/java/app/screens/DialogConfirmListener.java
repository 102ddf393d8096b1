package app.screens;

import android.content.DialogInterface;
import android.view.View;

import androidx.databinding.BaseObservable;

import app.notification5.AdvancedRuleParser;
import app.rule.TextConditionPage;
import app.ui.binding.TextBinding;
import app.ui.binding.TextBinding2;

import com.mirotra.base.util.StringUtils;
import com.mirotra.base.util.ToastUtils;
import com.mirotra.nq.R;

import java.util.regex.Pattern;

/**
 * One listener serves two dialogs; kind decides how binding, owner and extra are cast.
 */
public final class DialogConfirmListener implements DialogInterface.OnClickListener {
    public final int kind;

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        switch (kind) {
        case 0: {
            TextBinding2 dialogBinding = (TextBinding2) binding;
            RegexRuleScreen screen = (RegexRuleScreen) owner;
            View view = (View) extra;
            String pattern = dialogBinding.text;
            // A blank pattern skips validation and is stored as entered.
            if (!StringUtils.isEmptyOrBlank(pattern)) {
                try {
                    // Compiled only to validate, so an invalid pattern returns before it is ever
                    // stored.
                    Pattern.compile(pattern);
                } catch (Exception e) {
                    // Reopen the dialog with the invalid pattern so it can be corrected
                    screen.showRegexDialog(view, pattern, true);
                    ToastUtils.showToast(view.getContext(), R.string.toast_error_regex);
                    return;
                }
            }
            screen.regexPresenter.set(pattern);
            return;
        }
        // Any kind other than 0 parses advanced rule text; on success property 9 is notified so
        // bound views refresh.
        default: {
            TextConditionPage page = (TextConditionPage) binding;
            TextBinding textBinding = (TextBinding) owner;
            String fallback = (String) extra;
            try {
                page.advancedFilter = AdvancedRuleParser.parse(textBinding.text);
                page.notifyPropertyChanged(9);
            } catch (Exception e) {
                // Syntax errors show the parser's own message; any other failure shows a generic
                // error.
                if (e instanceof AdvancedRuleParser.SyntaxException) {
                    ToastUtils.showToast(page.context, e.getMessage());
                } else {
                    ToastUtils.showToast(page.context, R.string.toast_error_advanced);
                }
                String text = textBinding.text;
                // Reopens the dialog with the entered text, or with the fallback when that text is
                // blank.
                page.showAdvancedEditor(!StringUtils.isEmptyOrBlank(text) ? text : fallback);
            }
            return;
        }
        }
    }

    public final BaseObservable binding;
    public final BaseObservable owner;
    public final Object extra;

    public DialogConfirmListener(BaseObservable binding, BaseObservable owner, Object extra, int kind) {
        this.kind = kind;
        this.binding = binding;
        this.owner = owner;
        this.extra = extra;
    }
}
