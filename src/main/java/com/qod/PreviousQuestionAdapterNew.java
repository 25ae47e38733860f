/*
 * Lists previous questions, showing each question's HTML body in a new WebView and its response
 * date split into day and month above the year. Tapping a row starts Previous_Qestion with the
 * row's position. The list is held by reference and replaced through setAdapter, and the context
 * is held through a WeakReference.
 */
package com.qod;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.tech.vvacademy.R;
import com.zalvitec.util.CommonUtils;

import java.lang.ref.WeakReference;
import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.Locale;

public class PreviousQuestionAdapterNew extends RecyclerView.Adapter<PreviousQuestionAdapterNew.ViewHolder> {

    private ArrayList<QuestionList_db_bean> questionList;
    private WeakReference<Context> context;

    public PreviousQuestionAdapterNew(ArrayList<QuestionList_db_bean> questionList, Context context) {
        // The caller's list is kept as it is, not copied, so changes the caller makes to it appear
        // after the next notify.
        this.questionList = questionList;
        this.context = new WeakReference<>(context);
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.previous_question_list_new, viewGroup, false);
        return new ViewHolder(view);
    }

    public void setAdapter(ArrayList<QuestionList_db_bean> prevQuesList) {
        this.questionList = prevQuesList;
        notifyDataSetChanged();
    }

    @Override
    public void onBindViewHolder(ViewHolder viewHolder, int i) {
        final int position = viewHolder.getAdapterPosition();
        String questionBostText = questionList.get(position).BodyText;
        @SuppressLint("SimpleDateFormat") DateFormat originalFormat = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss", Locale.getDefault());
        @SuppressLint("SimpleDateFormat") DateFormat targetFormat = new SimpleDateFormat("dd-MMM-yyyy", Locale.getDefault());

        // Rows are recycled, so the old WebView is removed before a new one is created for this
        // question.
        viewHolder.tvprev_question.removeAllViews();
        viewHolder.tvprev_question_webview = new WebView(context.get());
        viewHolder.tvprev_question_webview.setFocusable(false);
        viewHolder.tvprev_question_webview.setFocusableInTouchMode(false);

        WebSettings webSettings = viewHolder.tvprev_question_webview.getSettings();
        CommonUtils.restrictdatafromcopy(viewHolder.tvprev_question_webview);
        webSettings.setCacheMode(WebSettings.LOAD_DEFAULT);
        webSettings.setLoadsImagesAutomatically(true);
        // Inline images are limited to 20 percent of the width, and the body text is justified.
        viewHolder.tvprev_question_webview.loadDataWithBaseURL(null, "<style>img{display: inline;height: auto;max-width: 20% " +
                "}</style><div style=\"text-align:justify\">" + questionBostText + "</div>", "text/html", "UTF-8", null);
        webSettings.setDefaultFontSize(11);
        viewHolder.tvprev_question.addView(viewHolder.tvprev_question_webview);

        viewHolder.lineartop.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(context.get(), Previous_Qestion.class);
                // The position is taken from the holder at bind time and captured in the listener.
                intent.putExtra("position", position);
                context.get().startActivity(intent);
            }
        });

        try {
            // The server timestamp is reformatted to day, abbreviated month and year in the
            // default locale and then split on "-": parts 0 and 1 are stacked in tvDate and part 2
            // is the year.
            Date date = originalFormat.parse(questionList.get(position).QodResponseDate);
            String str = targetFormat.format(date);
            String[] strDate = str.split("-");
            if (strDate.length > 2) {
                viewHolder.tvDate.setText(strDate[0] + "\n" + strDate[1]);
            }
            // With fewer than three parts this line throws, the catch below takes it, and the row
            // keeps the year text it had before.
            viewHolder.mainlayout.setText(strDate[2]);
        } catch (Exception w) {
            w.printStackTrace();
        }
    }

    @Override
    public int getItemCount() {
        return questionList.size();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        TextView tvDate;
        LinearLayout tvprev_question;
        WebView tvprev_question_webview = null;
        TextView mainlayout;
        private LinearLayout lineartop;

        public ViewHolder(View v) {
            super(v);
            tvDate = v.findViewById(R.id.tvques_date);
            lineartop = v.findViewById(R.id.lineartop);
            tvprev_question = v.findViewById(R.id.tvprev_question);
            mainlayout = v.findViewById(R.id.mainlayout);
        }
    }
}
