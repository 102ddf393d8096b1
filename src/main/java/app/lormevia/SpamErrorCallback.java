/*
 * Kotlin function object called when spam scoring fails: it ignores its argument, sets the score
 * to -1, shows the error description and hides the upload option.
 */
package app.lormevia;

import com.mirotra.nq.R;

public final class SpamErrorCallback extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function1 {
    public final LormeViaPresenter viewModel;

    public SpamErrorCallback(LormeViaPresenter viewModel) {
        super(1);
        this.viewModel = viewModel;
    }

    @Override
    public final Object invoke(Object p0) {
        this.viewModel.spamScore.set(-1.0F);
        LormeViaPresenter presenter = this.viewModel;
        presenter.description.set(presenter.context.getString(R.string.description_ml_spam_error));
        this.viewModel.showUploadable.set(false);
        return kotlin.Unit.INSTANCE;
    }
}
