package app.startup;

import android.app.Application;

import compat.ComponentFactory;

public class ApplicationFactory extends ComponentFactory {
    @Override
    public Application instantiateApplicationCompat(ClassLoader classLoader, String appClassName) {
        return new MainApplication(0);
    }
}
