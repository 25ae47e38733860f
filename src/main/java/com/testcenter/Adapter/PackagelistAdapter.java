/*
 * Shows test packages as expandable groups with their tests as child rows, and handles starting a
 * test through an activity-scoped view model. Tapping a child row makes this adapter the latest
 * tapped one, creates a fresh progress dialog and passes the test and student id to the view
 * model. The observer registered in the constructor then acts on each data model by its valueType:
 * it updates or closes the dialog, shows an alert or toast, opens the instruction screen, or
 * forwards progress to the callback. The owner must call onStop to detach the observer, because it
 * is bound to the activity's lifecycle rather than to the adapter's.
 */
package com.testcenter.Adapter;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.PorterDuff;
import android.preference.PreferenceManager;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProviders;

import com.tech.vvacademy.R;
import com.testcenter.Activity.TestInstruction_Activity;
import com.testcenter.Activity.TestList;
import com.testcenter.Bean.Testpackage_bean;
import com.testcenter.ViewModel.PackageAdapterViewModel;
import com.zalvitec.prefrence.SessionManager;
import com.zalvitec.util.CommonUtils;

import java.util.ArrayList;
import java.util.List;

public class PackagelistAdapter extends BaseExpandableListAdapter {

    public static final String QuestionsPrefName = "TestResultQuestions";
    /**
     * Holds a group row's views; it is stored as the row's tag so a recycled row skips the
     * findViewById lookups.
     */
    static class PackageViewHolder {
        public TextView TestpackageName;
        public ImageView showinstruction;
        RelativeLayout parent_layout;
        public ImageView expander;
    }

    /**
     * Holds a child row's views; it is stored as the row's tag in the same way as the group
     * holder.
     */
    static class ViewHolder {
        TextView tvTestName;
        TextView tvDuration;
        TextView tvMaxMarks;
        TextView tvAction;
        RelativeLayout mainlayout;

    }

    /**
     * The adapter's own list: the constructor and setList copy into it, so later changes to the
     * caller's list are not seen until setList is called again.
     */
    private List<Testpackage_bean> testpackage_beans = new ArrayList<>();
    private Context context;
    /**
     * Read from the session only when a child row is first inflated, and sent with every tap to
     * the view model.
     */
    private String studentID;
    private boolean isAdapter;
    /**
     * Taken from the activity's ViewModelProviders scope, so every adapter built on the same
     * activity shares this instance and sees the same events; the tap counter picks which one
     * reacts.
     */
    private PackageAdapterViewModel testAdapterViewModel;
    private Observer<PackageAdapterViewModel.PackageAdapterDataModel> testAdapterDataModelObserver;
    /**
     * Created fresh on each child tap; the valueType 3 branch shows it, and the other branches
     * update or dismiss it.
     */
    private ProgressDialog Dialog;
    // Tap counter shared by every adapter; only the adapter holding the latest tap handles events.
    private static int lastTap;
    /**
     * Holds the tap number of this adapter's last child tap. Example: A taps, so lastTap becomes 1
     * and A.myTap 1; then B taps, so lastTap becomes 2 and B.myTap 2, and A's observer returns
     * early from then on.
     */
    private int myTap;
    /**
     * Receives true for valueType 20 and false for valueType 21.
     */
    public interface setProgressObserver{
         void progressDialog(boolean isShow);
    }

    public PackagelistAdapter(List<Testpackage_bean> paramLog, Context paramContext,boolean isAdp, final setProgressObserver setProgressObserver) {
        isAdapter=isAdp;
        testpackage_beans.addAll(paramLog);
        context = paramContext;
        // The context must be a FragmentActivity and a LifecycleOwner, or these casts throw.
        testAdapterViewModel = ViewModelProviders.of((FragmentActivity) context).get(PackageAdapterViewModel.class);
        testAdapterDataModelObserver = new Observer<PackageAdapterViewModel.PackageAdapterDataModel>() {
            @Override
            public void onChanged(PackageAdapterViewModel.PackageAdapterDataModel packageAdapterDataModel) {
                // While isAdapter is true, every event is ignored. It becomes false only when a
                // child row is tapped, so an adapter built with isAdp true stays silent until the
                // first tap, and again once a row of another adapter is tapped.
                if (isAdapter || myTap != lastTap){
                    return;
                }
                if (packageAdapterDataModel!=null){
                    // Success with resultType 1 finishes the download and opens the test; success
                    // with any other resultType only moves the dialog's progress; failure records
                    // false and shows a toast.
                    if (packageAdapterDataModel.valueType==1){
                        if (packageAdapterDataModel.isSuccess){
                            if (packageAdapterDataModel.resultType==1){
                                // Records the outcome in the shared status map, keyed by the
                                // model's Message, and clears the running flag, so the list screen
                                // can tell the load is over.
                                TestList.testStatus.put(packageAdapterDataModel.Message, true);
                                TestList.isRunning = false;
                                if (Dialog != null) {
                                    Dialog.dismiss();
                                }
                                openTestInstruction(packageAdapterDataModel.TestDurationMinutes, packageAdapterDataModel.TestID, packageAdapterDataModel.TestName, packageAdapterDataModel.totalques, packageAdapterDataModel.maxmarks);
                            }else {
                                if (Dialog != null && Dialog.isShowing()) {
                                    Dialog.setProgress(packageAdapterDataModel.progress);
                                }
                            }
                        }else {
                            TestList.testStatus.put(packageAdapterDataModel.Message, false);
                            TestList.isRunning = false;
                            if (Dialog != null) {
                                Dialog.dismiss();
                            }
                            Toast.makeText(context, "Test is not downloaded completely. Please check your Internet!", Toast.LENGTH_SHORT).show();
                        }

                    }else if (packageAdapterDataModel.valueType==3){
                        Dialog.setMessage("Please wait your Test is loading...");
                        Dialog.setProgressStyle(ProgressDialog.STYLE_HORIZONTAL);
                        Dialog.setProgress(0);
                        Dialog.show();
                        Dialog.setCanceledOnTouchOutside(false);
                    }else if (packageAdapterDataModel.valueType==4){
                        // A non-cancelable alert that shows the model's Message; only the Close
                        // button dismisses it.
                        AlertDialog.Builder builder = new AlertDialog.Builder(context);
                        builder.setTitle("Alert");
                        builder.setIcon(R.drawable.alert);
                        builder.setCancelable(false);
                        builder.setPositiveButton("Close", new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int arg1) {
                                dialog.cancel();
                            }
                        });
                        builder.setMessage(packageAdapterDataModel.Message);
                        AlertDialog alert = builder.create();
                        alert.show();
                    } else if (packageAdapterDataModel.valueType==5){
                        // resultType 1 opens the instructions, and also shows Message as a toast
                        // when isSuccess is false; resultType 2 shows only the toast.
                        if (packageAdapterDataModel.resultType==1){
                            openTestInstruction(packageAdapterDataModel.TestDurationMinutes, packageAdapterDataModel.TestID, packageAdapterDataModel.TestName, packageAdapterDataModel.totalques, packageAdapterDataModel.maxmarks);
                            if (!packageAdapterDataModel.isSuccess){
                                Toast.makeText(context,packageAdapterDataModel.Message,Toast.LENGTH_SHORT).show();
                            }
                        }else if (packageAdapterDataModel.resultType==2){
                            Toast.makeText(context,packageAdapterDataModel.Message,Toast.LENGTH_SHORT).show();
                        }
                    } else if (packageAdapterDataModel.valueType ==20){
                          setProgressObserver.progressDialog(true);
                    } else if (packageAdapterDataModel.valueType ==21){
                        setProgressObserver.progressDialog(false);
                    }
                }
            }
        };

        // Ties the observer to the activity's lifecycle; onStop removes it earlier.
        testAdapterViewModel.getTestAdapterViewModel().observe((LifecycleOwner) context,testAdapterDataModelObserver);

    }

    /**
     * Refills the same list in place and then redraws every row.
     */
    public void setList(List<Testpackage_bean> testpackage_bean){
        if (testpackage_beans!=null){
            testpackage_beans.clear();
            testpackage_beans.addAll(testpackage_bean);
            notifyDataSetChanged();
        }
    }

    public void onStop(){
       testAdapterViewModel.getTestAdapterViewModel().removeObserver(testAdapterDataModelObserver);
    }

    /**
     * Writes TotalDuration and testId to the default shared preferences with apply, which writes
     * in the background. It then starts the instruction activity with those two values plus the
     * name, question count and maximum marks as extras.
     */
    private void openTestInstruction(String Duration, String testId, String testName, String quest, String maxmarks) {
        SharedPreferences prefs1 = PreferenceManager.getDefaultSharedPreferences(context);
        SharedPreferences.Editor editor = prefs1.edit();
        editor.putString("TotalDuration", Duration);
        editor.putString("testId", testId);
        editor.apply();
        Intent i = new Intent(context, TestInstruction_Activity.class);
        i.putExtra("testId", testId);
        i.putExtra("TotalDuration", Duration);
        i.putExtra("testName", testName);
        i.putExtra("testques", quest);
        i.putExtra("maxmarks", maxmarks);
        context.startActivity(i);
    }

    /**
     * Returns the child bean at the given index of the group's childitems list.
     */
    public Object getChild(int paramInt1, int paramInt2) {
        return this.testpackage_beans.get(paramInt1).childitems.get(paramInt2);
    }

    /**
     * A child's id is its index in its group; a group's id is its package's id, so the expanded
     * groups stay with their packages when setList replaces the list.
     */
    public long getChildId(int paramInt1, int paramInt2) {
        return paramInt2;
    }

    public View getChildView(final int groupPosition, final int position, boolean paramBoolean, View child, ViewGroup oParent) {
        if (child == null) {
            LayoutInflater oInflater = (LayoutInflater) this.context.getSystemService("layout_inflater");
            child = oInflater.inflate(R.layout.assignment_list_item, null);
            // Set here only, so a recycled row keeps the value read when a row was first inflated.
            studentID = SessionManager.getInstance(context).getStudentId();
            ViewHolder viewHolder = new ViewHolder();
            viewHolder.tvTestName = child.findViewById(R.id.tv_test_name1);
            viewHolder.tvDuration = child.findViewById(R.id.tv_test_duration1);
            viewHolder.tvMaxMarks = child.findViewById(R.id.test_max_marks1);
            viewHolder.tvAction = child.findViewById(R.id.tv_action1);
            viewHolder.mainlayout = child.findViewById(R.id.mainlayout);
            child.setTag(viewHolder);
        }
        ViewHolder vh = (ViewHolder) child.getTag();
        // If the HTML parse throws, it is logged and the test name is cleared, so a recycled row
        // does not keep the test name it showed before.
        try {
            vh.tvTestName.setText(Html.fromHtml(testpackage_beans.get(groupPosition).childitems.get(position).TestName));
        } catch (Exception e) {
            e.printStackTrace();
            vh.tvTestName.setText("");
        }
        // Each label is set with setText before the value is appended, so a recycled row's old
        // text is replaced rather than extended. The value is a span in the accent color at size
        // 16.
        vh.tvAction.setText("Question \n");
        vh.tvAction.append(CommonUtils.setSpanText(testpackage_beans.get(groupPosition).childitems.get(position).TotalQuestion, context.getResources().getColor(R.color.colorascent),16));

        vh.tvMaxMarks.setText("MM \n");
        vh.tvMaxMarks.append(CommonUtils.setSpanText(testpackage_beans.get(groupPosition).childitems.get(position).MaximumMarks, context.getResources().getColor(R.color.colorascent), 16));

        vh.tvDuration.setText("Time \n");
        vh.tvDuration.append(CommonUtils.setSpanText(testpackage_beans.get(groupPosition).childitems.get(position).Duration, context.getResources().getColor(R.color.colorascent),16));
        vh.mainlayout.setTag(position);
        // A new listener replaces the old one on each bind, so a tap always uses the group and
        // child positions of the current bind.
        vh.mainlayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The silence flag is cleared and the new tap number taken before the view model
                // is called, so events it sends back in reply pass the observer's check.
                isAdapter=false;
                myTap=++lastTap;
                // A new dialog for this tap, shown later by the valueType 3 event.
                Dialog = new ProgressDialog(context);
                testAdapterViewModel.onClick(testpackage_beans.get(groupPosition).childitems.get(position).TestId,testpackage_beans.get(groupPosition).childitems.get(position),studentID);
            }

        });
        return child;
    }

    public int getChildrenCount(int groupPosition) {
        // A group with null childitems counts as having no children.
        return testpackage_beans.get(groupPosition).childitems!=null ? testpackage_beans.get(groupPosition).childitems.size() : 0;
    }

    public Object getGroup(int paramInt) {
        return this.testpackage_beans.get(paramInt);
    }

    public int getGroupCount() {
        return this.testpackage_beans.size();
    }

    public long getGroupId(int paramInt) {
        // The package id becomes the group's stable id, as hasStableIds promises.
        return this.testpackage_beans.get(paramInt).TestPackageId;
    }

    public View getGroupView(int groupPosition, boolean paramBoolean, View paramView, ViewGroup paramViewGroup) {
        Testpackage_bean oGroup = (Testpackage_bean) getGroup(groupPosition);
        PackageViewHolder holder;
        if (paramView == null) {
            holder = new PackageViewHolder();
            LayoutInflater oInflater = (LayoutInflater) this.context.getSystemService("layout_inflater");
            paramView = oInflater.inflate(R.layout.package_list_item, null);
            holder.TestpackageName = (TextView) paramView.findViewById(R.id.packagename);
            holder.showinstruction = (ImageView) paramView.findViewById(R.id.showinstruction);
            holder.parent_layout = (RelativeLayout) paramView.findViewById(R.id.parent_layout);
            holder.expander = (ImageView) paramView.findViewById(R.id.expander);
            paramView.setTag(holder);
        }else {
            holder = (PackageViewHolder) paramView.getTag();
        }
        // The flag is the group's expanded state: expanded shows an up arrow, one tint and the
        // package background; collapsed shows a down arrow, another tint and white.
        if (paramBoolean){
            holder.expander.setColorFilter(ContextCompat.getColor(context, R.color.package_item_un_expander_bg), PorterDuff.Mode.SRC_IN);
            holder.expander.setImageResource(R.drawable.ic_arrow_drop_up_black_24dp);
            holder.parent_layout.setBackgroundColor(context.getResources().getColor(R.color.package_item_bg));
        }else {
            holder.expander.setColorFilter(ContextCompat.getColor(context, R.color.package_item_expander_bg), PorterDuff.Mode.SRC_IN);
            holder.expander.setImageResource(R.drawable.ic_arrow_drop_down_black_24dp);
            holder.parent_layout.setBackgroundColor(context.getResources().getColor(R.color.white));
        }

        // If parsing throws, the exception is logged and the view keeps whatever text it had.
        try {
            holder.TestpackageName.setText(Html.fromHtml(oGroup.PackageName));
        } catch (Exception e) {
            e.printStackTrace();
        }

        return paramView;
    }

    public boolean hasStableIds() {
        return true;
    }

    public boolean isChildSelectable(int paramInt1, int paramInt2) {
        return true;
    }

}
