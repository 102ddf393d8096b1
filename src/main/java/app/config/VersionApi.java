/*
 * Retrofit GET of the relative path _version.n, emitted once as a parsed VersionInfo.
 */
package app.config;

import retrofit2.http.GET;
import app.version.VersionInfo;

import io.reactivex.Single;

public interface VersionApi {
    @GET("_version.n")
    Single<VersionInfo> fetchVersion();
}
