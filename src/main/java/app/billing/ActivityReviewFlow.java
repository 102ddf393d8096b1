package app.billing;

import a0.s2_2;

import app.binding.f0_2;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Context;

import app.events.ReviewRequestAction;

import c0.u2_2;

import com.android.billingclient.api.SkuDetails;
import com.google.android.play.core.common.PlayCoreDialogWrapperActivity;

import ec.m_2;

import ld.v_2;

import notification.history.b0_2;

import pd.f;

import app.callback.l_2;

import yd.i_2;
import yd.p_2;

import zd.k_2;
import zd.n;

/**
 * apply turns a SkuDetails into a purchase pipeline; b runs the in-app review request for the
 * emitter.
 */
public final class ActivityReviewFlow implements f, v_2 {
    public final Activity activity;

    public ActivityReviewFlow(Activity activity) {
        this.activity = activity;
    }

    @Override
    public final Object apply(Object obj) {
        Activity activity = this.activity;
        // The input must be a SkuDetails; any other type fails the cast.
        SkuDetails skuDetails = (SkuDetails) obj;
        n connection = BillingManager.INSTANCE.connect(activity).n(md.a_2.a());
        // The launch step needs both the activity and the SKU.
        v5.d_2 launch = new v5.d_2(6, activity, skuDetails);
        k_2 launched = new k_2<>(connection, launch);
        w9.a_2 firstMapper = new w9.a_2(2);
        xd.a_2 firstStage = new xd.a_2<>(launched, firstMapper);
        b0_2 secondMapper = new b0_2(7);
        p_2 secondStage = new p_2<>(firstStage, secondMapper);
        // The SKU is passed in again so a later stage can use it next to the upstream result.
        l_2 skuMapper = new l_2(22, skuDetails);
        yd.n thirdStage = new yd.n<>(secondStage, skuMapper);
        f0_2 lastMapper = new f0_2();
        yd.n lastStage = new yd.n<>(thirdStage, lastMapper);
        // Results are handled against this activity; the default error and completion handlers
        // apply.
        l6.e_2 onNext = new l6.e_2(25, activity);
        rd.a_2.e_2 onError = rd.a_2.d;
        rd.a_2.d_2 onComplete = rd.a_2.c;
        i_2 observed = new i_2<>(lastStage, onNext, onError, onComplete);
        return new yd.l_2<>(observed);
    }

    @Override
    public final void b(zd.a_2.a_3 emitter) {
        Context activity = this.activity;
        // Reading this field loads the dialog wrapper activity class.
        int wrapperState = PlayCoreDialogWrapperActivity.b;
        // Passes the package manager and the wrapper activity's component name with flag 1, before
        // the review manager is created.
        s2_2.f0(activity.getPackageManager(),
                new ComponentName(activity.getPackageName(),
                "com.google.android.play.core.common.PlayCoreDialogWrapperActivity"), 1);
        Context applicationContext = activity.getApplicationContext();
        // Uses the application context when there is one, and falls back to the activity when
        // getApplicationContext returns null.
        Context context = applicationContext == null ? activity : applicationContext;
        m5.b_2 reviewManager = new m5.b_2(new cc.d_2(context));
        cc.d_2 reviewService = (cc.d_2) reviewManager.b;
        // Logs the request along with the service's b field.
        cc.d_2.c.e(4, "requestInAppReview (%s)", new Object[]{reviewService.b});
        u2_2 taskSource = new u2_2(4);
        // The request is queued on the service; taskSource is used for both of the task-source
        // arguments.
        reviewService.a.a(new ac.k_2(reviewService, taskSource, taskSource));
        m_2 task = (m_2) taskSource.a;
        // The listener gets the review manager, the activity and the emitter, so it can report the
        // outcome downstream.
        ReviewRequestAction listener = new ReviewRequestAction(reviewManager, activity, emitter);
        ec.l_2 executor = ec.e_2.a;
        // Listener callbacks run on the ec.e_2.a executor.
        task.b.a(new ec.f(executor, listener));
        task.a();
    }
}
