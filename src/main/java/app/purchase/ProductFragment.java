package app.purchase;

import app.lifecycle.ManagedComponent;
import app.view.BaseActivity;

/**
 * The purchase page's component: app.binding.ActionDispatcher kind 18 loads the product on it
 * (no code of the app builds that kind).
 */
public abstract class ProductFragment extends ManagedComponent {
    public ProductFragment(BaseActivity activity) {
        super(activity);
    }

    /** The product the purchase page shows (app.ui.ResultConsumer kind 22 hands it the ProductApi answer). */
    public app.model.ProductResponse product;

    public void setProduct(app.model.ProductResponse product) {
        this.product = product;
    }
}
