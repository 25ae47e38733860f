/*
 * Lists the courses offered at registration and marks the one the user taps. The selected position
 * is kept in the adapter, every row is rebound when the selection changes, and the listener
 * receives the position. The adapter does not copy the list, so the caller owns the list it passes
 * in.
 */
package com.login.Activity;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.login.Bean.Courselist;
import com.result.FilterListItemSelected;
import com.tech.vvacademy.R;

import java.util.ArrayList;

/**
 * The course grid of the registration; the tapped course is marked and reported.
 */
public class CourseListAdapter extends RecyclerView.Adapter<CourseListAdapter.ViewHolder> {

    private final Context context;
    private final ArrayList<Courselist> courselists;
    private final FilterListItemSelected listener;
    /**
     * -1 means no row is marked yet.
     */
    private int selected = -1;

    public CourseListAdapter(Context context, ArrayList<Courselist> courselists, FilterListItemSelected listener) {
        this.context = context;
        this.courselists = courselists;
        this.listener = listener;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(context).inflate(R.layout.course_list_item, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        holder.course_name.setText(courselists.get(position).CourseName);
        // setSelected drives the TextView's selected state, so the layout's selectors can draw the
        // marked course.
        holder.course_name.setSelected(position == selected);
        holder.itemView.setOnClickListener(view -> {
            // The holder's current position is read at tap time, because the bound position can be
            // stale after the list changes.
            selected = holder.getAdapterPosition();
            // A full rebind clears the old mark and draws the new one.
            notifyDataSetChanged();
            // The listener gets the index into courselists, not the course id.
            listener.ItemSelected(selected);
        });
    }

    @Override
    public int getItemCount() {
        return courselists.size();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        final TextView course_name;

        ViewHolder(View itemView) {
            super(itemView);
            course_name = itemView.findViewById(R.id.course_name);
        }
    }
}
