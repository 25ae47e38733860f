/*
 * Shows the dashboard's recently assigned study material in a RecyclerView, one row per list
 * element with its title and a kind label. MyViewHolder caches a row's two text views once,
 * onBindViewHolder fills them from the element at that position, and a tap passes the row's
 * adapter position to the listener. The static kind helper is also used by
 * DashboardVideoListAdapter, so both dashboard cards label items alike.
 */
package com.dashboard.Adapter;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.tech.sharInstitute.FilterListItemSelected;
import com.tech.vvacademy.R;
import com.dashboard.viewmodel.RecentlyStudyMaterialAssigned;

import java.util.ArrayList;

/**
 * The dashboard's study material card: one row per recently assigned item (title and kind); a tap
 * hands the row's position to the listener.
 */
public class DashboardStudyContentAdapter extends RecyclerView.Adapter<DashboardStudyContentAdapter.MyViewHolder> {

    /**
     * This is the caller's own list, which getItemCount and onBindViewHolder read directly; after
     * changing it, the caller has to notify the adapter.
     */
    private final ArrayList<RecentlyStudyMaterialAssigned> list;
    private final Activity context;
    private final FilterListItemSelected listener;

    public DashboardStudyContentAdapter(ArrayList<RecentlyStudyMaterialAssigned> list, Activity context, FilterListItemSelected listener) {
        this.list = list;
        this.context = context;
        this.listener = listener;
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new MyViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.dash_study_content_item, parent, false));
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, int position) {
        RecentlyStudyMaterialAssigned item = list.get(position);
        holder.title.setText(item.ContentTitle);
        holder.kind.setText(kind(context, item));
        // The position is read when the row is tapped, not captured at bind time, so it still
        // matches the list after rows above it are inserted or removed.
        holder.itemView.setOnClickListener(v -> listener.ItemSelected(holder.getAdapterPosition()));
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    /** "Live class", or the kind its ContentType names (1 notes, 2 PDF, 3 and 4 video). */
    static String kind(Activity context, RecentlyStudyMaterialAssigned item) {
        // A live event or a played live recording is labelled live whatever its ContentType, so
        // this check must come first.
        if (item.IsLiveEvent || item.IsplayliveRecord) {
            return context.getString(R.string.content_live);
        }
        // ContentType is compared as text; calling "1".equals tolerates a null ContentType without
        // throwing.
        if ("1".equals(item.ContentType)) {
            return context.getString(R.string.content_notes);
        } else if ("2".equals(item.ContentType)) {
            return context.getString(R.string.content_pdf);
        }
        // Every other value, including "3", "4", null or anything unexpected, is labelled video.
        return context.getString(R.string.content_video);
    }

    static class MyViewHolder extends RecyclerView.ViewHolder {
        final TextView title;
        final TextView kind;

        MyViewHolder(View itemView) {
            super(itemView);
            title = itemView.findViewById(R.id.content_title);
            kind = itemView.findViewById(R.id.content_kind);
        }
    }
}
