/*
 * Lists the subjective questions of a result, one row per SubjectiveResultBean. Each row has the
 * question HTML in a fresh WebView, a question number, the question and user marks, and optional
 * remarks and video buttons. onBindViewHolder fills each row from the item at the holder's
 * position. The remarks link opens a dialog through showRemarkDialog, and the video icon starts
 * NewYoutubeplayerActivity with the item's link. setSpannable colours a label and its value inside
 * one TextView, and setWebViewSetting gives each WebView the same fixed settings.
 */
package com.result.Adapter;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Paint;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.result.Bean.SubjectiveResultBean;
import com.studymaterial.Activity.NewYoutubeplayerActivity;
import com.tech.vvacademy.R;
import com.zalvitec.util.CommonUtils;

import java.util.ArrayList;

public class SubjectivePaperAdapter extends RecyclerView.Adapter<SubjectivePaperAdapter.MyViewHolder> {
    private Context context;

    /**
     * Filled once by copying the constructor's list, and this adapter has no method that replaces
     * the items later.
     */
    private ArrayList<SubjectiveResultBean> arrayList = new ArrayList<>();
    public SubjectivePaperAdapter(Context context,ArrayList<SubjectiveResultBean> arrayList) {
        this.arrayList.addAll(arrayList);
       this.context= context;
    }

    @Override
    public int getItemCount() {
        return arrayList.size();
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @NonNull
    @Override
    public SubjectivePaperAdapter.MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        View view = inflater.inflate(R.layout.aa_subjective_result_adapter_item, parent, false);
        return new SubjectivePaperAdapter.MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull SubjectivePaperAdapter.MyViewHolder holder, int position) {
          int adapterpostion = holder.getAdapterPosition();
            final SubjectiveResultBean subjectiveResultBean = arrayList.get(adapterpostion);
            // Numbers are one-based and in brackets, so position 0 shows "(1)".
            holder.quesCountTextView.setText("("+(adapterpostion + 1) + ")");
         setWebView(holder.optionLayout,subjectiveResultBean.getQuestionText());
        // The underline flag is ORed onto the existing paint flags, so flags already on the
        // remarks text are kept.
        holder.remarksTextView.setPaintFlags(holder.remarksTextView.getPaintFlags()| Paint.UNDERLINE_TEXT_FLAG);
          // Remarks show only when the text is non-null and not empty. The else branch hides them
          // again when a recycled row's new item has none.
          if(subjectiveResultBean.getRemarks()!=null && !subjectiveResultBean.getRemarks().equalsIgnoreCase("")){
              holder.remarksTextView.setVisibility(View.VISIBLE);
          }else{
              holder.remarksTextView.setVisibility(View.GONE);
          }
          // The listener captures this row's bean and is replaced on every bind, so a recycled row
          // never opens an earlier item's remark.
          holder.remarksTextView.setOnClickListener(new View.OnClickListener() {
              @Override
              public void onClick(View view) {
                  showRemarkDialog(subjectiveResultBean.getRemarks());
              }
          });
          // The video icon follows the same non-null, non-empty rule as the remarks link.
          holder.videoImageView.setVisibility(subjectiveResultBean.getVideoLink()!=null && !subjectiveResultBean.getVideoLink().equalsIgnoreCase("") ? View.VISIBLE:View.GONE);
          holder.videoImageView.setOnClickListener(new View.OnClickListener() {
              @Override
              public void onClick(View view) {
                  // The link is checked again at tap time, and a toast is shown instead of
                  // starting the player when it is missing.
                  if(subjectiveResultBean.getVideoLink()!=null && !subjectiveResultBean.getVideoLink().equalsIgnoreCase("")){
                      Intent intent = new Intent(context, NewYoutubeplayerActivity.class);
                      // The title and content extras are empty and position is 0. Only
                      // filenamelink carries this item's data.
                      intent.putExtra("contenttitle", "");
                      intent.putExtra("content", "");
                      intent.putExtra("position", 0);
                      intent.putExtra("filenamelink",subjectiveResultBean.getVideoLink());
                      context.startActivity(intent);
                  }else{
                      Toast.makeText(context, "No Video Provided", Toast.LENGTH_LONG).show();
                  }
              }
          });
         // Marks are turned into text by concatenation with an empty string. The row shows
         // "Question Marks : " followed by the mark in a second colour.
         setSpannable(holder.questionMarksTextView,"Question Marks : ",""+subjectiveResultBean.getQuestionMarks());
         setSpannable(holder.userMarksTextView,"User Marks : ",""+subjectiveResultBean.getUserMark());
    }

    /**
     * Sets the label in one colour, then appends the value in another. setText must come first,
     * because append adds to whatever the view already holds.
     */
    private void setSpannable(TextView textView, String a, String b) {
        Spannable span1 = new SpannableString(a);
        span1.setSpan(new ForegroundColorSpan(Color.parseColor("#063D66")), 0, span1.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        textView.setText(span1);
        Spannable wordtoSpan = new SpannableString(b);
        wordtoSpan.setSpan(new ForegroundColorSpan(Color.parseColor("#0961A6")), 0, wordtoSpan.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        textView.append(wordtoSpan);
    }

    /**
     * Shows the remark in a dialog that cannot be cancelled, so it closes only through its one
     * button, labelled with the cancel string.
     */
    private void showRemarkDialog(String remarks) {
        new AlertDialog.Builder(context)
                .setTitle(context.getString(R.string.remark))
                .setMessage(remarks)
                .setPositiveButton(context.getString(R.string.cancel), new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int whichButton) {
                        dialog.dismiss();
                    }
                })
                .setCancelable(false)
                .setIcon(R.drawable.alert)
                .show();
    }

    /**
     * Empties the container and adds a new WebView on every bind, so a recycled row holds only the
     * current question. The question text goes into the HTML body unchanged.
     */
    private void setWebView(LinearLayout optionLayout, String questionText) {
        optionLayout.setVisibility(View.VISIBLE);
        WebView webView = new WebView(context);
        optionLayout.removeAllViews();
        setWebViewSetting(webView);
        webView.loadDataWithBaseURL("", String.format("<html><body style=\"text-align:justify\"> %s </body></Html>", questionText), "text/html", "utf-8", null);
        optionLayout.addView(webView);
    }

    /**
     * Uses the same settings as the option adapter's WebViews but applies no font-type zoom, so
     * text stays at the default size of 12.
     */
    private void setWebViewSetting(WebView webView) {
        CommonUtils.restrictdatafromcopy(webView);
        WebSettings settings = webView.getSettings();
        webView.setVerticalScrollBarEnabled(false);
        settings.setDefaultFontSize(12);
        settings.setRenderPriority(WebSettings.RenderPriority.HIGH);
        settings.setAppCacheEnabled(false);
        settings.setJavaScriptEnabled(true);
        settings.setCacheMode(WebSettings.LOAD_DEFAULT);
        settings.setLoadsImagesAutomatically(true);
        settings.setSaveFormData(false);
        webView.resumeTimers();
        webView.setWebChromeClient(new WebChromeClient());
    }


    public class MyViewHolder extends RecyclerView.ViewHolder {
        TextView quesCountTextView,remarksTextView;
        LinearLayout optionLayout;
        TextView questionMarksTextView,userMarksTextView;
        ImageView videoImageView;

        private MyViewHolder(View itemView) {
            super(itemView);
             quesCountTextView = itemView.findViewById(R.id.count_text_view);
             optionLayout = itemView.findViewById(R.id.webView_opt);
            questionMarksTextView=itemView.findViewById(R.id.question_marks);
            userMarksTextView=itemView.findViewById(R.id.user_marks);
            remarksTextView=itemView.findViewById(R.id.remarks);
            videoImageView=itemView.findViewById(R.id.video_link);
        }
    }
}
