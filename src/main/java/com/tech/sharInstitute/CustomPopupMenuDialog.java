/*
 * Shows a centered, title-less dialog listing menu labels with icons and reports the tapped label
 * to an OnMenuItemSelected listener before closing. The constructor stores labels, icons, a width
 * and the listener; showPopup builds a fresh dialog each call and records the type that the inner
 * Filter_Adapter reads while drawing rows. A row labelled "Language" shows the current language,
 * taken from one of two fragments' isTextinHindi flags chosen by type, instead of an icon.
 */
package com.tech.sharInstitute;

import com.tech.vvacademy.R;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewGroup.LayoutParams;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemClickListener;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.result.Activity.ResultAnalysisCardFragment;
import com.testcenter.Activity.SuperAwesomeCardFragment;

public class CustomPopupMenuDialog {

	private String[] menuList;
	private int width;
	private OnMenuItemSelected onMenuItemSelected;
	private Context context;
	private Dialog mPopUpDialog;
	private int[] pop_image;
	/**
	 * Set by showPopup before rows are drawn: 2 reads SuperAwesomeCardFragment, 1 reads
	 * ResultAnalysisCardFragment.
	 */
	private int type;

	public CustomPopupMenuDialog(Context context, int width,
								 String[] menuList, int[] pop_image,
								 OnMenuItemSelected listener) {
		this.context = context;
		this.width = width;
		this.menuList = menuList;
		this.pop_image = pop_image;
		this.onMenuItemSelected = listener;
	}

	public void showPopup(View anchorView, int type) {
		this.type = type;
		mPopUpDialog = new Dialog(context);
		mPopUpDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
		mPopUpDialog.setContentView(R.layout.filter_listview);

		ListView gridViewfilter = (ListView) mPopUpDialog
				.findViewById(R.id.gridViewfilter);

		gridViewfilter.setAdapter(new Filter_Adapter(context, menuList,
				pop_image));

		gridViewfilter.setOnItemClickListener(new OnItemClickListener() {

			@Override
			public void onItemClick(AdapterView<?> parent, View view,
									int position, long id) {

				// Passes the label text, not the position, so listeners match on strings.
				onMenuItemSelected.onSelected(menuList[position]);
				mPopUpDialog.dismiss();

			}


		});

		// The dialog width is the stored width divided by 1.2 and truncated: a width of 1080 gives
		// 900.
		mPopUpDialog.getWindow().setLayout((int) (width / 1.2),
				LayoutParams.WRAP_CONTENT);

		mPopUpDialog.getWindow().getAttributes().gravity = Gravity.CENTER;
		mPopUpDialog.show();

	}

	public class Filter_Adapter extends BaseAdapter {

		private Context context;
		private String menuItems[];
		private int pop_image[];

		/**
		 * pop_image is indexed by the same position as menuItems, so it needs an entry at every
		 * position of a non-Language row.
		 */
		public Filter_Adapter(Context context, String[] menuItems, int[] pop_image) {
			this.menuItems = menuItems;
			this.context = context;
			this.pop_image = pop_image;
		}

		@Override
		public int getCount() {
			return menuItems.length;
		}

		@Override
		public Object getItem(int position) {
			return menuItems[position];
		}

		@Override
		public long getItemId(int position) {
			return position;
		}

		@Override
		public View getView(int position, View convertView, ViewGroup parent) {

			ViewHolder holder;
			// A row is inflated and its views cached in a ViewHolder tag only when there is no
			// recycled view to reuse.
			if (convertView == null) {
				LayoutInflater inflator = (LayoutInflater) context
						.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
				convertView = inflator.inflate(
						R.layout.testmenu_list_items,
						null);
				holder = new ViewHolder();
				holder.QuestionName = (TextView) convertView
						.findViewById(R.id.txt_QuestionName);
				holder.txt_chooselang = (TextView) convertView
						.findViewById(R.id.txt_chooselang);
				holder.txt_languagename = (TextView) convertView
						.findViewById(R.id.txt_languagename);
				holder.image = (ImageView) convertView
						.findViewById(R.id.popup_image);
				convertView.setTag(holder);
			} else {
				holder = (ViewHolder) convertView.getTag();
			}

			// Case-insensitive match; both branches set all three visibilities because a recycled
			// row may have been the other kind.
			if (menuItems[position].equalsIgnoreCase("Language")) {
				holder.txt_chooselang.setVisibility(View.VISIBLE);
				holder.txt_languagename.setVisibility(View.VISIBLE);
				holder.image.setVisibility(View.GONE);
				// For type values other than 1 and 2 the language text is left as it was.
				if (type == 2) {
					if (SuperAwesomeCardFragment.isTextinHindi) {
						holder.txt_languagename.setText("Hindi");
					} else
						holder.txt_languagename.setText("English");
				} else if (type == 1) {
					if (ResultAnalysisCardFragment.isTextinHindi) {
						holder.txt_languagename.setText("Hindi");
					} else
						holder.txt_languagename.setText("English");
				}

			} else {

				holder.txt_chooselang.setVisibility(View.GONE);
				holder.txt_languagename.setVisibility(View.GONE);
				holder.image.setVisibility(View.VISIBLE);
				holder.image.setImageResource(pop_image[position]);
			}
			holder.QuestionName.setText(menuItems[position]);
			return convertView;
		}

		public class ViewHolder {
			TextView QuestionName;
			TextView txt_chooselang;
			TextView txt_languagename;
			ImageView image;
		}

	}
}
