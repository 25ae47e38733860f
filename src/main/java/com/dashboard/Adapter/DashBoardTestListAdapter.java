/*
 * Lists tests in a RecyclerView and drives the loading of a tapped test through a shared
 * LatestTestAdapterViewModel. A row tap marks this adapter as the current one by taking the next
 * LatestTestListAdapter.lastTap value, creates a fresh ProgressDialog and hands the test to the
 * view model. The observer registered in the constructor turns each reported event into dialog,
 * toast or callback actions, but only while myTap still equals lastTap. The observer stays tied to
 * the activity's lifecycle until onStop removes it.
 */
package com.dashboard.Adapter;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.RecyclerView;

import com.assignment.LatestTestListAdapter;
import com.assignment.TestPackageProductWiseBean;
import com.tech.vvacademy.R;
import com.testcenter.Activity.TestList;
import com.testcenter.Adapter.PackagelistAdapter;
import com.testcenter.Bean.TestAdapterDataModel;
import com.testcenter.ViewModel.LatestTestAdapterViewModel;

import java.util.ArrayList;
import java.util.List;

public class DashBoardTestListAdapter
		extends RecyclerView.Adapter<DashBoardTestListAdapter.MyViewHolder> {
	/**
	 * Private copy of the list given to the constructor; setList refills this copy in place.
	 */
	private List<TestPackageProductWiseBean> testItems;
	private Activity                     context;
	/**
	 * Read from default shared preferences under studentId; null when that key was never stored,
	 * and passed on as is to the view model.
	 */
	private String                       studentID;
	private LatestTestAdapterViewModel   testAdapterViewModel;
	private Observer<TestAdapterDataModel> testAdapterDataModelObserver;
	/**
	 * Shared by the click handler, which replaces it on each tap, and the observer, which shows,
	 * updates and dismisses it.
	 */
	private ProgressDialog Dialog;
	/**
	 * Gets the event model when a download finishes or a valueType 5 result of type 1 arrives; may
	 * be null, and every call is guarded.
	 */
	private OpenDownloadedTestInterface openDownloadedTestInterface;
	public static final String QuestionsPrefName = "TestResultQuestions";

	public interface OpenDownloadedTestInterface {
		void ontestDownloaded(TestAdapterDataModel model);
	}

	private boolean isAdapter;
	/**
	 * Tap number this adapter took from LatestTestListAdapter.lastTap on its latest click; zero
	 * until the first click.
	 */
	private int myTap;

	public DashBoardTestListAdapter(ArrayList<TestPackageProductWiseBean> testList, Activity context, boolean isAdapter, PackagelistAdapter.setProgressObserver setProgressObserver, OpenDownloadedTestInterface openDownloadedTestInterface) {
		this.openDownloadedTestInterface = openDownloadedTestInterface;
		this.isAdapter = isAdapter;
		this.testItems = new ArrayList<>(testList);
		this.context = context;

		SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(context);
		studentID = prefs.getString("studentId", null);
		// The context must be a FragmentActivity and a LifecycleOwner, or these casts throw; the
		// view model is scoped to that activity, so other callers in it get the same instance.
		testAdapterViewModel = ViewModelProviders.of((FragmentActivity) context).get(LatestTestAdapterViewModel.class);
		// valueType tells which test event the view model reports
		testAdapterDataModelObserver = new Observer<TestAdapterDataModel>() {
			@Override
			public void onChanged(TestAdapterDataModel model) {
				// Events are ignored while isAdapter is true. A row click sets it to false, and
				// nothing here sets it back; a later tap in another test list takes the events over.
				if(!DashBoardTestListAdapter.this.isAdapter && myTap == LatestTestListAdapter.lastTap) {
					if (model != null) {
						if (model.valueType == 1) {
							if (model.isSuccess) {
								// A successful resultType 1 marks the test true in
								// TestList.testStatus under model.Message and clears the running
								// flag; any other successful result only moves the progress bar.
								if (model.resultType == 1) {
									TestList.testStatus.put(model.Message, true);
									TestList.isRunning = false;
									if (Dialog != null) {
										Dialog.dismiss();
									}
									if (openDownloadedTestInterface != null) {
										openDownloadedTestInterface.ontestDownloaded(model);
									}
								} else {
									if (Dialog != null) {
										if (Dialog.isShowing()) {
											Dialog.setProgress(model.progress);
										}
									}
								}
							} else {
								// A failed download is recorded as false under the same key and
								// also clears the running flag.
								TestList.testStatus.put(model.Message, false);
								TestList.isRunning = false;
								if (Dialog != null) {
									Dialog.dismiss();
								}
								Toast.makeText(context, "Test is not downloaded completely. Please check your Internet!", Toast.LENGTH_SHORT).show();
							}
						} else if (model.valueType == 3) {
							// Builds a dialog only when none exists yet, then resets it to a
							// horizontal bar at zero.
							if (Dialog == null) {
								Dialog = new ProgressDialog(context);
							}
							Dialog.setMessage("Please wait your Test is loading...");
							Dialog.setProgressStyle(ProgressDialog.STYLE_HORIZONTAL);
							Dialog.setProgress(0);
							Dialog.show();
							Dialog.setCanceledOnTouchOutside(false);
						} else if (model.valueType == 4) {
							AlertDialog.Builder builder = new AlertDialog.Builder(context);
							builder.setTitle("Alert");
							builder.setIcon(R.drawable.alert);
							builder.setCancelable(false);
							// Closing the alert also dismisses the progress dialog, so no loading
							// bar stays on screen behind it.
							DialogInterface.OnClickListener listener = new DialogInterface.OnClickListener() {
								@Override
								public void onClick(DialogInterface dialog, int which) {
									dialog.cancel();
									if (Dialog != null) {
										Dialog.dismiss();
									}
								}
							};
							builder.setPositiveButton("Close", listener);
							builder.setMessage(model.Message);
							AlertDialog dialog = builder.create();
							dialog.show();
						} else if (model.valueType == 5) {
							// resultType 1 forwards the model to the callback and also toasts the
							// message when it is not a success; resultType 2 only toasts.
							if (model.resultType == 1) {
								if (openDownloadedTestInterface != null) {
									openDownloadedTestInterface.ontestDownloaded(model);
								}
								if (!model.isSuccess) {
									Toast.makeText(context, model.Message, Toast.LENGTH_SHORT).show();
								}
							} else if (model.resultType == 2) {
								Toast.makeText(context, model.Message, Toast.LENGTH_SHORT).show();
							}
						}else if(model.valueType == 20){
							// Events 20 and 21 switch the caller's progress indicator on and off
							// through the observer passed to the constructor.
							setProgressObserver.progressDialog(true);
						}else if(model.valueType == 21){
							setProgressObserver.progressDialog(false);
						}
					}
				}

			}
		};
		// Without a call to onStop, the observer stays attached until the activity is destroyed.
		testAdapterViewModel.getTestAdapterViewModel().observe((LifecycleOwner) context, testAdapterDataModelObserver);
	}

	public void setList(List<TestPackageProductWiseBean> testItems) {
		if (this.testItems != null) {
			this.testItems.clear();
			this.testItems.addAll(testItems);
			notifyDataSetChanged();
		}
	}

	public void onStop(){
		testAdapterViewModel.getTestAdapterViewModel().removeObserver(testAdapterDataModelObserver);
	}

	@Override
	public int getItemCount() {
		return testItems.size();
	}

	@Override
	public DashBoardTestListAdapter.MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

		View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.dashboard_test_list_item, parent, false);

		return new MyViewHolder(itemView);
	}

	@Override
	public void onBindViewHolder(DashBoardTestListAdapter.MyViewHolder holder, final int position) {
		// Holders are not recycled, so each bound row keeps the listener that captured its own
		// position.
		holder.setIsRecyclable(false);
		// Schedule type 4 shows Open; every other type shows the contact text.
		if (testItems.get(position).getScheduleTypeId() == 4) {
			holder.tvDuration.setText("Open");
		} else {
			holder.tvDuration.setText("Contact To Admin");
		}
		holder.tvTestName.setText(testItems.get(position).getTestName());
		holder.mainlayout.setTag(position);
		holder.mainlayout.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// Both fields must be set before the view model call, because events are dropped
				// unless both checks pass; with lastTap at 3, this tap takes 4 and any adapter
				// still holding 3 ignores later events.
				isAdapter = false;
				myTap = ++LatestTestListAdapter.lastTap;
				Dialog = new ProgressDialog(context);
				testAdapterViewModel.onClick(testItems.get(position).getTestId(), testItems.get(position), studentID);
			}
		});
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	public class MyViewHolder extends RecyclerView.ViewHolder {

		TextView tvTestName, status, publish_date, test_max_marks1, tvDuration;
		RelativeLayout mainlayout;

		private MyViewHolder(View itemView) {
			super(itemView);
			tvTestName = itemView.findViewById(R.id.tv_test_name1);
			tvDuration = itemView.findViewById(R.id.tv_test_duration1);
			mainlayout = itemView.findViewById(R.id.mainlayout);

		}
	}
}
