/*
 * Lists owned packages by name in a RecyclerView. A tap builds a Bundle with the name under
 * "title", the package ID string under "package" and the product-detail list under "product", and
 * passes it with the position to the click listener. setList refills the list given to the
 * constructor in place, so the adapter keeps sharing that list object with its caller.
 */
package com.mypackage.adapter;

import android.content.Context;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.mypackage.listener.OnPackageItemClickListener;
import com.mypackage.model.MyPackageModel;
import com.tech.vvacademy.R;

import java.util.ArrayList;
import java.util.List;

public class MyPackageListAdapter extends RecyclerView.Adapter<MyPackageListAdapter.MyViewHolder> {

    private int pos;
    private List<MyPackageModel> testItems;
    private OnPackageItemClickListener onPackageItemClickListener;

    /**
     * There is no same-list check. Passing the held list itself clears it first, and the list ends
     * up empty. With a null list nothing happens.
     */
    public void setList(List<MyPackageModel> list) {
        if (testItems != null) {
            testItems.clear();
            testItems.addAll(list);
            notifyDataSetChanged();
        }

    }

    public class MyViewHolder extends RecyclerView.ViewHolder {
        RelativeLayout mainlayout;
        TextView tvTestName;

        private MyViewHolder(View view) {
            super(view);
            tvTestName = view.findViewById(R.id.tv_test_name1);
            mainlayout = view.findViewById(R.id.mainlayout);
        }
    }


    public MyPackageListAdapter(ArrayList<MyPackageModel> testItems, Context context, OnPackageItemClickListener onPackageItemClickListener) {
        this.testItems = testItems;
        this.onPackageItemClickListener = onPackageItemClickListener;
        PreferenceManager.getDefaultSharedPreferences(context);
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
        holder.tvTestName.setText(testItems.get(position).getName());
        holder.mainlayout.setTag(position);
        // Each tap stores its row's position in pos before building the Bundle.
        holder.mainlayout.setOnClickListener(v -> {
            pos = position;
            Bundle bundle = new Bundle();
            bundle.putString("title",testItems.get(position).getName());
            bundle.putString("package",testItems.get(position).getPackageID());
            // getProductDetails must return an ArrayList of Parcelable items for this call to
            // compile. Otherwise the list could not go into the Bundle.
            bundle.putParcelableArrayList("product",testItems.get(position).getProductDetails());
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
