package app.ui.click;

import android.graphics.drawable.Drawable;

import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;

import app.binding2.TextObservable;
import app.flow.BooleanObserverHost;

public final class DrawableHolder {
   public final ObservableBoolean state;
   public final TextObservable stateHolder;
   public final ObservableField<Drawable> drawable;

   /**
    * state is the given host itself, so toggling it here changes the host's own boolean.
    */
   public DrawableHolder(BooleanObserverHost state) {
      this.state = state;
      stateHolder = new TextObservable();
      label = stateHolder;
      new TextObservable();
      drawable = new ObservableField<>();
   }

   /** The toggle's text (RuleListFragment: "unfold less" / "unfold more" from state): stateHolder,
    * which the button shows as its description. */
   public final TextObservable label;
}
