/*
 * Shows, in a grid, the packages from the given list whose IsBuy is false, copied into the
 * adapter's own list at construction, so later additions or removals in the caller's list do not
 * reach it. Each cell shows the discounted price, shows the struck-through original price and
 * discount only when the discount is positive, and loads a cover from the package's file URL or
 * uses a default. Cells whose package id is in cartIds get the cart colour. A tap starts
 * PackageDescription with the bean under "packagebean" and calls setRefreshCalled(true) on the
 * owning PackageListActivity.
 */
package com.packagelist;

import android.content.Context;
import android.content.Intent;
import android.graphics.Paint;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.tech.vvacademy.R;

import java.util.ArrayList;
import java.util.List;

/**
 * Grid of the combo packages the student has not bought, those in the cart coloured; a tap opens
 * the package's purchase screen with it as "packagebean", and the grid reloads on coming back.
 */
public class ComboAdapter extends RecyclerView.Adapter<ComboAdapter.ViewHolder> {

    private final Context mContext;
    private final List<MyOrderlist_Bean> mBeans = new ArrayList<>();
    /**
     * Checked on each bind, so colouring follows this list as it stands when a cell is bound; ids
     * are compared as strings.
     */
    private final List<String> cartIds;
    private final PackageListActivity fragment;

    ComboAdapter(Context context, PackageListActivity fragment, ArrayList<MyOrderlist_Bean> beans, List<String> cartIds) {
        this.mContext = context;
        this.fragment = fragment;
        this.cartIds = cartIds;
        for (MyOrderlist_Bean bean : beans) {
            // Bought packages are left out here, so positions index only the unbought ones.
            if (!bean.IsBuy) {
                mBeans.add(bean);
            }
        }
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.buy_package_list_item_grid, parent, false));
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        MyOrderlist_Bean bean = mBeans.get(position);
        holder.name.setText(bean.Name);
        // Example: Price 1000 with Discount 15 gives 1000 − 150 = 850 as the shown price.
        holder.price.setText(String.valueOf(bean.Price - bean.Price * bean.Discount / 100));
        holder.originalPrice.setText(String.valueOf(bean.Price));
        // The cast to int drops any fraction of the percentage before "% off" is added.
        holder.discount.setText((int) bean.Discount + "% off");
        // INVISIBLE rather than GONE keeps the space, so cells with and without a discount keep
        // the same layout.
        int shown = bean.Discount > 0 ? View.VISIBLE : View.INVISIBLE;
        holder.originalPrice.setVisibility(shown);
        holder.discount.setVisibility(shown);
        if (bean.File != null && bean.File.toLowerCase().startsWith("http")) {
            Glide.with(mContext).load(bean.File).placeholder(R.drawable.package_default).into(holder.cover);
        } else {
            holder.cover.setImageResource(R.drawable.package_default);
        }
        // PackageID is turned into a String to match the string ids in the cart list.
        boolean inCart = cartIds.contains(String.valueOf(bean.PackageID));
        // A colour is set on every bind, so a recycled cell never keeps the cart colour of its
        // previous package.
        holder.mainlayout.setBackgroundColor(mContext.getResources().getColor(inCart ? R.color.package_added_in_cart : R.color.white));
        holder.mainlayout.setOnClickListener(v -> {
            mContext.startActivity(new Intent(mContext, PackageDescription.class).putExtra("packagebean", bean));
            // The flag is set on the activity passed in at construction, not through mContext.
            fragment.setRefreshCalled(true);
        });
    }

    @Override
    public int getItemCount() {
        return mBeans.size();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {

        final RelativeLayout mainlayout;
        final TextView name, price, originalPrice, discount;
        final ImageView cover;

        ViewHolder(View itemView) {
            super(itemView);
            mainlayout = itemView.findViewById(R.id.mainlayout);
            name = itemView.findViewById(R.id.tv_test_name1);
            price = itemView.findViewById(R.id.discount_price_textView);
            originalPrice = itemView.findViewById(R.id.original_price_textView);
            discount = itemView.findViewById(R.id.discount_percentage_textView);
            cover = itemView.findViewById(R.id.test_id);
            itemView.findViewById(R.id.read_more).setVisibility(View.GONE);
            // Strike-through is added once per holder, since the view keeps its paint flags when
            // it is recycled.
            originalPrice.setPaintFlags(originalPrice.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
        }
    }
}
