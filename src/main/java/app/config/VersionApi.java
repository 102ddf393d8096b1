package app.config;

import app.net.Api;
import app.version.VersionInfo;

import ld.s_2;

/**
 * One GET request whose response is read as VersionInfo.
 */
public interface VersionApi {
    @Api.Get("_version.n")
    s_2<VersionInfo> fetchVersion();
}
