package app.lormevia;

import com.mirotra.nq.R;

public final class SpamScoreCallback extends af.k_2 implements ze.l_2 {
    public final LormeViaPresenter viewModel;

    public SpamScoreCallback(LormeViaPresenter viewModel) {
        super(1);
        this.viewModel = viewModel;
    }

    @Override
    public final Object x(Object p0) {
        Float it = (Float) p0;
        this.viewModel.spamScore.n0(it);
        LormeViaPresenter presenter = this.viewModel;
        // Above 0.5 counts as spam, and exactly 0.5 does not. The score is shown as a percent; for
        // example, 0.73 is shown as 73.0.
        presenter.spamText.n0(presenter.activity.getString(it.floatValue() > 0.5F ? R.string.description_ml_spam_true : R.string.description_ml_spam_false, Float.valueOf(it.floatValue() * 100.0F)));
        return oe.l_2.a;
    }
}
