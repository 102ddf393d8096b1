/*
 * Holds one DrawableHelper, created at class initialization and shared by every user.
 */
package app.oblanex;

import drawable.DrawableHelper;

public final class InstanceHolder {
    public static final DrawableHelper instance = new DrawableHelper();
}
