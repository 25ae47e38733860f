/*
 * Lists test results with rank, progress and score, and opens a result screen when a row is
 * tapped. If a tapped result is still in progress, the row shows a refresh control that calls back
 * to the Results screen. Otherwise, when online, it opens a web view for objective tests or the
 * subjective-paper screen, passing MappedUrl followed by the student id. When offline,
 * GetSummaryData queries the local database off the main thread and opens the same screen only if
 * section data is found; otherwise it shows a toast. The list passed to the constructor is shared
 * with the caller, and setList refills that same object.
 */
package com.result.Adapter;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.GradientDrawable;
import android.os.AsyncTask;
import android.preference.PreferenceManager;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.RecyclerView;

import com.result.Activity.Results;
import com.result.Activity.SubjectivePaperResultActivity;
import com.result.Activity.WebView_URL;
import com.result.Bean.Result_db_bean;
import com.result.Bean.SectionWise_bean;
import com.tech.internetconnection.Connection;
import com.tech.vvacademy.R;
import com.zalvitec.prefrence.DatabaseManager;
import com.zalvitec.util.CommonUtils;

import java.text.NumberFormat;
import java.util.ArrayList;
import java.util.List;

public class ResultAdapter extends RecyclerView.Adapter<ResultAdapter.MyViewHolder> {
    private Context context;
    private ArrayList<Result_db_bean> resultItems;
    /**
     * Formats numbers with at most two fraction digits. For example, 72.3456 becomes "72.35".
     */
    private NumberFormat nf;
    private Results results;
    /**
     * Read once from the default shared preferences in the constructor, so a later change to the
     * stored id is not seen by this adapter.
     */
    private String studentID;

    public ResultAdapter(ArrayList<Result_db_bean> resultItems, Context context, Results resultsFragment) {
        this.resultItems = resultItems;
        this.context = context;
        this.results = resultsFragment;
        nf = NumberFormat.getInstance();
        nf.setMaximumFractionDigits(2);
        studentID = PreferenceManager.getDefaultSharedPreferences(context).getString("studentId", null);
    }

    /**
     * Clears and refills the list object given to the constructor, which the caller also holds. If
     * that list is null, nothing changes and no refresh happens.
     */
    public void setList(List<Result_db_bean> resultArray) {
        if (resultItems != null) {
            resultItems.clear();
            resultItems.addAll(resultArray);
            notifyDataSetChanged();
        }
    }

    @Override
    public int getItemCount() {
        return resultItems.size();
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.assignment_list_item, parent, false);
        return new MyViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, int position) {
        // The click listener captures p, so it uses the row position from bind time.
        final int p = holder.getAdapterPosition();
        holder.mainlayout.setTag(p);
        // Recycled rows may still show the refresh control and the in-progress text from an
        // earlier tap, so both are reset on every bind.
        holder.tv_refresh.setVisibility(View.GONE);
        holder.result.setText(context.getResources().getString(R.string.view_result));
        holder.mainlayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Result_db_bean result = resultItems.get(p);
                // The in-progress state shows up only after a tap. Reloading is left to the
                // Results screen through onRefresh.
                if (result.ResultInProgess == 1) {
                    holder.tv_refresh.setVisibility(View.VISIBLE);
                    holder.result.setText("In Progress..");


                    holder.tv_refresh.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            results.onRefresh();
                        }
                    });

                } else {
                    holder.tv_refresh.setVisibility(View.GONE);
                    holder.result.setText("View Result");
                    if (Connection.getInstance(context).isOnline()) {
                        String url = result.MappedUrl;
                        // The student id is appended with no separator. For example, a MappedUrl
                        // ending in "id=" and the id "42" give a URL ending in "id=42".
                        String url1 = result.MappedUrl + studentID;
                        Intent intent;
                        // Both target screens receive the same six extras. Only the activity class
                        // depends on IsSubjective.
                        if (!result.IsSubjective) {
                            intent = new Intent(context, WebView_URL.class);
                        } else {
                            intent = new Intent(context, SubjectivePaperResultActivity.class);
                        }
                        intent.putExtra("url", url1);
                        intent.putExtra("testName", result.TestName);
                        intent.putExtra("testId", result.TestID);
                        intent.putExtra("ShowSummary", result.ShowSummary);
                        intent.putExtra("ShowTopicAnalysis", result.ShowTopicAnalysis);
                        intent.putExtra("ShowQuestionAnalysis", result.ShowQuestionAnalysis);
                        ResultAdapter.this.context.startActivity(intent);
                    } else {
                        // Offline: open the result only if section data is stored locally
                        new GetSummaryData(p).execute();
                    }
                }
            }
        });

        // Test names may contain HTML, which is rendered rather than shown as raw tags.
        holder.tvTestName.setText(Html.fromHtml(resultItems.get(p).TestName));
        try {
            // If any exception occurs while building the rank text, the row shows "Rank \n NA"
            // instead.
            holder.tvRank.setText("Rank \n");
            holder.tvRank.append(CommonUtils.setSpanText(resultItems.get(p).Rank, context.getResources().getColor(R.color.headercolor), 16));
        } catch (Exception e) {
            holder.tvRank.setText("Rank \n NA");
        }

        try {
            // parseDouble throws on a null or non-numeric Percentile, and the catch then shows NA.
            // The same rule applies to Marks below.
            String ans = nf.format(Double.parseDouble(resultItems.get(p).Percentile));
            holder.tvProgres.setText("Progress \n");
            holder.tvProgres.append(CommonUtils.setSpanText(ans, context.getResources().getColor(R.color.headercolor), 16));
        } catch (Exception e) {
            e.printStackTrace();
            holder.tvProgres.setText("Progress \n NA");
        }

        try {
            String ans = nf.format(Double.parseDouble(resultItems.get(p).Marks));
            holder.tvScore.setText("Score \n");
            holder.tvScore.append(CommonUtils.setSpanText(ans, context.getResources().getColor(R.color.headercolor), 16));
        } catch (Exception e) {
            e.printStackTrace();
            holder.tvScore.setText("Score \n NA");
        }
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    public class MyViewHolder extends RecyclerView.ViewHolder {
        TextView tvTestName, tv_refresh, tvScore, tvRank, tvProgres, result;
        RelativeLayout mainlayout;

        /**
         * The result button gets a top-to-bottom gradient between two theme colours, with a
         * 50-pixel corner radius.
         */
        private MyViewHolder(View view) {
            super(view);
            tvTestName = view.findViewById(R.id.tv_test_name1);
            tv_refresh = view.findViewById(R.id.publish_date);
            tvScore = view.findViewById(R.id.tv_test_duration1);
            tvRank = view.findViewById(R.id.test_max_marks1);
            tvProgres = view.findViewById(R.id.tv_action1);
            mainlayout = view.findViewById(R.id.mainlayout);
            result = view.findViewById(R.id.start_test);
            result.setText(context.getResources().getString(R.string.view_result));
            GradientDrawable gradientDrawable = new GradientDrawable(GradientDrawable.Orientation.TOP_BOTTOM, new int[]{context.getResources().getColor(R.color.result_button_grad_color1), context.getResources().getColor(R.color.result_button_grad_color2)});
            gradientDrawable.setCornerRadius(50f);
            result.setBackground(gradientDrawable);
        }

    }


    /**
     * Handles the offline path: it decides from locally stored section data whether the result can
     * be opened without a connection.
     */
    private class GetSummaryData extends AsyncTask<Void, Void, SectionWise_bean> {

        int position;
        /**
         * The row is read once, at construction on the main thread. If setList replaces the list
         * before the task ends, the task still uses this captured row.
         */
        private final Result_db_bean item;

        GetSummaryData(int position) {
            this.position = position;
            this.item = resultItems.get(position);
        }

        @Override
        protected SectionWise_bean doInBackground(Void... voids) {
            // The database query runs off the main thread. The row was read by the position given
            // at construction.
            return DatabaseManager.getInstance(context).getMainDatabase().sectionWiseDao().fetchSection(item.TestID, 2);
        }

        @Override
        protected void onPostExecute(SectionWise_bean sectionWise_bean) {
            // A non-null section row opens the same screen, with the same extras, as the online
            // path. A null row only shows a toast naming the test.
            Result_db_bean result = item;
            if (sectionWise_bean != null) {
                String url = result.MappedUrl + studentID;
                Intent intent;
                if (!result.IsSubjective) {
                    intent = new Intent(context, WebView_URL.class);
                } else {
                    intent = new Intent(context, SubjectivePaperResultActivity.class);
                }
                intent.putExtra("url", url);
                intent.putExtra("testName", result.TestName);
                intent.putExtra("testId", result.TestID);
                intent.putExtra("ShowSummary", result.ShowSummary);
                intent.putExtra("ShowTopicAnalysis", result.ShowTopicAnalysis);
                intent.putExtra("ShowQuestionAnalysis", result.ShowQuestionAnalysis);
                context.startActivity(intent);
            } else {
                Toast.makeText(context, "No Offline Data Available for " + result.TestName + ". Check Internet Connection!", Toast.LENGTH_SHORT).show();

            }
        }
    }
}
