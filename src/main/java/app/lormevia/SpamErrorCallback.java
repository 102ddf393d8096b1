package app.lormevia;

import com.mirotra.nq.R;

public final class SpamErrorCallback extends af.k_2 implements ze.l_2 {
    public final LormeViaPresenter viewModel;

    public SpamErrorCallback(LormeViaPresenter viewModel) {
        super(1);
        this.viewModel = viewModel;
    }

    @Override
    public final Object x(Object p0) {
        // Error path: the score becomes -1, the text shows the error, and upload is hidden.
        this.viewModel.spamScore.n0(-1.0F);
        LormeViaPresenter presenter = this.viewModel;
        presenter.spamText.n0(presenter.activity.getString(R.string.description_ml_spam_error));
        this.viewModel.showUploadable.n0(false);
        return oe.l_2.a;
    }
}
