/*
 * Shows a list of image paths as fixed-size previews in a RecyclerView, and a tap on a preview
 * opens it full screen. The constructor copies the given list, so later changes to the caller's
 * list do not reach the adapter. For each path, the part after the last backslash is taken as a
 * file name and looked up in the local subjective-paper folder. Glide loads that local file when
 * it exists and the original path otherwise.
 */
package com.result.Adapter;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.result.Activity.FullImageActivity;
import com.tech.vvacademy.R;
import com.zalvitec.util.CommonUtils;

import java.io.File;
import java.util.ArrayList;

public class PreviewAdapter extends RecyclerView.Adapter<PreviewAdapter.MyViewHolder> {
    /**
     * Every preview gets the same size. It is width wide and half of height minus 100 pixels tall.
     */
    private int width, height;
    private Context context;
    private ArrayList<String> arrayList = new ArrayList<>();

    public PreviewAdapter(Context context, ArrayList<String> arrayList, int width, int height) {
        this.arrayList.addAll(arrayList);
        this.context = context;
        this.width = width;
        this.height = height;
    }

    @Override
    public int getItemCount() {
        return arrayList.size();
    }

    @Override
    public PreviewAdapter.MyViewHolder onCreateViewHolder(ViewGroup parent, int position) {
        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.aa_preview_fragment_item, parent, false);
        return new MyViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(PreviewAdapter.MyViewHolder holder, int i) {
        int position = holder.getAdapterPosition();
        // Use a locally stored copy of the image when available, otherwise load from the original path
        String strings[] = arrayList.get(position).split("\\\\");
        String imagename = strings[strings.length - 1];
        // The file name is appended directly to the folder string, and no separator is added here.
        File imgFile = new File(CommonUtils.getSubjectivePaperFilePath(context) + imagename);
        if(imgFile.exists()){
            Glide.with(context)
                    .load(imgFile)
                    .placeholder(R.drawable.image_not_found)
                    .into(holder.previewImageView);
        }else{
            // Only this remote branch sets an error drawable; the local branch shows only the
            // placeholder while loading.
            Glide.with(context)
                    .load(arrayList.get(position))
                    .error(R.drawable.image_not_found)
                    .placeholder(R.drawable.image_not_found)
                    .into(holder.previewImageView);
        }

        // For example, with height 1000 the image is 1000/2 - 100 = 400 pixels tall.
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(width, (height/2 - 100));
        holder.previewImageView.setLayoutParams(params);
        holder.previewImageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(context, FullImageActivity.class);
                // The extra carries the original path, not the local copy, even when the local
                // copy was shown.
                intent.putExtra("image_path", arrayList.get(position));
                context.startActivity(intent);
            }
        });
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    public class MyViewHolder extends RecyclerView.ViewHolder {
        ImageView previewImageView;
        private MyViewHolder(View view) {
            super(view);
            previewImageView = view.findViewById(R.id.preview_item_image_view);
        }
    }
}
