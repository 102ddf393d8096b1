package app.events;

import android.app.Activity;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;

import androidx.fragment.app.y_2;

import app.callback.CallbackAdapter;
import app.notifications.ProcessRunner;

import c0.u2_2;

import com.google.android.play.core.common.PlayCoreDialogWrapperActivity;
import com.google.android.play.core.review.ReviewInfo;

/**
 * The meaning of first, second and third depends on the method called. create expects String,
 * Context, String. b expects m5.b_2, Activity and an emitter. e expects an activity, an Intent and
 * a Bundle. Any other types fail with ClassCastException.
 */
public final class ReviewRequestAction implements io.reactivex.ObservableOnSubscribe, ProcessRunner.ChannelFactory, ec.a_2 {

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
        return ProcessRunner.createChannel((String) first, (Context) second, (String) third);
    }

    @Override
    public final void b(ec.m_2 task) {
        m5.b_2 reviewManager = (m5.b_2) this.first;
        Activity activity = (Activity) this.second;
        io.reactivex.SingleEmitter emitter = (io.reactivex.SingleEmitter) this.third;
        if (task.c()) {
            ReviewInfo reviewInfo = (ReviewInfo) task.b();
            // Starts the Play Core dialog activity with the review's confirmation intent, the
            // current system UI visibility and a result receiver.
            Intent intent = new Intent(activity, PlayCoreDialogWrapperActivity.class);
            intent.putExtra("confirmation_intent", reviewInfo.c());
            intent.putExtra("window_flags", activity.getWindow().getDecorView().getWindowSystemUiVisibility());
            u2_2 completionSource = new u2_2(4);
            intent.putExtra("result_receiver", new cc.b_2((Handler) reviewManager.c, completionSource));
            activity.startActivity(intent);
            // The listener is attached to the completion source's task, which receives the outcome
            // of the dialog.
            ec.m_2 flowTask = (ec.m_2) completionSource.a;
            CallbackAdapter listener = new CallbackAdapter(22, emitter);
            ec.l_2 executor = ec.e_2.a;
            flowTask.b.a(new ec.f(executor, listener));
            flowTask.a();
        } else {
            // Here the same third object is cast to a different emitter type. It must be a
            // zd.a_2.a_3.
            io.reactivex.internal.operators.single.SingleCreate.a_3 singleEmitter = (io.reactivex.internal.operators.single.SingleCreate.a_3) emitter;
            if (!singleEmitter.a()) {
                singleEmitter.c(new Exception("Failure to request ReviewManager task!"));
            }
        }
    }

    @Override
    public final void e(io.reactivex.internal.operators.observable.ObservableCreate.a_2 emitter) {


        androidx.fragment.app.q_2 appCompatActivity = (androidx.appcompat.app.j_2) this.first;
        Intent intent = (Intent) this.second;
        Bundle bundle = (Bundle) third;

        int initialCode = ResultFragment.requestCode;

        y_2 fragmentManager = appCompatActivity.o.a.d;


        ResultFragment resultFragment = new ResultFragment();
        androidx.fragment.app.a_2 transaction = new androidx.fragment.app.a_2(fragmentManager);
        // Appending the current time gives each added fragment a distinct tag.
        transaction.d(0, resultFragment,
                android.support.v4.media.c_2.h("RxCallbackFragment:CALLBACK_FRAGMENT")
                        .append(System.currentTimeMillis()).toString(), 1);
        if (transaction.g) {
            throw new IllegalStateException("This transaction is already being added to the back stack");
        }
        // The fragment is added before the intent starts.
        transaction.p.z(transaction, true);

        try {

            // 请求码由 hashCode 得出，ResultFragment 据此识别返回结果
            resultFragment.startActivityForResult(intent, resultFragment.hashCode() % 10000, bundle);

        } catch (Exception e) {
            // A failed start goes to the emitter as an error. The callback below is still
            // installed afterwards.
            if (!emitter.a()) {
                emitter.c(e);
            }
        }

        // This must be set before u() runs, because u() calls it without a null check.
        resultFragment.resultCallback = new CallbackAdapter(5, emitter);
    }

}
