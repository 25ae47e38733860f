/*
 * Lists question bodies as numbered rows and reports a tapped row's position to the
 * FilterListItemSelected callback. Before showing the text as HTML, it strips <img> tags and some
 * markup. notifyData swaps in a new list and redraws all rows.
 */
package com.bookmark.Adapter;

import android.os.Build;
import android.text.Html;
import android.text.Spanned;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bookmark.Bean.QuestionAnswerBean;
import com.tech.sharInstitute.FilterListItemSelected;
import com.tech.vvacademy.R;

import java.util.ArrayList;

public class FilterRecyclerViewAdapter extends RecyclerView.Adapter<FilterRecyclerViewAdapter.MyViewHolder> {


    /**
     * Holds the caller's list itself rather than a copy, both here and after notifyData.
     */
    private  ArrayList<QuestionAnswerBean> filterList;
    private FilterListItemSelected itemSelected;

    public FilterRecyclerViewAdapter(ArrayList<QuestionAnswerBean> List, FilterListItemSelected selected)
    {
        this.filterList=List;
        this.itemSelected=selected;

    }

    /**
     * Takes myList by reference, and the ArrayList created first is replaced by it, so edits the
     * caller makes to myList show after the next notify.
     */
    public void notifyData(ArrayList<QuestionAnswerBean> myList) {
        filterList = new ArrayList<>();
        filterList = myList;
        notifyDataSetChanged();
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.filter_list_body, parent, false);
        MyViewHolder mh = new MyViewHolder(v);
        return mh;
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, int viewPosition) {
       final int position =holder.getAdapterPosition();
        String body = (filterList.get(position).getBodytext());

        // In regex terms these are an escaped newline, and a leading tag. They work as in
        // BookmarkOptionAdapter, and <img> tags are also removed so images never show in the list.
        String brregex="\\\n";
        String tagregex="^\\s*<[^>]*>";
        // Non-greedy, so each <img ...> tag is removed only up to its own closing bracket; for
        // example, "a<img src=x>b" becomes "ab".
        String imgregex="<img.+?>";
        String data= body.replaceAll(brregex, " ").replaceFirst(tagregex, " ")
                .replaceAll("&nbsp;", " ").replaceAll("&amp;", "&")
                .replaceAll(imgregex, "");

        Spanned result;
        // API 24 and up take an explicit legacy mode, while older versions offer only the
        // one-argument fromHtml.
        if(Build.VERSION.SDK_INT>= Build.VERSION_CODES.N){
            result= Html.fromHtml(data, Html.FROM_HTML_MODE_LEGACY);
        }
        else {
            result= Html.fromHtml(data);
        }
        holder.QuestionName.setText(result);
        // Numbering is 1-based, so the first row shows 1.
        holder.tvid.setText(""+(position+1));
        holder.mainLinearLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // position is the adapter position at bind time, so the row reports that index
                // until it is bound again.
                itemSelected.ItemSelected(position);
            }
        });

    }

    @Override
    public int getItemCount() {
        return filterList.size();
    }

    public class MyViewHolder extends RecyclerView.ViewHolder {
        Button tvid;
        TextView QuestionName;
        LinearLayout mainLinearLayout;
        private MyViewHolder(View v) {
            super(v);
            tvid=(Button)v.findViewById(R.id.btn_item);
            mainLinearLayout=(LinearLayout)v.findViewById(R.id.linearLayout1);
            QuestionName=(TextView)v.findViewById(R.id.txt_QuestionName);
        }
    }
}
