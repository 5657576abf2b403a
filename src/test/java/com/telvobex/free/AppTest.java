/*
 * Robolectric tests, each with a fresh activity holding a 300 x 300 ZoomableDraweeView. They cover
 * a package-replaced broadcast, a parcel round trip of comic models, and the exact rectangles that
 * taps, pinches and drags leave.
 */
package com.telvobex.free;

import static android.view.MotionEvent.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.*;
import android.content.Intent;
import android.graphics.RectF;
import android.graphics.drawable.ShapeDrawable;
import android.os.*;
import android.view.*;
import com.telvobex.free.common_manga10.zoom_fresco_manga10.zoomable_fresco.*;
import com.telvobex.free.model_manga10.*;
import com.telvobex.free.receiver_manga10.UpdateReceiver;
import java.time.Duration;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.*;

@RunWith(RobolectricTestRunner.class)
public class AppTest {
    private final Activity activity = Robolectric.setupActivity(Activity.class);
    private final ZoomableDraweeView view = new ZoomableDraweeView(activity);
    private final StringBuilder taps = new StringBuilder();

    /** A 300 x 100 image in a 300 x 300 view, fitted at (0, 100, 300, 200). */
    public AppTest() {
        activity.setContentView(view, new ViewGroup.LayoutParams(300, 300));
        // Runs queued main-looper work so the view is laid out at 300 x 300 before any touch.
        shadowOf(Looper.getMainLooper()).idle();
        ShapeDrawable image = new ShapeDrawable();
        image.setIntrinsicWidth(300);
        image.setIntrinsicHeight(100);
        // FIT_CENTER fits 300 x 100 into 300 x 300 at scale 1, centred: top = (300 - 100) / 2 =
        // 100.
        view.getHierarchy().setImage(image, 1f, true);
        view.setTapListener(new GestureDetector.SimpleOnGestureListener() {
            @Override public boolean onDoubleTap(MotionEvent e) { return taps.append("double ") != null; }
            @Override public boolean onSingleTapConfirmed(MotionEvent e) { return taps.append("single ") != null; }
        });
    }

    @Test
    public void updateBroadcastReachesUpdateReceiverAndStartsNothing() {
        Application app = activity.getApplication();
        Intent update = new Intent(Intent.ACTION_MY_PACKAGE_REPLACED);
        assertTrue(shadowOf(app).getReceiversForIntent(update).get(0) instanceof UpdateReceiver);
        app.sendBroadcast(update);
        shadowOf(Looper.getMainLooper()).idle();
        assertNull(shadowOf(app).getNextStartedActivity());
        assertNull(shadowOf(app).getNextStartedService());
    }

    @Test
    public void comicModelsComeBackWholeFromAParcelAndTimestampIsNowPlus100() {
        ComicNomalDetail detail = new ComicNomalDetail();
        detail.comicChaps.add(new ComicNomalDetailChap());
        detail.comicChaps.add(new ComicNomalDetailChap());
        detail.comicChaps.get(1).comicChapName = "Chap 2";
        Parcel parcel = Parcel.obtain();
        new Intent().putExtra("detail", detail).putExtra("comic", new Comic()).writeToParcel(parcel, 0);
        // Rewinds, since reading would otherwise start where writing ended.
        parcel.setDataPosition(0);
        Intent read = Intent.CREATOR.createFromParcel(parcel);
        assertEquals("Chap 2", ((ComicNomalDetail) read.getSerializableExtra("detail")).comicChaps.get(1).comicChapName);
        assertTrue(read.getSerializableExtra("comic") instanceof Comic);
        long now = System.currentTimeMillis() + 100;
        // Holds only if getTimestamp is 100 to 149 ms past the clock reading.
        assertTrue(detail.getTimestamp() - now < 50 && detail.getTimestamp() >= now);
    }

    private void touch(long time, int action, float... xy) {
        PointerCoords[] coords = new PointerCoords[xy.length / 2];
        for (int i = 0; i < coords.length; i++) {
            coords[i] = new PointerCoords();
            coords[i].x = xy[2 * i];
            coords[i].y = xy[2 * i + 1];
        }
        // Ids 0 and 1 are always passed, but only the first coords.length are used; down time
        // equals event time.
        view.dispatchTouchEvent(MotionEvent.obtain(time, time, action, coords.length, new int[] {0, 1}, coords, 0, 1, 1, 0, 0, 0, 0));
    }

    private void tap(long time) {
        touch(time, ACTION_DOWN, 100, 150);
        touch(time + 50, ACTION_UP, 100, 150);
    }

    private RectF image() {
        RectF image = new RectF();
        view.getHierarchy().getActualImageBounds(image);
        view.getZoomableController().getMatrix().mapRect(image);
        return image;
    }

    @Test
    public void tapsReachTheClientAndDoubleTapZoomsAboutThePointThenBackToFit() {
        tap(0);
        // Waiting past the double-tap timeout lets the first tap be confirmed as single.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(400));
        tap(1000);
        tap(1150);
        // Zoom 2 about (100, 150): x runs 100 + 2(0 - 100) = -100 to 500, y 50 to 250, with no
        // edge gap, so no pan.
        assertEquals(new RectF(-100, 50, 500, 250), image());
        // Range 600, offset 0 - (-100) = 100, extent 300 leave room on both sides.
        assertTrue(view.canScrollHorizontally(1) && view.canScrollHorizontally(-1));
        tap(2000);
        tap(2150);
        assertEquals(new RectF(0, 100, 300, 200), image());
        assertFalse(view.canScrollHorizontally(1) || view.canScrollHorizontally(-1));
        assertEquals("single double double ", taps.toString());
    }

    @Test
    public void pinchScalesUpToTheMaximumADragLeavesNoGapAndADisabledControllerNothing() {
        touch(0, ACTION_DOWN, 100, 150);
        touch(10, ACTION_POINTER_2_DOWN, 100, 150, 200, 150);
        // Span grows from 100 to 300: scale 3 about (150, 150), clamped to 2, gives (-150, 50,
        // 450, 250).
        touch(30, ACTION_MOVE, 0, 150, 300, 150);
        // The centroid becomes the remaining finger and the span 0, so the next move cannot scale.
        touch(40, ACTION_POINTER_2_UP, 0, 150, 300, 150);
        // Pans by (300, 250) to (150, 300, 750, 500); the clamp then moves -150 across and -250
        // down.
        touch(50, ACTION_MOVE, 300, 400);
        touch(60, ACTION_UP, 300, 400);
        assertEquals(new RectF(0, 50, 600, 250), image());
        view.getZoomableController().setEnabled(false);
        tap(1000);
        tap(1150);
        touch(2000, ACTION_DOWN, 200, 150);
        // While disabled, the controller ignores touches and zoomToPoint, so nothing moves.
        touch(2010, ACTION_MOVE, 100, 150);
        assertEquals(new RectF(0, 50, 600, 250), image());
    }
}
