package com.forum.Adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.RadioButton;

import com.tech.vvacademy.R;

/**
 * The choices of a list dialog (the forum's sort dialog). Tapping a row marks it selected in the
 * caller's array; with choiceMode 0 (single choice) the other rows are unmarked, otherwise each row
 * toggles on its own.
 */
public class CustomListViewAdapter extends BaseAdapter {

    private final Context context;
    private final ListData[] items;
    private final int choiceMode;

    public CustomListViewAdapter(Context context, ListData[] items, int choiceMode) {
        this.context = context;
        this.items = items;
        this.choiceMode = choiceMode;
    }

    @Override
    public int getCount() {
        return items.length;
    }

    @Override
    public Object getItem(int position) {
        return items[position];
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        RadioButton choice = (RadioButton) (convertView != null ? convertView
                : LayoutInflater.from(context).inflate(R.layout.custom_list_view_item, parent, false));
        choice.setText(items[position].title);
        choice.setChecked(items[position].isSelected);
        choice.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                boolean selected = choiceMode == 0 || !items[position].isSelected;
                if (choiceMode == 0) {
                    for (ListData item : items) {
                        item.isSelected = false;
                    }
                }
                items[position].isSelected = selected;
                notifyDataSetChanged();
            }
        });
        return choice;
    }

    /** One choice: its title and whether it is selected. */
    public static class ListData {
        public boolean isSelected;
        public String title;

        public ListData(boolean isSelected, String title) {
            this.isSelected = isSelected;
            this.title = title;
        }
    }
}
