// Stand-in for the TextDrawable library: a text drawn on a solid round rectangle or circle.
package com.amulyakhare.textdrawable;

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

public class TextDrawable extends ShapeDrawable {
    private final String text;
    private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    private TextDrawable(Shape shape, String text, int color, Typeface font) {
        super(shape);
        this.text = text;
        getPaint().setColor(color);
        textPaint.setColor(Color.WHITE);
        textPaint.setTextAlign(Paint.Align.CENTER);
        textPaint.setTypeface(font);
    }

    public static IShapeBuilder builder() {
        return new Builder();
    }

    @Override
    public void draw(Canvas canvas) {
        super.draw(canvas);
        Rect bounds = getBounds();
        textPaint.setTextSize(Math.min(bounds.width(), bounds.height()) / 2f);
        float baseline = bounds.centerY() - (textPaint.descent() + textPaint.ascent()) / 2;
        canvas.drawText(text, bounds.centerX(), baseline, textPaint);
    }

    public interface IShapeBuilder {
        IConfigBuilder beginConfig();

        TextDrawable buildRoundRect(String text, int color, int radius);

        TextDrawable buildRound(String text, int color);
    }

    /**
     * This stub offers only useFont; the library's config builder also sets text colour, font
     * size, bold, upper case, border, width and height.
     */
    public interface IConfigBuilder {
        IConfigBuilder useFont(Typeface font);

        IShapeBuilder endConfig();
    }

    public static class Builder implements IShapeBuilder, IConfigBuilder {
        private Typeface font = Typeface.DEFAULT;

        /** Begins the font settings. */
        public IConfigBuilder beginConfig() {
            return this;
        }

        public IConfigBuilder useFont(Typeface font) {
            this.font = font;
            return this;
        }

        /** Ends the font settings. */
        public IShapeBuilder endConfig() {
            return this;
        }

        /** The text on a round rectangle with the given corner radius. */
        public TextDrawable buildRoundRect(String text, int color, int radius) {
            float[] radii = new float[8];
            Arrays.fill(radii, radius);
            return new TextDrawable(new RoundRectShape(radii, null, null), text, color, font);
        }

        /** The text on a circle. */
        public TextDrawable buildRound(String text, int color) {
            return new TextDrawable(new OvalShape(), text, color, font);
        }
    }
}
