/*
 * Holds three untyped slots whose meaning depends on which interface method runs. As an
 * ObservableOnSubscribe, the slots are an activity, an Intent and a Bundle. Subscribing adds a
 * ResultFragment, starts the activity for a result from it, and routes the result or a start
 * failure to the emitter. As a channel factory, the slots are two strings around a Context, passed
 * on to ProcessRunner.createChannel. As a Play Core completion listener, they are a ReviewManager,
 * an Activity and a SingleEmitter: a successful review request launches the review flow, and a
 * failed one errors the emitter.
 */
package app.events;

import android.app.Activity;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;

import androidx.fragment.app.FragmentManager;

import app.callback.CallbackAdapter;
import app.notifications.ProcessRunner;

import com.google.android.play.core.review.ReviewManager;

import com.google.android.play.core.common.PlayCoreDialogWrapperActivity;
import com.google.android.play.core.review.ReviewInfo;

public final class ReviewRequestAction implements io.reactivex.ObservableOnSubscribe, ProcessRunner.ChannelFactory, com.google.android.play.core.tasks.OnCompleteListener {

    public final Object first;
    public final Object second;
    public final Object third;

    public ReviewRequestAction(Object first, Object second, Object third) {
        this.first = first;
        this.second = second;
        this.third = third;
    }

    @Override
    public final NotificationChannel createChannel(NotificationManager notificationManager) {
        // The slots are cast in order to String, Context and String; a slot holding another type
        // throws ClassCastException.
        return ProcessRunner.createChannel((String) first, (Context) second, (String) third);
    }

    @Override
    public final void onComplete(com.google.android.play.core.tasks.Task task) {
        ReviewManager reviewManager = (ReviewManager) this.first;
        Activity activity = (Activity) this.second;
        io.reactivex.SingleEmitter emitter = (io.reactivex.SingleEmitter) this.third;
        // Only the success branch reads the result, so getResult is never called on a failed task.
        if (task.isSuccessful()) {
            ReviewInfo reviewInfo = (ReviewInfo) task.getResult();
            // Starts the Play Core dialog activity with the review's confirmation intent, the
            // current system UI visibility and a result receiver.
            // The listener is attached to the completion source's task, which receives the outcome
            // of the dialog.
            com.google.android.play.core.tasks.Task flowTask = reviewManager.launchReviewFlow(activity, reviewInfo);
            // CallbackAdapter mode 22 holds the emitter and receives the flow task's completion on
            // the main-thread executor.
            CallbackAdapter listener = new CallbackAdapter(22, emitter);
            java.util.concurrent.Executor executor = com.google.android.play.core.tasks.TaskExecutors.MAIN_THREAD;
            flowTask.addOnCompleteListener(executor, listener);
        } else {
            io.reactivex.SingleEmitter singleEmitter = emitter;
            // Calling onError after disposal would send the error to the RxJavaPlugins global
            // handler, so a disposed emitter is skipped.
            if (!singleEmitter.isDisposed()) {
                singleEmitter.onError(new Exception("Failure to request ReviewManager task!"));
            }
        }
    }

    @Override
    public final void subscribe(io.reactivex.ObservableEmitter emitter) {


        androidx.fragment.app.FragmentActivity appCompatActivity = (androidx.appcompat.app.AppCompatActivity) this.first;
        Intent intent = (Intent) this.second;
        Bundle bundle = (Bundle) third;

        int initialCode = ResultFragment.requestCode;

        FragmentManager fragmentManager = appCompatActivity.getSupportFragmentManager();


        // A new fragment is made per subscription, so each launch gets its own request code and
        // its own callback.
        ResultFragment resultFragment = new ResultFragment();
        androidx.fragment.app.FragmentTransaction transaction = fragmentManager.beginTransaction();
        // The current time in milliseconds is appended to the tag, so fragments from different
        // subscriptions get different tags.
        transaction.add(resultFragment,
                android.support.v4.media.c_2.h("RxCallbackFragment:CALLBACK_FRAGMENT")
                        .append(System.currentTimeMillis()).toString());
        // commitNow attaches the fragment synchronously. Starting an activity from a fragment that
        // is not yet attached would throw, and the catch below would turn that into an error.
        transaction.commitNow();

        try {

            // 请求码由 hashCode 得出，ResultFragment 据此识别返回结果
            resultFragment.startActivityForResult(intent, resultFragment.hashCode() % 10000, bundle);

        } catch (Exception e) {
            // A failed start goes to the emitter as an error, and the fragment is removed again.
            fragmentManager.beginTransaction().remove(resultFragment).commitNow();
            // As in onComplete, a disposed emitter is not sent the error.
            if (!emitter.isDisposed()) {
                emitter.onError(e);
            }
            // Returning here leaves resultCallback unset, since the removed fragment will not
            // receive a result.
            return;
        }

        // Set once the launch has started; the result arrives later through onActivityResult,
        // after this method has returned.
        resultFragment.resultCallback = new CallbackAdapter(5, emitter);
    }

}
