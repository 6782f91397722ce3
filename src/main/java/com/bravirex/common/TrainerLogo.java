package com.bravirex.common;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.drawable.Drawable;

// A course tile: the style's drawable with two lines of text on it.
public class TrainerLogo extends Drawable {

    private final Drawable background;
    private final String[] lines;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final float density;

    public TrainerLogo(Context context, int logoStyle, String[] lines) {
        this.background = context.getDrawable(logoStyle);
        this.lines = lines;
        density = context.getResources().getDisplayMetrics().density;
        paint.setColor(Color.WHITE);
        paint.setTextAlign(Paint.Align.CENTER);
        paint.setTextSize(16 * density);
    }

    @Override
    public void draw(Canvas canvas) {
        background.setBounds(getBounds());
        background.draw(canvas);
        float x = getBounds().exactCenterX();
        float y = getBounds().exactCenterY();
        canvas.drawText(lines[0], x, y - 4 * density, paint);
        canvas.drawText(lines[1], x, y + 16 * density, paint);
    }

    @Override
    public int getIntrinsicWidth() {
        return (int) (200 * density);
    }

    @Override
    public int getIntrinsicHeight() {
        return (int) (64 * density);
    }

    @Override
    public void setAlpha(int alpha) {
        paint.setAlpha(alpha);
        background.mutate().setAlpha(alpha);
    }

    @Override
    public void setColorFilter(ColorFilter colorFilter) {
        paint.setColorFilter(colorFilter);
    }

    @Override
    public int getOpacity() {
        return PixelFormat.TRANSLUCENT;
    }
}
