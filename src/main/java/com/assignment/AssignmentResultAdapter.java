/*
 * Shows tests with their result figures and, on a tap, opens the result page in WebView_URL. The
 * constructor copies the given list into resultItems, which setList later clears and refills.
 * onBindViewHolder fills each row from that list and attaches a click listener. A tap on a row
 * whose TestStatus is 2 only shows a toast. Otherwise, when online, the result activity starts at
 * once; when offline, a GetSummaryData task first queries the local database for the test's
 * section data and opens the same activity only if a row comes back.
 */
package com.assignment;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.drawable.GradientDrawable;
import android.os.AsyncTask;
import android.preference.PreferenceManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.RecyclerView;

import com.result.Activity.WebView_URL;
import com.result.Bean.SectionWise_bean;
import com.tech.internetconnection.Connection;
import com.tech.vvacademy.R;
import com.zalvitec.prefrence.DatabaseManager;
import com.zalvitec.util.CommonUtils;

import java.text.NumberFormat;
import java.util.ArrayList;
import java.util.List;

public class AssignmentResultAdapter extends RecyclerView.Adapter<AssignmentResultAdapter.MyViewHolder>{

    /**
     * The adapter's own list: the constructor copies the caller's list, so later changes to that
     * list reach the adapter only through setList.
     */
    private ArrayList<TestPackageProductWiseBean> resultItems;
    private Context context;
    private String studentID;
    private NumberFormat nf;

    public AssignmentResultAdapter(ArrayList<TestPackageProductWiseBean> testItems, Context context) {
        // The caller's list must not be null, because copying a null collection throws a
        // NullPointerException.
        this.resultItems = new ArrayList<>(testItems);
        this.context = context;
        nf = NumberFormat.getInstance();
        nf.setMaximumFractionDigits(2);
        SharedPreferences shPrefs = PreferenceManager.getDefaultSharedPreferences(context);
        studentID = shPrefs.getString("studentId", null);
    }

    /**
     * Clears and refills the same list object and then rebinds every row; a null testItems would
     * throw in addAll after the clear has already emptied the list.
     */
    public void setList(List<TestPackageProductWiseBean> testItems){
        if (resultItems != null) {
            resultItems.clear();
            this.resultItems.addAll(testItems);
            notifyDataSetChanged();
        }
    }

    @Override
    public int getItemCount() {
        return resultItems.size();
    }

    @Override
    public long getItemId(int position) {
        // Ids are plain positions, so the same id points at a different test once setList replaces
        // the contents.
        return position;
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.assignment_list_item, parent, false);
        return new MyViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(final MyViewHolder holder, int i) {
        // The click listener below captures this index and reads resultItems at it only when the
        // row is tapped.
        final int position = holder.getAdapterPosition();
        holder.mainlayout.setTag(position);


        // Only TestStatus 1 gets the ready label; every other value, including 2, which the click
        // handler treats as still processing, gets the in-process label.
        if(resultItems.get(position).TestStatus == 1){
            holder.resultButton.setText(context.getResources().getString(R.string.view_result));
        }else {
            holder.resultButton.setText(context.getResources().getString(R.string.view_result_process));
        }
        holder.mainlayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The bean is read again at tap time, so a tap uses whatever item sits at the
                // captured index then.
                final TestPackageProductWiseBean bean = resultItems.get(position);
                if(bean.TestStatus == 2){
                    Toast.makeText(context, "Result is in Process. Please wait for sometime.", Toast.LENGTH_LONG).show();
                }else if (Connection.getInstance(context).isOnline()) {
                    final int i=(int)view.getTag();
                    Intent intent = new Intent(context, WebView_URL.class);
                    intent.putExtra("testName",bean.getTestName());
                    intent.putExtra("testId",bean.getTestId());
                    intent.putExtra("ShowSummary", true);
                    intent.putExtra("ShowTopicAnalysis", true);
                    intent.putExtra("ShowQuestionAnalysis", true);
                    context.startActivity(intent);
                }
                else    //offline: look for locally stored summary data
                {
                    // The index must still be valid here, because the task's constructor reads
                    // resultItems at it immediately, on the UI thread.
                    new GetSummaryData(position).execute();
                }
            }
        });

        holder.tvTestName.setText(resultItems.get(position).getTestName());
        // The headings do not follow the view names: tvProgres shows the rank, tvRank the score
        // and tvScore the percentile under "Progress". Each value is appended as a headercolor
        // span of size 16.
        holder.tvProgres.setText("Rank \n");
        holder.tvProgres.append(CommonUtils.setSpanText(resultItems.get(position).getRank(),
                context.getResources().getColor(R.color.headercolor), 16));

        holder.tvRank.setText("Score \n");
        holder.tvRank.append(CommonUtils.setSpanText(resultItems.get(position).getScore(),
                context.getResources().getColor(R.color.headercolor), 16));

        holder.tvScore.setText("Progress \n");
        holder.tvScore.append(CommonUtils.setSpanText(resultItems.get(position).getPercentile(),
                context.getResources().getColor(R.color.headercolor), 16));
    }

    /**
     * The lookup runs in doInBackground and the outcome is handled on the UI thread in
     * onPostExecute. The item is read once by the stored index when the task is created.
     */
    private class GetSummaryData extends AsyncTask<Void,Void,SectionWise_bean> {
        int position;
        private final TestPackageProductWiseBean item;

        GetSummaryData(int position){
            this.position = position;
            // The bean is captured now, so onPostExecute still names and opens the right test even
            // if setList replaced the list while the query ran.
            this.item = resultItems.get(position);
        }

        @Override
        protected SectionWise_bean doInBackground(Void... voids) {
            // Runs off the UI thread; onPostExecute treats a null result as no stored data for
            // this test.
            return DatabaseManager.getInstance(context).getMainDatabase().sectionWiseDao().fetchSection(item.getTestId(),2);
        }

        @Override
        protected void onPostExecute(SectionWise_bean sectionWiseBean) {
            TestPackageProductWiseBean bean=item;
            if(sectionWiseBean!=null)
            {
                // Same extras as the online path, so the page opens the same way whether the
                // device is online or only has stored data.
                Intent intent = new Intent(context, WebView_URL.class);
                intent.putExtra("testName", bean.getTestName());
                intent.putExtra("testId", bean.getTestId());
                intent.putExtra("ShowSummary", true);
                intent.putExtra("ShowTopicAnalysis", true);
                intent.putExtra("ShowQuestionAnalysis", true);
                context.startActivity(intent);
            }
            else
            {
                Toast.makeText(context,"No Offline Data Available for "+bean.getTestName()+". Check Internet Connection!", Toast.LENGTH_SHORT).show();
            }
        }
    }

    /**
     * Looks up the row views once per holder and gives the result button a rounded top-to-bottom
     * gradient built from two colour resources. It reads the adapter's context, which is why it is
     * an inner class.
     */
    public class MyViewHolder extends RecyclerView.ViewHolder {
        TextView tvTestName, tvProgres, tvRank, tvScore;
        RelativeLayout mainlayout;
        TextView resultButton;

        private MyViewHolder(View itemView) {
            super(itemView);
            tvTestName = itemView.findViewById(R.id.tv_test_name1);
            // tvScore sits on tv_test_duration1 and tvRank on test_max_marks1, the same ids that
            // LatestTestListAdapter reads from the shared assignment_list_item layout.
            tvScore = itemView.findViewById(R.id.tv_test_duration1);
            tvRank = itemView.findViewById(R.id.test_max_marks1);
            tvProgres = itemView.findViewById(R.id.tv_action1);
            mainlayout = itemView.findViewById(R.id.mainlayout);

            resultButton = itemView.findViewById(R.id.start_test);
            GradientDrawable gradientDrawable = new GradientDrawable(
                    GradientDrawable.Orientation.TOP_BOTTOM, new int[]{context.getResources().
                    getColor(R.color.result_button_grad_color1), context.getResources().
                    getColor(R.color.result_button_grad_color2)});
            // A radius of 50 px makes fully round ends on any button up to 100 px tall.
            gradientDrawable.setCornerRadius(50f);
            resultButton.setBackground(gradientDrawable);
        }
    }

}
