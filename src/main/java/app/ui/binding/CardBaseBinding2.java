/*
 * Abstract data-binding base for a card layout. It holds the card frame, select frame, title view
 * stub, thumbnail and content layout as final references fixed by the constructor, plus public,
 * non-final variable fields. The constructor hands 15 to ViewDataBinding as the number of
 * observable-field slots the binding may register.
 */
package app.ui.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import androidx.databinding.ViewDataBinding;

import app.chartdata.MuteStatusPage;
import app.chartdata.RecyclerScreen;
import app.chartdata.ScrollBarFragment;
import app.chartdata.SearchPresenter;
import app.chartdata.MainTabsPage;
import app.model.ContentBinder;
import notification.history.PictureNotificationItem;

import com.google.android.material.imageview.ShapeableImageView;

public abstract class CardBaseBinding2 extends ViewDataBinding {
    public final FrameLayout cardFrame;
    public final androidx.databinding.ViewStubProxy titleText;
    public final FrameLayout selectFrame;
    /**
     * The variable fields start as null and are not final, so they can be swapped between
     * bindings.
     */
    public MuteStatusPage listModel;
    public RecyclerScreen stateModel;
    public ContentBinder itemState;
    public final ShapeableImageView thumbnail;
    public PictureNotificationItem progressState;
    public SearchPresenter menuModel;
    public ScrollBarFragment primaryAction;
    public final RelativeLayout contentLayout;
    public MainTabsPage secondaryAction;

    /**
     * Each view argument is stored exactly as passed; nothing here checks for null.
     */
    public CardBaseBinding2(final Object o, final View view, final FrameLayout cardFrame, final androidx.databinding.ViewStubProxy titleText, final FrameLayout selectFrame, final ShapeableImageView thumbnail, final RelativeLayout contentLayout) {
        super(o, view, 15);
        this.cardFrame = cardFrame;
        this.titleText = titleText;
        this.selectFrame = selectFrame;
        this.thumbnail = thumbnail;
        this.contentLayout = contentLayout;
    }
}
