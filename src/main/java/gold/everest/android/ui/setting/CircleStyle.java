package gold.everest.android.ui.setting;

import android.graphics.Canvas;
import android.graphics.Paint;

import com.wangnan.library.model.Point;
import com.wangnan.library.painter.Painter;

import java.util.List;

public class CircleStyle extends Painter {

    @Override
    public void drawNormalPoint(Point point, Canvas canvas, Paint paint) {
        // Draws a filled dot of radius/3 inside a ring of the full radius. For radius = 60 that is a dot of
        // 20 and a ring stroked 3 wide. The paint is left in STROKE style afterwards.
        paint.setStyle(Paint.Style.FILL);
        canvas.drawCircle(point.x, point.y, point.radius / 3.0F, paint);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(point.radius / 20.0F);
        canvas.drawCircle(point.x, point.y, point.radius, paint);
    }

    @Override
    public void drawPressPoint(Point point, Canvas canvas, Paint paint) {
        // Uses whatever style and width the paint already has, so after drawNormalPoint() or drawErrorPoint() this dot is
        // drawn hollow.
        canvas.drawCircle(point.x, point.y, point.radius / 3.0F, paint);
    }

    @Override
    public void drawErrorPoint(Point point, Canvas canvas, Paint paint) {
        paint.setStyle(Paint.Style.FILL);
        canvas.drawCircle(point.x, point.y, point.radius / 3.0F, paint);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(point.radius / 20.0F);
        canvas.drawCircle(point.x, point.y, point.radius, paint);
    }

    @Override
    public void drawLines(List<Point> points, float x, float y, int index, Canvas canvas) {
        super.drawLines(points, x, y, index, canvas);
    }
}
