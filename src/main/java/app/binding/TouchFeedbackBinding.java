package app.binding;

import android.content.Context;
import android.view.HapticFeedbackConstants;
import android.view.MotionEvent;
import android.view.View;

import app.model.ContentBinder;
import app.stats.ScaledItem;
import app.view.BaseActivity;

import com.mirotra.nq.R;

import java.util.Objects;

public final class TouchFeedbackBinding {
    /**
     * A targetId of 0 detaches the listener. Any other id attaches it once and updates its target
     * and haptic flag.
     */
    public static void bindTouchFeedback(View view, int targetId, boolean isBorderlessBackground) {
        if (targetId == 0) {
            Object listener = view.getTag(R.id.binding_adapter_touch);
            view.setTag(R.id.binding_adapter_touch, null);
            if (listener != null) view.setOnTouchListener(null);
        } else {
            Objects.requireNonNull(view);

            // Reusing the tagged listener keeps repeated binds from stacking touch listeners.
            Object listener = view.getTag(R.id.binding_adapter_touch);
            if (listener == null) {
                listener = new TouchFeedbackListener();

                view.setOnTouchListener((TouchFeedbackListener) listener);
                view.setTag(R.id.binding_adapter_touch, listener);
            }
            ContentBinder contentBinder;
            synchronized (ContentBinder.class) {
                Context context = view.getContext();
                synchronized (ContentBinder.class) {
                    contentBinder = BaseActivity.from(context).lifecycleHelper;
                }
            }

            ((TouchFeedbackListener) listener).target = (ScaledItem) contentBinder.factory.get(targetId);
            ((TouchFeedbackListener) listener).hapticEnabled = isBorderlessBackground;
        }
    }

    /**
     * Drives the target to 1 on press or hover enter, to random 0.9-1.1 on move, and to 0 on
     * release, cancel or hover exit.
     */
    public static final class TouchFeedbackListener implements View.OnTouchListener {
        public ScaledItem target;
        public boolean hapticEnabled;

        public final void setScale(float newValue) {
            // A null target makes this a no-op.
            if (target != null) target.applyProgress(newValue);
        }

        @Override
        public final boolean onTouch(View view, MotionEvent event) {
            float value;

            switch (event.getAction()) {
                case MotionEvent.ACTION_DOWN:
                case MotionEvent.ACTION_HOVER_ENTER:
                    if (hapticEnabled) {
                        view.performHapticFeedback(HapticFeedbackConstants.KEYBOARD_TAP);
                    }
                    value = 1;
                    break;
                case MotionEvent.ACTION_MOVE:
                case MotionEvent.ACTION_HOVER_MOVE:
                    value = (float) (0.9 + Math.random() * 0.2);
                    break;
                case MotionEvent.ACTION_UP:
                case MotionEvent.ACTION_CANCEL:
                case MotionEvent.ACTION_HOVER_EXIT:
                    value = 0;
                    break;
                default:
                    return false;
            }

            setScale(value);

            // Always false, so the view's own touch and click handling still runs.
            return false;
        }
    }
}
