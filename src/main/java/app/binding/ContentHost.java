package app.binding;

import app.pkg.PackageUser;

public interface ContentHost {
    void refresh();

    /**
     * Returns the PackageUser describing the current page.
     */
    PackageUser getPageState();
}
