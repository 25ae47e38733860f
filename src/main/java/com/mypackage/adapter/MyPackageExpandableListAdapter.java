/*
 * Feeds an ExpandableListView in which each group is a package and its children are that package's
 * product details. Group rows show the package name, an optional HTML description, and an arrow
 * whose icon, tint and row background follow the expanded state. A tap on a child row puts its
 * name under "title" and the detail object under "product" in a Bundle and sends it to the click
 * listener. Both row kinds reuse convertView and cache their looked-up views in a holder stored as
 * the view's tag.
 */
package com.mypackage.adapter;

import android.content.Context;
import android.graphics.PorterDuff;
import android.os.Bundle;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.mypackage.listener.OnPackageItemClickListener;
import com.mypackage.model.MyPackageModel;
import com.tech.vvacademy.R;

import java.util.ArrayList;
import java.util.List;

public class MyPackageExpandableListAdapter extends BaseExpandableListAdapter {

    private List<MyPackageModel> testItems;
    private Context context;
    private OnPackageItemClickListener onPackageItemClickListener;

    public MyPackageExpandableListAdapter(ArrayList<MyPackageModel> itemdata, Context context, OnPackageItemClickListener onPackageItemClickListener) {
        // Holds the caller's list by reference, so later changes to that list show up on the next
        // refresh.
        this.testItems = itemdata;
        this.context = context;
        this.onPackageItemClickListener = onPackageItemClickListener;

    }

    @Override
    public Object getChild(int groupPosition, int childPosititon) {
        // Requires the group's product details to be non-null, the same as getChildrenCount.
        return testItems.get(groupPosition).getProductDetails().get(childPosititon);
    }

    @Override
    public long getChildId(int groupPosition, int childPosition) {
        return childPosition;
    }


    @Override
    public View getChildView(final int groupPosition, final int childPosition, boolean isLastChild, View convertView, ViewGroup parent) {

        ChildViewHolder childViewHolder;
        // A new row is inflated, its views are found once and stored in the tag. A reused row gets
        // its holder back from the tag and skips the lookups.
        if (convertView == null) {
            LayoutInflater infalInflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            convertView = infalInflater.inflate(R.layout.product_list_item_exp, null);
            childViewHolder = new ChildViewHolder();

            childViewHolder.productName = convertView.findViewById(R.id.packagename);
            childViewHolder.mainlayout = convertView.findViewById(R.id.parent_layout);
            convertView.setTag(childViewHolder);
        } else {
            childViewHolder = (ChildViewHolder) convertView.getTag();

        }
        // When details are null, the row keeps whatever text and click handler its reused view
        // last had.
        if (testItems!=null && testItems.get(groupPosition).getProductDetails() != null) {
            childViewHolder.productName.setText(testItems.get(groupPosition).getProductDetails()
                    .get(childPosition).getName());

            childViewHolder.mainlayout.setOnClickListener(v -> {
                Bundle bundle = new Bundle();
                bundle.putString("title", testItems.get(groupPosition).getProductDetails().get(childPosition).getName());
                bundle.putParcelable("product", testItems.get(groupPosition).getProductDetails().get(childPosition));

                // Only the child position is passed, not the group, so positions repeat across
                // groups. Receivers must identify the item from the Bundle's "product" entry.
                onPackageItemClickListener.onItemClicked(bundle, childPosition);
            });
        }

        return convertView;
    }

    @Override
    public int getChildrenCount(int groupPosition) {
        // Throws if the group's product details are null, because size() is called on them
        // directly.
        return testItems.get(groupPosition).getProductDetails().size();
    }


    @Override
    public Object getGroup(int groupPosition) {
        return testItems.get(groupPosition);
    }


    @Override
    public int getGroupCount() {
        return testItems.size();
    }


    @Override
    public long getGroupId(int groupPosition) {
        return groupPosition;
    }


    @Override
    public View getGroupView(int groupPosition, boolean isExpanded, View convertView,
                             ViewGroup parent) {
        MyViewHolder viewHolder;
        MyPackageModel item = (MyPackageModel) getGroup(groupPosition);

        if (convertView == null) {
            viewHolder = new MyViewHolder();

            LayoutInflater infalInflater = (LayoutInflater) context
                    .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            convertView = infalInflater.inflate(R.layout.myproduct_list_item, null);
            viewHolder.packagename = convertView.findViewById(R.id.packagename);
            viewHolder.descp = convertView.findViewById(R.id.descp);
            viewHolder.mainlayout = convertView.findViewById(R.id.parent_layout);
            viewHolder.expander = convertView.findViewById(R.id.expander);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (MyViewHolder) convertView.getTag();
        }

        viewHolder.packagename.setText(item.getName());

        // The description is parsed as HTML and shown only when it is non-empty. GONE removes its
        // space, so rows without a description stay compact.
        if (item.getDescription() != null && ! item.getDescription().isEmpty()) {
            viewHolder.descp.setVisibility(View.VISIBLE);
            viewHolder.descp.setText(Html.fromHtml(item.getDescription()));
        } else {
            viewHolder.descp.setVisibility(View.GONE);
        }

        // Every bind sets the tint, the arrow icon and the background in both branches. This stops
        // a recycled row from keeping the look of the other state.
        if (isExpanded) {
            viewHolder.expander.setColorFilter(ContextCompat.getColor(context, R.color.package_item_un_expander_bg), PorterDuff.Mode.SRC_IN);
            viewHolder.expander.setImageResource(R.drawable.ic_arrow_drop_up_black_24dp);
            viewHolder.mainlayout.setBackgroundColor(context.getResources().getColor(R.color.package_item_bg));
        } else {
            viewHolder.expander.setColorFilter(ContextCompat.getColor(context, R.color.package_item_expander_bg), PorterDuff.Mode.SRC_IN);
            viewHolder.expander.setImageResource(R.drawable.ic_arrow_drop_down_black_24dp);
            viewHolder.mainlayout.setBackgroundDrawable(context.getResources().getDrawable(R.drawable.round_corner_white_bg_5dp));
        }

        return convertView;
    }

    public class MyViewHolder {
        RelativeLayout mainlayout;
        TextView packagename, descp;
        ImageView expander;
    }

    public class ChildViewHolder {
        RelativeLayout mainlayout;
        TextView productName;
    }

    @Override
    public boolean hasStableIds() {
        return false;
    }

    @Override
    public boolean isChildSelectable(int groupPosition, int childPosition) {
        return true;
    }

}
