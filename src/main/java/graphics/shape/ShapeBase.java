package graphics.shape;

import app.oblanex.SessionRegistry;
import app.components.DefaultComponent;
import app.playcore.Provider;

public class ShapeBase implements Provider {
    // Selects which object create() supplies.
    public final int type;

    public ShapeBase(int i) {
        this.type = i;
    }

    /**
     * Type 1 yields a new SessionRegistry, and any other value, including 0, yields a new
     * DefaultComponent. Each call builds a fresh object.
     */
    @Override
    public final Object create() {
        switch (this.type) {
            case 1:
                return new SessionRegistry();
            default:
                return new DefaultComponent();
        }
    }

    /**
     * Subclasses must override this, because the base version always throws.
     */
    public void drawPath(float shapeAppearance, float scale, PathBuilder pathBuilder) {
        throw null;
    }
}
