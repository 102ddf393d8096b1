/*
 * Drives an expandable detail panel over a notification list, with setExpanded as the single
 * switch for its state. That switch updates the message list view model, adds or removes the sheet
 * on the activity and runs an expand animation. onStart wires the bottom sheet so that dragging it
 * down publishes fade events and hiding it finishes the activity. onStart also chains a slower
 * animation to the expand one and works out whether the title text is light. onSpamItemChanged
 * refreshes the icon theme for the shown record, and collapseAndShow collapses the sheet before
 * handing a record to the list.
 */
package app.lormevia;

import android.content.Context;
import android.content.res.TypedArray;

import com.mirotra.componenttypes.E;
import com.mirotra.nq.R;
import com.google.android.material.bottomsheet.BottomSheetBehavior;

import app.animation.Tween;
import app.callback.ActivityDispatcher;
import app.callback.FunctionDispatcher;
import app.util.ColorUtils;
import app.events.SubjectRegistry;
import app.flow.BooleanObserverHost;
import app.items.TapOutsideDismissListener;
import app.lifecycle.LifecycleConsumer;
import app.lifecycle.ManagedComponent;
import app.listeners.SettingsClickListener;
import app.notification5.NotificationRecord;
import app.notify2.ThemeCache;
import app.panel.PanelEvents;
import androidx.core.content.ContextCompat;
import app.ui.binding.RecyclerPanelBinding;
import app.ui.click.ClickActionHandler;
import app.view.BaseActivity;
import palette.ColorScheme2;

public final class DetailSheet extends ManagedComponent implements SpamListener, BaseActivity.Callback {
   /**
    * Current expanded state. Only setExpanded changes it, and the slow tween reads it each time
    * the expand tween reports.
    */
   public boolean isExpanded;
   public boolean pendingExpand;
   /**
    * Tinted icon theme built from the latest spam record's app icon.
    */
   public ColorScheme2 themeState;
   /**
    * True when the notification title text color has luminance above 0.5. It is set once in
    * onStart.
    */
   public boolean isLightText;
   public BooleanObserverHost stateTracker = new BooleanObserverHost(
      new FunctionDispatcher(7), new ActivityDispatcher(6)
   );
   public final SettingsClickListener expandAction = new SettingsClickListener(3, this);
   public final ClickActionHandler slideAction = new ClickActionHandler(1, this);
   /**
    * True only when the hosting activity is an E.G, and only then does sliding publish fade
    * events.
    */
   public final boolean isEmbedded;

   public DetailSheet(BaseActivity activity) {
      super(activity);
      this.isEmbedded = activity instanceof E.G;
   }

   /**
    * Switches the panel between expanded and collapsed, tells the message list view model whether
    * it is enabled, and ends with the expand tween animating toward 1 or 0.
    */
   public final void setExpanded(boolean expanded) {
      // Repeated calls with the same value do nothing, so the sheet is never added to or removed
      // from the activity twice and the animation is not restarted.
      if(this.isExpanded != expanded) {
         findFirst(MessageListViewModel.class).ifPresent(new EnabledConsumer(expanded));
         this.isExpanded = expanded;
         this.notifyPropertyChanged(102);
         // Expanding also notifies the NotificationViewModel if one is found, while collapsing
         // only removes the sheet from the activity.
         if(this.isExpanded) {
            this.context.addItem(this);
            findFirst(NotificationViewModel.class).ifPresent(new LifecycleConsumer(5));
         } else {
            this.context.removeItem(this);
         }

         ((Tween)this.context.lifecycleHelper.defaultFactory.get(R.id.a_n_detail_expand)).animateTo(expanded?1.0F:0.0F);
      }
   }

   @Override
   public final boolean isSticky() {
      // Each call collapses the panel as a side effect and reports false.
      this.setExpanded(false);
      return false;
   }

   @Override
   public final int measure(int value) {
      // Adds a fixed 100 to the given value, so 20 becomes 120.
      return value + 100;
   }

   @Override
   public final void initScope() {
      super.initScope();
   }

   @Override
   public final void onStart() {
      RecyclerPanelBinding binding = this.getBinding(RecyclerPanelBinding.class);
      // Touch events on the recycler go to a TapOutsideDismissListener bound to this sheet.
      binding.recycler.addOnItemTouchListener(new TapOutsideDismissListener(this) {
      });
      BottomSheetBehavior behavior = BottomSheetBehavior.from(binding.recycler);
      BottomSheetBehavior.BottomSheetCallback callback = new BottomSheetBehavior.BottomSheetCallback() {
         @Override
         public final void onSlide(android.view.View bottomSheet, float offset) {
            // Only slides below the collapsed position fade the panel
            if(offset > 0.0F) {
               return;
            }

            // A NaN offset is treated as the collapsed position.
            float slide = Float.isNaN(offset) ? 0.0F : offset;
            DetailSheet sheet = DetailSheet.this;
            // Maps offset 0 to alpha 1 and -0.6 to 0, so -0.3 gives 0.5. Offsets below -0.6 give
            // negative values, which are not clamped here.
            float alpha = (float)((slide + 0.6) / 0.6);
            if(sheet.isEmbedded) {
               SubjectRegistry registry = SubjectRegistry.getInstance();
               PanelEvents.SlideEvent event = new PanelEvents.SlideEvent(2, alpha);
               registry.subject.onNext(event);
            }
         }

         @Override
         public final void onStateChanged(android.view.View bottomSheet, int state) {
            // 5: the sheet was hidden
            if(state == 5) {
               // Finishing the activity closes the screen once the sheet has been swiped away.
               DetailSheet.this.context.finish();
            }

         }
      };
      {
         behavior.addBottomSheetCallback(callback);
      }

      final Tween slowTween = (Tween)this.context.lifecycleHelper.defaultFactory.get(R.id.a_n_detail_expand_slow);
      Tween expandTween = (Tween)this.context.lifecycleHelper.defaultFactory.get(R.id.a_n_detail_expand);
      // The slow tween runs for 640 ms and follows the expand tween: every time the expand tween's
      // listener fires, the slow tween animates to 1 or 0 from the current isExpanded.
      slowTween.setDuration(640L);
      expandTween.addListener(new Tween.TweenListener() {
         @Override
         public final void onStateChanged(boolean started) {
            slowTween.animateTo(DetailSheet.this.isExpanded?1.0F:0.0F);
         }
      });
      Context appContext = this.context.getApplicationContext();
      int fallbackColor = ContextCompat.getColor(appContext, R.color.typo_primary_text);
      // Reads textColor from the notification title text appearance, falling back to the primary
      // text color. The TypedArray must be recycled after use.
      TypedArray array = appContext.obtainStyledAttributes(R.style.TextAppearance_Compat_Notification_Title, new int[]{android.R.attr.textColor});
      int color = array.getColor(0, fallbackColor);
      array.recycle();
      // Luminance above 0.5 marks a light color, and property 145 is notified so bindings pick up
      // isLightText.
      this.isLightText = ColorUtils.luminance(color) > 0.5;
      this.notifyPropertyChanged(145);
   }

   @Override
   public final void onSpamItemChanged(NotificationRecord record) {
      BaseActivity activity = this.context;
      // Builds a scaled icon for the record's effective app UID and tints it for the activity.
      // notifyChange then refreshes every bound property.
      this.themeState = ThemeCache.tintDrawable(activity, ThemeCache.createScaledIcon(activity, record.getEffectiveAppUID()).icon);
      this.notifyChange();
   }

   @Override
   public final int getLayoutId() {
      return 162;
   }

   public final void collapseAndShow(NotificationRecord record) {
      // Collapses first, then looks up the MessageListViewModel and calls get() on the result
      // without a presence check before showing the record.
      this.setExpanded(false);
      ((MessageListViewModel)this.findFirst(MessageListViewModel.class).get()).showMessage(record);
   }
}
