package app.drawable;

import android.graphics.drawable.Drawable;

import app.listeners.Consumer;

import java.util.stream.Stream;

public abstract class ShapeBuilder {
    /**
     * Applies every spec to one builder in array order, then builds once.
     */
    public static y3.b_2 build(Drawable drawable, y3.c_2... specs) {
        y3.b_2.b_3 builder = y3.b_2.a(ShapeFactory.wrap(drawable));
        Stream.of(specs).forEach(new Consumer(4, builder));
        return builder.a();
    }
}
