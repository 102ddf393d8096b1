package graphics.shape;

import app.oblanex.SessionRegistry;
import app.components.DefaultComponent;
import app.playcore.Provider;

/** Moved out of ShapeBase: R8 had merged a Play Core asset-pack provider (its create, which builds Play Core's own components) into this shape base; kept here, out of the build (README). */
final class ShapeBaseLibraryCopy implements Provider {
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
}
