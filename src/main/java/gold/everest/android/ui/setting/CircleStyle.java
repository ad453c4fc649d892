package gold.everest.android.ui.setting;

import android.graphics.Canvas;
import android.graphics.Paint;

import com.wangnan.library.c.a;
import com.wangnan.library.d.b;

import java.util.List;

public class CircleStyle extends b {

    @Override
    public void a(a point, Canvas canvas, Paint paint) {
        // Draws a filled dot of radius c/3 inside a ring of radius c. For c = 60 that is a dot of
        // 20 and a ring stroked 3 wide. The paint is left in STROKE style afterwards.
        paint.setStyle(Paint.Style.FILL);
        canvas.drawCircle(point.a, point.b, point.c / 3.0F, paint);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(point.c / 20.0F);
        canvas.drawCircle(point.a, point.b, point.c, paint);
    }

    @Override
    public void b(a point, Canvas canvas, Paint paint) {
        // Uses whatever style and width the paint already has, so after a() or c() this dot is
        // drawn hollow.
        canvas.drawCircle(point.a, point.b, point.c / 3.0F, paint);
    }

    @Override
    public void c(a point, Canvas canvas, Paint paint) {
        paint.setStyle(Paint.Style.FILL);
        canvas.drawCircle(point.a, point.b, point.c / 3.0F, paint);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(point.c / 20.0F);
        canvas.drawCircle(point.a, point.b, point.c, paint);
    }

    @Override
    public void a(List<a> points, float x, float y, int index, Canvas canvas) {
        super.a(points, x, y, index, canvas);
    }
}
