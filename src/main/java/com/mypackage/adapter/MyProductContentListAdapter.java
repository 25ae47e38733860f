/*
 * Lists product content entries by name and inflates the same row layout as MyPackageListAdapter.
 * The rows read from the list passed to the constructor. setList refills that list in place and
 * refreshes every row. A tap puts the name under "title" and the whole entry under "prod_content"
 * in a Bundle and sends it with the position to the click listener.
 */
package com.mypackage.adapter;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.mypackage.listener.OnPackageItemClickListener;
import com.mypackage.model.ProductContentDataModel;
import com.tech.vvacademy.R;

import java.util.ArrayList;
import java.util.List;

public class MyProductContentListAdapter extends RecyclerView.Adapter<MyProductContentListAdapter.MyViewHolder> {

    private List<ProductContentDataModel> productContentDataModelList;
    private Context context;
    private OnPackageItemClickListener onPackageItemClickListener;

    /**
     * If the held list itself is passed in, clear() empties it before addAll() copies from it, so
     * the list ends up empty. With a null list nothing happens and no refresh is sent.
     */
    public void setList(List<ProductContentDataModel> list) {
        if (productContentDataModelList != null) {
            productContentDataModelList.clear();
            productContentDataModelList.addAll(list);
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


    public MyProductContentListAdapter(ArrayList<ProductContentDataModel> productContentDataModelList, Context context, OnPackageItemClickListener onPackageItemClickListener) {
        // The caller's list is kept by reference, so setList changes the caller's object too.
        this.productContentDataModelList = productContentDataModelList;
        this.context = context;
        this.onPackageItemClickListener = onPackageItemClickListener;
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
        holder.tvTestName.setText(productContentDataModelList.get(position).getName());
        holder.mainlayout.setTag(position);
        // The lambda captures the bind-time position. setList's notifyDataSetChanged makes every
        // row bind again, so the captured positions match the new contents.
        holder.mainlayout.setOnClickListener(v -> {
            Bundle bundle = new Bundle();
            bundle.putString("title",productContentDataModelList.get(position).getName());
            bundle.putParcelable("prod_content",productContentDataModelList.get(position));
            onPackageItemClickListener.onItemClicked(bundle,position);
        });
    }

    @Override
    public int getItemCount() {
        return productContentDataModelList.size();
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

}
