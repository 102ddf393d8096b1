/*
 * Makes the platform build MainApplication through its int constructor, whatever class name it is
 * given.
 */
package app.startup;

import android.app.Application;

import androidx.core.app.AppComponentFactory;

public class ApplicationFactory extends AppComponentFactory {
    @Override
    public Application instantiateApplicationCompat(ClassLoader classLoader, String appClassName) {
        return new MainApplication(0);
    }
}
