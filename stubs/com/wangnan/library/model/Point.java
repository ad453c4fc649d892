// Stand-in for GestureLockView (com.wangnan:gesturelockview, class com.wangnan.library.model.Point): one point of the gesture grid, its centre and radius in pixels.
package com.wangnan.library.model;

public class Point {

    public float x;
    public float y;
    public float radius;

    public Point(float x, float y, float radius) {
        this.x = x;
        this.y = y;
        this.radius = radius;
    }
}
