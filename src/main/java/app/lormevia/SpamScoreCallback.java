/*
 * Kotlin function object that receives a Float spam score, stores it and builds the description
 * text from it.
 */
package app.lormevia;

import com.mirotra.nq.R;

public final class SpamScoreCallback extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function1 {
    public final LormeViaPresenter viewModel;

    public SpamScoreCallback(LormeViaPresenter viewModel) {
        super(1);
        this.viewModel = viewModel;
    }

    @Override
    public final Object invoke(Object p0) {
        Float it = (Float) p0;
        this.viewModel.spamScore.set(it);
        LormeViaPresenter presenter = this.viewModel;
        // Scores above 0.5 pick the spam string and all others the not-spam one, so exactly 0.5
        // counts as not spam; the score is shown as a percentage, e.g. 0.75 gives 75.0.
        presenter.description.set(presenter.context.getString(it.floatValue() > 0.5F ? R.string.description_ml_spam_true : R.string.description_ml_spam_false, Float.valueOf(it.floatValue() * 100.0F)));
        return kotlin.Unit.INSTANCE;
    }
}
