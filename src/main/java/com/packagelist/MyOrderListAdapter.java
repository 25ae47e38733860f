/*
 * Binds packages to RecyclerView rows showing name, description, cover image, original and
 * discounted price, and tints rows whose id appears in the cart list. The constructor strips
 * bought packages from the passed list in place, so the caller's list loses them too. Tapping a
 * row opens PackageDescription with the serialized package and, when the owning fragment is a
 * PackageListActivity, sets its refresh flag. The ViewHolder looks up its views once and strikes
 * through the original price.
 */
package com.packagelist;

import android.content.Context;
import android.content.Intent;
import android.graphics.Paint;
import android.os.Bundle;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.tech.vvacademy.R;

import java.util.ArrayList;
import java.util.List;

public class MyOrderListAdapter extends RecyclerView.Adapter<MyOrderListAdapter.ViewHolder> {


    /**
     * Used only in the click handler; the instanceof check skips null or any fragment that is not
     * a PackageListActivity.
     */
    Fragment fragment;
    private Context mContext;
    private ArrayList<MyOrderlist_Bean> mBeans;
   /**
    * Package ids as strings for cart highlighting, compared trimmed and case-insensitively against
    * each row's PackageID.
    */
   private List<String>cartaddedpackageid;




    MyOrderListAdapter(Context context, Fragment fragment,ArrayList<MyOrderlist_Bean> beenArrayList,List<String>cartaddedpackageid) {

        this.mContext = context;
        this.fragment=fragment;
       // The returned list is the same object the caller passed, now without bought entries.
       this.mBeans = removeInValidData(beenArrayList);
       this.cartaddedpackageid=cartaddedpackageid;



    }

    // Drops the packages that are already bought
    private ArrayList<MyOrderlist_Bean> removeInValidData(ArrayList<MyOrderlist_Bean> packagelist) {
        // Removing at i shifts later items left, so i is stepped back to test the item that moved
        // into slot i; e.g. [bought, bought, not bought] removes index 0 twice and leaves [not
        // bought].
        for (int i = 0; i < packagelist.size(); i++) {
            if (packagelist.get(i).IsBuy) {

                packagelist.remove(i);
                i--;
            }
        }
        return packagelist;
    }


    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        View view = inflater.inflate(R.layout.myorder_list_item, parent, false);
        return new ViewHolder(view);

    }


    @Override
    public void onBindViewHolder(final ViewHolder holder, final int position) {

         // The index comes from the holder, and the click listener below captures this value.
         final int pos = holder.getAdapterPosition();

        holder.order_name.setText(mBeans.get(pos).Name);
        holder.original_price.setText("" + mBeans.get(pos).Price);

        holder.desc.setText(Html.fromHtml(mBeans.get(pos).Description));

        // Discount is a percentage of Price: Price 500 and Discount 20 give 100 off, and the text
        // becomes 400.0 because a double is concatenated to a string.
        double discount=(mBeans.get(pos).Price*mBeans.get(pos).Discount)/100;
        String afterdiscount= (mBeans.get(pos).Price-discount)+"";
        holder.afterdiscount.setText(afterdiscount);

        // The percentage is truncated to an int for display, so 12.5 shows as 12% with off on a
        // second line.
        holder.discount.setText((int)mBeans.get(pos).Discount+"%\noff");

        // Zero discount hides the struck-through price and the badge; INVISIBLE keeps their space
        // so row layout does not shift.
        if(mBeans.get(pos).Discount==0)
        {
            holder.original_price_layout.setVisibility(View.INVISIBLE);
            holder.discountlayout.setVisibility(View.INVISIBLE);
        }
        else
        {
            holder.original_price_layout.setVisibility(View.VISIBLE);
            holder.discountlayout.setVisibility(View.VISIBLE);
        }

               // Only values starting with http in any case, https included, are loaded as remote
               // images at 180 by 180; null or any other value shows the bundled cover.
               if (mBeans.get(pos).File != null && mBeans.get(pos).File.toLowerCase().startsWith("http")) {

                    Glide.with(mContext)
                            .load(mBeans.get(pos).File)
                            .override(180, 180)
                            .into(holder.cover_imageView);

                } else {
                    holder.cover_imageView.setImageResource(R.drawable.book_cover);

                }

// Reset before the cart check because holders are recycled; without it a reused row would keep
// another package's cart tint.
holder.mainlayout.setBackgroundColor(mContext.getResources().getColor(com.payumoney.core.R.color.white));
// Stops at the first matching id; an empty cart list leaves every row white.
for(int i=0;i<cartaddedpackageid.size();i++)
        {
            if (cartaddedpackageid.get(i).trim().equalsIgnoreCase(String.valueOf(mBeans.get(pos).PackageID).trim())) {


                holder.mainlayout.setBackgroundColor(mContext.getResources().getColor(R.color.package_added_in_cart));

                break;
            }

        }


        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                    Intent i = new Intent(mContext, PackageDescription.class);
                    Bundle bundle = new Bundle();
                    // The whole bean travels in the bundle under packagebean, which is why
                    // MyOrderlist_Bean is Serializable.
                    bundle.putSerializable("packagebean", mBeans.get(pos));
                    i.putExtras(bundle);

                    mContext.startActivity(i);

                    if(fragment instanceof PackageListActivity)
                    {
                        ((PackageListActivity)fragment).setRefreshCalled(true);
                    }


            }
        });
    }



    @Override
    public int getItemCount() {
        // Counts only the packages left after the constructor dropped bought ones.
        return mBeans.size();
    }


    static class ViewHolder extends RecyclerView.ViewHolder {

        TextView order_name, original_price,afterdiscount, price_symbol, desc,discount;
        ImageView cover_imageView, videocover, cart_image;
        RelativeLayout original_price_layout,mainlayout;
        LinearLayout buypackages,discountlayout;


        public ViewHolder(View itemView) {
            super(itemView);
            mainlayout=(RelativeLayout)itemView.findViewById(R.id.mainlayout);
            order_name = (TextView) itemView.findViewById(R.id.name);
            original_price = (TextView) itemView.findViewById(R.id.original_price);
            afterdiscount = (TextView) itemView.findViewById(R.id.afterdiscount);
            price_symbol = (TextView) itemView.findViewById(R.id.price_symbol);
            discount = (TextView) itemView.findViewById(R.id.discount);

            desc = (TextView) itemView.findViewById(R.id.desc);
            buypackages = (LinearLayout) itemView.findViewById(R.id.buy_package);
            discountlayout=(LinearLayout)itemView.findViewById(R.id.discountlayout);
            original_price_layout = (RelativeLayout) itemView.findViewById(R.id.original_price_layout);
            cover_imageView = (ImageView) itemView.findViewById(R.id.image_package);
            cart_image = (ImageView) itemView.findViewById(R.id.cart_image);

            // Set once per holder, so every row's original price is crossed out whether it is
            // visible or not.
            original_price.setPaintFlags(original_price.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
        }
    }

}
