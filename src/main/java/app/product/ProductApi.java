package app.product;

import app.model.ProductResponse;

import ld.l_2;

import xg.f;

/**
 * Retrofit-style service whose single endpoint is fixed by the annotation.
 */
public interface ProductApi {
    /**
     * Takes no parameters, so every call sends the same request.
     */
    @f("2001e44e")
    l_2<ProductResponse> getProduct();
}
