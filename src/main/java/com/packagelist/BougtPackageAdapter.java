/*
 * Binds each MyOrderlist_Bean to a row of the order layout, showing the name, the HTML
 * description, a cover image and the price after discount. A free package shows "Free" with the
 * currency symbol hidden. The view holder hides the original price, discount and buy parts once
 * per row, so a row shows only the final price.
 */
package com.packagelist;

import android.content.Context;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.tech.vvacademy.R;

import java.util.ArrayList;

/**
 * List of the packages the student has bought (My orders): name, description and the price after
 * discount, or "Free".
 */
public class BougtPackageAdapter extends RecyclerView.Adapter<BougtPackageAdapter.ViewHolder> {

    private final Context mContext;
    private final ArrayList<MyOrderlist_Bean> mBeans;

    BougtPackageAdapter(Context context, ArrayList<MyOrderlist_Bean> beans) {
        this.mContext = context;
        this.mBeans = beans;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.myorder_list_item, parent, false));
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        MyOrderlist_Bean bean = mBeans.get(position);
        holder.name.setText(bean.Name);
        holder.desc.setText(bean.Description == null ? "" : Html.fromHtml(bean.Description));
        holder.priceSymbol.setVisibility(bean.IsFree ? View.GONE : View.VISIBLE);
        // Price after discount is Price minus Price × Discount / 100; for example, price 500 with
        // discount 20 gives 500 − 100 = 400.
        holder.price.setText(bean.IsFree ? "Free" : String.valueOf(bean.Price - bean.Price * bean.Discount / 100));
        // Only a file starting with "http" in any case is loaded by Glide at 180×180; setting the
        // default cover in the else branch also clears an image left on a recycled row.
        if (bean.File != null && bean.File.toLowerCase().startsWith("http")) {
            Glide.with(mContext).load(bean.File).override(180, 180).into(holder.cover);
        } else {
            holder.cover.setImageResource(R.drawable.book_cover);
        }
    }

    @Override
    public int getItemCount() {
        return mBeans.size();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {

        final TextView name, desc, price, priceSymbol;
        final ImageView cover;

        ViewHolder(View itemView) {
            super(itemView);
            name = itemView.findViewById(R.id.name);
            desc = itemView.findViewById(R.id.desc);
            price = itemView.findViewById(R.id.afterdiscount);
            priceSymbol = itemView.findViewById(R.id.price_symbol);
            cover = itemView.findViewById(R.id.image_package);
            // Hidden when the holder is created rather than on each bind, because they stay hidden
            // for every row.
            itemView.findViewById(R.id.original_price_layout).setVisibility(View.GONE);
            itemView.findViewById(R.id.discountlayout).setVisibility(View.GONE);
            itemView.findViewById(R.id.buy_package).setVisibility(View.GONE);
        }
    }
}
