package app.model;

import android.view.Choreographer;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;

import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableFloat;
import androidx.databinding.ObservableInt;

import app.animation.ChoreographerTween;
import app.codec.AppUtils;
import app.core.CoreUtils;
import app.frame.FrameCallbackSource;
import app.frame.FrameScheduler;
import app.insets.InsetsCompat;
import app.insets.WindowInsetsState;
import app.lifecycle.ManagedComponent;
import app.stats.FactoryCache;
import app.stats.InsetsState;
import app.stats.ScaledItem;
import app.stats.ScheduledItem;
import app.view.BaseActivity;

public final class ContentBinder extends ManagedComponent {
   public final ObservableBoolean expanded = new ObservableBoolean();
   public boolean menuOpen;
   public float[] anchorPosition;
   public final InsetsState footerState = new InsetsState();
   public final InsetsState headerState = new InsetsState();
   public final DefaultItemFactory defaultFactory = new DefaultItemFactory(this);
   public WindowInsetsState contentView;
   /**
    * Items from this cache are ScheduledItems sharing one FrameScheduler, built on the
    * Choreographer of the thread that constructs this binder.
    */
   public final FactoryCache factory = new FactoryCache(this) {
      public final FrameScheduler scheduler = new FrameScheduler(new FrameCallbackSource(Choreographer.getInstance()));

      @Override
      public final ScaledItem create(ContentBinder host, int target) {
         return new ScheduledItem(scheduler, this, host, target);
      }
   };


   public ContentBinder(BaseActivity activity) {
      super(activity);
   }

   /**
    * The observable starts at the current height, which is 0 before the first layout, and updates
    * on every layout change.
    */
   public static ObservableInt trackHeight(View view) {
      ObservableInt height = new ObservableInt(view.getHeight());
      HeightChangeListener listener = new HeightChangeListener(height, view);
      view.addOnLayoutChangeListener(listener);
      return height;
   }

   /**
    * Folds each non-null value's toString into the hash by string concatenation, skipping nulls.
    * Example: hash 5 and value "a" give the hashCode of "5a".
    */
   public static int combineHash(int hash, Object... values) {
      for (int index = 0; index < values.length; ++index) {
         Object value = values[index];
         if (value != null) {
            String text = value.toString();
            hash = (hash + text).hashCode();
         }
      }

      return hash;
   }

   @Override
   public final int getLayoutId() {
      return 371;
   }

   public final float dpToPx(float dp) {
      return AppUtils.dpToPx(this.activity, dp);
   }

   /**
    * Same as trackHeight, but tracks the width.
    */
   public static ObservableInt trackWidth(View view) {
      ObservableInt width = new ObservableInt(view.getWidth());
      WidthChangeListener listener = new WidthChangeListener(width, view);
      view.addOnLayoutChangeListener(listener);
      return width;
   }

   /**
    * Y is refreshed on every draw, not only on layout.
    */
   public static ObservableFloat trackY(ViewGroup group) {
      ObservableFloat y = new ObservableFloat(group.getY());
      ScrollYListener listener = new ScrollYListener(y, group);
      ViewTreeObserver observer = group.getViewTreeObserver();
      observer.addOnDrawListener(listener);
      return y;
   }

   public final WindowInsetsState getContentView() {
      // The content root's insets are resolved on the first call, and later calls return that same
      // object.
      if (this.contentView == null) {
         View content = this.activity.findViewById(android.R.id.content);
         this.contentView = InsetsCompat.getRootInsets(content);
      }

      return this.contentView;
   }

   /**
    * The observable's hashCode is the key in both caches and is returned so callers can look the
    * items up. Two observables with equal hashes share one key.
    */
   public final int registerObserver(ObservableBoolean observable) {
      int hash = observable.hashCode();
      CoreUtils.fromArray(new FactoryCache[]{this.defaultFactory, this.factory})
              .forEach(new MapEntryConsumer(this, hash, observable));
      return hash;
   }

   /**
    * Items from this cache are ChoreographerTweens.
    */
   public static final class DefaultItemFactory extends FactoryCache {
      public DefaultItemFactory(ContentBinder host) {
         super(host);
      }

      @Override
      public final ScaledItem create(ContentBinder host, int target) {
         return new ChoreographerTween(host, this, target);
      }
   }
}
