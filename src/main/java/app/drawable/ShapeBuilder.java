/*
 * Builds a Palette from a drawable: ShapeFactory.wrap converts it, each target spec goes to
 * Consumer kind 4 holding the builder, and generate runs on the caller's thread.
 */
package app.drawable;

import android.graphics.drawable.Drawable;

import app.listeners.Consumer;

import java.util.stream.Stream;

public abstract class ShapeBuilder {
    public static androidx.palette.graphics.Palette build(Drawable drawable, androidx.palette.graphics.Target... specs) {
        androidx.palette.graphics.Palette.Builder builder = androidx.palette.graphics.Palette.from(ShapeFactory.wrap(drawable));
        Stream.of(specs).forEach(new Consumer(4, builder));
        return builder.generate();
    }
}
