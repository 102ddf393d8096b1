/*
 * Holds the view references and bindable variables of an editor layout with two image buttons, a
 * text input and two view stubs. Subclasses implement the abstract setters that assign these
 * variables.
 */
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
    public final ImageButton leftButton;
    @NonNull
    public final ImageButton rightButton;
    @NonNull
    public final EditText inputField;
    @NonNull
    public final androidx.databinding.ViewStubProxy searchAppsStub;
    @NonNull
    public final androidx.databinding.ViewStubProxy searchRulesStub;
    @Bindable
    public ScrollBarFragment cardModel;
    @Bindable
    public SelectionFragment channelModel;
    @Bindable
    public MuteStatusPage sectionModel;
    @Bindable
    public NotificationFilterViewModel soundModel;
    @Bindable
    public ContentBinder lifecycleOwner;
    @Bindable
    public SearchPresenter itemModel;
    @Bindable
    public SelectionPresenter settingModel;
    public EditorBindingBase(Object _bindingComponent, View _root, ImageButton left, ImageButton right, EditText subtitle, androidx.databinding.ViewStubProxy leftSetListener, androidx.databinding.ViewStubProxy rightSetListener) {
        // 14 is the number of local observable slots that ViewDataBinding reserves for a
        // subclass's updateRegistration calls and onFieldChange dispatch.
        super(_bindingComponent, _root, 14);
        // Parameters are stored in order: left and right become leftButton and rightButton,
        // subtitle becomes inputField, and the two ViewStubProxy arguments become searchAppsStub
        // and searchRulesStub.
        this.leftButton = left;
        this.rightButton = right;
        this.inputField = subtitle;
        this.searchAppsStub = leftSetListener;
        this.searchRulesStub = rightSetListener;
    }
    public abstract void setCardModel(@Nullable ScrollBarFragment cardModel);
    public abstract void setSoundModel(@Nullable NotificationFilterViewModel soundModel);
    public abstract void setItemModel(@Nullable SearchPresenter itemModel);
    public abstract void setSectionModel(@Nullable MuteStatusPage sectionModel);
    public abstract void setChannelModel(@Nullable SelectionFragment channelModel);
    public abstract void setSettingModel(@Nullable SelectionPresenter settingModel);
    /**
     * This overloads, rather than overrides, ViewDataBinding's setLifecycleOwner, because its
     * parameter is a ContentBinder.
     */
    public abstract void setLifecycleOwner(@Nullable ContentBinder lifecycleOwner);

}
