// Stand-in for the Baidu map SDK's Point (com.baidu.platform.comapi.basestruct): a point in Mercator metres.
package com.baidu.platform.comapi.basestruct;

public class Point {
    public double x;
    public double y;

    public Point(double x, double y) {
        this.x = x;
        this.y = y;
    }

    @Override
    public String toString() {
        return "Point(" + x + ", " + y + ")";
    }
}
