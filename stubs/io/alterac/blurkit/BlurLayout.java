/*
 * Stand-in for BlurKit 1.1 (io.alterac.blurkit:blurkit, not served by the registry; the real one
 * blurs with RenderScript). Same name as the real library; only the members the app uses: the
 * view itself, built from a layout.
 */
package io.alterac.blurkit;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

/**
 * A FrameLayout that shows a blurred copy of what lies behind it: on each draw it renders the
 * root view (without itself) at a quarter of the size, box-blurs that, and draws it scaled up
 * under its own children.
 */
public class BlurLayout extends FrameLayout {
    private static final float DOWNSCALE_FACTOR = 0.25f;
    private static final int BLUR_RADIUS = 12;

    private boolean drawingBehind;
    private final Paint bitmapPaint = new Paint(Paint.FILTER_BITMAP_FLAG);

    public BlurLayout(Context context) {
        this(context, null);
    }

    public BlurLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setWillNotDraw(false);
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        if (drawingBehind) {
            // Drawn while capturing the background: leave this view and its children out.
            return;
        }
        Bitmap blurred = blurredBackground();
        if (blurred != null) {
            canvas.drawBitmap(blurred, null, new Rect(0, 0, getWidth(), getHeight()), bitmapPaint);
            blurred.recycle();
        }
        super.dispatchDraw(canvas);
    }

    private Bitmap blurredBackground() {
        View root = getRootView();
        int w = Math.round(getWidth() * DOWNSCALE_FACTOR);
        int h = Math.round(getHeight() * DOWNSCALE_FACTOR);
        if (root == null || root == this || w <= 0 || h <= 0) {
            return null;
        }
        int[] own = new int[2];
        int[] rootPos = new int[2];
        getLocationInWindow(own);
        root.getLocationInWindow(rootPos);
        Bitmap bitmap = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        canvas.scale(DOWNSCALE_FACTOR, DOWNSCALE_FACTOR);
        canvas.translate(rootPos[0] - own[0], rootPos[1] - own[1]);
        drawingBehind = true;
        try {
            root.draw(canvas);
        } finally {
            drawingBehind = false;
        }
        boxBlur(bitmap, Math.max(1, Math.round(BLUR_RADIUS * DOWNSCALE_FACTOR)));
        return bitmap;
    }

    /** Two passes (horizontal, then vertical) of a box blur over the bitmap's pixels. */
    static void boxBlur(Bitmap bitmap, int radius) {
        int w = bitmap.getWidth();
        int h = bitmap.getHeight();
        int[] px = new int[w * h];
        bitmap.getPixels(px, 0, w, 0, 0, w, h);
        int[] tmp = new int[w * h];
        blurPass(px, tmp, w, h, radius, true);
        blurPass(tmp, px, w, h, radius, false);
        bitmap.setPixels(px, 0, w, 0, 0, w, h);
    }

    private static void blurPass(int[] in, int[] out, int w, int h, int r, boolean horizontal) {
        int lines = horizontal ? h : w;
        int len = horizontal ? w : h;
        for (int line = 0; line < lines; line++) {
            for (int i = 0; i < len; i++) {
                int a = 0, red = 0, g = 0, b = 0, n = 0;
                for (int k = Math.max(0, i - r); k <= Math.min(len - 1, i + r); k++) {
                    int c = in[horizontal ? line * w + k : k * w + line];
                    a += c >>> 24;
                    red += (c >> 16) & 0xff;
                    g += (c >> 8) & 0xff;
                    b += c & 0xff;
                    n++;
                }
                out[horizontal ? line * w + i : i * w + line] = (a / n) << 24 | (red / n) << 16 | (g / n) << 8 | (b / n);
            }
        }
    }
}
