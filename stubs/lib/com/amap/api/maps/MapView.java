/* Stand-in for the AMap map SDK (not served by the registry): the view that holds a map. It draws
   nothing; a touch is passed to the map as a tap at its point, and a click with no touch (such as
   performClick) as a click on the map at the camera's centre. */
package com.amap.api.maps;

import android.content.Context;
import android.os.Bundle;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

public class MapView extends View {
    private AMap map;
    private boolean touched;
    private float touchX;
    private float touchY;

    public MapView(Context context) {
        super(context);
    }

    public MapView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** Makes the map; {@link #getMap()} answers null before this. */
    public void onCreate(Bundle savedInstanceState) {
        if (map == null) map = new AMap();
    }

    public AMap getMap() {
        return map;
    }

    /** Nothing is drawn, so there is no rendering to resume. */
    public void onResume() {
    }

    /** Nothing is drawn, so there is no rendering to pause. */
    public void onPause() {
    }

    /** Drops the map with its markers; later touches reach nothing. */
    public void onDestroy() {
        map = null;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (map == null) return super.onTouchEvent(event);
        if (event.getActionMasked() == MotionEvent.ACTION_UP) {
            touched = true;
            touchX = event.getX();
            touchY = event.getY();
            performClick();
        }
        return true;
    }

    @Override
    public boolean performClick() {
        boolean handled = super.performClick();
        if (map != null) {
            if (touched) {
                map.tap(touchX, touchY, getWidth(), getHeight());
            } else {
                map.click(map.getCameraPosition().target);
            }
            handled = true;
        }
        touched = false;
        return handled;
    }
}
