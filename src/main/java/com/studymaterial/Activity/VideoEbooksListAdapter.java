/*
 * The adapter keeps the list it is given, not a copy, so changes the caller makes show after a
 * notify call. Each row puts its group's ExamGroupName into exam_group_name and reports taps to
 * the FilterListItemSelected passed in.
 */
package com.studymaterial.Activity;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.studymaterial.Bean.Booklet_bean;
import com.tech.sharInstitute.FilterListItemSelected;
import com.tech.vvacademy.R;

import java.util.ArrayList;

/**
 * Lists the exam groups that have study material, by name. A tap reports the row's position.
 */
public class VideoEbooksListAdapter extends RecyclerView.Adapter<VideoEbooksListAdapter.MyViewHolder> {
    private FragmentActivity context;
    private ArrayList<Booklet_bean> examGroups;
    private FilterListItemSelected filterListItemSelected;

    public VideoEbooksListAdapter(FragmentActivity context, ArrayList<Booklet_bean> examGroups, FilterListItemSelected filterListItemSelected) {
        this.context = context;
        this.examGroups = examGroups;
        this.filterListItemSelected = filterListItemSelected;
    }

    @Override
    public int getItemCount() {
        return examGroups.size();
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflated from the parent's context with attachToRoot false, because RecyclerView adds
        // the row view itself.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.exam_group_item, parent, false);
        return new MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, final int position) {
        holder.examGroupName.setText(examGroups.get(position).ExamGroupName);
        // The listener reports the position the row had when it was bound, so rows must be rebound
        // after the list changes for taps to match.
        holder.itemView.setOnClickListener(v -> filterListItemSelected.ItemSelected(position));
    }

    public class MyViewHolder extends RecyclerView.ViewHolder {
        TextView examGroupName;

        private MyViewHolder(View view) {
            super(view);
            // The name view is looked up once per holder, so binding does not search the layout
            // each time.
            examGroupName = view.findViewById(R.id.exam_group_name);
        }
    }
}
