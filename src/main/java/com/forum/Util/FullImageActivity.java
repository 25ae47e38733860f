/*
 * Shows one forum image at full size inside a zoomable container, or closes at once when no image
 * can be built. The Base64 extra is decoded to bytes and then to a bitmap. If decoding fails, the
 * user sees a toast and the activity finishes before any layout is set. The action bar's up arrow
 * also finishes the activity.
 */
package com.forum.Util;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.util.Base64;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.tech.customImageView.ZoomView;
import com.tech.vvacademy.R;

/**
 * A forum attachment at full size, zoomable. The image comes as the extra "image": a JPEG in
 * Base64 (DEFAULT flags).
 */
public class FullImageActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setTitle(R.string.forum_image);
        }
        Bitmap image = null;
        try {
            // A missing extra turns into the text "null" through String.valueOf rather than a null
            // pointer. Input that is not Base64 throws IllegalArgumentException, which is caught
            // here, and bytes that are not an image make decodeByteArray return null.
            byte[] bytes = Base64.decode(String.valueOf(getIntent().getStringExtra("image")), Base64.DEFAULT);
            image = BitmapFactory.decodeByteArray(bytes, 0, bytes.length);
        } catch (IllegalArgumentException e) {
            e.printStackTrace();
        }
        // Both failure paths leave image null, so one check covers them; return stops onCreate
        // before any content view is set.
        if (image == null) {
            Toast.makeText(this, "Image not available", Toast.LENGTH_SHORT).show();
            finish();
            return;
        }
        // The layout is inflated without a parent and wrapped in ZoomView, so pinch and pan act on
        // the whole layout; findViewById below works only once setContentView has run.
        View view = LayoutInflater.from(this).inflate(R.layout.forum_full_image, null);
        ZoomView zoomView = new ZoomView(this);
        zoomView.addView(view);
        setContentView(zoomView);
        ((ImageView) findViewById(R.id.forum_full_image)).setImageBitmap(image);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            finish();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }
}
