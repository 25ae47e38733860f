/*
 * Renders a forum thread as a RecyclerView list: the thread itself as a header and each reply as a
 * card below it. Row 0 carries both the header, built by addViewHeader, and the first reply card,
 * while every later row carries only its reply. Like and report-abuse taps go to the hosting
 * screen through the onAdapterClick callback with a numeric request code. Reply cards open a
 * detail screen for a result, and the header image is downloaded on a pool thread and shown full
 * screen as Base64 text. Binding reads mBeans and the header bean directly, so the caller must
 * call the usual notify methods after changing them.
 */
package com.forum.Adapter;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.os.AsyncTask;
import android.text.Html;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.style.RelativeSizeSpan;
import android.util.Base64;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.forum.Activity.ViewThreadChildDetails;
import com.forum.Activity.ViewThreadsDetails;
import com.forum.Bean.ThreadListDetailBean;
import com.forum.Bean.Thread_inner_list_Bean;
import com.forum.Util.FullImageActivity;
import com.forum.Util.MyBounceInterpolator;
import com.tech.internetconnection.Connection;
import com.tech.vvacademy.R;
import com.zalvitec.util.CommonUtils;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.Locale;

/**
 * Uses a single view type; the header is not a separate row but is inserted into the
 * header_container of whichever holder binds position 0.
 */
public class ViewThreadDetailsAdapter extends RecyclerView.Adapter<ViewThreadDetailsAdapter.ViewHolder> {

    /**
     * Thread-level data for the header: title, content, like state, image name, reply list and
     * creation time.
     */
    private ThreadListDetailBean thread_inner_list_header;
    /**
     * Replies, indexed by adapter position. An empty list still yields one row (see getItemCount)
     * so the header is shown.
     */
    private ArrayList<Thread_inner_list_Bean> mBeans;
    private Context mContext;
    private String studentId, CategoryText;
    /**
     * Host callback; request code 1 means report abuse and 2 means like. The third argument is 1
     * for a reply and 0 for the thread itself.
     */
    private onAdapterClick onAdapterClick;

    /**
     * Stores the references as given. mContext must be an Activity, because reply taps cast it to
     * Activity to start a screen for a result.
     */
    public ViewThreadDetailsAdapter(FragmentActivity mContext, ArrayList<Thread_inner_list_Bean> mBeans, ThreadListDetailBean thread_inner_list_header, String studentId, String CategoryText, onAdapterClick onAdapterClick) {

        this.mContext = mContext;
        this.thread_inner_list_header = thread_inner_list_header;
        this.mBeans = mBeans;
        this.studentId = studentId;
        this.CategoryText = CategoryText;
        this.onAdapterClick = onAdapterClick;
    }

    @Override
    public ViewThreadDetailsAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The parent is used only for layout params (attachToRoot false); RecyclerView attaches
        // the view itself.
        View v =
                LayoutInflater.from(parent.getContext())
                        .inflate(R.layout.view_thread_details_list_item, parent, false);
        return new ViewHolder(v);
    }

    @Override
    public void onBindViewHolder(@NonNull final ViewHolder holder, final int position) {

        //header
        if (position == 0) {
            // The header view is rebuilt and re-inflated on every bind of row 0, so its like state
            // and image always follow thread_inner_list_header.
            addViewHeader(holder.header_container, thread_inner_list_header);
        } else {
            // Holders are recycled, so a holder that once showed the header must have it cleared
            // when it is bound to any other row.
            holder.header_container.removeAllViews();
        }

        // With no replies this single row exists only to show the header, so the reply card is
        // hidden.
        if (mBeans.size() < 1) {
            holder.mainchild.setVisibility(View.GONE);
        } else {

            // Row n shows mBeans.get(n), so row 0 shows the header above the first reply.
            final Thread_inner_list_Bean thread_inner_list_bean = mBeans.get(holder.getAdapterPosition());

            try {

                // Colours, weight, text and icon of the like label all follow the reply's Like
                // flag, and the count comes from CountLike.
                setLikeData(thread_inner_list_bean.Like, holder.list_thread_like, thread_inner_list_bean.CountLike);

                holder.list_thread_reply.setText(thread_inner_list_bean.TotalPost + " Reply");

                holder.list_thread_abuse.setText(mContext.getString(R.string.report_abuse));
                holder.list_thread_content.setText(Html.fromHtml(thread_inner_list_bean.PostText));
                // Whole-screen width in pixels; half of it bounds the reply image's decoded size
                // below.
                int width = Resources.getSystem().getDisplayMetrics().widthPixels;

                // A ReportAbuse value of 1 marks a reply already reported, shown in red; any other
                // value gives the gray style.
                if (thread_inner_list_bean.ReportAbuse == 1) {
                    holder.list_thread_abuse.setTextColor(mContext.getResources().getColor(R.color.red));
                } else
                    holder.list_thread_abuse.setTextColor(mContext.getResources().getColor(R.color.darker_gray));


                //Glide image load
                if (thread_inner_list_bean.ImageName != null && !thread_inner_list_bean.ImageName.equalsIgnoreCase("null") && !thread_inner_list_bean.ImageName.trim().equalsIgnoreCase("")) {
                    // The bar is shown until Glide reports success or failure, and both listener
                    // methods hide it again.
                    holder.progressBar.setVisibility(View.VISIBLE);
                    holder.progressBar.setProgress(100);

                    final String imageurl = "http://forum.example/Content/Attachment/" + thread_inner_list_bean.ImageName;
                    holder.childImageView.setVisibility(View.VISIBLE);

                    // override(width / 2, 400) limits the decoded bitmap size; on a 1080 px wide
                    // screen the image is requested at 540 by 400.
                    Glide.with(mContext)
                            .load(imageurl)
                            .override(width / 2, 400)
                            .listener(new RequestListener<Drawable>() {
                                @Override
                                public boolean onLoadFailed(GlideException e, Object o, Target<Drawable> target, boolean b) {
                                    holder.progressBar.setVisibility(View.GONE);
                                    // Returning false lets Glide continue its normal handling, so
                                    // the error drawable or the loaded image is still set on the
                                    // target.
                                    return false;
                                }

                                @Override
                                public boolean onResourceReady(Drawable drawable, Object o, Target<Drawable> target, DataSource dataSource, boolean b) {
                                    holder.progressBar.setVisibility(View.GONE);
                                    return false;
                                }
                            })
                            .into(holder.childImageView);

                } else {
                    holder.childImageView.setVisibility(View.GONE);
                }


                try {
                    String date11 = thread_inner_list_bean.CreatedDate;
                    // Reply dates are parsed without milliseconds, unlike the header's pattern; a
                    // parse failure skips only the byline and time text.
                    SimpleDateFormat dateFormat3 = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss", Locale.US);
                    Date date = dateFormat3.parse(date11);

                    // The formatter variable is reused for output; for example a time of 14:05
                    // prints as "02:05 PM" through the hh:mm a pattern.
                    dateFormat3 = new SimpleDateFormat("d MMM, yyyy", Locale.US);
                    DateFormat timeFormat = new SimpleDateFormat("hh:mm a", Locale.US);

                    SpannableStringBuilder cs1 = new SpannableStringBuilder();
                    String replyby = "Replied By " + thread_inner_list_bean.FullName + " ";
                    cs1.append(new SpannableString(replyby));

                    String date2 = "on " + dateFormat3.format(date) + " at " + timeFormat.format(date);
                    SpannableString cs2 = new SpannableString(date2);
                    // The "on ... at ..." part is drawn at half the size of the "Replied By" name
                    // that precedes it.
                    RelativeSizeSpan smallTextSize2 = new RelativeSizeSpan(0.5f);
                    cs2.setSpan(smallTextSize2, 0, date2.length(), 0);

                    cs1.append(cs2);
                    // BufferType.SPANNABLE keeps the RelativeSizeSpan in place when the text is
                    // set.
                    holder.list_thread_admin.setText(cs1, TextView.BufferType.SPANNABLE);
                    // The separate time label is hidden, because the byline above already carries
                    // the date and time.
                    holder.list_thread_time.setVisibility(View.GONE);
                    holder.list_thread_time.setText("Posted On : " + dateFormat3.format(date) + " at " + timeFormat.format(date));

                } catch (Exception e) {
                    e.printStackTrace();
                }

            } catch (Exception ex) {
                ex.printStackTrace();
            }

            // The position is stored on the card so the click listener reads it back instead of
            // capturing a possibly stale value.
            holder.mainchild.setTag(holder.getAdapterPosition());
            holder.mainchild.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    try {
                        Intent i = new Intent(mContext.getApplicationContext(), ViewThreadChildDetails.class);
                        // The reply bean travels as the "json" extra, so its type must be one that
                        // Intent extras accept; the position goes along so the result can be
                        // matched to its row.
                        i.putExtra("json", mBeans.get((Integer) v.getTag()));
                        i.putExtra("position", (Integer) v.getTag());
                        ((Activity) mContext).startActivityForResult(i, ViewThreadsDetails.REQUEST_REPLY_DETAILS);

                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            });

            holder.list_thread_like.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Nothing is sent when offline; the user gets a centred long toast instead.
                    if (Connection.getInstance(mContext).isOnline()) {
                        Animation myAnim = AnimationUtils.loadAnimation(mContext, R.animator.bounce);
                        holder.list_thread_like.startAnimation(myAnim);

                        MyBounceInterpolator interpolator = new MyBounceInterpolator(0.2, 20);
                        myAnim.setInterpolator(interpolator);

                        holder.list_thread_like.startAnimation(myAnim);
                        // Request code 2 with Type 1 asks the host to like this reply by its ID.
                        // The label's colour and count are not changed here and follow only from a
                        // later rebind.
                        onAdapterClick.onClick(2, thread_inner_list_bean.ID, 1);
                    } else {
                        Toast toast = Toast.makeText(mContext, "No Internet Connection ! try again ", Toast.LENGTH_LONG);
                        toast.setGravity(Gravity.CENTER, 0, 0);
                        toast.show();
                    }
                }
            });

            holder.list_thread_abuse.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    // Only an unreported reply (ReportAbuse 0) opens the confirmation dialog; any
                    // other value just shows a toast.
                    if (thread_inner_list_bean.ReportAbuse == 0)
                        ShowDialog(thread_inner_list_bean.ID, 1, holder.list_thread_abuse);
                    else
                        Toast.makeText(mContext, "Already abused", Toast.LENGTH_SHORT).show();
                }
            });


        }

    }

    /**
     * Shared by reply cards and the header: a Like of 1 gives blue bold text with the liked icon,
     * anything else black normal text with the unliked icon. The count text is the same in both
     * cases.
     */
    private void setLikeData(int Like, TextView tv, int CountLike) {

        if (Like == 1) {
            tv.setTextColor(mContext.getResources().getColor(R.color.blue_light));
            tv.setTypeface(null, Typeface.BOLD);
            tv.setText(CountLike + " Like");
            tv.setCompoundDrawablesWithIntrinsicBounds(R.drawable.like_icon, 0, 0, 0);

        } else {
            tv.setTextColor(mContext.getResources().getColor(R.color.black));
            tv.setTypeface(null, Typeface.NORMAL);
            tv.setText(CountLike + " Like");
            tv.setCompoundDrawablesWithIntrinsicBounds(R.drawable.unlike_image, 0, 0, 0);
        }
    }

    /**
     * Asks the user to confirm before reporting abuse. The callback runs only on YES and only when
     * online, with request code 1 and the id and Type given.
     */
    private void ShowDialog(final int id, final int Type, final TextView textView) {
        AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(mContext);
        // Not cancelable, so back or an outside touch cannot dismiss it; the user must choose YES
        // or NO.
        alertDialogBuilder.setCancelable(false);
        alertDialogBuilder.setMessage("Are you sure to Report Abuse ?");
        alertDialogBuilder.setPositiveButton("YES",
                new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int id1) {
                        if (Connection.getInstance(mContext).isOnline()) {
                            onAdapterClick.onClick(1, id, Type);
                        } else {
                            Toast toast = Toast.makeText(mContext, "No Internet Connection ! try again ", Toast.LENGTH_LONG);
                            toast.setGravity(Gravity.CENTER, 0, 0);
                            toast.show();
                        }
                    }
                });
        alertDialogBuilder.setNegativeButton("NO",
                new DialogInterface.OnClickListener() {
                    // The listener's id parameter shadows the outer id, which is why the YES
                    // handler names its own parameter id1.
                    public void onClick(DialogInterface dialog, int id) {
                        dialog.cancel();
                    }
                });

        AlertDialog alertDialog = alertDialogBuilder.create();

        alertDialog.show();
    }

    /**
     * Implemented by the host screen, which performs the network request for the given
     * requestCode, item id and Type.
     */
    public interface onAdapterClick {
        void onClick(int requestCode, int currentid, int Type);
    }

    @Override
    public int getItemCount() {

        // Never returns 0, so a thread with no replies still gets row 0 and its header.
        if (mBeans.size() < 1)
            return 1;
        else
            return mBeans.size();

    }

    /**
     * Builds the header view from a fresh inflation, fills it from the thread bean, wires its
     * clicks and swaps it into header_container.
     */
    public void addViewHeader(ViewGroup header_container, final ThreadListDetailBean thread_inner_list_bean) {


        LayoutInflater inflater =
                LayoutInflater.from(mContext);

        // Inflated without a parent; it only joins the hierarchy through the addView call at the
        // end.
        View view = inflater.inflate(R.layout.view_thread_details_list_itemheader, null);

        final TextView postReplyText = (TextView) view.findViewById(R.id.post_reply_text);
        LinearLayout postReplyLayout = (LinearLayout) view.findViewById(R.id.post_reply_layout);
        EditText enterMessages = (EditText) view.findViewById(R.id.enter_messages);
        Button postReplyButton = (Button) view.findViewById(R.id.submit_post_reply);

        final ImageView headerImageView = (ImageView) view.findViewById(R.id.header_image_view);
        final ProgressBar headerProgressBar = (ProgressBar) view.findViewById(R.id.header_progressBar);
        final TextView headerThreadName = (TextView) view.findViewById(R.id.header_thread_name);
        final TextView headerCategoryName = (TextView) view.findViewById(R.id.header_category_name);
        final TextView headerAdminName = (TextView) view.findViewById(R.id.header_admin_name);
        final TextView headerThreadTime = (TextView) view.findViewById(R.id.header_thread_time);
        final TextView headerThreadDetails = (TextView) view.findViewById(R.id.header_thread_details);
        final TextView header_like = (TextView) view.findViewById(R.id.header_like_post);
        final TextView headerReply = (TextView) view.findViewById(R.id.header_reply);
        final TextView headerPostReply = (TextView) view.findViewById(R.id.header_post_reply);

        try {

            // The caption above the replies appears only when the thread's reply list is
            // non-empty.
            if (thread_inner_list_bean.lstPostReply.size() > 0) {
                postReplyText.setVisibility(View.VISIBLE);

            } else
                postReplyText.setVisibility(View.GONE);


            setLikeData(thread_inner_list_bean.Like, header_like, thread_inner_list_bean.CountLike);

            // The same three checks as for reply images: null, the literal text "null" in any
            // case, or blank all hide the image view.
            if (thread_inner_list_bean.ImageName != null && !thread_inner_list_bean.ImageName.equalsIgnoreCase("null") && !thread_inner_list_bean.ImageName.trim().equalsIgnoreCase("")) {

                headerProgressBar.setVisibility(View.VISIBLE);
                headerProgressBar.setProgress(100);
                String imageurl = "http://forum.example/Content/Attachment/" + thread_inner_list_bean.ImageName;
                headerImageView.setVisibility(View.VISIBLE);

                Glide.with(mContext)
                        .load(imageurl)
                        .listener(new RequestListener<Drawable>() {
                            @Override
                            public boolean onLoadFailed(GlideException e, Object o, Target<Drawable> target, boolean b) {
                                headerProgressBar.setVisibility(View.GONE);
                                return false;
                            }

                            @Override
                            public boolean onResourceReady(Drawable drawable, Object o, Target<Drawable> target, DataSource dataSource, boolean b) {
                                headerProgressBar.setVisibility(View.GONE);
                                return false;
                            }
                        })
                        .into(headerImageView);

            } else
                headerImageView.setVisibility(View.GONE);


            headerImageView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // A tap fetches the full attachment in the background and opens it full
                    // screen; THREAD_POOL_EXECUTOR lets several downloads run at once rather than
                    // one after another.
                    new getImageFromURL(thread_inner_list_bean.ImageName).executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
                }
            });


            headerThreadName.setText(thread_inner_list_bean.Title);
            // The category text is passed in by the caller and may contain HTML markup.
            headerCategoryName.setText(Html.fromHtml(CategoryText));
            headerAdminName.setText(thread_inner_list_bean.FullName);
            headerReply.setText(thread_inner_list_bean.TotalPost + " Reply");
            headerThreadDetails.setText(Html.fromHtml(thread_inner_list_bean.Content));

            // the posting time is only shown when the header data above was filled without error
            try {

                String date11 = thread_inner_list_bean.CreatedDate;
                // The header date pattern expects milliseconds after the seconds; input without
                // them fails to parse and the time label keeps its layout text.
                SimpleDateFormat dateFormat3 = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS", Locale.US);
                Date date = dateFormat3.parse(date11);

                dateFormat3 = new SimpleDateFormat("d MMM, yyyy", Locale.US);
                DateFormat timeFormat = new SimpleDateFormat("hh:mm a", Locale.US);

                headerThreadTime.setText("Posted On : " + dateFormat3.format(date) + " at " + timeFormat.format(date));

            } catch (Exception e) {
            }

        } catch (Exception e) {
            e.printStackTrace();
        }

        headerPostReply.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(final View v) {

                // Focusing the reply box is delegated to ViewThreadsDetails; if hosted by any
                // other activity the tap does nothing.
                if (mContext instanceof ViewThreadsDetails) {
                    ((ViewThreadsDetails) mContext).getEditTextFocus();
                }
            }
        });

        header_like.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (Connection.getInstance(mContext).isOnline()) {
                    Animation myAnim = AnimationUtils.loadAnimation(mContext, R.animator.bounce);
                    header_like.startAnimation(myAnim);

                    MyBounceInterpolator interpolator = new MyBounceInterpolator(0.2, 20);
                    myAnim.setInterpolator(interpolator);

                    header_like.startAnimation(myAnim);
                    // Likes the thread itself: request code 2 with the ThreadId and Type 0, so the
                    // host can tell it apart from a reply like.
                    onAdapterClick.onClick(2, thread_inner_list_bean.ThreadId, 0);
                } else {
                    Toast toast = Toast.makeText(mContext, "No Internet Connection ! try again ", Toast.LENGTH_LONG);
                    toast.setGravity(Gravity.CENTER, 0, 0);
                    toast.show();
                }
            }
        });


        // Clearing first keeps exactly one header in the container when row 0 is bound again.
        header_container.removeAllViews();
        header_container.addView(view);
    }

    /**
     * Downloads the attachment named by image, re-encodes it as JPEG and hands it to
     * FullImageActivity as a Base64 string in the "image" extra.
     */
    public class getImageFromURL extends AsyncTask<String, String, String> {

        String image = "", encodedString = "";

        private getImageFromURL(String image) {

            this.image = image;

        }

        /**
         * The varargs are ignored; the image name comes from the constructor. Any exception,
         * including one from a null bitmap when decoding fails, is printed and whatever
         * encodedString holds is returned.
         */
        @Override
        protected String doInBackground(String... strings) {
            try {

                Bitmap bm;
                String url = "http://forum.example/Content/Attachment/" + image;

                // The attachment URL is passed through CommonUtils.requestUrl before the
                // connection is opened.
                java.net.URL aURL = new java.net.URL(CommonUtils.requestUrl(url));
                HttpURLConnection conn = (HttpURLConnection) aURL.openConnection();
                conn.setDoInput(true);
                conn.connect();
                // The try-with-resources closes the input stream once the bitmap has been decoded,
                // even if decoding throws.
                try (InputStream is = conn.getInputStream()) {
                    bm = BitmapFactory.decodeStream(is);
                }
                ByteArrayOutputStream baos = new ByteArrayOutputStream();
                // Re-compressing at JPEG quality 80 turns any source format into JPEG bytes before
                // encoding.
                bm.compress(Bitmap.CompressFormat.JPEG, 80, baos);
                byte[] imageBytes = baos.toByteArray();
                // Base64.DEFAULT inserts line breaks, so the receiving screen has to decode with a
                // compatible flag.
                encodedString = Base64.encodeToString(imageBytes, Base64.DEFAULT);

            } catch (Exception e) {
                e.printStackTrace();
            }

            return encodedString;
        }

        @Override
        protected void onPostExecute(String encodedString) {
            // Runs on the main thread and starts the viewer even after a failed download, passing
            // whatever string doInBackground returned.
            Intent i = new Intent(mContext, FullImageActivity.class);
            i.putExtra("image", encodedString);
            mContext.startActivity(i);
        }
    }

    /**
     * Caches the row's views once per inflation. header_container is empty except on the holder
     * bound to row 0.
     */
    static class ViewHolder extends RecyclerView.ViewHolder {

        TextView list_thread_category, list_thread_time, list_thread_content, list_thread_like, list_thread_abuse, list_thread_reply, list_thread_admin;
        ImageView childImageView;
        LinearLayout header_container;
        CardView mainchild;
        ProgressBar progressBar;


        public ViewHolder(View itemView) {
            super(itemView);

            list_thread_category = (TextView) itemView.findViewById(R.id.list_item_category_name);
            list_thread_time = (TextView) itemView.findViewById(R.id.list_item_thread_time);
            list_thread_content = (TextView) itemView.findViewById(R.id.list_item_thread_details);
            list_thread_like = (TextView) itemView.findViewById(R.id.list_item_like_post);
            list_thread_abuse = (TextView) itemView.findViewById(R.id.list_item_abuse);
            list_thread_reply = (TextView) itemView.findViewById(R.id.list_item_reply);
            list_thread_admin = (TextView) itemView.findViewById(R.id.list_item_admin_name);
            childImageView = (ImageView) itemView.findViewById(R.id.child_image_view);
            header_container = (LinearLayout) itemView.findViewById(R.id.header_container);
            progressBar = (ProgressBar) itemView.findViewById(R.id.thread_progressBar);
            mainchild = (CardView) itemView.findViewById(R.id.list_item_cardview);
        }
    }

}
