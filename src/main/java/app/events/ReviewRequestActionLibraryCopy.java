package app.events;

/**
 * Moved out of ReviewRequestAction: R8's inlined copies of library members (Play Core's
 * ReviewManager.launchReviewFlow and Task.addOnCompleteListener internals; AndroidX Fragment's
 * getSupportFragmentManager, beginTransaction, add(fragment, tag) and commitNow internals);
 * ReviewRequestAction calls those members instead. Kept here, out of the build (README).
 */
final class ReviewRequestActionLibraryCopy {
    void copy() {
        // ReviewManager.launchReviewFlow(activity, reviewInfo) (the dialog intent and its result receiver)
            Intent intent = new Intent(activity, PlayCoreDialogWrapperActivity.class);
            intent.putExtra("confirmation_intent", reviewInfo.c());
            intent.putExtra("window_flags", activity.getWindow().getDecorView().getWindowSystemUiVisibility());
            u2_2 completionSource = new u2_2(4);
            intent.putExtra("result_receiver", new cc.b_2((Handler) reviewManager.c, completionSource));
            activity.startActivity(intent);
            ec.m_2 flowTask = (ec.m_2) completionSource.a;
        // Task.addOnCompleteListener(executor, listener) internals
            flowTask.b.a(new ec.f(executor, listener));
            flowTask.a();
        // FragmentActivity.getSupportFragmentManager()
        y_2 fragmentManager = appCompatActivity.o.a.d;
        // FragmentManager.beginTransaction()
        androidx.fragment.app.a_2 transaction = new androidx.fragment.app.a_2(fragmentManager);
        // FragmentTransaction.add(fragment, tag)
        transaction.d(0, resultFragment,
                android.support.v4.media.c_2.h("RxCallbackFragment:CALLBACK_FRAGMENT")
                        .append(System.currentTimeMillis()).toString(), 1);
        // FragmentTransaction.commitNow() (its add-to-back-stack check and the immediate execution)
        if (transaction.g) {
            throw new IllegalStateException("This transaction is already being added to the back stack");
        }
        transaction.p.z(transaction, true);
    }
}
