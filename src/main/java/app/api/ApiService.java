/*
 * Declares Retrofit endpoints that each return an RxJava Observable; fetchOrderDetail sends its
 * three arguments as query parameters, and the other two calls send none.
 */
package app.api;

import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;
import app.license.TimeRecord;
import app.license.TrialInfo;
import app.config.StatusEntry;
import io.reactivex.Observable;

public interface ApiService {
    @GET("10202be9")
    Observable<TrialInfo> fetchSettings();

    @POST("101f8798")
    Observable<TimeRecord> submitFeedback();

    @GET("101f4cd2")
    Observable<StatusEntry> fetchOrderDetail(@Query("from_resume") boolean fromResume, @Query("order_id") String orderId, @Query("order_type") int orderType);
}
