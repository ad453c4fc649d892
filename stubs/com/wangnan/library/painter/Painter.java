// Stand-in for GestureLockView (com.wangnan:gesturelockview, class com.wangnan.library.painter.Painter): draws the gesture grid's points in their three states and the line through the chosen points. The int of drawLines is taken to be the line colour (a guess: the callers only pass it on).
package com.wangnan.library.painter;

import android.graphics.Canvas;
import android.graphics.Paint;

import com.wangnan.library.model.Point;

import java.util.List;

public abstract class Painter {

    protected final Paint linePaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    protected Painter() {
        linePaint.setStyle(Paint.Style.STROKE);
        linePaint.setStrokeCap(Paint.Cap.ROUND);
        linePaint.setStrokeJoin(Paint.Join.ROUND);
    }

    public abstract void drawNormalPoint(Point point, Canvas canvas, Paint paint);

    public abstract void drawPressPoint(Point point, Canvas canvas, Paint paint);

    public abstract void drawErrorPoint(Point point, Canvas canvas, Paint paint);

    /**
     * Joins the chosen points in order and, from the last one, on to the finger at (eventX,
     * eventY). The stroke is a tenth of the first point's radius.
     */
    public void drawLines(List<Point> points, float eventX, float eventY, int color, Canvas canvas) {
        if (points == null || points.isEmpty()) {
            return;
        }
        linePaint.setColor(color);
        linePaint.setStrokeWidth(points.get(0).radius / 10.0F);
        for (int i = 1; i < points.size(); i++) {
            Point from = points.get(i - 1);
            Point to = points.get(i);
            canvas.drawLine(from.x, from.y, to.x, to.y, linePaint);
        }
        Point last = points.get(points.size() - 1);
        canvas.drawLine(last.x, last.y, eventX, eventY, linePaint);
    }
}
