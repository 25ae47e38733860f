/*
 * Shows the dashboard's recently assigned videos in a RecyclerView, one row per list element with
 * a cover image, a title and a kind label. Rows are inflated once into MyViewHolder and filled on
 * bind, and a tap reports the row's adapter position to the listener. The label comes from
 * DashboardStudyContentAdapter.kind, so both dashboard cards word it the same way.
 */
package com.dashboard.Adapter;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.tech.sharInstitute.FilterListItemSelected;
import com.tech.vvacademy.R;
import com.dashboard.viewmodel.RecentlyStudyMaterialAssigned;

import java.util.ArrayList;

/**
 * The dashboard's video card: one row per recently assigned video (cover, title, kind); a tap
 * hands the row's position to the listener.
 */
public class DashboardVideoListAdapter extends RecyclerView.Adapter<DashboardVideoListAdapter.MyViewHolder> {

    private final ArrayList<RecentlyStudyMaterialAssigned> list;
    private final Activity context;
    private final FilterListItemSelected listener;

    public DashboardVideoListAdapter(ArrayList<RecentlyStudyMaterialAssigned> list, Activity context, FilterListItemSelected listener) {
        this.list = list;
        this.context = context;
        this.listener = listener;
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new MyViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.dash_video_list_item, parent, false));
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, int position) {
        RecentlyStudyMaterialAssigned item = list.get(position);
        holder.title.setText(item.ContentTitle);
        holder.kind.setText(DashboardStudyContentAdapter.kind(context, item));
        // Glide loads the cover asynchronously into the recycled view and shows the same default
        // drawable while loading and when the load fails. A reused row therefore does not keep
        // showing the previous item's cover.
        Glide.with(context)
                .load(item.ContentCoverImage)
                .placeholder(R.drawable.video_def)
                .error(R.drawable.video_def)
                .into(holder.cover);
        // Reads the position at tap time, so it follows rows inserted or removed since this row
        // was bound.
        holder.itemView.setOnClickListener(v -> listener.ItemSelected(holder.getAdapterPosition()));
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    static class MyViewHolder extends RecyclerView.ViewHolder {
        final ImageView cover;
        final TextView title;
        final TextView kind;

        MyViewHolder(View itemView) {
            super(itemView);
            cover = itemView.findViewById(R.id.video_cover);
            title = itemView.findViewById(R.id.content_title);
            kind = itemView.findViewById(R.id.content_kind);
        }
    }
}
