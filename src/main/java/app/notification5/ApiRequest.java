/*
 * Models a web API request serialized with fastjson: a url, an optional body, a method code and a
 * distinct flag. Equality and hashing use only method and url, so two requests that differ only in
 * body or distinct collapse together in sets or maps.
 */
package app.notification5;

import android.text.TextUtils;

import com.alibaba.fastjson.annotation.JSONField;

/**
 * A model that represents a web api request
 */
public final class ApiRequest {

    public final static int METHOD_POST = 0;
    /**
     * METHOD_GET is 1, one past METHOD_POST (0), and it is the default for the method field below.
     */
    public final static int METHOD_GET = METHOD_POST + 1;
    @JSONField(name = "url")
    public String url;
    @JSONField(name = "body")
    public String body;
    @JSONField(name = "method")
    public int method = METHOD_GET;

    @JSONField(name = "distinct")
    public boolean distinct = true;

    @Override
    public boolean equals(Object obj) {
        if (obj instanceof ApiRequest) {
            ApiRequest apiRequest = (ApiRequest) obj;
            return apiRequest.method == method &&
                    TextUtils.equals(apiRequest.url, url);
        }
        return false;
    }

    @Override
    public int hashCode() {
        // Mixes the same two fields equals compares, with the usual 31 multiplier; a null url adds
        // 0, which is consistent with TextUtils.equals treating two null urls as equal.
        return 31 * method + (url == null ? 0 : url.hashCode());
    }
}
