/*
 * Server-side base for the review interface; it passes a null descriptor to BinderStub.
 */
package app.playcore;

public abstract class ReviewServiceStub extends BinderStub implements InAppReviewService {
    public static final int version;

    static {
        version = 0;
    }

    protected ReviewServiceStub() {
        super(null);
    }

}
