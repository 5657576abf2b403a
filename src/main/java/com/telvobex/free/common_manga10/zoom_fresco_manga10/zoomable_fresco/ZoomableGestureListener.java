/*
 * Forwards each gesture callback it overrides to a replaceable delegate listener, so the client of
 * the view can supply its own listener. Double taps go to the ZoomableDraweeView's handleDoubleTap
 * first and then to the delegate. All other callbacks pass straight to the delegate and return its
 * result. Until setDelegate is called, the delegate is a plain SimpleOnGestureListener, whose
 * boolean callbacks return false.
 */
package com.telvobex.free.common_manga10.zoom_fresco_manga10.zoomable_fresco;

import android.view.GestureDetector;
import android.view.MotionEvent;

/**
 * Class that acts as a forwarding gesture listener, so that the client of the view can set its own listener.
 */
public class ZoomableGestureListener extends GestureDetector.SimpleOnGestureListener {

    private ZoomableDraweeView zoomableView;
    /**
     * Starts as a no-op listener so callbacks work before setDelegate runs; it must stay non-null,
     * since each override calls it without a check.
     */
    private GestureDetector.SimpleOnGestureListener delegate = new GestureDetector.SimpleOnGestureListener();

    public ZoomableGestureListener(ZoomableDraweeView zoomableDraweeView) {
        zoomableView = zoomableDraweeView;
    }

    public void setDelegate(GestureDetector.SimpleOnGestureListener delegate) {
        this.delegate = delegate;
    }

    @Override
    public boolean onDoubleTap(MotionEvent e) {
        // Let the view react to the double tap before forwarding it
        zoomableView.handleDoubleTap(e);
        // The result comes only from the delegate, so the client decides whether the double tap
        // counts as consumed.
        return delegate.onDoubleTap(e);
    }

    @Override
    public boolean onDoubleTapEvent(MotionEvent e) {
        return delegate.onDoubleTapEvent(e);
    }

    @Override
    public boolean onDown(MotionEvent e) {
        return delegate.onDown(e);
    }

    @Override
    public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
        return delegate.onFling(e1, e2, velocityX, velocityY);
    }

    @Override
    public void onLongPress(MotionEvent e) {
        delegate.onLongPress(e);
    }

    @Override
    public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
        return delegate.onScroll(e1, e2, distanceX, distanceY);
    }

    @Override
    public void onShowPress(MotionEvent e) {
        delegate.onShowPress(e);
    }

    @Override
    public boolean onSingleTapConfirmed(MotionEvent e) {
        return delegate.onSingleTapConfirmed(e);
    }

    @Override
    public boolean onSingleTapUp(MotionEvent e) {
        return delegate.onSingleTapUp(e);
    }
}
