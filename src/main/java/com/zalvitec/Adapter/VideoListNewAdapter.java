/*
 * Shows a list of Videolist_Bean items as cards, each with a cover image loaded through Glide and
 * a title. Tapping a card sends its position to the FilterListItemSelected callback. setList swaps
 * the backing list but leaves the redraw to the caller.
 */
package com.zalvitec.Adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.tech.imageLoder.ImageLoader;
import com.tech.sharInstitute.FilterListItemSelected;
import com.tech.vvacademy.R;
import com.zalvitec.Activity.Videolist_Bean;

import java.util.ArrayList;

public class VideoListNewAdapter extends RecyclerView.Adapter<VideoListNewAdapter.MyViewHolder> {

/**
 * Context that Glide uses for each cover image load.
 */
Context mContext;
ArrayList<Videolist_Bean> mBeans;
private ImageLoader imageLoader;
private FilterListItemSelected filterListItemSelected;

public VideoListNewAdapter(Context context, ArrayList<Videolist_Bean> list, FilterListItemSelected filterListItemSelected) {
    mContext = context;
    this.mBeans = list;
    imageLoader = new ImageLoader(context, false);
    this.filterListItemSelected = filterListItemSelected;
}

/**
 * Replaces the list without notifying the RecyclerView, so the caller must call a notify method
 * afterward for the rows to update.
 */
public void setList(ArrayList<Videolist_Bean> list) {
    mBeans = list;
}

@Override
public int getItemCount() {
    // mBeans must not be null, since its size is read directly.
    return mBeans.size();
}

@Override
public MyViewHolder onCreateViewHolder(ViewGroup viewGroup, int position) {
    View rowView = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.video_list_item_new, viewGroup, false);
    return new MyViewHolder(rowView);
}


@Override
public void onBindViewHolder(final MyViewHolder viewHolder, final int position) {

    // The video_def drawable shows while the cover loads and stays in place if the load fails.
    Glide.with(mContext)
            .load(mBeans.get(position).contentCoverImage)
            .placeholder(R.drawable.video_def)
            .error(R.drawable.video_def)
            .into(viewHolder.videocover);
    viewHolder.tvVideoTitle.setText(mBeans.get(position).getTitle());
    viewHolder.videoCardView.setOnClickListener(new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            // Sends the position that was passed in when this card was bound.
            filterListItemSelected.ItemSelected(position);
        }
    });
}

@Override
public long getItemId(int position) {
    // Uses the position as the id, so an id belongs to a slot in the list and not to a particular
    // item.
    return position;
}

/**
 * Holds the cover image, title and clickable card views, looked up once for each inflated row.
 */
public class MyViewHolder extends RecyclerView.ViewHolder {
    ImageView videocover;
    TextView tvVideoTitle;
CardView videoCardView;
    private MyViewHolder(View view) {
        super(view);
        videocover = view.findViewById(R.id.video_cover);
        tvVideoTitle = view.findViewById(R.id.tvHeader);
        videoCardView=view.findViewById(R.id.video_card_view);
    }
}

}
