/*
 * Shows a test's overall result summary: question, marks and duration totals, percentage,
 * percentile, answer counts, cutoff status, rank and a percent-correct progress bar. On creation
 * it reads testId and testName from the activity intent and studentId from default shared
 * preferences, registers an observer on the summary view model, then starts the local summary
 * task. The observer opens and closes the progress dialog for codes 20 and 21. For a successful
 * online result of type 1, it parses the JSON into section beans and writes them into the views
 * through setSummaryData.
 */
package com.result.Activity;

import android.content.SharedPreferences;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProviders;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.result.Bean.SectionWise_bean;
import com.result.ViewModel.SummaryViewModel;
import com.tech.vvacademy.R;
import com.zalvitec.Activity.ParentFragment;

import java.lang.reflect.Type;
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.Collection;

public class SummaryFragment extends ParentFragment {
    private TextView Q_m_t_data;
    private TextView marks_data;
    private TextView percentage_data;
    private TextView percentile_data;
    private TextView correct_data;
    private TextView cutoff_data;
    private TextView incorrect_data;
    private TextView partial_data;
    private TextView weighted_attempt_data;
    private TextView attempt_percent_data;
    private TextView w_incorrect_data;
    private TextView overallrank_data;
    private RelativeLayout partial_data_layout;
    private RelativeLayout weighted_attempt_data_layout;
    private RelativeLayout w_incorrect_data_layout;

    private ProgressBar progressBar;
    private TextView txtProgress;


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View convertView = inflater.inflate(R.layout.result_summary, container,
                false);

        txtProgress = (TextView) convertView.findViewById(R.id.txtProgress);
        progressBar = (ProgressBar) convertView.findViewById(R.id.progressBar);

        TextView header = (TextView) convertView.findViewById(com.payumoney.core.R.id.header);
        Q_m_t_data = (TextView) convertView.findViewById(R.id.Q_m_t_data);
        marks_data = (TextView) convertView.findViewById(R.id.marks_data);
        percentage_data = (TextView) convertView.findViewById(R.id.percentage_data);
        percentile_data = (TextView) convertView.findViewById(R.id.percentile_data);
        correct_data = (TextView) convertView.findViewById(R.id.correct_data);
        incorrect_data = (TextView) convertView.findViewById(R.id.incorrect_data);
        partial_data = (TextView) convertView.findViewById(R.id.partial_data);
        weighted_attempt_data = (TextView) convertView.findViewById(R.id.weighted_attempt_data);
        w_incorrect_data = (TextView) convertView.findViewById(R.id.w_incorrect_data);
        partial_data_layout = (RelativeLayout) convertView.findViewById(R.id.partial_data_layout);
        weighted_attempt_data_layout = (RelativeLayout) convertView.findViewById(R.id.weighted_attempt_data_layout);
        w_incorrect_data_layout = (RelativeLayout) convertView.findViewById(R.id.w_incorrect_data_layout);

        overallrank_data = (TextView) convertView.findViewById(R.id.overallrank_data);
        cutoff_data = (TextView) convertView.findViewById(R.id.cutoff_data);
        attempt_percent_data = (TextView) convertView.findViewById(R.id.attempt_percent_data);

        String testId = getActivity().getIntent().getStringExtra("testId");
        String testName = getActivity().getIntent().getStringExtra("testName");
        header.setText(testName);

        SharedPreferences sharedpreferences = PreferenceManager.getDefaultSharedPreferences(getActivity());
        // Null when no student id has been stored; it is passed to the summary task as is.
        String studentId = sharedpreferences.getString("studentId", null);

        SummaryViewModel summaryViewModel = ViewModelProviders.of(this).get(SummaryViewModel.class);
        Observer<SummaryViewModel.SummaryViewData> summaryViewDataObserver = new Observer<SummaryViewModel.SummaryViewData>() {
            @Override
            public void onChanged(@Nullable SummaryViewModel.SummaryViewData summaryViewData) {
                if (summaryViewData != null) {
                    if (summaryViewData.type == 1) {
                        if (summaryViewData.isSuccess) {
                            Gson gson = new Gson();
                            // A successful result that is not from online is not displayed by this
                            // observer.
                            if (summaryViewData.isFromOnline) {
                                // The TypeToken keeps the generic element type, so Gson builds
                                // SectionWise_bean objects rather than generic maps.
                                Type type = new TypeToken<Collection<SectionWise_bean>>() {
                                }.getType();
                                ArrayList<SectionWise_bean> beanslist = gson.fromJson(summaryViewData.data, type);
                                // Gson returns null for null or empty JSON text, which leads to
                                // the no-data toast instead of filled views.
                                if (beanslist == null) {
                                    setSummaryData(null);
                                    return;
                                }
                                // Each bean overwrites the same views, so with several beans the
                                // last one is what stays on screen.
                                for (int i = 0; i < beanslist.size(); i++) {
                                    SectionWise_bean info = beanslist.get(i);
                                    setSummaryData(info);
                                }
                            }
                        }
                    } else if (summaryViewData.type == 20) {
                        showProgressDialog(true);
                    } else if (summaryViewData.type == 21) {
                        hideProgressDialog();
                    }
                }
            }
        };

        summaryViewModel.getSummaryViewModel().observe(getViewLifecycleOwner(), summaryViewDataObserver);

        summaryViewModel.new getLocalResultSummary(testId, studentId).execute();

        return convertView;
    }

    /**
     * Fills every summary view from one bean. It returns at once when the fragment has no
     * activity, and with a null bean it only shows a toast, leaving any earlier values in place.
     */
    private void setSummaryData(SectionWise_bean info) {
        if (getActivity() != null) {
            if (info == null) {
                Toast.makeText(getActivity(), "No data found showing offline data!", Toast.LENGTH_SHORT).show();
                return;
            }
            // Shown as questions/max marks/minutes, e.g. 50/200/60.
            Q_m_t_data.setText(info.TotalQuestion + "/" + info.MaximumMarks + "/" + info.TotalDurationInMinutes);

            marks_data.setText(info.Marks);
            try {
                // Numeric percentages keep at most two decimals, e.g. 66.6666 shows as 66.67 and
                // 80.0 as 80; a value that does not parse, including null, is shown as received.
                double val = Double.parseDouble(info.Percentage);
                DecimalFormat decimalFormat = new DecimalFormat("##.##");
                percentage_data.setText(decimalFormat.format(val));
            } catch (Exception e) {
                percentage_data.setText(info.Percentage);
            }

            // The percentile is rendered as HTML, so any markup in it is shown formatted rather
            // than as raw tags.
            percentile_data.setText(Html.fromHtml(info.Percentile));
            incorrect_data.setText(info.IncorrectAns);
            // A null value, an empty value or the literal text null all show NA.
            if (info.CutOffStatus != null && !info.CutOffStatus.equalsIgnoreCase("null") && !info.CutOffStatus.equalsIgnoreCase("")) {
                cutoff_data.setText(info.CutOffStatus);
            } else {
                cutoff_data.setText("NA");
            }
            overallrank_data.setText(info.OverallRank);

            // Optional rows are hidden when their value is missing or empty; INVISIBLE keeps the
            // row's space while GONE removes it. Once hidden, a row is not made visible again
            // here.
            if (info.PartialCorrectAns != null && !info.PartialCorrectAns.isEmpty()) {
                partial_data.setText(info.PartialCorrectAns);
            } else {
                partial_data_layout.setVisibility(View.INVISIBLE);
            }

            if (info.WeightedUnAttempt != null && !info.WeightedUnAttempt.isEmpty()) {
                w_incorrect_data.setText(info.WeightedUnAttempt);
            } else {
                w_incorrect_data_layout.setVisibility(View.GONE);
            }

            if (info.WeightedAttempt != null && !info.WeightedAttempt.isEmpty()) {
                weighted_attempt_data.setText(info.WeightedAttempt);
            } else {
                weighted_attempt_data_layout.setVisibility(View.INVISIBLE);
            }

            correct_data.setText(info.CorrectAns);
            attempt_percent_data.setText(info.Attempted);

            try {
                // Takes the first integer in CorrectAns: runs of characters other than digits,
                // minus and question mark become spaces, so 12 (+48) becomes 12 48 and yields 12.
                // With TotalQuestion 50 this gives 12 / 50 * 100 = 24, shown as 24% over Correct
                // and set on the bar.
                float progress = (Integer.parseInt(info.CorrectAns.replaceAll("[^-?0-9]+", " ").trim().split(" ")[0]) / (float) Integer.parseInt(info.TotalQuestion)) * 100;
                txtProgress.setText((int) progress + "%\nCorrect");
                progressBar.setProgress((int) progress);
            } catch (Exception e) {
                // Any parse failure, including a null field, shows NA and leaves the progress bar
                // at its previous value.
                txtProgress.setText("NA");
                e.printStackTrace();
            }
        }
    }
}
