/*
 * Computes SearchPresenter's target progress: 10 when the search text is non-empty; otherwise 10
 * when the filter is not empty, 5 when it is empty and searching is set, and 0 when neither
 * applies.
 */
package app.chartdata;

import android.text.TextUtils;

public final class TargetProgressSupplier extends kotlin.jvm.internal.Lambda<Float> implements kotlin.jvm.functions.Function0<Float>
{
    public final SearchPresenter presenter;

    public TargetProgressSupplier(final SearchPresenter presenter) {
        super(0);
        this.presenter = presenter;
    }

    @Override
    public final Float invoke() {
        float n;
        // Text takes priority: e.g. text "a" with an empty filter and searching false still gives
        // 10.
        if (!TextUtils.isEmpty(this.presenter.searchText.get())) {
            n = 10.0f;
        }
        else {
            final SearchPresenter presenter = this.presenter;
            final NotificationFilterViewModel searchLabelVm = presenter.searchLabelVm;
            if (searchLabelVm != null) {
                if (searchLabelVm.isFilterEmpty.get()) {
                    n = (presenter.searching.get() ? 5.0f : 0.0f);
                }
                else {
                    n = 10.0f;
                }
            }
            else {
                // Reaching the filter check before initScope assigns searchLabelVm throws
                // UninitializedPropertyAccessException.
                kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("searchLabelVM");
                throw null;
            }
        }
        return n;
    }
}
