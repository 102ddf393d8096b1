package app.stats;

import app.model.ContentBinder;

import ea.b_2;
import ea.c_2;
import ea.d_2;
import ea.g_2;

public final class ScaledItem implements Scalable {

    public static final d_2 SPRING_CONFIG = d_2.a(40f, 2f);
    public final ContentBinder owner;
    public final int position;
    public final c_2 animation;
    public final FactoryCache<ScaledItem> cache;

    public ScaledItem(g_2 spring, FactoryCache<ScaledItem> cache, ContentBinder owner, int position) {
        // Each item gets its own spring from the shared factory, all using SPRING_CONFIG.
        var created = spring.b();
        created.d(SPRING_CONFIG);
        this.animation = created;
        this.cache = cache;
        this.owner = owner;
        this.position = position;
        var listener = new b_2(){
            @Override
            public void d(c_2 spring){
                // Every spring update notifies observers under this item's cache key and refreshes
                // the binding if one exists.
                cache.notifyChange(position);
                var binding = owner.getBinding();
                if (binding!=null){
                    binding.executePendingBindings();
                }
            }
        };
        created.h.add(listener);
    }



    public float scaledProgress(double min) {
        return lerp(1, (float) 0.999);
    }

    public float lerp(float start, float end) {
        // Maps the spring's current value from 0..1 onto start..end, e.g. 0.5 between 0 and 10
        // gives 5.
        return (float) (animation.c.a * (end - start) + start);
    }

    public ScaledItem itemFor(Object o) {
        // The key combines this position with o, so each o yields its own cached item.
        return cache.get(ContentBinder.keyOf(position, new Object[]{o}));
    }

    @Override
    public void applyProgress(float v) {
        this.animation.c(v);
    }

    @Override
    public void applyTarget(float targetV) {
        this.animation.b(targetV);
    }
}
