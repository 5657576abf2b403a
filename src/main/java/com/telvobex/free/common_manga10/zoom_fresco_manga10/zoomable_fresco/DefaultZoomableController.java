/*
 * Keeps one Matrix that maps the fitted image into the view and changes it from touch or a direct
 * zoom request. Each touch event is reduced to the centroid of the fingers still down and their
 * summed distance from it. A move scales about the centroid by the ratio of that sum to the
 * previous one, and shifts by the centroid's motion. Every change then passes through
 * limitAndNotify, which clamps scale and pan and tells listeners. View and image bounds must be
 * set before events arrive, since the clamps and scroll values read them.
 */
package com.telvobex.free.common_manga10.zoom_fresco_manga10.zoomable_fresco;

import android.graphics.Matrix;
import android.graphics.RectF;
import android.view.MotionEvent;

import java.util.ArrayList;
import java.util.List;

/** Two fingers scale between 1 (image fitted) and MAX_SCALE, one moves. */
public class DefaultZoomableController implements ZoomableController {

    /**
     * Upper clamp on getScaleFactor; the lower clamp is fixed at 1.
     */
    public static final float MAX_SCALE = 2f;

    private final Matrix matrix = new Matrix();
    private final RectF viewBounds = new RectF();
    private final RectF imageBounds = new RectF();
    private final List<OnMatrixChangeListener> listeners = new ArrayList<>();
    private boolean enabled = true;
    private boolean gestureActive;
    private float lastX, lastY, lastSpan;

    @Override public Matrix getMatrix() { return matrix; }
    @Override public void setViewBounds(RectF viewBounds) { this.viewBounds.set(viewBounds); }
    @Override public void setImageBounds(RectF imageBounds) { this.imageBounds.set(imageBounds); }
    @Override public boolean isGestureActive() { return gestureActive; }
    @Override public void addMatrixChangeListener(OnMatrixChangeListener listener) { listeners.add(listener); }
    /**
     * Only uniform scales and translations are ever posted, so the mapped radius of 1 is the
     * current scale.
     */
    @Override public float getScaleFactor() { return matrix.mapRadius(1f); }
    @Override public boolean isEnabled() { return enabled; }
    @Override public void setEnabled(boolean enabled) { this.enabled = enabled; }
    @Override public boolean isZoomed() { return getScaleFactor() > 1f; }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!enabled) {
            return false;
        }
        int action = event.getActionMasked();
        // A finger going up no longer counts.
        int up = action == MotionEvent.ACTION_POINTER_UP ? event.getActionIndex() : -1;
        float x = 0, y = 0, span = 0, count = event.getPointerCount() - (up < 0 ? 0 : 1);
        for (int i = 0; i < event.getPointerCount(); i++) {
            x += i == up ? 0 : event.getX(i) / count;
            y += i == up ? 0 : event.getY(i) / count;
        }
        for (int i = 0; i < event.getPointerCount(); i++) {
            span += i == up ? 0 : Math.hypot(event.getX(i) - x, event.getY(i) - y);
        }
        if (action == MotionEvent.ACTION_MOVE) {
            // With one finger the span stays 0, so scale 1 leaves only the pan and avoids dividing
            // by zero.
            float scale = lastSpan > 0 ? span / lastSpan : 1;
            matrix.postScale(scale, scale, x, y);
            matrix.postTranslate(x - lastX, y - lastY);
            limitAndNotify(x, y);
        }
        gestureActive = action != MotionEvent.ACTION_UP && action != MotionEvent.ACTION_CANCEL;
        // Stored on every event, pointer changes included, so the first move after a finger joins
        // or leaves compares like with like and the image does not jump.
        lastX = x;
        lastY = y;
        lastSpan = span;
        return true;
    }

    public void zoomToPoint(float scale, float x, float y) {
        if (enabled) {
            // scale is an absolute target, so at factor 2 a target of 1 posts 0.5.
            matrix.postScale(scale / getScaleFactor(), scale / getScaleFactor(), x, y);
            limitAndNotify(x, y);
        }
    }

    private void limitAndNotify(float x, float y) {
        // Factor 3 gives 2/3, factor 0.5 gives 2, and anything within [1, MAX_SCALE] gives 1.
        float limit = Math.max(1f, Math.min(MAX_SCALE, getScaleFactor())) / getScaleFactor();
        matrix.postScale(limit, limit, x, y);
        // An image no larger than the view is centred, a larger one leaves no gap at an edge.
        RectF image = image();
        // Image (150, 300, 750, 500) in a 300-wide view gives max(-450, min(0, -150)) = -150,
        // closing the left gap.
        float dx = image.width() <= viewBounds.width() ? viewBounds.centerX() - image.centerX()
                : Math.max(viewBounds.right - image.right, Math.min(0, viewBounds.left - image.left));
        float dy = image.height() <= viewBounds.height() ? viewBounds.centerY() - image.centerY()
                : Math.max(viewBounds.bottom - image.bottom, Math.min(0, viewBounds.top - image.top));
        matrix.postTranslate(dx, dy);
        // Listeners hear of every clamp, even when nothing moved.
        for (OnMatrixChangeListener listener : listeners) {
            listener.onMatrixChanged(matrix);
        }
    }

    private RectF image() {
        RectF image = new RectF();
        matrix.mapRect(image, imageBounds);
        return image;
    }

    @Override public int computeHorizontalScrollRange() { return (int) image().width(); }
    /**
     * The offset grows as the image moves left, so a fitted image has offset 0 and range equal to
     * extent.
     */
    @Override public int computeHorizontalScrollOffset() { return (int) (viewBounds.left - image().left); }
    @Override public int computeHorizontalScrollExtent() { return (int) viewBounds.width(); }
    @Override public int computeVerticalScrollRange() { return (int) image().height(); }
    @Override public int computeVerticalScrollOffset() { return (int) (viewBounds.top - image().top); }
    @Override public int computeVerticalScrollExtent() { return (int) viewBounds.height(); }
}
