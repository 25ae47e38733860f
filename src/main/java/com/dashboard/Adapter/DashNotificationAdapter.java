/*
 * Shows notification rows with a type label and an attachment icon, and on tap opens
 * MessageActiviy with the row's text and file details. The constructor keeps the given list rather
 * than copying it, so setList clears and refills the caller's own list before redrawing.
 */
package com.dashboard.Adapter;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.notification.Activity.MessageActiviy;
import com.notification.Bean.Notification_db_bean;
import com.tech.vvacademy.R;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

public class DashNotificationAdapter
		extends RecyclerView.Adapter<DashNotificationAdapter.MyViewHolder> {
	private ArrayList<Notification_db_bean> arrayList;
	private Context context;

	public DashNotificationAdapter(Context context, ArrayList<Notification_db_bean> arrayList) {
		this.arrayList = arrayList;
		this.context = context;

	}

	public void setList(List<Notification_db_bean> notifications) {
		if (this.arrayList != null) {
			this.arrayList.clear();
			this.arrayList.addAll(notifications);
			notifyDataSetChanged();
		}
	}

	@Override
	public int getItemCount() {
		return arrayList.size();
	}

	@Override
	public DashNotificationAdapter.MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

		View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.dash_notification_list_item, parent, false);

		return new MyViewHolder(itemView);
	}

	@Override
	public void onBindViewHolder(DashNotificationAdapter.MyViewHolder holder, int position) {
		// Reads the holder's adapter position instead of the position argument; the click listener
		// captures the bean itself, not an index.
		int pos = holder.getAdapterPosition();
		final Notification_db_bean enquiry_list_bean = arrayList.get(pos);
		holder.noticeText.setText(enquiry_list_bean.Name);
		holder.attach_btn.setTag(pos);
		// The icon is hidden only for an empty FilePath; a null FilePath fails the first check and
		// stays visible, as does any non-empty path.
		if (enquiry_list_bean.FilePath != null && enquiry_list_bean.FilePath.equalsIgnoreCase("")) {
			holder.attach_btn.setVisibility(View.INVISIBLE);
		} else {
			holder.attach_btn.setVisibility(View.VISIBLE);
		}
		setNotificationTypetext(holder.type_status, enquiry_list_bean.NotificationTypeID);
		holder.notificationCardView.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// A NullPointerException while building or starting the intent is logged, and the
				// tap then does nothing.
				try {
					Intent intent = new Intent(context, MessageActiviy.class);
					// The extras carry the bean's fields as they are, so a null field arrives as a
					// null extra.
					intent.putExtra("description", enquiry_list_bean.Description);
					intent.putExtra("name", enquiry_list_bean.Name);
					intent.putExtra("filePath", enquiry_list_bean.FilePath);
					intent.putExtra("fileName", enquiry_list_bean.FileName);
					context.startActivity(intent);
				} catch (NullPointerException e) {
					e.printStackTrace();
				}
			}
		});
	}

	/**
	 * Types 1, 6, 9, 10, 11 and 12, and unlisted types, show the notification label.
	 */
	private void setNotificationTypetext(TextView type_status, int notificationTypeId) {
		switch (notificationTypeId) {
			case 1:
			case 6:
			case 9:
			case 10:
			case 11:
			case 12:
				type_status.setText(R.string.notification);
				break;
			case 2:
				type_status.setText(R.string.result);
				break;
			case 3:
				type_status.setText(R.string.important_date);
				break;
			case 4:
				type_status.setText(R.string.news);
				break;
			// Type 5 also gets the plain notification label.
			case 5:
				type_status.setText(R.string.notification);
				break;
			case 7:
				type_status.setText(R.string.upcoming_exam);
				break;
			case 8:
				type_status.setText(R.string.answer_key);
				break;
			default:
				type_status.setText(R.string.notification);
				break;
		}
	}

	/**
	 * Turns a timestamp in the yyyy-MM-dd'T'hh:mm:ss pattern into an abbreviated month, day and
	 * year; null gives NA, and a parse failure logs and returns the input unchanged.
	 */
	private String getDate(String time) {
		try {
			if (time != null) {
				// hh is the 12-hour field, and the default locale sets the month names in the
				// output.
				DateFormat date = new SimpleDateFormat("yyyy-MM-dd'T'hh:mm:ss", Locale.getDefault());
				SimpleDateFormat date2 = new SimpleDateFormat("MMM dd, yyyy", Locale.getDefault());
				Date d = date.parse(time);

				return date2.format(d);
			} else {
				return "NA";
			}
		} catch (Exception e) {
			e.printStackTrace();
			return time;
		}
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	public class MyViewHolder extends RecyclerView.ViewHolder {

		TextView noticeText, type_status, tv_is_new;
		ImageView attach_btn;
		RelativeLayout notificationCardView;

		private MyViewHolder(View itemView) {
			super(itemView);
			noticeText = itemView.findViewById(R.id.noticeText);
			attach_btn = itemView.findViewById(R.id.attach);
			notificationCardView = itemView.findViewById(R.id.notificationCardView);
			type_status = itemView.findViewById(R.id.type_status);
			tv_is_new = itemView.findViewById(R.id.tv_is_new);


		}
	}
}
