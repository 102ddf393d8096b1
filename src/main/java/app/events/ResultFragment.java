/*
 * A headless fragment that receives one activity result for a launch made through its static
 * create method. That method returns an Observable whose subscribe step is a ReviewRequestAction.
 * When the result's request code matches this fragment's own code, the fragment hands the result
 * code and data to resultCallback and then removes itself.
 */
package app.events;

import android.content.Intent;
import android.os.Bundle;

import androidx.fragment.app.FragmentManager;

import app.callback.CallbackAdapter;

public class ResultFragment
        extends com.trello.rxlifecycle3.components.support.RxFragment {

    public static final int requestCode;

    /**
     * Set by ReviewRequestAction only after startActivityForResult succeeds, and read when a
     * matching result arrives.
     */
    public CallbackAdapter resultCallback;

    static {
        requestCode = 0;
    }


    public static io.reactivex.internal.operators.observable.ObservableCreate create(androidx.appcompat.app.AppCompatActivity appCompatActivity, Intent intent, Bundle bundle) {
        return new io.reactivex.internal.operators.observable.ObservableCreate<>(new ReviewRequestAction(appCompatActivity, intent, bundle));
    }

    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // The code is hashCode() % 10000, the same formula used when starting the activity; for
        // example, hash 123456 gives 3456. Results with other codes are ignored.
        if (requestCode != hashCode() % 10000) {
            return;
        }

        resultCallback.accept(resultCode, data);

        // 收到结果后移除自身
        FragmentManager fragmentManager = getParentFragmentManager();
        androidx.fragment.app.FragmentTransaction transaction = fragmentManager.beginTransaction();
        transaction.remove(this);
        // Allowing state loss lets the removal happen even after the activity state was saved, and
        // commitNow removes the fragment synchronously.
        transaction.commitNowAllowingStateLoss();
    }
}
