/*
 * Holds an Activity for two Rx roles. As a Function it turns a SkuDetails into a Single: a billing
 * connection subscribed on the main thread is mapped with the activity and SKU, flattened into
 * single elements, run through two filters and a per-element action, and cut at the first element
 * that gets through. As a SingleOnSubscribe it requests a Play Core review flow and leaves the
 * emitter to the listener on that request's task.
 */
package app.billing;

import a0.s2_2;

import app.binding.PayCodes;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Context;

import app.events.ReviewRequestAction;

import com.google.android.play.core.review.ReviewManager;

import com.android.billingclient.api.SkuDetails;
import com.google.android.play.core.common.PlayCoreDialogWrapperActivity;

import com.google.android.play.core.tasks.Task;

import io.reactivex.SingleOnSubscribe;

import notification.history.b0_2;

import io.reactivex.functions.Function;

import app.callback.l_2;

import io.reactivex.Observable;
import io.reactivex.Single;

import com.google.android.play.core.review.ReviewManagerFactory;
import com.google.android.play.core.tasks.TaskExecutors;

public final class ActivityReviewFlow implements Function, SingleOnSubscribe {
    public final Activity activity;

    public ActivityReviewFlow(Activity activity) {
        this.activity = activity;
    }

    @Override
    public final Object apply(Object obj) {
        Activity activity = this.activity;
        SkuDetails skuDetails = (SkuDetails) obj;
        // connect runs at once: it returns the ready client, or starts setup and gives a Single
        // that fails if neither a client nor an error arrives within ten seconds.
        Single connection = BillingManager.INSTANCE.connect(activity).subscribeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread());
        v5.d_2 launch = new v5.d_2(6, activity, skuDetails);
        Single launched = connection.map(launch);
        w9.a_2 firstMapper = new w9.a_2(2);
        Observable firstStage = launched.flatMapObservable(firstMapper);
        b0_2 secondMapper = new b0_2(7);
        // flatMapIterable emits each element of every iterable separately, so the filters judge
        // one element at a time.
        Observable secondStage = firstStage.flatMapIterable(secondMapper);
        l_2 skuMapper = new l_2(22, skuDetails);
        Observable thirdStage = secondStage.filter(skuMapper);
        PayCodes lastMapper = new PayCodes();
        Observable lastStage = thirdStage.filter(lastMapper);
        l6.e_2 onNext = new l6.e_2(25, activity);
        io.reactivex.functions.Consumer onError = io.reactivex.internal.functions.Functions.emptyConsumer();
        io.reactivex.functions.Action onComplete = io.reactivex.internal.functions.Functions.EMPTY_ACTION;
        Observable observed = lastStage.doOnNext(onNext).doOnError(onError).doOnComplete(onComplete);
        // firstOrError succeeds with the first element that passes both filters and disposes the
        // rest of the chain; if the chain completes with none, it fails with
        // NoSuchElementException.
        return observed.firstOrError();
    }

    @Override
    public final void subscribe(io.reactivex.SingleEmitter emitter) {
        Context activity = this.activity;
        // Reading this field loads the dialog wrapper activity class.
        Class<?> wrapperState = PlayCoreDialogWrapperActivity.class;
        s2_2.f0(activity.getPackageManager(),
                new ComponentName(activity.getPackageName(),
                "com.google.android.play.core.common.PlayCoreDialogWrapperActivity"), 1);
        Context applicationContext = activity.getApplicationContext();
        // getApplicationContext can return null, in which case the activity itself serves as the
        // review manager's context.
        Context context = applicationContext == null ? activity : applicationContext;
        ReviewManager reviewManager = ReviewManagerFactory.create(context);
        // Logs the request along with the service's b field.
        // The request is queued on the service; taskSource is used for both of the task-source
        // arguments.
        Task task = reviewManager.requestReviewFlow();
        ReviewRequestAction listener = new ReviewRequestAction(reviewManager, activity, emitter);
        java.util.concurrent.Executor executor = TaskExecutors.MAIN_THREAD;
        // The emitter reaches only this listener, which runs on the main thread when the task
        // completes, so only ReviewRequestAction settles this Single.
        task.addOnCompleteListener(executor, listener);
    }
}
