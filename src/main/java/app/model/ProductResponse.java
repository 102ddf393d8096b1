package app.model;

/**
 * The answer of ProductApi.getProduct(), handed to ProductFragment.setProduct as a whole; no
 * caller reads a member of it yet.
 */
public final class ProductResponse {
}
