/*
 * Replaces ImageView's drawing: onDraw never calls super, so the circle it paints is the only
 * thing drawn. It turns the drawable into a bitmap and wraps it in a BitmapShader whose matrix
 * scales and centres it over the padded area. It then fills a circle with that shader.
 */
package com.velnevik.stroetest.ui;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.Shader;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.widget.ImageView;

/**
 * An ImageView that draws its image scaled to fill the view (centre crop) and clipped to the
 * largest circle that fits.
 */
public class CircleImageView extends ImageView {
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Matrix shaderMatrix = new Matrix();

    public CircleImageView(Context context) {
        super(context);
    }

    public CircleImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CircleImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        Drawable drawable = getDrawable();
        int width = getWidth() - getPaddingLeft() - getPaddingRight();
        int height = getHeight() - getPaddingTop() - getPaddingBottom();
        // With no drawable, or no room inside the padding, nothing is drawn.
        if (drawable == null || width <= 0 || height <= 0) {
            return;
        }
        Bitmap bitmap = toBitmap(drawable, width, height);
        BitmapShader shader = new BitmapShader(bitmap, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP);
        // Takes the larger ratio so the bitmap covers both sides: a 200x100 bitmap in a 100x100
        // area gives max(0.5, 1) = 1.
        float scale = Math.max((float) width / bitmap.getWidth(), (float) height / bitmap.getHeight());
        shaderMatrix.setScale(scale, scale);
        // Centres the overflow: in that case x moves by (100 - 200) / 2 = -50, which cuts 50 px
        // off each side.
        shaderMatrix.postTranslate(getPaddingLeft() + (width - bitmap.getWidth() * scale) / 2f,
                getPaddingTop() + (height - bitmap.getHeight() * scale) / 2f);
        shader.setLocalMatrix(shaderMatrix);
        paint.setShader(shader);
        // The circle fits the shorter side: a 100x60 area gives a radius of 30.
        float radius = Math.min(width, height) / 2f;
        canvas.drawCircle(getPaddingLeft() + width / 2f, getPaddingTop() + height / 2f, radius, paint);
    }

    /**
     * Draws the drawable into a bitmap of its own size, or of the view's size when it has none
     * (a colour, for instance).
     */
    private static Bitmap toBitmap(Drawable drawable, int width, int height) {
        int bitmapWidth = drawable.getIntrinsicWidth() > 0 ? drawable.getIntrinsicWidth() : width;
        int bitmapHeight = drawable.getIntrinsicHeight() > 0 ? drawable.getIntrinsicHeight() : height;
        Bitmap bitmap = Bitmap.createBitmap(bitmapWidth, bitmapHeight, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        // The bounds are saved and put back, so drawing into the bitmap does not change where the
        // drawable is placed elsewhere.
        Rect bounds = drawable.copyBounds();
        drawable.setBounds(0, 0, bitmapWidth, bitmapHeight);
        drawable.draw(canvas);
        drawable.setBounds(bounds);
        return bitmap;
    }
}
