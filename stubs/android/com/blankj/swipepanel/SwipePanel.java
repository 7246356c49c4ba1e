// Stand-in for the swipe panel library (com.blankj swipe-panel is not served): the members
// AppActivity calls. It wraps a view; a drag that starts within the left edge and travels past
// the edge size, released there, is a full swipe and calls the listener with LEFT.
package com.blankj.swipepanel;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.core.content.ContextCompat;

/**
 * This stub handles only the left edge, while the library's panel also offers top, right and
 * bottom edges, each with its own edge size, color, drawable and swipe direction.
 */
public class SwipePanel extends FrameLayout {
    public static final int LEFT = 0;

    public interface OnFullSwipeListener {
        void onFullSwipe(int direction);
    }

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private int leftEdgeSize;
    private Drawable leftDrawable;
    private OnFullSwipeListener listener;
    private float downX = -1;
    private float progress;

    public SwipePanel(Context context) {
        super(context);
        setWillNotDraw(false);
    }

    public void setLeftEdgeSize(int size) {
        leftEdgeSize = size;
    }

    public void setLeftSwipeColor(int color) {
        paint.setColor(color);
    }

    public void setLeftDrawable(int drawableRes) {
        leftDrawable = ContextCompat.getDrawable(getContext(), drawableRes);
    }

    public void setOnFullSwipeListener(OnFullSwipeListener listener) {
        this.listener = listener;
    }

    /** Puts this panel in the view's place and the view inside it. */
    public void wrapView(View view) {
        ViewGroup parent = (ViewGroup) view.getParent();
        if (parent != null) {
            int index = parent.indexOfChild(view);
            ViewGroup.LayoutParams params = view.getLayoutParams();
            parent.removeView(view);
            parent.addView(this, index, params);
        }
        addView(view, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    /**
     * The direction is ignored in this stub, which clears the left drag state at once, while the
     * library closes the side that is passed in.
     */
    public void close(int direction) {
        downX = -1;
        progress = 0;
        invalidate();
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        if (ev.getActionMasked() == MotionEvent.ACTION_DOWN) {
            downX = ev.getX() <= leftEdgeSize ? ev.getX() : -1;
        }
        return downX >= 0 && ev.getActionMasked() == MotionEvent.ACTION_MOVE && ev.getX() > downX;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        if (downX < 0) return super.onTouchEvent(ev);
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                return true;
            case MotionEvent.ACTION_MOVE:
                progress = Math.min(1f, Math.max(0f, (ev.getX() - downX) / Math.max(1, leftEdgeSize)));
                invalidate();
                return true;
            case MotionEvent.ACTION_UP:
                boolean full = (ev.getX() - downX) >= leftEdgeSize;
                if (full && listener != null) {
                    listener.onFullSwipe(LEFT);
                } else {
                    close(LEFT);
                }
                return true;
            default:
                close(LEFT);
                return true;
        }
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        super.dispatchDraw(canvas);
        if (progress <= 0) return;
        float radius = leftEdgeSize / 2f * progress;
        float cy = getHeight() / 2f;
        canvas.drawCircle(0, cy, radius, paint);
        if (leftDrawable != null) {
            int half = (int) (radius / 2);
            leftDrawable.setBounds(0, (int) cy - half, 2 * half, (int) cy + half);
            leftDrawable.draw(canvas);
        }
    }
}
