package app.binding;

import android.content.Context;

import androidx.recyclerview.widget.RecyclerView;

import app.codec.AppUtils;
import app.notification5.Rule;
import java.util.function.Supplier;

import com.mirotra.nq.R;

public final class FactorySupplier implements Supplier {
    public final int kind;
    public final Object source;

    public FactorySupplier(int kind, Object source) {
        this.kind = kind;
        this.source = source;
    }

    @Override
    public final Object get() {
        // Kind 0 needs a RecyclerView source and any other kind needs an AppContext, or the cast
        // throws. Each call builds a new object.
        switch (kind) {
            case 0:
                return new RecyclerViewBindings.StatusBarDimListener(AppUtils.getActivityFromView((RecyclerView) source));
            default:
                Context context = (Context) source;
                Rule.HideTemplate template = new Rule.HideTemplate();
                template.title = context.getString(R.string.hide_template_default_title);
                template.message = context.getString(R.string.hide_template_default_message);
                return template;
        }
    }
}
