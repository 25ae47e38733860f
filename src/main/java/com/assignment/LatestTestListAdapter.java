/*
 * RecyclerView adapter for tests that can be taken. It sends a row tap to a
 * LatestTestAdapterViewModel shared across the activity and reacts to the events that view model
 * publishes. Each tap creates a new ProgressDialog and claims the next number from the static
 * lastTap counter. The observer set up in the constructor acts only while myTap equals lastTap
 * and, if built with is_assignment true, only after the first tap. Events are told apart by
 * valueType and cover download progress, start, alerts, already-available tests and a service
 * check that toggles the host's progress indicator. A finished or available test is handed to
 * OpenDownloadedTestInterface, and onStop detaches the observer.
 */
package com.assignment;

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

import com.tech.vvacademy.R;
import com.testcenter.Activity.TestList;
import com.testcenter.Adapter.PackagelistAdapter;
import com.testcenter.Bean.TestAdapterDataModel;
import com.testcenter.ViewModel.LatestTestAdapterViewModel;
import com.zalvitec.util.CommonUtils;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public class LatestTestListAdapter extends RecyclerView.Adapter<LatestTestListAdapter.MyViewHolder>{


    /**
     * A copy of the caller's list, refilled in place by setList.
     */
    private List<TestPackageProductWiseBean> testItems;

    private Activity context;
    private String studentID;
    /**
     * Progress dialog of the latest tap: null until the first tap, after which each tap replaces
     * it with a new one that is not yet shown.
     */
    private ProgressDialog Dialog;
    private LatestTestAdapterViewModel testAdapterViewModel;
    private Observer<TestAdapterDataModel> testAdapterDataModelObserver;
    /**
     * Starts as is_assignment and is cleared on the first tap; while it is true the observer
     * ignores every event.
     */
    private boolean isAdapter;
    // Tap counter shared by every test list adapter (DashBoardTestListAdapter too); only the
    // adapter holding the latest tap handles events.
    public static int lastTap;
    /**
     * The lastTap value claimed by this adapter's latest tap, 0 until then.
     */
    private int myTap;
    private OpenDownloadedTestInterface openDownloadedTestInterface;
    public static final String QuestionsPrefName="TestResultQuestions";

    /**
     * Receives the event model when a test has finished downloading or is already available
     * (resultType 1).
     */
    public interface OpenDownloadedTestInterface{
        void ontestDownloaded(TestAdapterDataModel testAdapterDataModel);
    }

    public LatestTestListAdapter(ArrayList<TestPackageProductWiseBean> testItems, Activity context,boolean is_assignment,
                                 final PackagelistAdapter.setProgressObserver progressObserver, OpenDownloadedTestInterface downloadedTestInterface) {

        openDownloadedTestInterface=downloadedTestInterface;
        isAdapter=is_assignment;
        this.testItems = new ArrayList<>(testItems);
        this.context = context;
        SharedPreferences shPrefs = PreferenceManager.getDefaultSharedPreferences(context);
        studentID = shPrefs.getString("studentId", null);
        // Scoped to the activity, so every adapter in the same activity shares this view model and
        // its LiveData; the context must be a FragmentActivity or the cast throws.
        testAdapterViewModel= ViewModelProviders.of((FragmentActivity)context).get(LatestTestAdapterViewModel.class);

        final Observer<TestAdapterDataModel> observer =new Observer<TestAdapterDataModel>() {
            @Override
            public void onChanged(final TestAdapterDataModel testAdapterDataModel) {
                // Example: tapping adapter A sets lastTap and A.myTap to 1, then tapping adapter B
                // sets lastTap to 2, so A drops every later event and only B reacts.
                if(isAdapter || myTap != lastTap)
                    return;
                if(testAdapterDataModel!=null)
                {
                    // 1: download progress / completion
                    if(testAdapterDataModel.valueType==1)
                    {
                        // A success with resultType 1 means the download is done; any other
                        // resultType is a progress value, applied only while the dialog is
                        // showing.
                        if(testAdapterDataModel.isSuccess)
                        {
                            if(testAdapterDataModel.resultType==1) {
                                // These are TestList's statics, not LatestTestList's: the test's
                                // Message key is marked true and the running flag is cleared.
                                TestList.testStatus.put(testAdapterDataModel.Message, true);
                                TestList.isRunning = false;
                                if (Dialog != null)
                                    Dialog.dismiss();
                                if (openDownloadedTestInterface != null)
                                    openDownloadedTestInterface.ontestDownloaded(testAdapterDataModel);
                            }
                            else {
                                if (Dialog != null && Dialog.isShowing())
                                    Dialog.setProgress(testAdapterDataModel.progress);
                            }
                        }
                        else {
                            // On failure, false is recorded under the Message key, the running
                            // flag is cleared and the dialog is closed.
                            TestList.testStatus.put(testAdapterDataModel.Message, false);
                            TestList.isRunning = false;
                            if (Dialog != null)
                                Dialog.dismiss();
                            Toast.makeText(context, "Test is not downloaded completely. Please check your Internet!", Toast.LENGTH_SHORT).show();
                        }
                    }
                    // 3: download started
                    else if(testAdapterDataModel.valueType==3)
                    {
                        // Uses the dialog created by the tap in onClick, shown as a horizontal bar
                        // starting at 0 that touches outside it do not close.
                        Dialog.setMessage("Please wait your Test is loading...");
                        Dialog.setProgressStyle(ProgressDialog.STYLE_HORIZONTAL);
                        Dialog.setProgress(0);
                        Dialog.show();
                        Dialog.setCanceledOnTouchOutside(false);
                    }
                    // 4: error alert
                    else if(testAdapterDataModel.valueType==4)
                    {
                        // A non-cancelable alert showing the event's Message; Close also dismisses
                        // any progress dialog.
                        AlertDialog.Builder alt_bld = new AlertDialog.Builder(context);
                        alt_bld.setTitle("Alert");
                        alt_bld.setIcon(R.drawable.alert);
                        alt_bld.setCancelable(false);
                        alt_bld.setPositiveButton("Close", new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int id) {
                                dialog.cancel();
                                if (Dialog != null)
                                    Dialog.dismiss();
                            }
                        });
                        alt_bld.setMessage(testAdapterDataModel.Message);
                        AlertDialog alert = alt_bld.create();
                        alert.show();
                    }
                    // 5: test already available
                    else if(testAdapterDataModel.valueType==5)
                    {
                        // With resultType 1 the test is handed on even when isSuccess is false,
                        // and the Message is then also toasted; with resultType 2 the Message is
                        // only toasted.
                        if(testAdapterDataModel.resultType==1) {
                            if (openDownloadedTestInterface != null)
                                openDownloadedTestInterface.ontestDownloaded(testAdapterDataModel);
                            if(!testAdapterDataModel.isSuccess)
                            {
                                Toast.makeText(context,testAdapterDataModel.Message,Toast.LENGTH_SHORT).show();
                            }
                        }
                        else if(testAdapterDataModel.resultType==2)
                        {
                            Toast.makeText(context,testAdapterDataModel.Message,Toast.LENGTH_SHORT).show();
                        }
                    }
                    // 20 / 21: service check started / finished
                    else if(testAdapterDataModel.valueType==20)
                    {
                        // 20 and 21 go to progressObserver; LatestTestList maps them to
                        // showProgressDialog and hideProgressDialog.
                        progressObserver.progressDialog(true);
                    }
                    else if(testAdapterDataModel.valueType==21)
                    {
                        progressObserver.progressDialog(false);

                    }
                }
            }
        };
        this.testAdapterDataModelObserver=observer;
        // The activity is the lifecycle owner, so LiveData removes the observer only when the
        // activity is destroyed, unless onStop is called first.
        testAdapterViewModel.getTestAdapterViewModel().observe((LifecycleOwner) context,testAdapterDataModelObserver);
    }

    /**
     * Clears and refills this adapter's own copy, then rebinds every row.
     */
    public void setList(List<TestPackageProductWiseBean> testItems){
        if (this.testItems != null) {
            this.testItems.clear();
            this.testItems.addAll(testItems);
            notifyDataSetChanged();
        }
    }

    /**
     * The owner has to call this to stop event handling before the activity itself ends.
     */
    public void onStop() {
        testAdapterViewModel.getTestAdapterViewModel().removeObserver(testAdapterDataModelObserver);
    }


    @Override
    public int getItemCount() {
        return testItems.size();
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.assignment_list_item, parent, false);
        return new MyViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(final MyViewHolder holder, final int position) {
        // RecyclerView will not put this holder in its pool for reuse at another position.
        holder.setIsRecyclable(false);
        final SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss", Locale.getDefault());
        SimpleDateFormat dateFormat = new SimpleDateFormat("MMM dd, yyyy", Locale.getDefault());
        holder.tvTestName.setText(testItems.get(position).getTestName());

        // status shows the question count, test_max_marks1 the maximum marks ("MM") and tvDuration
        // the minutes, each as a headercolor span of size 16.
        holder.status.setText("Question \n");
        holder.status.append( CommonUtils.setSpanText(testItems.get(position).TotalQuestion, context.getResources().
                getColor(R.color.headercolor), 16));

        holder.test_max_marks1.setText("MM \n");
        holder.test_max_marks1.append(CommonUtils.setSpanText(testItems.get(position).MaximumMarks, context.getResources().
                    getColor(R.color.headercolor), 16));

        holder.tvDuration.setText("Time \n");
        holder.tvDuration.append(CommonUtils.setSpanText(testItems.get(position).TestDurationMinutes, context.getResources().
                getColor(R.color.headercolor), 16));

        holder.mainlayout.setTag(position);
        holder.mainlayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Switches on event handling and claims the next tap number: with lastTap at 4,
                // both become 5, and events are handled only here until another tap. The new
                // dialog stays hidden until a valueType 3 event arrives.
                isAdapter=false;
                myTap=++lastTap;
                Dialog=new ProgressDialog(context);
                // Sends the test id, the whole bean and the stored student id (null if none was
                // saved); events the view model posts to its LiveData are then handled by the
                // observer above.
                testAdapterViewModel.onClick(testItems.get(position).getTestId(),testItems.get(position), studentID);

            }
        });
    }


    /**
     * Reads the same assignment_list_item ids as AssignmentResultAdapter, under different field
     * names.
     */
    public class MyViewHolder extends RecyclerView.ViewHolder {
        TextView tvTestName, tvDuration, publish_date, status, test_max_marks1;
        RelativeLayout mainlayout;

        private MyViewHolder(View itemView) {
            super(itemView);
            tvTestName = itemView.findViewById(R.id.tv_test_name1);
            tvDuration = itemView.findViewById(R.id.tv_test_duration1);
            status = itemView.findViewById(R.id.tv_action1);
            publish_date = itemView.findViewById(R.id.publish_date);
            test_max_marks1 = itemView.findViewById(R.id.test_max_marks1);
            mainlayout = itemView.findViewById(R.id.mainlayout);
        }

    }



}
