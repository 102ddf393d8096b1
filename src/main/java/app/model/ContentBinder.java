/*
 * Screen-level component that gives data bindings view-measurement observables, density
 * conversion, cached window insets and two keyed animation caches. One cache holds
 * ChoreographerTween items and the other holds spring-driven ScaledItem items. Many public fields
 * are aliases for the same two caches and two InsetsState objects, so a write through one alias is
 * visible through all of them. registerObserver ties an ObservableBoolean to both caches under its
 * hash code. The tracking helpers attach layout or draw listeners that keep an observable in step
 * with a view.
 */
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
import androidx.core.view.ViewCompat;
import com.facebook.rebound.SpringSystem;
import androidx.core.view.WindowInsetsCompat;
import app.lifecycle.ManagedComponent;
import app.stats.FactoryCache;
import app.stats.InsetsState;
import app.stats.ScaledItem;
import app.view.BaseActivity;

public final class ContentBinder extends ManagedComponent {
   public final ObservableBoolean expanded = new ObservableBoolean();
   public boolean menuOpen;
   public float[] anchorPosition;
   public final InsetsState footerState = new InsetsState();
   public final InsetsState headerState = new InsetsState();
   public final DefaultItemFactory defaultFactory = new DefaultItemFactory(this);
   public WindowInsetsCompat contentView;
   /**
    * Creates ScaledItem entries; the one SpringSystem is created with this cache and passed to
    * every item it creates, so all of them share it.
    */
   public final FactoryCache factory = new FactoryCache(this) {
      public final SpringSystem scheduler = SpringSystem.create();

      @Override
      public final ScaledItem create(ContentBinder host, int target) {
         return new ScaledItem(scheduler, this, host, target);
      }
   };


   /*
    * The names other components give the two caches and the header insets.
    */
   public final DefaultItemFactory animators = defaultFactory;
   public final DefaultItemFactory animations = defaultFactory;
   public final DefaultItemFactory tweens = defaultFactory;
   public final FactoryCache springs = factory;
   public final FactoryCache scaled = factory;
   public final FactoryCache byId = factory;
   public final InsetsState insets = headerState;

   public ContentBinder(BaseActivity activity) {
      super(activity);
   }

   /**
    * Starts from the view's current height, which is 0 before the first layout; the attached
    * layout-change listener then keeps the returned value updated.
    */
   public static ObservableInt trackHeight(View view) {
      ObservableInt height = new ObservableInt(view.getHeight());
      HeightChangeListener listener = new HeightChangeListener(height, view);
      view.addOnLayoutChangeListener(listener);
      return height;
   }

   /**
    * Folds each non-null value into the hash by appending its toString to the decimal form of the
    * running hash and hashing that string. Nulls are skipped, and with no values the hash comes
    * back unchanged. Example: hash 7 with values "a" and null gives "7a".hashCode(), which is
    * 1802.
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

   /** The name the spring items use for combineHash. */
   public static int keyOf(int hash, Object... values) {
      return combineHash(hash, values);
   }

   @Override
   public final int getLayoutId() {
      return 371;
   }

   /** The name the bindings give dpToPx. */
   public final float dp(float dp) {
      return dpToPx(dp);
   }

   /** The name a binding gives registerObserver. */
   public final int animationIdFor(ObservableBoolean observable) {
      return registerObserver(observable);
   }

   /** The names the bindings give trackWidth and trackHeight. */
   public static ObservableInt observeWidth(View view) {
      return trackWidth(view);
   }

   public static ObservableInt heightOf(View view) {
      return trackHeight(view);
   }

   public final float dpToPx(float dp) {
      return AppUtils.dpToPx(this.activity, dp);
   }

   public static ObservableInt trackWidth(View view) {
      ObservableInt width = new ObservableInt(view.getWidth());
      WidthChangeListener listener = new WidthChangeListener(width, view);
      view.addOnLayoutChangeListener(listener);
      return width;
   }

   /**
    * Reads the group's Y position on every draw pass of its view tree, so the value follows
    * translation and layout moves from the next drawn frame onward.
    */
   public static ObservableFloat trackY(ViewGroup group) {
      ObservableFloat y = new ObservableFloat(group.getY());
      ScrollYListener listener = new ScrollYListener(y, group);
      ViewTreeObserver observer = group.getViewTreeObserver();
      observer.addOnDrawListener(listener);
      return y;
   }

   /**
    * Reads the root window insets of the activity's content view once and reuses them afterwards.
    * If they come back null, as before the view is attached, the next call tries again.
    */
   public final WindowInsetsCompat getContentView() {
      if (this.contentView == null) {
         View content = this.activity.findViewById(android.R.id.content);
         this.contentView = ViewCompat.getRootWindowInsets(content);
      }

      return this.contentView;
   }

   /**
    * Keys the observable by its hash code and passes both caches, tween cache first, through
    * MapEntryConsumer synchronously. By the time the key is returned, each cache that lacked the
    * key has an item bound to the observable.
    */
   public final int registerObserver(ObservableBoolean observable) {
      int hash = observable.hashCode();
      io.reactivex.Observable.fromArray(new FactoryCache[]{this.defaultFactory, this.factory})
              .forEach(new MapEntryConsumer(this, hash, observable));
      return hash;
   }

   /**
    * Cache of ChoreographerTween items, each created with the host binder, this cache and the
    * requested key.
    */
   public static final class DefaultItemFactory extends FactoryCache<app.animation.Tween> {
      public DefaultItemFactory(ContentBinder host) {
         super(host);
      }

      @Override
      public final app.animation.Tween create(ContentBinder host, int target) {
         return new ChoreographerTween(host, this, target);
      }
   }

   /* More names the bindings give the caches, the insets and trackHeight. */
   public final InsetsState mainInsets = headerState;
   public final InsetsState footerInsets = footerState;
   public final FactoryCache states = factory;
   public final DefaultItemFactory pageFactory = defaultFactory;
   public final DefaultItemFactory interpolators = defaultFactory;

   public static ObservableInt fromView(View view) { return trackHeight(view); }
   public final DefaultItemFactory alphaStates = defaultFactory;

   public final int stateIndex(ObservableBoolean observable) { return registerObserver(observable); }
   /** The key ItemBindingImpl's touch feedback uses: the same per-item key as ScaledItem.itemFor. */
   public static int touchStateOf(int id, Object item) { return keyOf(id, new Object[]{item}); }
   /** The names the app picker's binding (AppFilterBinding) gives the top and bottom insets. */
   public final InsetsState systemInsets = headerState;
   public final InsetsState imeInsets = footerState;

   /** Callers' name for the ScaledItem cache (app.callback.ActionDispatcher2's analytics row menu). */
   public final FactoryCache scaledItems = factory;
}
