/*
 * Binds a private copy of a chapter list to rows of booklet_chapter_item, showing each chapter's
 * name and description. The constructor fills the copy and setList replaces it. A tap passes the
 * row's adapter position to the FilterListItemSelected given at construction.
 */
package com.studymaterial.Adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.studymaterial.Bean.ChapterList;
import com.tech.sharInstitute.FilterListItemSelected;
import com.tech.vvacademy.R;

import java.util.ArrayList;
import java.util.List;

/**
 * Lists the chapters of a booklet: name and description. A tap reports the row's position.
 */
public class BookletChapterListAdapter extends RecyclerView.Adapter<BookletChapterListAdapter.MyViewHolder> {
    private Context contxt;
    /**
     * The constructor and setList copy into this list, so later changes to the caller's list show
     * only after setList; a null list throws.
     */
    private ArrayList<ChapterList> chapterList = new ArrayList<>();
    private FilterListItemSelected filterListItemSelected;

    public BookletChapterListAdapter(ArrayList<ChapterList> list, Context context, FilterListItemSelected filterListItemSelected) {
        this.chapterList.addAll(list);
        this.contxt = context;
        this.filterListItemSelected = filterListItemSelected;
    }

    public void setList(List<ChapterList> list) {
        this.chapterList.clear();
        this.chapterList.addAll(list);
        // Rebinds every row, which also refreshes the positions captured by the click listeners.
        this.notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return chapterList.size();
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.booklet_chapter_item, parent, false);
        return new MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, final int position) {
        ChapterList chapter = chapterList.get(position);
        holder.chapterName.setText(chapter.ChapterName);
        holder.chapterDescription.setText(chapter.ChapterDescription);
        // A null or blank description hides the view, so no empty line stays in the row.
        holder.chapterDescription.setVisibility(chapter.ChapterDescription == null
                || chapter.ChapterDescription.trim().isEmpty() ? View.GONE : View.VISIBLE);
        // The position is captured at bind time; it stays right because every list change goes
        // through setList's full refresh.
        holder.itemView.setOnClickListener(v -> filterListItemSelected.ItemSelected(position));
    }

    public class MyViewHolder extends RecyclerView.ViewHolder {
        TextView chapterName, chapterDescription;

        private MyViewHolder(View view) {
            super(view);
            chapterName = view.findViewById(R.id.chapter_name);
            chapterDescription = view.findViewById(R.id.chapter_description);
        }
    }
}
