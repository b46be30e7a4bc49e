// Stand-in for a text drawable library (under the names the app calls): a text drawn on a solid
// round rectangle or circle.
package c.a.a;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.Typeface;
import android.graphics.drawable.ShapeDrawable;
import android.graphics.drawable.shapes.OvalShape;
import android.graphics.drawable.shapes.RoundRectShape;
import android.graphics.drawable.shapes.Shape;

import java.util.Arrays;

public class a_2 extends ShapeDrawable {
    private final String text;
    private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    private a_2(Shape shape, String text, int color, Typeface font) {
        super(shape);
        this.text = text;
        getPaint().setColor(color);
        textPaint.setColor(Color.WHITE);
        textPaint.setTextAlign(Paint.Align.CENTER);
        textPaint.setTypeface(font);
    }

    public static d_2 a() {
        return new d_2();
    }

    @Override
    public void draw(Canvas canvas) {
        super.draw(canvas);
        Rect bounds = getBounds();
        textPaint.setTextSize(Math.min(bounds.width(), bounds.height()) / 2f);
        float baseline = bounds.centerY() - (textPaint.descent() + textPaint.ascent()) / 2;
        canvas.drawText(text, bounds.centerX(), baseline, textPaint);
    }

    public static class d_2 {
        private Typeface font = Typeface.DEFAULT;

        /** Begins the font settings. */
        public d_2 d() {
            return this;
        }

        public d_2 e(Typeface font) {
            this.font = font;
            return this;
        }

        /** Ends the font settings. */
        public d_2 a() {
            return this;
        }

        /** The text on a round rectangle with the given corner radius. */
        public a_2 c(String text, int color, int radius) {
            float[] radii = new float[8];
            Arrays.fill(radii, radius);
            return new a_2(new RoundRectShape(radii, null, null), text, color, font);
        }

        /** The text on a circle. */
        public a_2 b(String text, int color) {
            return new a_2(new OvalShape(), text, color, font);
        }
    }
}
