/*
 * Holds a sessions map that starts empty; the registry is passed to AssetPackState.d.
 */
package app.oblanex;

import java.util.HashMap;

public final class SessionRegistry {

    public final HashMap sessions;

    public SessionRegistry() {
        this.sessions = new HashMap();
    }
}
