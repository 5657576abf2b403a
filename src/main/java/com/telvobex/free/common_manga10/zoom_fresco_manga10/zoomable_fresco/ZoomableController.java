package com.telvobex.free.common_manga10.zoom_fresco_manga10.zoomable_fresco;

import android.graphics.Matrix;
import android.graphics.RectF;
import android.view.MotionEvent;

/**
 * Interface for zoomable controller.
 */
public interface ZoomableController {

  /**
   * Gets the current matrix.
   */
  public Matrix getMatrix();

  /**
   * Sets the view bounds rectangle.
   */
  public void setViewBounds(RectF viewBounds);

  /**
   * Sets the image bounds rectangle.
   */
  public void setImageBounds(RectF imageBounds);

  /**
   * Whether a gesture transformation is in progress.
   */
  public boolean isGestureActive();

  /**
   * Registers a listener that gets called whenever the transformation matrix is updated.
   */
  public void addMatrixChangeListener(OnMatrixChangeListener listener);

  /**
   * Returns the scale factor that is currently applied to the image.
   */
  public float getScaleFactor();

  /**
   * Horizontal scroll range, scroll offset and page size.
   */
  public int computeHorizontalScrollRange();
  /**
   * The offset locates the visible part within the range, and the extent is that part's size. The
   * three values are meant to be read together, in the same units as the range.
   */
  public int computeHorizontalScrollOffset();
  /**
   * Page size is the visible length along this axis.
   */
  public int computeHorizontalScrollExtent();

  /**
   * Vertical scroll range, scroll offset and page size.
   */
  public int computeVerticalScrollRange();
  /**
   * Same three values as the horizontal ones, measured along the vertical axis.
   */
  public int computeVerticalScrollOffset();
  /**
   * Page size is the visible length along this axis.
   */
  public int computeVerticalScrollExtent();

  /**
   * Registers the call to be invoked when the gesture transformation matrix changes.
   */
  public interface OnMatrixChangeListener {
    /**
     * Method that gets called whenever the transformation matrix is updated.
     */
    public void onMatrixChanged(Matrix newMatrix);
  }

  /**
   * Handles a touch event.
   */
  public boolean onTouchEvent(MotionEvent event);

  /**
   * Whether zooming is currently enabled.
   */
  public boolean isEnabled();

  /**
   * Sets whether zooming is currently enabled.
   */
  public void setEnabled(boolean enabled);

  /**
   * Whether the image is zoomed.
   */
  public boolean isZoomed();
}
