/*
 * Lists product details by name in a RecyclerView, with each tap recorded in pos and then passed
 * on. A tap puts the name under "title" and the ProductDetail under "product" in a Bundle for the
 * click listener. The constructor reads the student id from the default shared preferences.
 * setList refills the constructor's list in place. The holder caches views for the name, duration,
 * marks, publish date and status, and each bind sets the name and the click handler.
 */
package com.mypackage.adapter;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.mypackage.listener.OnPackageItemClickListener;
import com.mypackage.model.ProductDetail;
import com.tech.vvacademy.R;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public class MyProductListAdapter extends RecyclerView.Adapter<MyProductListAdapter.MyViewHolder> {

    public static final String QuestionsPrefName = "TestResultQuestions";
    private int pos;
    private String studentID;
    private List<ProductDetail> testItems;
    private Context context;
    private ProgressDialog Dialog;
    private OnPackageItemClickListener onPackageItemClickListener;

    /**
     * Passing the held list itself leaves it empty, because clear() runs before addAll(). With a
     * null list nothing happens.
     */
    public void setList(List<ProductDetail> list) {
        if (testItems != null) {
            testItems.clear();
            testItems.addAll(list);
            notifyDataSetChanged();
        }

    }

    public class MyViewHolder extends RecyclerView.ViewHolder {
        TextView tvTestName, tvDuration, test_max_marks1, publish_date, status;
        RelativeLayout mainlayout;

        private MyViewHolder(View view) {
            super(view);
            tvTestName = view.findViewById(R.id.tv_test_name1);
            tvDuration = view.findViewById(R.id.tv_test_duration1);
            status = view.findViewById(R.id.tv_action1);
            publish_date = view.findViewById(R.id.publish_date);
            test_max_marks1 = view.findViewById(R.id.test_max_marks1);
            mainlayout = view.findViewById(R.id.mainlayout);
        }
    }


    public MyProductListAdapter(ArrayList<ProductDetail> testItems, Context context, OnPackageItemClickListener onPackageItemClickListener) {
        this.testItems = testItems;
        this.context = context;
        this.onPackageItemClickListener = onPackageItemClickListener;
        SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences(context);
        // studentID stays null when no "studentId" entry is stored.
        this.studentID = preferences.getString("studentId", null);
    }


    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.mypackage_list_item, parent, false);
        MyViewHolder vh = new MyViewHolder(itemView);
        return vh;
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, final int position) {
        // A holder marked non-recyclable is not put back in the pool when it scrolls away. Each
        // row coming on screen therefore gets a new holder from onCreateViewHolder.
        holder.setIsRecyclable(false);
        // spf's pattern reads timestamps of the form year-month-day 'T' hour:minute:second, and
        // sdf's pattern writes a short month name, the day and the year. Both use the device's
        // default locale, and both are created anew on every bind.
        SimpleDateFormat spf = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss", Locale.getDefault());
        SimpleDateFormat sdf = new SimpleDateFormat("MMM dd, yyyy", Locale.getDefault());

        holder.tvTestName.setText(testItems.get(position).getName());
        holder.mainlayout.setTag(position);
        holder.mainlayout.setOnClickListener(v -> {
            // Each tap stores the tapped row's bind-time position in pos.
            pos = position;
            Bundle bundle = new Bundle();
            bundle.putString("title",testItems.get(position).getName());
            bundle.putParcelable("product",testItems.get(position));
            onPackageItemClickListener.onItemClicked(bundle,position);
        });
    }

    @Override
    public int getItemCount() {
        return testItems.size();
    }

    @Override
    public long getItemId(int position) {
        return position;
    }


}
