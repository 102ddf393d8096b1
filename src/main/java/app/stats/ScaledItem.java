/*
 * Each ScaledItem wraps a rebound Spring created with a shared config. Every spring update fires a
 * change for the item's position in its FactoryCache and flushes the owner's pending bindings, so
 * bound views follow the animation. applyProgress animates toward a value, and applyTarget jumps
 * to it. lerp maps the spring's current value onto any range. itemFor reaches sibling items
 * through the same cache, creating them on demand.
 */
package app.stats;

import app.model.ContentBinder;

import com.facebook.rebound.SimpleSpringListener;
import com.facebook.rebound.Spring;
import com.facebook.rebound.SpringConfig;
import com.facebook.rebound.SpringSystem;

public final class ScaledItem implements Scalable {

    /**
     * Tension 40 and friction 2 are converted from Origami units, and the same config is used by
     * every item.
     */
    public static final SpringConfig SPRING_CONFIG = SpringConfig.fromOrigamiTensionAndFriction(40f, 2f);
    public final ContentBinder owner;
    public final int position;
    public final Spring animation;
    public final FactoryCache<ScaledItem> cache;

    public ScaledItem(SpringSystem spring, FactoryCache<ScaledItem> cache, ContentBinder owner, int position) {
        var created = spring.createSpring();
        created.setSpringConfig(SPRING_CONFIG);
        this.animation = created;
        this.cache = cache;
        this.owner = owner;
        this.position = position;
        var listener = new SimpleSpringListener(){
            @Override
            public void onSpringUpdate(Spring spring){
                // The cache's change event for this position is what bound expressions observe, so
                // each animation frame re-evaluates them.
                cache.notifyChange(position);
                var binding = owner.getBinding();
                // The binding may be null, and then only the map change is sent.
                if (binding!=null){
                    binding.executePendingBindings();
                }
            }
        };
        created.addListener(listener);
    }



    public float scaledProgress(double min) {
        // The result runs from 1 at a spring value of 0 down to 0.999 at a value of 1, since 1 + v
        // × (0.999 − 1).
        return lerp(1, (float) 0.999);
    }

    public float lerp(float start, float end) {
        // The spring value is used as the interpolation fraction. For example, start 10, end 20
        // and a current value of 0.5 give 15. Values past 1 during overshoot extrapolate beyond
        // end.
        return (float) (animation.getCurrentValue() * (end - start) + start);
    }

    public ScaledItem itemFor(Object o) {
        // The key combines this item's position with o, and the cache builds the item on first
        // request, so repeated calls return the same instance.
        return cache.get(ContentBinder.keyOf(position, new Object[]{o}));
    }

    @Override
    public void applyProgress(float v) {
        this.animation.setEndValue(v);
    }

    @Override
    public void applyTarget(float targetV) {
        this.animation.setCurrentValue(targetV);
    }

    /* The names the main activity binding calls; each forwards to the member above. */
    public float valueBetween(float start, float end) { return lerp(start, end); }

    public float progressAbove(double min) { return scaledProgress(min); }
}
