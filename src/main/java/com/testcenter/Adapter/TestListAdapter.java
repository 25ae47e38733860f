/*
 * Lists tests in a RecyclerView, turns a row tap into a request to TestAdapterViewModel, and then
 * reacts to the events that view model publishes. A tap creates a fresh ProgressDialog, turns
 * event handling on and passes the test to the view model. The observer registered in the
 * constructor then shows, moves or closes that dialog, records the outcome in TestList's static
 * status map, and shows alerts or toasts. On a ready result it opens TestInstruction_Activity
 * through openTestInstruction. The click handler and the observer share the Dialog field and the
 * isAdapter flag, so a row must be tapped before a type 3 event can use the dialog.
 */
package com.testcenter.Adapter;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;
import android.text.Html;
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
import com.testcenter.Activity.TestInstruction_Activity;
import com.testcenter.Activity.TestList;
import com.testcenter.Bean.Eaxm_db_bean;
import com.testcenter.ViewModel.TestAdapterViewModel;
import com.zalvitec.util.CommonUtils;

import java.util.ArrayList;
import java.util.List;

public class TestListAdapter extends RecyclerView.Adapter<TestListAdapter.MyViewHolder> {
    /**
     * Backing list. setList refills this same object rather than replacing it, so the reference
     * passed to the constructor stays the one shown.
     */
    private List<Eaxm_db_bean> testItems;
    private Context context;
    /**
     * Created anew on each row tap and used by the observer for value types 1 and 3; it stays null
     * until the first tap.
     */
    private ProgressDialog Dialog;
    /**
     * Read once in the constructor from default shared preferences under "studentId"; it is null
     * if that key was never stored.
     */
    private String studentID;
    /**
     * While this is true the observer ignores every event. A row tap sets it to false, and nothing
     * in this class sets it back to true.
     */
    private boolean isAdapter;
    private TestAdapterViewModel testAdapterViewModel;
    /**
     * Kept in a field so onStop can unregister the same instance that was registered.
     */
    private  Observer<TestAdapterViewModel.TestAdapterDataModel> testAdapterDataModelObserver;

    public static final String QuestionsPrefName = "TestResultQuestions";


    /**
     * Holds the row views, looked up once per inflated item so binding does not repeat
     * findViewById.
     */
    public class MyViewHolder extends RecyclerView.ViewHolder {

        TextView tvTestName, tvDuration, tvMaxMarks, tvAction;
        RelativeLayout mainlayout;

        private MyViewHolder(View view) {
            super(view);
            tvTestName = view.findViewById(R.id.tv_test_name1);
            tvDuration = view.findViewById(R.id.tv_test_duration1);
            tvMaxMarks = view.findViewById(R.id.test_max_marks1);
            tvAction = view.findViewById(R.id.tv_action1);
            mainlayout = view.findViewById(R.id.mainlayout);
        }
    }


    /**
     * The context is cast to both FragmentActivity and LifecycleOwner, so any other context throws
     * ClassCastException. The view model is fetched at activity scope, so the adapter shares one
     * TestAdapterViewModel with anything else that asks that activity for it. The observer is
     * registered last, after every field it reads has been set.
     */
    public TestListAdapter(ArrayList<Eaxm_db_bean> testItems, Context context, boolean isAdapter, PackagelistAdapter.setProgressObserver progressObserver) {
        this.isAdapter = isAdapter;
        this.testItems = testItems;
        this.context = context;
        studentID = PreferenceManager.getDefaultSharedPreferences(context).getString("studentId", null);
        testAdapterViewModel = ViewModelProviders.of((FragmentActivity) context).get(TestAdapterViewModel.class);

        testAdapterDataModelObserver = new Observer<TestAdapterViewModel.TestAdapterDataModel>() {
            @Override
            public void onChanged(TestAdapterViewModel.TestAdapterDataModel testAdapterDataModel) {

                if (TestListAdapter.this.isAdapter)
                    return;

                if (testAdapterDataModel == null)
                    return;

                // Value type 1 is a load result. On success with result type 1, the test is marked
                // true in TestList.testStatus under Message, the dialog closes and the instruction
                // screen opens. On success with any other result type, only the progress bar
                // moves. On failure the status is stored as false, the dialog closes and a toast
                // is shown.
                if (testAdapterDataModel.valueType == 1) {
                    if (testAdapterDataModel.isSuccess) {

                        if (testAdapterDataModel.resultType == 1) {
                            TestList.testStatus.put(testAdapterDataModel.Message, true);
                            TestList.isRunning = false;

                            if (Dialog != null) {
                                Dialog.dismiss();
                            }

                            openTestInstruction(testAdapterDataModel.TestDurationMinutes, testAdapterDataModel.TestID,
                                    testAdapterDataModel.TestName, testAdapterDataModel.isPaperSubjective,
                                    testAdapterDataModel.totalques, testAdapterDataModel.maxmarks);

                        } else if (Dialog != null && Dialog.isShowing()) {
                            // Progress is applied only while the dialog is visible, so updates
                            // that arrive after a dismiss are dropped.
                            Dialog.setProgress(testAdapterDataModel.progress);
                        }
                    } else {
                        TestList.testStatus.put(testAdapterDataModel.Message, false);
                        TestList.isRunning = false;
                        if (Dialog != null) {
                            Dialog.dismiss();
                        }
                        Toast.makeText(context, "Test is not downloaded completely. Please check your Internet!", Toast.LENGTH_SHORT).show();
                    }

                } else if (testAdapterDataModel.valueType == 3) {
                    // Value type 3 reuses the dialog created by the last row tap: it switches to a
                    // horizontal bar starting at 0 and ignores touches outside it.
                    Dialog.setMessage("Please wait your Test is loading...");
                    Dialog.setProgressStyle(ProgressDialog.STYLE_HORIZONTAL);
                    Dialog.setProgress(0);//initially progress is 0
                    Dialog.show();
                    Dialog.setCanceledOnTouchOutside(false);

                } else if (testAdapterDataModel.valueType == 4) {
                    // Value type 4 shows Message in an alert that back presses cannot cancel; only
                    // the Close button dismisses it.
                    AlertDialog.Builder alertDialog = new AlertDialog.Builder(context);

                    alertDialog.setTitle("Alert");

                    alertDialog.setIcon(R.drawable.alert);
                    alertDialog.setCancelable(false);

                    alertDialog.setPositiveButton("Close", new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.cancel();
                        }
                    });

                    alertDialog.setMessage(testAdapterDataModel.Message);
                    alertDialog.create().show();

                } else if (testAdapterDataModel.valueType == 5) {

                    // For value type 5, result type 1 opens the instruction screen even when
                    // isSuccess is false, and then also toasts Message. Result type 2 only shows
                    // the toast, and other result types do nothing.
                    if (testAdapterDataModel.resultType == 1) {
                        openTestInstruction(testAdapterDataModel.TestDurationMinutes, testAdapterDataModel.TestID,
                                testAdapterDataModel.TestName, testAdapterDataModel.isPaperSubjective,
                                testAdapterDataModel.totalques, testAdapterDataModel.maxmarks);

                        if (!testAdapterDataModel.isSuccess)
                            Toast.makeText(context, testAdapterDataModel.Message, Toast.LENGTH_SHORT).show();

                    } else if (testAdapterDataModel.resultType == 2) {
                        Toast.makeText(context, testAdapterDataModel.Message, Toast.LENGTH_SHORT).show();
                    }
                } else if (testAdapterDataModel.valueType == 20) {
                    // Value types 20 and 21 forward a true or false request to the
                    // progressObserver given to the constructor.
                    progressObserver.progressDialog(true);
                } else if (testAdapterDataModel.valueType == 21) {
                    progressObserver.progressDialog(false);
                }
            }
        };
        testAdapterViewModel.getTestAdapterViewModel().observe((LifecycleOwner) context, testAdapterDataModelObserver);
    }


    /**
     * Saves duration and test id to default shared preferences with apply, which writes in the
     * background. It also passes them, together with the name, the subjective flag, the question
     * count and the maximum marks, as intent extras to TestInstruction_Activity.
     */
    private void openTestInstruction(String testDurationMinutes, String testId, String testName,
                                     boolean is_paper_subjective, String totalques, String maxmarks) {

        final SharedPreferences.Editor editor = PreferenceManager.getDefaultSharedPreferences(context).edit();
        editor.putString("TotalDuration", testDurationMinutes);
        editor.putString("testId", testId);
        editor.apply();

        Intent i = new Intent(context, TestInstruction_Activity.class);
        i.putExtra("testId", testId);
        i.putExtra("is_paper_subjective", is_paper_subjective);
        i.putExtra("TotalDuration", testDurationMinutes);
        i.putExtra("testName", testName);
        i.putExtra("testques", totalques);
        i.putExtra("maxmarks",maxmarks);
        context.startActivity(i);
    }


    /**
     * Copies the new items into the existing list and redraws every row. If the constructor was
     * given a null list, nothing happens.
     */
    public void setList(List<Eaxm_db_bean> list) {
        if (testItems != null) {
            testItems.clear();
            testItems.addAll(list);
            notifyDataSetChanged();
        }
    }


    /**
     * The owner must call this to stop event handling; until then the observer stays registered
     * with the context's lifecycle.
     */
    public void onStop() {
        testAdapterViewModel.getTestAdapterViewModel().removeObserver(testAdapterDataModelObserver);
    }


    @Override
    public int getItemCount() {
        // Assumes the list given to the constructor is not null.
        return testItems.size();
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.assignment_list_item, parent, false);

        return new MyViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, final int position) {
        // Each of the three counters is a label, a line break, and then the bean's string value
        // styled by CommonUtils.setSpanText in the accent color.
        holder.tvAction.setText("Question \n");
        holder.tvAction.append(CommonUtils.setSpanText(testItems.get(position).TotalQuestion, context.getResources().getColor(R.color.colorascent), 16));
        holder.tvMaxMarks.setText("MM \n");
        holder.tvMaxMarks.append(CommonUtils.setSpanText(testItems.get(position).MaximumMarks, context.getResources().getColor(R.color.colorascent), 16));
        holder.tvDuration.setText("Time \n");
        holder.tvDuration.append(CommonUtils.setSpanText(testItems.get(position).TestDurationMinutes, context.getResources().getColor(R.color.colorascent), 16));
        // If parsing throws, the stack trace is printed and the name is cleared, so a recycled
        // holder does not keep its previous name.
        try {
            holder.tvTestName.setText(Html.fromHtml(testItems.get(position).TestName));
        } catch (Exception e) {
            e.printStackTrace();
            holder.tvTestName.setText("");
        }

        holder.mainlayout.setTag(position);
        holder.mainlayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(final View view) {
                // Turn the observer on and create the dialog before asking the view model, because
                // the events that request produces read both.
                isAdapter = false;

                Dialog = new ProgressDialog(context);
                // The view model gets the test id, the whole bean and the stored student id. The
                // position captured at bind time picks the bean when the tap happens.
                testAdapterViewModel.onClick(testItems.get(position).TestID, testItems.get(position), studentID);
            }
        });
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

}
