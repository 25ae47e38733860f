/*
 * Shows a popup list of one chapter's content items read from the local database, and opens a
 * matching viewer screen when an item is tapped. popupChapterContentList starts a background query
 * that replaces contentChapterList with the chapter's rows. Back on the UI thread it builds the
 * dialog, binds the list through Filter_Adapter and places the window near the top right. The
 * click handler branches on the item's content type. For HTML content while offline, getContent
 * reads the saved content first and opens the web view only if something was stored. The adapter,
 * the click handler and getContent all index the same list by the tapped position.
 */
package com.studymaterial.util;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.AsyncTask;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.studymaterial.Activity.BookletChaptercontent;
import com.studymaterial.Activity.BookletFileContentActivity;
import com.studymaterial.Activity.NewYoutubeplayerActivity;
import com.studymaterial.Activity.VimeoActivity;
import com.studymaterial.Activity.WebViewHtmlContentActivity;
import com.studymaterial.Bean.ChapterContent_Bean;
import com.tech.internetconnection.Connection;
import com.tech.vvacademy.R;
import com.zalvitec.RoomDatabase.MainDatabase;
import com.zalvitec.prefrence.DatabaseManager;
import com.zalvitec.prefrence.SessionManager;

import java.util.ArrayList;

public class CustomPopupStudyContent {

    private Context context;
    private MainDatabase mainDatabase;
    private ArrayList<ChapterContent_Bean> contentChapterList = new ArrayList<>();
    private Dialog mPopUpDialog;
    private int width;
    private int chapterId = -1;

    public CustomPopupStudyContent(Context context, int width, int chapterId) {
        this.context = context;
        this.width = width;
        this.chapterId = chapterId;
        // The database handle is fetched once here and used by both background tasks.
        this.mainDatabase = DatabaseManager.getInstance(context).getMainDatabase();
    }

    /**
     * Returns at once; the dialog appears only after the query finishes. Calling this twice runs
     * two queries and shows two dialogs, and mPopUpDialog keeps only the later one.
     */
    public void popupChapterContentList() {
        new getChapterList().execute();

    }

    private class getChapterList extends AsyncTask<Void, Void, Void> {
        @Override
        protected Void doInBackground(Void... voids) {
            // The id goes to the DAO as a decimal string, so 12 becomes "12". The field is
            // replaced, not filled, and the cast expects the DAO to return an ArrayList.
            contentChapterList = (ArrayList<ChapterContent_Bean>) mainDatabase.chapterContentDao().fetchAllContentList(chapterId+"");
            return null;
        }

        @Override
        protected void onPostExecute(Void v) {
            // Runs on the UI thread. The context must be able to host a dialog, and for launched
            // items it must be an Activity, because the handler casts it to call finish.
            mPopUpDialog = new Dialog(context);
            mPopUpDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            mPopUpDialog.setContentView(R.layout.filter_listview);

            ListView filterGridview = (ListView) mPopUpDialog.findViewById(R.id.gridViewfilter);
            filterGridview.setAdapter(new Filter_Adapter(context, contentChapterList));
            filterGridview.setOnItemClickListener(new AdapterView.OnItemClickListener() {

                @Override
                public void onItemClick(AdapterView<?> parent, View view, int aposition, long id) {
                    try {
                        // The clicked index is used directly on contentChapterList, the same list
                        // the adapter shows, so rows and items line up. Any exception in these
                        // branches is printed and swallowed, and the dialog is still dismissed
                        // below.
                        if (contentChapterList.get(aposition).contenttypeid == BookletChaptercontent.CONTENTTYPE_FILE) {
                            Intent intent = new Intent(context, BookletFileContentActivity.class);
                            intent.putExtra("contenttitle", contentChapterList.get(aposition).ContentTitle);
                            intent.putExtra("content", contentChapterList.get(aposition).Content);
                            intent.putExtra("fileNameLink", contentChapterList.get(aposition).FileNames);
                            intent.putExtra("position", aposition);
                            intent.putExtra("chapterId", contentChapterList.get(aposition).ChapterID);
                            context.startActivity(intent);
                            ((Activity) context).finish();
                        } else if (contentChapterList.get(aposition).contenttypeid == BookletChaptercontent.CONTENTTYPE_HTML) {
                            // Online HTML opens the web view with ids only. Offline HTML goes
                            // through getContent, which checks that stored content exists before
                            // navigating.
                            if (Connection.getInstance(context).isOnline()) {
                                Intent intent = new Intent(context, WebViewHtmlContentActivity.class);
                                intent.putExtra("contenttitle", contentChapterList.get(aposition).ContentTitle);
                                intent.putExtra("contentid", contentChapterList.get(aposition).ContentID);
                                intent.putExtra("chapterId", contentChapterList.get(aposition).ChapterID);
                                intent.putExtra("position", aposition);
                                context.startActivity(intent);
                                ((Activity) context).finish();
                            } else {
                                // Offline: fall back to the locally saved content
                                new getContent(aposition).execute();
                            }
                        } else if (contentChapterList.get(aposition).contenttypeid == BookletChaptercontent.CONTENTTYPE_VIDEO || contentChapterList.get(aposition).contenttypeid == BookletChaptercontent.CONTENT_VIDEO) {
                            // A FileNames value containing "http" anywhere takes precedence over
                            // EOAURL.
                            if (contentChapterList.get(aposition).FileNames != null && contentChapterList.get(aposition).FileNames.contains("http")) {
                                Intent intent = new Intent(context, NewYoutubeplayerActivity.class);
                                intent.putExtra("contenttitle", contentChapterList.get(aposition).ContentTitle);
                                intent.putExtra("content", contentChapterList.get(aposition).Content);
                                intent.putExtra("filenamelink", contentChapterList.get(aposition).FileNames);
                                intent.putExtra("chapterId", contentChapterList.get(aposition).ChapterID);
                                context.startActivity(intent);
                                ((Activity) context).finish();
                            } else if (contentChapterList.get(aposition).EOAURL != null && contentChapterList.get(aposition).EOAURL.contains("http")) {
                                Intent i = new Intent(context, VimeoActivity.class);
                                // The placeholder is replaced in the stored item itself, so the
                                // substituted URL stays in the list for later taps.
                                contentChapterList.get(aposition).EOAURL = contentChapterList.get(aposition).EOAURL.replace("#StudentId#", SessionManager.getInstance(context).getStudentId());

                                // The current time in milliseconds is appended, so each launch
                                // gets a different URL. Unlike the other branches, the host
                                // activity is not finished here.
                                i.putExtra("filenamelink", contentChapterList.get(aposition).EOAURL + "&Time=" + System.currentTimeMillis());
                                i.putExtra("orienport", true);
                                context.startActivity(i);
                            } else {
                                // Reached when a video item has neither field containing "http".
                                // Items of any other content type take no action and only dismiss
                                // the dialog.
                                Toast toast = Toast.makeText(context, "Something went wrong ! try again", Toast.LENGTH_LONG);
                                toast.setGravity(Gravity.CENTER, 0, 0);
                                toast.show();
                            }
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    // Runs after every tap, including failed ones.
                    mPopUpDialog.dismiss();
                }
            });
            // Integer division sets the width: for a width of 1080 this gives 540 - 135 = 405
            // pixels. The height wraps the list.
            mPopUpDialog.getWindow().setLayout(width / 2 - width / 8, ViewGroup.LayoutParams.WRAP_CONTENT);

            WindowManager.LayoutParams windowManager = mPopUpDialog.getWindow().getAttributes();
            // With TOP gravity, y is an offset of 50 pixels down from the top edge.
            windowManager.gravity = Gravity.RIGHT | Gravity.TOP;
            windowManager.y = 50;
            mPopUpDialog.show();
        }
    }

    /**
     * Renders each item as its ContentTitle in a single text view. It keeps the list reference it
     * is given.
     */
    public class Filter_Adapter extends BaseAdapter {

        private Context context;
        private ArrayList<ChapterContent_Bean> testItems;

        public Filter_Adapter(Context context, ArrayList<ChapterContent_Bean> avgl) {
            this.testItems = avgl;
            this.context = context;
        }

        @Override
        public int getCount() {
            return testItems.size();
        }

        @Override
        public Object getItem(int position) {

            return testItems.get(position);
        }

        @Override
        public long getItemId(int position) {
            // The position doubles as the item id.
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            ViewHolder viewHolder;

            // Each inflated row keeps its ViewHolder in the view tag, so findViewById runs once
            // per row, and recycled rows only rebind the text.
            if (convertView == null) {
                LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
                convertView = inflater.inflate(R.layout.chapter_list_items, null);
                viewHolder = new ViewHolder();
                viewHolder.QuestionName = (TextView) convertView.findViewById(R.id.txt_QuestionName);

                convertView.setTag(viewHolder);
            } else {
                viewHolder = (ViewHolder) convertView.getTag();
            }
            viewHolder.QuestionName.setText(testItems.get(position).ContentTitle);

            return convertView;
        }

        public class ViewHolder {
            TextView QuestionName;
        }
    }

    /**
     * Offline path for HTML items. position indexes contentChapterList, which must still be the
     * list the popup showed.
     */
    private class getContent extends AsyncTask<Void, Void, String>{
        int position;
        getContent(int position) {
            this.position = position;
        }

        @Override
        protected String doInBackground(Void... params) {
            String content = null;
            try {
                // The ids are passed as strings, chapter first. A missing row or any exception
                // leaves the result null.
                ChapterContent_Bean contenData = mainDatabase.chapterContentDao().fetchContent(contentChapterList.get(position).ChapterID+"", contentChapterList.get(position).ContentID+"");
                if (contenData != null) {
                    content = contenData.Content;
                }
            } catch (Exception e) {
                e.printStackTrace();
            }

            return content;
        }

        @Override
        protected void onPostExecute(String contentData) {
            // The literal text "null", in any letter case, is treated like a missing row.
            if (contentData != null && !contentData.equalsIgnoreCase("null")) {
                Intent intent = new Intent(context, WebViewHtmlContentActivity.class);
                intent.putExtra("contenttitle", contentChapterList.get(position).ContentTitle);
                intent.putExtra("contentid", contentChapterList.get(position).ContentID);
                intent.putExtra("chapterId", contentChapterList.get(position).ChapterID);
                intent.putExtra("position", position);
                context.startActivity(intent);
                ((Activity) context).finish();
            } else {
                // The popup has already been dismissed, so the user stays on the current screen
                // with this message.
                Toast.makeText(context, "No Saved Local Data Found!", Toast.LENGTH_SHORT).show();
            }
        }
    }
}
