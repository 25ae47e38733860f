/*
 * Shows chapter content items in a RecyclerView as single-layout rows holding a title, a thumbnail
 * loaded with Glide, and a status label chosen from contenttypeid. The list passed to the
 * constructor is kept by reference, not copied. A row click passes its position to the
 * FilterListItemSelected callback.
 */
package com.studymaterial.Adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.studymaterial.Activity.BookletChaptercontent;
import com.studymaterial.Bean.ChapterContent_Bean;
import com.tech.sharInstitute.FilterListItemSelected;
import com.tech.vvacademy.R;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

public class chaptercontentAdapter extends RecyclerView.Adapter<chaptercontentAdapter.MyViewHolder> {
    Context contxt;
    private ArrayList<ChapterContent_Bean> contentlist = new ArrayList<>();
    private FilterListItemSelected filterListItemSelected;

    public chaptercontentAdapter(ArrayList<ChapterContent_Bean> list, Context context, FilterListItemSelected filterListItemSelected) {
        // The caller's list object is stored directly, so setList clears and refills that same
        // object, and the caller sees the change.
        this.contentlist = list;
        this.contxt = context;
        this.filterListItemSelected = filterListItemSelected;
    }

    /**
     * Replaces the shared list's contents and redraws every row; a null list argument throws from
     * addAll.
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
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.contentlistadapter, parent, false);
        return new MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, final int position) {

        try {
            holder.contenttTitle.setText(contentlist.get(position).ContentTitle);
            int imageerror = 0;
            String status = "";
            // The content type sets the placeholder drawable, the status label and the label's
            // horizontal padding: HTML gets 35 on each side and the other types get 25.
            if (contentlist.get(position).contenttypeid == BookletChaptercontent.CONTENTTYPE_HTML) {
                imageerror = R.drawable.html_def;
                status = "Read";
                holder.createdate.setPadding(35, 5, 35, 5);
            } else if (contentlist.get(position).contenttypeid == BookletChaptercontent.CONTENTTYPE_FILE) {
                imageerror = R.drawable.pdf_def;
                status = "Download";
                holder.createdate.setPadding(25, 5, 25, 5);
            } else {
                imageerror = R.drawable.video_def;
                status = "Watch Now";
                holder.createdate.setPadding(25, 5, 25, 5);
            }
            // ThumbnailPath is used only when it is non-null and contains "http"; for example
            // "abc.png" falls back to ContentCoverImage, and the type drawable shows while loading
            // or on error.
            if (contentlist.get(position).ThumbnailPath != null && contentlist.get(position).ThumbnailPath.contains("http"))
                Glide.with(contxt).load(contentlist.get(position).ThumbnailPath).placeholder(imageerror).error(imageerror).into(holder.contentimage);
            else
                Glide.with(contxt).load(contentlist.get(position).ContentCoverImage).placeholder(imageerror).error(imageerror).into(holder.contentimage);

            // The createdate view shows the status label here, not a date.
            holder.createdate.setText(status);
            holder.mainLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    filterListItemSelected.ItemSelected(position);
                }
            });

        } catch (Exception ex) {

        }
    }

    /**
     * Same conversion as the other adapter's helper: it returns the month-day-year form, or the
     * input unchanged when parsing fails.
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
        return position;
    }

    /**
     * contentdesc is looked up but is not filled during binding.
     */
    public class MyViewHolder extends RecyclerView.ViewHolder {
        LinearLayout mainLayout;
        TextView contenttTitle, createdate, contentdesc;
        ImageView contentimage;

        private MyViewHolder(View view) {
            super(view);
            contenttTitle = (TextView) view.findViewById(R.id.contenttitle);
            contentimage = (ImageView) view.findViewById(R.id.imageView1);
            createdate = (TextView) view.findViewById(R.id.tvcreatedate);
            contentdesc = (TextView) view.findViewById(R.id.descrip);
            mainLayout = (LinearLayout) view.findViewById(R.id.main_layout);
        }
    }
}
