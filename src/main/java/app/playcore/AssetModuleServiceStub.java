/*
 * Server-side base for the asset module interface; it passes a null descriptor to BinderStub.
 */
package app.playcore;

public abstract class AssetModuleServiceStub extends BinderStub implements AssetModuleService {
    public static final int version;

    static {
        version = 0;
    }

    protected AssetModuleServiceStub() {
        super(null);
    }

}
