/*
 * Shows a Fresco image fitted to the view and lets touch zoom and pan it. Every touch first
 * refreshes the controller's view and image bounds. It then goes to the GestureDetector for taps
 * and to the controller for pinch and drag. A matrix change invalidates the view, and onDraw
 * applies the matrix around the normal drawing. Scroll values come from the controller, so
 * canScroll reflects the zoom.
 */
package com.telvobex.free.common_manga10.zoom_fresco_manga10.zoomable_fresco;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;

import com.facebook.drawee.drawable.ScalingUtils;
import com.facebook.drawee.generic.GenericDraweeHierarchy;
import com.facebook.drawee.generic.GenericDraweeHierarchyBuilder;
import com.facebook.drawee.view.DraweeView;

/** Fresco view whose image is zoomed and moved by touch. */
public class ZoomableDraweeView extends DraweeView<GenericDraweeHierarchy> {

    private final DefaultZoomableController zoomableController = new DefaultZoomableController();
    private final ZoomableGestureListener gestureListener = new ZoomableGestureListener(this);
    /**
     * Field initializers run after the superclass constructor, so getContext() already returns the
     * context here.
     */
    private final GestureDetector gestureDetector = new GestureDetector(getContext(), gestureListener);

    public ZoomableDraweeView(Context context) {
        this(context, null);
    }

    public ZoomableDraweeView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setHierarchy(new GenericDraweeHierarchyBuilder(getResources())
                .setActualImageScaleType(ScalingUtils.ScaleType.FIT_CENTER).build());
        zoomableController.addMatrixChangeListener(matrix -> invalidate());
    }

    public void setTapListener(GestureDetector.SimpleOnGestureListener tapListener) {
        gestureListener.setDelegate(tapListener);
    }

    public ZoomableController getZoomableController() {
        return zoomableController;
    }

    public void handleDoubleTap(MotionEvent e) {
        // Toggles about the touched point: any zoom goes back to fit, and a fitted image goes to
        // MAX_SCALE.
        zoomableController.zoomToPoint(zoomableController.isZoomed() ? 1f : DefaultZoomableController.MAX_SCALE, e.getX(), e.getY());
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // The image may be set at any time.
        RectF bounds = new RectF(0, 0, getWidth(), getHeight());
        zoomableController.setViewBounds(bounds);
        // Reusing the rect is harmless because setViewBounds copied its values.
        getHierarchy().getActualImageBounds(bounds);
        zoomableController.setImageBounds(bounds);
        gestureDetector.onTouchEvent(event);
        zoomableController.onTouchEvent(event);
        // Always true, so this view keeps receiving the rest of each gesture even while the
        // controller is disabled.
        return true;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // save and restore limit the matrix to this drawing, so nothing drawn later on the canvas
        // is transformed.
        canvas.save();
        canvas.concat(zoomableController.getMatrix());
        super.onDraw(canvas);
        canvas.restore();
    }

    @Override protected int computeHorizontalScrollRange() { return zoomableController.computeHorizontalScrollRange(); }
    @Override protected int computeHorizontalScrollOffset() { return zoomableController.computeHorizontalScrollOffset(); }
    @Override protected int computeHorizontalScrollExtent() { return zoomableController.computeHorizontalScrollExtent(); }
    @Override protected int computeVerticalScrollRange() { return zoomableController.computeVerticalScrollRange(); }
    @Override protected int computeVerticalScrollOffset() { return zoomableController.computeVerticalScrollOffset(); }
    @Override protected int computeVerticalScrollExtent() { return zoomableController.computeVerticalScrollExtent(); }
}
