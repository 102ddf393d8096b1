package app.rule2;

import androidx.databinding.p_2;

import consumers.IntCallback;

/**
 * Forwards each int it receives, unchanged, to target.n0.
 */
public final class IntConsumerAdapter implements IntCallback {
    public final p_2 target;

    public IntConsumerAdapter(p_2 target) {
        this.target = target;
    }

    @Override
    public final void accept(int value) {
        this.target.n0(value);
    }
}
