/*
 * Lists bookmarked questions in a RecyclerView. Each row shows the question's HTML body, a status
 * icon and label, and the bookmark time. Taps are reported by position to the
 * FilterListItemSelected callback given at construction.
 */
package com.bookmark.Activity;

import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bookmark.Bean.QuestionAnswerBean;
import com.result.Activity.ResultAnalysisCardFragment;
import com.result.FilterListItemSelected;
import com.tech.vvacademy.R;
import com.zalvitec.util.CommonUtils;

import java.util.ArrayList;

public class BookmarkListAdapter extends RecyclerView.Adapter<BookmarkListAdapter.MyViewHolder> {

    /**
     * Held by reference, not copied, so changes the caller makes to this list appear once the
     * RecyclerView is notified.
     */
    private ArrayList<QuestionAnswerBean> mBeans;

    private FilterListItemSelected filterListItemSelected;

    public BookmarkListAdapter(ArrayList<QuestionAnswerBean> QuestionList, FilterListItemSelected itemSelected) {
        mBeans = QuestionList;
        filterListItemSelected = itemSelected;
    }

    @Override
    public int getItemCount() {
        return mBeans.size();
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.bookmark_list_item, parent, false);
        MyViewHolder mh = new MyViewHolder(v);
        return mh;
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, int position) {
        holder.tvHeader.setText(mBeans.get(position).getBodytext());
        // The body is rendered as HTML, so tags in bodytext become formatting instead of literal
        // text.
        holder.tvHeader.setText(Html.fromHtml(mBeans.get(position).bodytext));

        String text = "";
        int imageID = 0;
        // The status picks the icon and the label. UNATTEMPT, CORRECT and INCORRECT each have
        // their own icon, and PARTIALCORRECT reuses the incorrect icon. An unmatched status keeps
        // the empty label and resource id 0.
        if (mBeans.get(position).status == ResultAnalysisCardFragment.UNATTEMPT) {
            imageID = R.drawable.ic_ques_time_mark;
            text = "UnAttempted";
        } else if (mBeans.get(position).status == ResultAnalysisCardFragment.CORRECT) {
            imageID = R.drawable.correct_ans;
            text = "Correct";
        } else if (mBeans.get(position).status == ResultAnalysisCardFragment.INCORRECT) {
            imageID = R.drawable.incorrect_img;
            text = "Incorrect";
        } else if (mBeans.get(position).status == ResultAnalysisCardFragment.PARTIALCORRECT) {
            imageID = R.drawable.incorrect_img;
            text = "Partial Correct";
        }

        holder.status.setText(text);

        holder.image_draw_per.setImageResource(imageID);
        holder.bookmark_date.setText(CommonUtils.getDate(mBeans.get(position).time));
        holder.main_layout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // position is captured at bind time, so the callback gets the index the row had
                // when it was last bound.
                filterListItemSelected.ItemSelected(position);
            }
        });
    }

    @Override
    public long getItemId(int position) {
        // The id is the position, so an item's id shifts when rows before it are added or removed.
        return position;
    }

    class MyViewHolder extends RecyclerView.ViewHolder {
        TextView tvHeader, status;
        RelativeLayout main_layout;
        ImageView image_draw_per;
        TextView bookmark_date;

        private MyViewHolder(View v) {
            super(v);
            tvHeader = (TextView) v.findViewById(R.id.tvHeader);
            status = (TextView) v.findViewById(R.id.status);
            image_draw_per = (ImageView) v.findViewById(R.id.image_draw_per);
            bookmark_date = (TextView) v.findViewById(R.id.bookmark);
            main_layout = (RelativeLayout) v.findViewById(R.id.main_layout);
        }
    }

}
