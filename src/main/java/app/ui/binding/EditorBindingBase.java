package app.ui.binding;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import app.chartdata.ScrollBarFragment;
import app.chartdata.SearchPresenter;
import app.chartdata.MuteStatusPage;
import app.chartdata.NotificationFilterViewModel;
import app.chartdata.SelectionFragment;
import app.chartdata.SelectionPresenter;
import app.model.ContentBinder;

public abstract class EditorBindingBase extends ViewDataBinding {
    @NonNull
    public final ImageButton left;
    @NonNull
    public final ImageButton right;
    @NonNull
    public final EditText subtitle;
    @NonNull
    public final androidx.databinding.w_2 leftSetListener;
    @NonNull
    public final androidx.databinding.w_2 rightSetListener;
    @Bindable
    public SelectionPresenter cardModel;
    @Bindable
    public SearchPresenter channelModel;
    @Bindable
    public SelectionFragment sectionModel;
    @Bindable
    public MuteStatusPage soundModel;
    @Bindable
    public ContentBinder lifecycleOwner;
    @Bindable
    public NotificationFilterViewModel itemModel;
    @Bindable
    public ScrollBarFragment settingModel;
    /**
     * Callers must pass the views in parameter order: left, right, subtitle, then the two
     * listeners.
     */
    public EditorBindingBase(Object _bindingComponent, View _root, ImageButton left, ImageButton right, EditText subtitle, androidx.databinding.w_2 leftSetListener, androidx.databinding.w_2 rightSetListener) {
        // The value 14 is fixed here for every subclass.
        super(14, _root, _bindingComponent);
        this.left = left;
        this.right = right;
        this.subtitle = subtitle;
        this.leftSetListener = leftSetListener;
        this.rightSetListener = rightSetListener;
    }
    public abstract void setCardModel(@Nullable SelectionPresenter cardModel);
    public abstract void setSoundModel(@Nullable MuteStatusPage soundModel);
    public abstract void setItemModel(@Nullable NotificationFilterViewModel itemModel);
    public abstract void setSectionModel(@Nullable SelectionFragment sectionModel);
    public abstract void setChannelModel(@Nullable SearchPresenter channelModel);
    public abstract void setSettingModel(@Nullable ScrollBarFragment settingModel);
    public abstract void setLifecycleOwner(@Nullable ContentBinder lifecycleOwner);

}
