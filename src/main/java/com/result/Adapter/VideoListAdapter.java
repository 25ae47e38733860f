/*
 * Lists a result's question videos as cards titled "Video 1", "Video 2" and so on. It reports a
 * tapped card's position to a FilterListItemSelected callback, which decides what happens next.
 * SetTextfromurl is an AsyncTask that asks CommonUtils for a title and cover address for one
 * holder. It then sets that title and loads the cover with Glide.
 */
package com.result.Adapter;

import android.content.Context;
import android.os.AsyncTask;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.result.Bean.QuestionVideolist;
import com.result.FilterListItemSelected;
import com.tech.vvacademy.R;
import com.zalvitec.util.CommonUtils;

import java.util.ArrayList;

public class VideoListAdapter extends RecyclerView.Adapter<VideoListAdapter.MyViewHolder> {

    private Context mContext;
    private FilterListItemSelected filterListItemSelected;
    /**
     * This is the caller's list itself, not a copy, so the item count follows any change the
     * caller makes to it.
     */
    private ArrayList<QuestionVideolist> mBeans;

    public VideoListAdapter(Context context, ArrayList<QuestionVideolist> questionVideolists, FilterListItemSelected filterListItemSelected) {
        this.mBeans = questionVideolists;
        this.filterListItemSelected = filterListItemSelected;
        this.mContext = context;
    }

    @Override
    public int getItemCount() {
        return mBeans.size();
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @NonNull
    @Override
    public VideoListAdapter.MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        View view = inflater.inflate(R.layout.video_list_item, parent, false);
        return new VideoListAdapter.MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull VideoListAdapter.MyViewHolder holder, final int pos) {
        // The title comes from the position alone, so position 0 shows "Video 1" whatever the item
        // holds.
        holder.tvVideoTitle.setText("Video " + (pos + 1));
        // The listener captures the final pos, so the callback receives the position as it was at
        // bind time.
        holder.videoCardView.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                filterListItemSelected.ItemSelected(pos);
            }
        });
    }


    class MyViewHolder extends RecyclerView.ViewHolder {
        TextView tvVideoTitle;
        ImageView videocover;
        CardView videoCardView;

        private MyViewHolder(View itemView) {
            super(itemView);
            videocover = itemView.findViewById(R.id.video_cover);
            tvVideoTitle = itemView.findViewById(R.id.tvHeader);
            videoCardView=itemView.findViewById(R.id.video_card_view);
        }
    }


    /**
     * Fetches in the background and applies the result on the main thread. Result index 0 is used
     * as the title and index 1 as the cover image source.
     */
    private class SetTextfromurl extends AsyncTask<String, Void, String[]> {
        VideoListAdapter.MyViewHolder myViewHolder;
        SetTextfromurl(VideoListAdapter.MyViewHolder myViewHolder) {
            this.myViewHolder = myViewHolder;
        }

        @Override
        protected String[] doInBackground(String... params) {
            // Only the first parameter is passed to CommonUtils, so any further strings given to
            // execute are ignored.
            return CommonUtils.getTitleQuietly(params[0]);
        }

        @Override
        protected void onPostExecute(String... result) {
            // A null result clears the title and passes a null source to Glide, with the booklet
            // drawable set as placeholder.
            myViewHolder.tvVideoTitle.setText(result != null ? result[0] : null);
            Glide.with(mContext).load(result != null ? result[1] : null).placeholder(R.drawable.bookletimage).into(myViewHolder.videocover);
        }
    }
}
