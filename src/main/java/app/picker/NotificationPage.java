/*
 * Screen component that hosts a NotificationSection. It fades its root view out on pause. On stop
 * it restores full opacity and posts a BlurKey to the default SubjectRegistry. On dispose, it
 * publishes a RulesChangedEvent and a signal on RecyclerScreen.eventSubject, but only when
 * needsRefresh has been set.
 */
package app.picker;

import app.view.BaseActivity;
import app.events.SubjectRegistry;
import app.lifecycle.ManagedComponent;
import app.chartdata.BlurFragment;
import app.chartdata.RecyclerScreen;
import app.chartdata.RuleListFragment;

import android.view.ViewPropertyAnimator;

public final class NotificationPage extends ManagedComponent {
   public NotificationSection adapter;
   /**
    * Starts false. disposeScope publishes the two refresh events only when this is true.
    */
   public boolean needsRefresh = false;

   public NotificationPage(BaseActivity activity) {
      super(activity);
   }

   @Override
   public final void disposeScope() {
      super.disposeScope();
      if (this.needsRefresh) {
         SubjectRegistry registry = SubjectRegistry.getDefault();
         RuleListFragment.RulesChangedEvent event = new RuleListFragment.RulesChangedEvent();
         registry.subject.onNext(event);
         RecyclerScreen.eventSubject.onNext(new Object());
      }

   }

   @Override
   public final void onPause() {
      ViewPropertyAnimator animator = this.getBinding().getRoot().animate();
      // Only the alpha is animated. onStop sets it back to 1, so the root is opaque again after
      // the pause fade.
      animator.alpha(0.0F);
   }

   @Override
   public final void onStop() {
      ViewPropertyAnimator animator = this.getBinding().getRoot().animate();
      animator.alpha(1.0F);
      SubjectRegistry registry = SubjectRegistry.getDefault();
      BlurFragment.BlurKey blurKey = new BlurFragment.BlurKey(1, 1.0F);
      registry.subject.onNext(blurKey);
   }

   @Override
   public final int getLayoutId() {
      return 101;
   }
}
