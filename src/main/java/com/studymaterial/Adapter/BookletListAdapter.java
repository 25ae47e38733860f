/*
 * Binds a private copy of a booklet list to rows of booklet_list_item: the name, the chapter count
 * and a cover loaded with Glide. setList replaces the copy and refreshes all rows. A tap passes
 * the row's position to the FilterListItemSelected given at construction.
 */
package com.studymaterial.Adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.studymaterial.Bean.Booklet_bean;
import com.tech.sharInstitute.FilterListItemSelected;
import com.tech.vvacademy.R;

import java.util.ArrayList;
import java.util.List;

/**
 * Lists booklets: cover, name and chapter count. A tap reports the row's position.
 */
public class BookletListAdapter extends RecyclerView.Adapter<BookletListAdapter.MyViewHolder> {
    private Context contxt;
    /**
     * Filled by copying, so the caller's list can change without affecting the rows until setList;
     * a null list throws.
     */
    private ArrayList<Booklet_bean> bookletList = new ArrayList<>();
    private FilterListItemSelected filterListItemSelected;

    public BookletListAdapter(ArrayList<Booklet_bean> list, Context context, FilterListItemSelected filterListItemSelected) {
        this.bookletList.addAll(list);
        this.contxt = context;
        this.filterListItemSelected = filterListItemSelected;
    }

    public void setList(List<Booklet_bean> list) {
        this.bookletList.clear();
        this.bookletList.addAll(list);
        this.notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return bookletList.size();
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.booklet_list_item, parent, false);
        return new MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, final int position) {
        Booklet_bean booklet = bookletList.get(position);
        holder.bookletName.setText(booklet.BookletName);
        // A count of 12 reads "12 Chapters"; a null count leaves the text empty rather than
        // showing "null Chapters".
        holder.chapterCount.setText(booklet.TotalChapterCount != null ? booklet.TotalChapterCount + " Chapters" : "");
        // Glide ties the request to contxt's lifecycle and shows bookletimage while loading and
        // when the load fails. into() cancels any earlier request on the same view, so a recycled
        // row does not receive an older cover. Web addresses are fetched through
        // ApiBaseGlideModule's loader.
        Glide.with(contxt).load(booklet.BookletCoverImage).placeholder(R.drawable.bookletimage)
                .error(R.drawable.bookletimage).into(holder.cover);
        // The captured position is kept current by setList's full refresh.
        holder.itemView.setOnClickListener(v -> filterListItemSelected.ItemSelected(position));
    }

    public class MyViewHolder extends RecyclerView.ViewHolder {
        TextView bookletName, chapterCount;
        ImageView cover;

        private MyViewHolder(View view) {
            super(view);
            bookletName = view.findViewById(R.id.booklet_name);
            chapterCount = view.findViewById(R.id.booklet_chapter_count);
            cover = view.findViewById(R.id.booklet_cover);
        }
    }
}
