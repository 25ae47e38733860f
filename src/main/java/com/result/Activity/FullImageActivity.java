/*
 * Shows one result image full screen inside a pinch-zoom container. The "image_path" extra names
 * the image, and a local copy in the subjective-paper folder is used when it exists; otherwise the
 * extra itself is loaded. The back button closes the screen.
 */
package com.result.Activity;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;

import androidx.appcompat.app.AppCompatActivity;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.tech.customImageView.ZoomView;
import com.tech.vvacademy.R;
import com.zalvitec.util.CommonUtils;

import java.io.File;

public class FullImageActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        CommonUtils.setStatusBarGradiant(this);
        super.onCreate(savedInstanceState);

        LayoutInflater inflater = (LayoutInflater) this.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // The layout is inflated without a parent so that the ZoomView can hold it, and the whole
        // screen zooms together.
        View view = inflater.inflate(R.layout.full_image_activity, null);

        final ZoomView zoomview = new ZoomView(this);
        zoomview.addView(view);
        setContentView(zoomview);

        // This lookup works because the inflated layout is now inside the content view.
        ImageView imageView = findViewById(R.id.full_image_imageView);
        String strImagePath = getIntent().getStringExtra("image_path");
        // The split is on backslashes: "uploads\p1.jpg" gives "p1.jpg". A path without backslashes
        // is used whole as the file name.
        String[] array = strImagePath.split("\\\\");
        String strFileName = array[array.length - 1];
        File imgFile = new File(CommonUtils.getSubjectivePaperFilePath(this) + strFileName);

        if (imgFile.exists()) {
            Glide.with(this).load(imgFile).into(imageView);
        } else {

            // A missing or failed remote image shows the image_not_found drawable.
            RequestBuilder requestBuilder = null;
            requestBuilder = Glide.with(this)
                    .load(strImagePath)
                    .placeholder(R.drawable.image_not_found)
                    .error(R.drawable.image_not_found);
            requestBuilder.into(imageView);
        }
        findViewById(R.id.backbtn).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

    }
}
