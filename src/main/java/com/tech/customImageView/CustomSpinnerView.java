/*
 * A Spinner that draws the section_dropdown image on top of its normal content each time it draws.
 */
package com.tech.customImageView;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.drawable.BitmapDrawable;
import android.util.AttributeSet;
import android.widget.Spinner;

import com.tech.vvacademy.R;

public class CustomSpinnerView extends Spinner {
    Bitmap bitmap;
    Context context;

    public CustomSpinnerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CustomSpinnerView(Context context) {
        super(context);
        this.context = context;
    }


    public CustomSpinnerView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Looked up on every draw and cast to BitmapDrawable, so the resource must be a bitmap
        // drawable or the cast throws.
        BitmapDrawable bitmapDraw = (BitmapDrawable) getResources().getDrawable(R.drawable.section_dropdown);

        if (bitmapDraw.getBitmap() != null) {

             bitmap = bitmapDraw.getBitmap();
            // Drawn at x = 10 and y = half the bitmap's own height, so a 40-pixel-tall image sits
            // 20 pixels down.
            canvas.drawBitmap(bitmap, 10, bitmap.getHeight() / 2, null);
        }
    }
}
