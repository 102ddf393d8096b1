package app.events;

import android.content.Intent;
import android.os.Bundle;

import androidx.fragment.app.x_2;

import app.callback.CallbackAdapter;

/**
 * Headless fragment that receives one activity result, passes it to resultCallback and then
 * removes itself.
 */
public class ResultFragment
        extends gd.b_2 {

    /**
     * Always 0.
     */
    public static final int requestCode;

    public CallbackAdapter resultCallback;

    static {
        requestCode = 0;
    }


    /**
     * Returns an observable that adds this fragment and starts intent with bundle.
     */
    public static io.reactivex.internal.operators.observable.ObservableCreate create(androidx.appcompat.app.j_2 appCompatActivity, Intent intent, Bundle bundle) {
        return new io.reactivex.internal.operators.observable.ObservableCreate<>(new ReviewRequestAction(appCompatActivity, intent, bundle));
    }

    @Override
    public final void u(int requestCode, int resultCode, Intent data) {
        super.u(requestCode, resultCode, data);

        // Results for other request codes are ignored. The code must match the one computed in
        // ReviewRequestAction.e.
        if (requestCode != hashCode() % 10000) {
            return;
        }

        resultCallback.accept(resultCode, data);

        // 收到结果后移除自身
        x_2 fragmentManager = this.r;
        androidx.fragment.app.a_2 transaction = new androidx.fragment.app.a_2(fragmentManager);
        transaction.j(this);
        if (transaction.g) {
            throw new IllegalStateException("This transaction is already being added to the back stack");
        }
        transaction.p.z(transaction, true);
    }
}
