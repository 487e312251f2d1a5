/*
 * The owner forwards touch events through onTouchEvent to a GestureDetector, which calls back into
 * this class. Flings are classed by their larger axis and reported as one of four direction codes.
 * Double taps are passed straight to the listener.
 */
package com.dratero.ashokar_kathaigal;

import android.app.Activity;
import android.view.GestureDetector;
import android.view.MotionEvent;

/**
 * Turns the touch events it is handed into swipes and double taps for its listener.
 */
public class SimpleGestureFilter extends GestureDetector.SimpleOnGestureListener {

    /**
     * Direction codes passed to onSwipe as plain ints; listeners compare against these constants.
     */
    public static final int SWIPE_UP = 1;
    public static final int SWIPE_DOWN = 2;
    public static final int SWIPE_LEFT = 3;
    public static final int SWIPE_RIGHT = 4;

    // A fling shorter than this, in pixels, or slower than this, in pixels per second, is no swipe.
    private static final int SWIPE_MIN_DISTANCE = 100;
    private static final int SWIPE_MIN_VELOCITY = 100;

    private final GestureDetector detector;
    private final SimpleGestureListener listener;

    public SimpleGestureFilter(Activity context, SimpleGestureListener listener) {
        this.detector = new GestureDetector(context, this);
        this.listener = listener;
    }

    public boolean onTouchEvent(MotionEvent event) {
        return detector.onTouchEvent(event);
    }

    @Override
    public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
        // Distances run from the press to the end of the fling. In screen coordinates, positive X
        // is rightward and positive Y is downward.
        float distanceX = e2.getX() - e1.getX();
        float distanceY = e2.getY() - e1.getY();
        // A tie, such as a fling with no movement, falls to the vertical branch.
        if (Math.abs(distanceX) > Math.abs(distanceY)) {
            // For example, an 80-pixel drag fails the distance check and returns false, so no
            // swipe is reported.
            if (Math.abs(distanceX) < SWIPE_MIN_DISTANCE || Math.abs(velocityX) < SWIPE_MIN_VELOCITY) {
                return false;
            }
            // A negative X means the finger moved left: 400 to 50 gives -350 and SWIPE_LEFT.
            listener.onSwipe(distanceX < 0 ? SWIPE_LEFT : SWIPE_RIGHT);
        } else {
            if (Math.abs(distanceY) < SWIPE_MIN_DISTANCE || Math.abs(velocityY) < SWIPE_MIN_VELOCITY) {
                return false;
            }
            listener.onSwipe(distanceY < 0 ? SWIPE_UP : SWIPE_DOWN);
        }
        // Returning true marks the fling as consumed.
        return true;
    }

    @Override
    public boolean onDoubleTap(MotionEvent e) {
        listener.onDoubleTap();
        return true;
    }

    public interface SimpleGestureListener {
        void onSwipe(int direction);

        void onDoubleTap();
    }
}
