package app.touch;

import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.WindowInsets;
import android.view.WindowInsetsController;

/**
 * The search bar's touch listener while its text field has focus (API 30 and above, see
 * app.binding.TouchInterceptorBinding): it takes the touches that land on the bar itself, and a
 * downward drag across it puts the keyboard away.
 */
public final class TouchInterceptor implements View.OnTouchListener {
    private float downY;
    private boolean hidden;

    @Override
    public boolean onTouch(View view, MotionEvent event) {
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downY = event.getRawY();
                hidden = false;
                return true;
            case MotionEvent.ACTION_MOVE:
                if (!hidden && event.getRawY() - downY > ViewConfiguration.get(view.getContext()).getScaledTouchSlop()) {
                    WindowInsetsController controller = view.getWindowInsetsController();
                    if (controller != null) {
                        controller.hide(WindowInsets.Type.ime());
                    }
                    hidden = true;
                }
                return true;
            default:
                return true;
        }
    }
}
