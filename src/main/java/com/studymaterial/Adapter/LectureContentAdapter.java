/*
 * Shows chapter content items in a RecyclerView using the lecture_item_design_layout row, with a
 * label and icon chosen from each item's contenttypeid. The adapter keeps its own copy of the
 * items, and setList replaces that copy. A row click passes the row's position to the
 * FilterListItemSelected callback, and the caller maps that index back to its data.
 * getItemViewType turns each item's type into a small integer, onCreateViewHolder inflates a row
 * for that integer, and onBindViewHolder fills the row using the same integer.
 */
package com.studymaterial.Adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.studymaterial.Activity.BookletChaptercontent;
import com.studymaterial.Bean.ChapterContent_Bean;
import com.tech.sharInstitute.FilterListItemSelected;
import com.tech.vvacademy.R;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

public class LectureContentAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Always non-null because it is initialised here, so getItemCount and setList never see a null
     * list; it holds copies of the caller's element references, not the caller's list object.
     */
    private ArrayList<ChapterContent_Bean> contentlist = new ArrayList<>();
    private Context contxt;
    private FilterListItemSelected filterListItemSelected;

    public LectureContentAdapter(ArrayList<ChapterContent_Bean> contentlist, Context context, FilterListItemSelected filterListItemSelected) {
        // The elements are copied into the adapter's own list, so later changes to the caller's
        // list are not seen until setList is called; a null argument throws here.
        this.contentlist.addAll(contentlist);
        this.contxt = context;
        this.filterListItemSelected = filterListItemSelected;

    }

    /**
     * Clears the adapter's copy, refills it from the given list, then redraws every row; the null
     * check always passes since the field is initialised, and a null argument throws from addAll.
     */
    public void setList(List<ChapterContent_Bean> list) {
        if (this.contentlist != null) {
            this.contentlist.clear();
            this.contentlist.addAll(list);
            this.notifyDataSetChanged();
        }
    }

    @Override
    public int getItemCount() {
        return contentlist.size();
    }

    @Override
    public int getItemViewType(int position) {
        // HTML content maps to type 1, file content to type 2, and any other id, including one
        // matching neither constant, to type 3, which is shown with the "Watch Now" label.
        if (contentlist.get(position).contenttypeid == BookletChaptercontent.CONTENTTYPE_HTML) {
            return 1;
        } else if (contentlist.get(position).contenttypeid == BookletChaptercontent.CONTENTTYPE_FILE) {
            return 2;
        } else {
            return 3;
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        // All three types inflate the same layout into the same holder class, so only the binding
        // differs; the null default is never reached because getItemViewType returns only 1, 2 or
        // 3.
        switch (viewType) {
            case 1:
                return new VideoTypeViewHolder(
                        LayoutInflater.from(parent.getContext()).inflate(
                                R.layout.lecture_item_design_layout, parent, false));

            case 2:
                return new VideoTypeViewHolder(
                        LayoutInflater.from(parent.getContext()).inflate(
                                R.layout.lecture_item_design_layout, parent, false));

            case 3:
                return new VideoTypeViewHolder(
                        LayoutInflater.from(parent.getContext()).inflate(
                                R.layout.lecture_item_design_layout, parent, false));

            default:
                return null;
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {

        // The holder's own view type picks the branch, so the label and icon always agree with the
        // type used when the row was created.
        switch (holder.getItemViewType()) {
            case 1:
                VideoTypeViewHolder page1HolderData = (VideoTypeViewHolder) holder;
                try {
                    page1HolderData.contenttTitle.setText(contentlist.get(position).ContentTitle);
                    page1HolderData.chapter_name.setText(contentlist.get(position).ChapterName);
                    page1HolderData.book_name.setText(contentlist.get(position).EbookName);
                    page1HolderData.watch_status.setText("View Content");
                    // The status text is hidden for HTML and file rows; the type-3 branch leaves
                    // it as the layout inflated it.
                    page1HolderData.content_status.setVisibility(View.GONE);
                    page1HolderData.center_image.setImageResource(R.drawable.html_def);
                    page1HolderData.mainLayout.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // position is the index captured at bind time, so a click reports the
                            // index the row had when it was last bound.
                            filterListItemSelected.ItemSelected(position);
                        }
                    });

                } catch (Exception ex) {
                    // A failure while binding is only logged, so the row may stay partly filled
                    // with values from an earlier bind.
                    ex.printStackTrace();
                }
                break;

            case 2:
                VideoTypeViewHolder page2HolderData = (VideoTypeViewHolder) holder;
                try {
                    page2HolderData.contenttTitle.setText(contentlist.get(position).ContentTitle);
                    page2HolderData.chapter_name.setText(contentlist.get(position).ChapterName);
                    page2HolderData.book_name.setText(contentlist.get(position).EbookName);

                    page2HolderData.watch_status.setText("Download");
                    page2HolderData.content_status.setVisibility(View.GONE);
                    page2HolderData.center_image.setImageResource(R.drawable.pdf_def);
                    page2HolderData.mainLayout.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            filterListItemSelected.ItemSelected(position);
                        }
                    });

                } catch (Exception ex) {
                    ex.printStackTrace();
                }
                break;
            case 3:
                VideoTypeViewHolder page3HolderData = (VideoTypeViewHolder) holder;
                try {
                    page3HolderData.contenttTitle.setText(contentlist.get(position).ContentTitle);
                    page3HolderData.chapter_name.setText(contentlist.get(position).ChapterName);
                    page3HolderData.book_name.setText(contentlist.get(position).EbookName);
                    page3HolderData.watch_status.setText("Watch Now");
                    page3HolderData.center_image.setImageResource(R.drawable.ic_play_36dp);
                    page3HolderData.mainLayout.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            filterListItemSelected.ItemSelected(position);
                        }
                    });

                } catch (Exception ex) {
                    ex.printStackTrace();
                }
                break;
        }
    }

    /**
     * Parses the string with the input pattern and reformats it as month, day and year; if parsing
     * fails, or the input is null, the original string is returned unchanged.
     */
    private String getDate(String time) {
        try {
            SimpleDateFormat input = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.ss", Locale.US);
            SimpleDateFormat output = new SimpleDateFormat("MMM dd, yyyy",
                    Locale.US);

            Date date = input.parse(time);
            return output.format(date);
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        return time;
    }

    @Override
    public long getItemId(int position) {
        // The id is simply the position, so an item's id changes whenever items move within the
        // list.
        return position;
    }

    /**
     * Looks up each row widget once when the view is inflated, so binding does not repeat
     * findViewById.
     */
    public class VideoTypeViewHolder extends RecyclerView.ViewHolder {
        TextView contenttTitle, watch_status, book_name;
        ImageView center_image;
        TextView content_status;
        RelativeLayout mainLayout;
        TextView chapter_name;

        private VideoTypeViewHolder(View view) {
            super(view);
            contenttTitle = (TextView) view.findViewById(R.id.content_name);
            content_status = (TextView) view.findViewById(R.id.content_status);
            book_name = (TextView) view.findViewById(R.id.book_name);
            watch_status = (TextView) view.findViewById(R.id.watch_status);
            center_image = (ImageView) view.findViewById(R.id.center_image);
            mainLayout = (RelativeLayout) view.findViewById(R.id.main_layout);
            chapter_name = (TextView) view.findViewById(R.id.chapter_name);
        }
    }
}
