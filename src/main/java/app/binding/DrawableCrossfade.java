package app.binding;

import android.graphics.drawable.Drawable;
import android.graphics.drawable.LayerDrawable;
import android.widget.ImageButton;

import java.util.Objects;

public final class DrawableCrossfade {

  /**
   * Crossfades between two icons by progress v, clamped to 0..1. If either drawable is null, the
   * other is shown directly, tinted when integer is set.
   */
  public static void crossfadeIcon(ImageButton imagebutton, Drawable drawable, Drawable drawable1, float v, Integer integer) {
    float v2 = 1f;
    if (v > v2) {
      v = v2;
    }
    if (v < 0.0f) {
      v = 0.0f;
    }
    if (drawable == null) {
      if (integer != null) {
        drawable1.setTint((int)integer);
      }
      imagebutton.setImageDrawable(drawable1);
      return;
    }
    if (drawable1 == null) {
      if (integer != null) {
        drawable.setTint((int)integer);
      }
      imagebutton.setImageDrawable(drawable);
      return;
    }
    // One LayerDrawable is cached on the button under a fixed tag key, with the pair it was made
    // from; a new pair replaces it.
    int v5 = 2131296401;
    MultiSupplier multisupplier = new MultiSupplier(0, drawable, drawable1);
    Objects.requireNonNull(imagebutton);
    ActionConsumer actionconsumer = new ActionConsumer(0, imagebutton);
    Object object = cachedLayer(imagebutton.getTag(v5), drawable, drawable1);
    if (object == null) {
      object = multisupplier.get();
      actionconsumer.accept(object);
      imagebutton.setTag(v5, new Object[]{drawable, drawable1, object});
    }
    LayerDrawable layer = (LayerDrawable)object;
    // The first layer is gone by v = 2/3 and the second starts at v = 1/3. At v = 0.5 both layers
    // get alpha 63.
    layer.getDrawable(0).setAlpha((int)(Math.max(v2 - v * 3f / 2f, 0f) * 255f));
    layer.getDrawable(1).setAlpha((int)(Math.max(3f * v / 2f - 0.5f, 0f) * 255f));
    if (integer != null) {
      layer.setTint((int)integer);
    }
    layer.invalidateDrawable(layer.getDrawable(0));
  }

  /** The layer cached in tag when it was made from this pair of drawables, else null. */
  private static Object cachedLayer(Object tag, Drawable drawable, Drawable drawable1) {
    Object[] cached = (Object[]) tag;
    return cached != null && cached[0] == drawable && cached[1] == drawable1 ? cached[2] : null;
  }
}
