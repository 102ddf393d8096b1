package app.api;

import http.HttpGet;
import http.HttpPost;
import http.QueryParam;
import app.license.TimeRecord;
import app.license.TrialInfo;
import order.StatusEntry;
import rx.Source;

/**
 * Each method issues one request on its path. The query parameters are sent under the names given.
 */
public interface ApiService {
    @HttpGet("10202be9")
    Source<TrialInfo> fetchSettings();

    @HttpPost("101f8798")
    Source<TimeRecord> submitFeedback();

    @HttpGet("101f4cd2")
    Source<StatusEntry> fetchOrderDetail(@QueryParam("from_resume") boolean fromResume, @QueryParam("order_id") String orderId, @QueryParam("order_type") int orderType);
}
