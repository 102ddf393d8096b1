/*
 * Consumer run once per cache by ContentBinder.registerObserver. For a key the cache does not yet
 * hold, it fetches the cache's item and sets its target from the boolean's current value. It also
 * adds a callback that snaps the item on later changes.
 */
package app.model;

import androidx.databinding.ObservableBoolean;

import io.reactivex.functions.Consumer;
import app.stats.FactoryCache;
import app.stats.Scalable;

public final class MapEntryConsumer implements Consumer {
   public final ObservableBoolean observable;
   public final int key;
   public final ContentBinder target;

   public MapEntryConsumer(ContentBinder target, int key, ObservableBoolean observable) {
      this.target = target;
      this.key = key;
      this.observable = observable;
   }

   @Override
   public final void accept(Object value) {
      int id = this.key;
      ObservableBoolean state = this.observable;
      FactoryCache cache = (FactoryCache) value;
      if (!cache.containsKey(id)) {
         Scalable item = (Scalable) cache.get(id);
         state.addOnPropertyChangedCallback(new AlphaAnimationCallback(state, item));
         item.applyTarget(state.get() ? 1.0F : 0.0F);
      }
   }
}
