/*
 * Retrofit interface with one GET call, answered as an Observable of ProductResponse.
 */
package app.product;

import app.model.ProductResponse;

import io.reactivex.Observable;

import retrofit2.http.GET;

public interface ProductApi {
    @GET("2001e44e")
    Observable<ProductResponse> getProduct();
}
