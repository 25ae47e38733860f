package com.tech.customImageView;

import android.annotation.SuppressLint;
import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.FrameLayout;

/**
 * Container that lets the user zoom its content with two fingers (1x to 4x) and, while zoomed,
 * move it with one finger. At 1x single-finger touches go to the content as usual, so its
 * buttons, lists and web views keep working.
 */
public class ZoomView extends FrameLayout {

    private static final float MIN_ZOOM = 1f;
    private static final float MAX_ZOOM = 4f;

    private final ScaleGestureDetector scaleDetector;
    private final int touchSlop;

    private float zoom = MIN_ZOOM;
    private float translationX;
    private float translationY;

    private int activePointerId = MotionEvent.INVALID_POINTER_ID;
    private float downX;
    private float downY;
    private float lastX;
    private float lastY;

    public ZoomView(Context context) {
        this(context, null);
    }

    public ZoomView(Context context, AttributeSet attrs) {
        super(context, attrs);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        scaleDetector = new ScaleGestureDetector(context, new ScaleGestureDetector.SimpleOnScaleGestureListener() {
            @Override
            public boolean onScale(ScaleGestureDetector detector) {
                zoomBy(detector.getScaleFactor(), detector.getFocusX(), detector.getFocusY());
                return true;
            }
        });
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
        // The detector sees every event, including those a child consumes, so a pinch can start
        // over any content.
        scaleDetector.onTouchEvent(event);
        return super.dispatchTouchEvent(event);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                activePointerId = event.getPointerId(0);
                downX = lastX = event.getX();
                downY = lastY = event.getY();
                return false;
            case MotionEvent.ACTION_POINTER_DOWN:
                // a second finger: the gesture is a pinch and belongs to this view
                return true;
            case MotionEvent.ACTION_MOVE:
                if (event.getPointerCount() > 1 || scaleDetector.isInProgress()) {
                    return true;
                }
                if (zoom > MIN_ZOOM) {
                    int index = event.findPointerIndex(activePointerId);
                    if (index >= 0 && Math.hypot(event.getX(index) - downX, event.getY(index) - downY) > touchSlop) {
                        lastX = event.getX(index);
                        lastY = event.getY(index);
                        return true;
                    }
                }
                return false;
            default:
                return false;
        }
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                activePointerId = event.getPointerId(0);
                lastX = event.getX();
                lastY = event.getY();
                return true;
            case MotionEvent.ACTION_POINTER_UP: {
                int upIndex = event.getActionIndex();
                if (event.getPointerId(upIndex) == activePointerId) {
                    int newIndex = upIndex == 0 ? 1 : 0;
                    activePointerId = event.getPointerId(newIndex);
                    lastX = event.getX(newIndex);
                    lastY = event.getY(newIndex);
                }
                return true;
            }
            case MotionEvent.ACTION_MOVE: {
                int index = event.findPointerIndex(activePointerId);
                if (index < 0) {
                    activePointerId = event.getPointerId(0);
                    index = 0;
                    lastX = event.getX(0);
                    lastY = event.getY(0);
                }
                float x = event.getX(index);
                float y = event.getY(index);
                if (!scaleDetector.isInProgress() && event.getPointerCount() == 1 && zoom > MIN_ZOOM) {
                    translationX += x - lastX;
                    translationY += y - lastY;
                    applyTransform();
                }
                lastX = x;
                lastY = y;
                return true;
            }
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                activePointerId = MotionEvent.INVALID_POINTER_ID;
                return true;
            default:
                return true;
        }
    }

    /** Multiplies the zoom by factor, keeping the content point under the focus in place. */
    private void zoomBy(float factor, float focusX, float focusY) {
        float newZoom = Math.max(MIN_ZOOM, Math.min(MAX_ZOOM, zoom * factor));
        float applied = newZoom / zoom;
        translationX = focusX - (focusX - translationX) * applied;
        translationY = focusY - (focusY - translationY) * applied;
        zoom = newZoom;
        applyTransform();
    }

    /** Keeps the content covering this view, then scales and moves every child. */
    private void applyTransform() {
        float minX = getWidth() - getWidth() * zoom;
        float minY = getHeight() - getHeight() * zoom;
        translationX = Math.max(minX, Math.min(0f, translationX));
        translationY = Math.max(minY, Math.min(0f, translationY));
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            // pivot at this view's origin, so a point p of this view is drawn at p * zoom + translation
            child.setPivotX(-child.getLeft());
            child.setPivotY(-child.getTop());
            child.setScaleX(zoom);
            child.setScaleY(zoom);
            child.setTranslationX(translationX);
            child.setTranslationY(translationY);
        }
    }
}
