/*
 * Replaces the view's touch listener with one that posts the listener's callback to the given
 * handler delayMillis after each finger-down. The post is cancelled on lift, on cancel, or when
 * the finger moves beyond the system touch slop.
 */
package com.cydarel.house.utils;

import android.os.Handler;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;

/**
 * A long press of a chosen length: holding the view that long, without moving off it, runs the
 * listener.
 */
public class LongClickUtils {

    public static void setLongClick(final Handler handler, final View view, final long delayMillis,
                                    final View.OnLongClickListener listener) {
        final Runnable press = new Runnable() {
            @Override
            public void run() {
                listener.onLongClick(view);
            }
        };
        // Touch slop is the distance in pixels a finger may drift and still count as holding
        // still. It is read once, when the listener is installed.
        final int slop = ViewConfiguration.get(view.getContext()).getScaledTouchSlop();
        view.setOnTouchListener(new View.OnTouchListener() {
            private float downX;
            private float downY;

            @Override
            public boolean onTouch(View v, MotionEvent event) {
                switch (event.getAction()) {
                    case MotionEvent.ACTION_DOWN:
                        downX = event.getX();
                        downY = event.getY();
                        // Removing any pending press first keeps a repeated finger-down from
                        // queuing two calls.
                        handler.removeCallbacks(press);
                        handler.postDelayed(press, delayMillis);
                        break;
                    case MotionEvent.ACTION_MOVE:
                        if (Math.abs(event.getX() - downX) > slop || Math.abs(event.getY() - downY) > slop) {
                            handler.removeCallbacks(press);
                        }
                        break;
                    case MotionEvent.ACTION_UP:
                    case MotionEvent.ACTION_CANCEL:
                        handler.removeCallbacks(press);
                        break;
                }
                // Returning true consumes every event, so the view's own click and long-click
                // handling never receive them.
                return true;
            }
        });
    }
}
