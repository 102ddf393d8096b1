package app.ui;

import app.model.ProductResponse;
import app.purchase.ProductFragment;

/**
 * io.reactivex.functions.Consumer chosen by kind; target is the captured page. Kind 22 (the answer
 * of ProductApi.getProduct() for the product page): the page takes the product it shows.
 */
public final class ResultConsumer implements io.reactivex.functions.Consumer {
    public final int kind;
    public final Object target;

    public ResultConsumer(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void accept(Object obj) {
        ((ProductFragment) this.target).setProduct((ProductResponse) obj);
    }
}
