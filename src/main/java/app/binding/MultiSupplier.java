package app.binding;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.LayerDrawable;

import androidx.databinding.ObservableList;
import androidx.recyclerview.widget.RecyclerView;

import java.util.function.Supplier;
import app.util.NullChecks;

public final class MultiSupplier implements Supplier {

    public final Object first, second;

    public final int kind;

    public MultiSupplier(int kind, Object first, Object second) {
        this.kind = kind;
        this.first = first;
        this.second = second;
    }

    @Override
    public final Object get() {
        switch (kind) {
            case 0:
                Drawable drawableNegativeTextColorResId = (Drawable) first;
                Drawable drawableLeftSide = (Drawable) second;
                // Each layer is a fresh copy from its constant state, so the source drawables are
                // not shared. A missing constant state gives a null layer.
                return new LayerDrawable(new Drawable[]{
                        drawableNegativeTextColorResId.getConstantState() == null
                                ? null : drawableNegativeTextColorResId.getConstantState().newDrawable(),
                        drawableLeftSide.getConstantState() == null
                                ? null : drawableLeftSide.getConstantState().newDrawable()
                });
            default:
                Object selectedList = first;
                RecyclerView rv = (RecyclerView) second;

                NullChecks.checkNotNullParameter("$selectedList", selectedList);
                NullChecks.checkNotNullParameter("$rv", rv);

                // first must be an ObservableList or the call throws IllegalStateException.
                ObservableList dragToSelectDataList = selectedList instanceof ObservableList ? (ObservableList) selectedList : null;
                if (dragToSelectDataList == null) {

                    StringBuilder stringBuilder = android.support.v4.media.c_2.h("'dragToSelectDataList' is not ObservableList<T>, it is ");
                    stringBuilder.append(selectedList.getClass());
                    stringBuilder.append(" !");

                    throw new IllegalStateException(stringBuilder.toString());
                }
                RecyclerSelectionHelper controller = new RecyclerSelectionHelper(rv, dragToSelectDataList);

                Context context = rv.getContext();

                NullChecks.checkNotNullExpressionValue("rv.context", context);

                i4.b_2 onItemTouchListener = new i4.b_2(context, controller);
                // Each get() adds another item touch listener. The returned listener is the handle
                // for removing it.
                rv.addOnItemTouchListener(onItemTouchListener);
                return onItemTouchListener;
        }
    }
}
