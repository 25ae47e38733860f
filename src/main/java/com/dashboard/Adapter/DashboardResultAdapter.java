/*
 * Shows test results with marks, rank, percentile and a formatted percentage, and opens the result
 * web screen on tap. Binding installs a click listener that either starts WebView_URL at once when
 * Connection reports online, or runs GetSummaryData, which looks up a local section record on a
 * background thread and starts the same screen from onPostExecute. The listener and the task both
 * read resultItems by the position captured at bind time, so a setList between a tap and the
 * task's finish changes which bean that position names.
 */
package com.dashboard.Adapter;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.AsyncTask;
import android.preference.PreferenceManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.RecyclerView;

import com.assignment.TestPackageProductWiseBean;
import com.result.Activity.WebView_URL;
import com.result.Bean.SectionWise_bean;
import com.tech.internetconnection.Connection;
import com.tech.vvacademy.R;
import com.zalvitec.prefrence.DatabaseManager;

import java.text.DecimalFormat;
import java.text.NumberFormat;
import java.util.ArrayList;
import java.util.List;

/**
 * Lists results. A tap opens the web view when online; offline, it opens only if a local section
 * record exists.
 */
public class DashboardResultAdapter extends RecyclerView.Adapter<DashboardResultAdapter.MyViewHolder> {

	/**
	 * The adapter's own list. Click listeners and GetSummaryData index into it by position rather
	 * than holding the bean.
	 */
	private ArrayList<TestPackageProductWiseBean> resultItems;
	private Context          context;
	private NumberFormat     nf;
	private String studentID;

	public DashboardResultAdapter(ArrayList<TestPackageProductWiseBean> testList, Context context) {
		// Copied, so setList never alters the caller's list.
		this.resultItems = new ArrayList<>(testList);
		this.context = context;
		nf = NumberFormat.getInstance();
		nf.setMaximumFractionDigits(2);
		SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(context);
		studentID = prefs.getString("studentId", null);
	}

	/**
	 * Refills the adapter's copy in place. notifyDataSetChanged then rebinds every row, so each
	 * listener captures its position again.
	 */
	public void setList(List<TestPackageProductWiseBean> isCheating) {
		if (this.resultItems != null) {
			this.resultItems.clear();
			this.resultItems.addAll(isCheating);
			notifyDataSetChanged();
		}
	}

	@Override
	public int getItemCount() {
		return resultItems.size();
	}

	@Override
	public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
		View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.dash_result_list_item, parent, false);

		return new MyViewHolder(itemView);
	}

	@Override
	public void onBindViewHolder(MyViewHolder holder, int pos) {
		// Taken from the holder rather than the pos argument, and frozen as final so the click
		// listener and any task it starts use the position from this bind.
		final int position = holder.getAdapterPosition();
		holder.mainlayout.setTag(position);
		holder.mainlayout.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				TestPackageProductWiseBean bean = resultItems.get(position);
				// A result still in progress (flag 1) cannot be opened, whether online or offline.
				if (bean.ResultInProgess == 1) {
					Toast.makeText(context, "Result is in Process. Please wait for sometime.", Toast.LENGTH_LONG).show();
				} else {
					// When online, the web view opens directly without checking local data.
					if (Connection.getInstance(context).isOnline()) {
						int pos = (int) v.getTag();
						// The extras match the ones onPostExecute builds, so the online and
						// offline paths open the screen the same way.
						Intent intent = new Intent(context, WebView_URL.class);
						intent.putExtra("testName", bean.getTestName());
						intent.putExtra("testId", bean.getTestId());
						intent.putExtra("ShowSummary", true);
						intent.putExtra("ShowTopicAnalysis", true);
						intent.putExtra("ShowQuestionAnalysis", true);
						context.startActivity(intent);
					} else {
						// The local lookup runs in the background, and the screen opens from
						// onPostExecute once the record is found.
						new GetSummaryData(position).execute();
					}
				}
			}
		});
		holder.tvTestName.setText(resultItems.get(position).getTestName());
		holder.tvScore.setText(resultItems.get(position).getMarks());
		holder.tvRank.setText(resultItems.get(position).getRank());
		holder.tvProgres.setText(resultItems.get(position).getPercentile());
		try {

			// "##.##" keeps at most two decimals and drops trailing zeros: 87.456 shows as "87.46"
			// and 90.0 as "90".
			double per = Double.parseDouble(resultItems.get(position).getPercentage());
			// The pattern uses the default locale's symbols, so the decimal separator can be a
			// comma on some devices.
			DecimalFormat df = new DecimalFormat("##.##");
			holder.percentage.setText(df.format(per));
		} catch (Exception e) {
			// Text that is not a number, or null, is shown exactly as stored.
			holder.percentage.setText(resultItems.get(position).getPercentage());
		}
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	/**
	 * Runs the database lookup off the main thread. The position is fixed at construction, so
	 * later list changes can make it point at a different bean.
	 */
	private class GetSummaryData extends AsyncTask<Void, Void, SectionWise_bean> {
		int position;

		GetSummaryData(int position) {
			this.position = position;
		}

		@Override
		protected SectionWise_bean doInBackground(Void... voids) {

			DatabaseManager databaseManager = DatabaseManager.getInstance(context);
			// The lookup is keyed by the test id and the constant 2. A null result leads to the
			// offline toast in onPostExecute.
			SectionWise_bean sectionWise_bean = databaseManager.getMainDatabase().sectionWiseDao().fetchSection(resultItems.get(position).getTestId(), 2);

			return sectionWise_bean;
		}

		@Override
		protected void onPostExecute(SectionWise_bean bean) {
			// Reads the bean again on the main thread for the title and id, using the same
			// position the background lookup used.
			TestPackageProductWiseBean model = resultItems.get(position);
			if (bean != null) {
				Intent intent = new Intent(context, WebView_URL.class);
				intent.putExtra("testName", model.getTestName());
				intent.putExtra("testId", model.getTestId());
				intent.putExtra("ShowSummary", true);
				intent.putExtra("ShowTopicAnalysis", true);
				intent.putExtra("ShowQuestionAnalysis", true);
				context.startActivity(intent);
			} else {
				// Shown when offline and no local record was found for this test.
				Toast.makeText(context, "No Offline Data Available" + " for " + model.getTestName() + ". " + "Check Internet Connection!", Toast.LENGTH_SHORT).show();
			}
		}
	}

	public class MyViewHolder extends RecyclerView.ViewHolder {

		/**
		 * The layout ids do not follow the field names: percentage uses incorrect_data, tvScore
		 * uses correct_data, tvRank uses percentile_data and tvProgres uses Q_m_t_data.
		 */
		TextView tvTestName, resultButton, tvScore, percentage, tvRank, tvProgres;
		RelativeLayout mainlayout;

		private MyViewHolder(View itemView) {
			super(itemView);
			tvTestName = itemView.findViewById(R.id.tv_test_name1);
			percentage = itemView.findViewById(R.id.incorrect_data);
			tvScore = itemView.findViewById(R.id.correct_data);
			tvRank = itemView.findViewById(R.id.percentile_data);
			tvProgres = itemView.findViewById(R.id.Q_m_t_data);
			mainlayout = itemView.findViewById(R.id.mainlayout);
		}
	}
}
