/*
 * Draws a rectangle filling the view in a fixed colour, transformed by a 3D turn about the Y axis
 * and a scale. rotateDegree and scaleValue are public fields read only in onDraw, so whoever
 * changes them must invalidate the view for the change to show.
 */
package com.store.comic.mvvm.view.widget;

import android.content.Context;
import android.graphics.Camera;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

/**
 * A book's front cover over the view below it: turned about its left edge by rotateDegree (Y axis)
 * and scaled by scaleValue from that edge; OpenBookUpdateListener animates both.
 */
public class OpenBookView extends View {
    public float rotateDegree;
    public float scaleValue = 1f;
    /** How much the cover grows when fully open. */
    public final float scaleOffset = 0.5f;
    private final Camera camera = new Camera();
    private final Matrix matrix = new Matrix();
    private final Paint cover = new Paint();

    public OpenBookView(Context context, AttributeSet attrs) {
        super(context, attrs);
        cover.setColor(Color.rgb(0x81, 0x81, 0xFF));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float middle = getHeight() / 2f;
        camera.save();
        camera.rotateY(rotateDegree);
        camera.getMatrix(matrix);
        camera.restore();
        // Shifts the camera's pivot to the vertical middle so the turn is centred on the view's
        // height. x stays 0, so the left edge is the hinge and stays in place.
        matrix.preTranslate(0, -middle);
        matrix.postTranslate(0, middle);
        matrix.postScale(scaleValue, scaleValue, 0, middle);
        canvas.save();
        canvas.concat(matrix);
        canvas.drawRect(0, 0, getWidth(), getHeight(), cover);
        canvas.restore();
    }
}
