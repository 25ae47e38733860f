/*
 * Shows purchasable packages as RecyclerView cells with name, price and cover image, and shows a
 * struck-through original price and a percent-off label when the package has a positive discount.
 * Each bind reads the item at its position from the list given to the constructor. setList refills
 * that same list in place, so the adapter and its caller keep sharing one list object. A tap on a
 * cell puts the name under "title" and the whole item under "package" in a Bundle, then passes it
 * and the position to the click listener.
 */
package com.mypackage.adapter;

import android.content.Context;
import android.graphics.Paint;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.mypackage.listener.OnPackageItemClickListener;
import com.mypackage.model.BuyPackageModel;
import com.tech.vvacademy.R;

import java.util.List;

public class BuyPackageListAdapter extends RecyclerView.Adapter<BuyPackageListAdapter.MyViewHolder> {

    private List<BuyPackageModel> testItems;
    private Context context;
    private OnPackageItemClickListener onPackageItemClickListener;

    /**
     * Copies the new items into the held list instead of swapping the reference. The same-list
     * check matters: clear() followed by addAll() of the same list would leave it empty. If the
     * adapter was built with a null list, nothing happens and no refresh is sent.
     */
    public void setList(List<BuyPackageModel> list) {
        if (testItems != null) {
            if (testItems != list) {
                testItems.clear();
                testItems.addAll(list);
            }
            notifyDataSetChanged();
        }

    }

    public class MyViewHolder extends RecyclerView.ViewHolder {
        RelativeLayout mainlayout;
        TextView tvTestName, original_price_textView,discount_price_textView,discount_percentage_textView, read_more;
        ImageView cover_imageView;

        private MyViewHolder(View view) {
            super(view);
            tvTestName = view.findViewById(R.id.tv_test_name1);
            mainlayout = view.findViewById(R.id.mainlayout);
            read_more = view.findViewById(R.id.read_more);
            cover_imageView = view.findViewById(R.id.test_id);
            discount_price_textView = view.findViewById(R.id.discount_price_textView);
            discount_percentage_textView = view.findViewById(R.id.discount_percentage_textView);
            original_price_textView = view.findViewById(R.id.original_price_textView);
            read_more.setPaintFlags(original_price_textView.getPaintFlags() | Paint.UNDERLINE_TEXT_FLAG);
            // The strike-through is set once, when the holder is created, so it stays on the
            // original price every time the holder is reused.
            original_price_textView.setPaintFlags(original_price_textView.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
        }
    }


    public BuyPackageListAdapter(List<BuyPackageModel> testItems, Context context, OnPackageItemClickListener onPackageItemClickListener) {
        this.testItems = testItems;
        this.context = context;
        this.onPackageItemClickListener = onPackageItemClickListener;
    }

    @Override
    public BuyPackageListAdapter.MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.buy_package_list_item_grid, parent, false);
        BuyPackageListAdapter.MyViewHolder vh = new BuyPackageListAdapter.MyViewHolder(itemView);
        return vh;
    }

    @Override
    public void onBindViewHolder(BuyPackageListAdapter.MyViewHolder holder, final int position) {
        holder.tvTestName.setText(testItems.get(position).getName());
        // Example: price 500 with a discount of 20.7 shows "500" struck through, the
        // after-discount price, and "20% off", because the int cast truncates. Invisible views
        // keep their space in the layout. The discount branch sets them back to VISIBLE because a
        // recycled holder may have hidden them.
        if (testItems.get(position).getDiscountInPercent() > 0) {
            holder.discount_percentage_textView.setVisibility(View.VISIBLE);
            holder.original_price_textView.setVisibility(View.VISIBLE);
            holder.original_price_textView.setText(""+testItems.get(position).getPrice());
            holder.discount_price_textView.setText(""+testItems.get(position).getPriceafterDiscount());
            holder.discount_percentage_textView.setText((int) testItems.get(position).getDiscountInPercent()+"% off");
        }else{
            holder.discount_price_textView.setText(""+testItems.get(position).getPrice());
            holder.discount_percentage_textView.setVisibility(View.INVISIBLE);
            holder.original_price_textView.setVisibility(View.INVISIBLE);
        }

        // Glide loads only image strings that contain "http", using the default package drawable
        // as placeholder and on error. Otherwise the view's pending Glide request is cleared
        // first, so an image from an earlier row can't arrive later over the default.
        if (testItems.get(position).getImage() != null && testItems.get(position).getImage().contains("http")) {
            Glide.with(context).load(testItems.get(position).getImage()).placeholder(R.drawable.package_default).error(R.drawable.package_default).into(holder.cover_imageView);
        } else {
            Glide.with(context).clear(holder.cover_imageView);
            holder.cover_imageView.setImageResource(R.drawable.package_default);
        }
        holder.mainlayout.setTag(position);
        // The lambda captures the position at bind time, and that position is the one reported to
        // the listener.
        holder.mainlayout.setOnClickListener(v -> {
            Bundle bundle = new Bundle();
            bundle.putString("title",testItems.get(position).getName());
            bundle.putParcelable("package",testItems.get(position));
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
