/*
 * Shows one chapter's contents as a searchable list and opens the right viewer for each tapped
 * item. onCreate wires the list, pull-to-refresh and two observers on ChapterContentViewModel: the
 * content observer filters live items and fills contentList (the full set, used as the search
 * source) and tempList (what is shown, which taps index into); the isReadyforlive observer opens a
 * live event. ItemSelected dispatches on the tapped tempList entry by type. Live events and
 * limited videos first store clickPosition and start an asynchronous check, and the observer that
 * receives the answer reads tempList at that position and resets it to -1. The video-limit helper
 * also gets playback time from the application through updateTimeOnServer.
 */
package com.studymaterial.Activity;

import android.app.Activity;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.widget.SearchView;
import androidx.appcompat.widget.Toolbar;
import androidx.core.view.MenuItemCompat;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.videoplayer.activity.Sample;
import com.videoplayer.handlers.UpdateTimeOnServerListener;
import com.videoplayer.model.DataModel;
import com.videoplayer.model.VideoLimitModel;
import com.liveclasses.EventplayerActivity;
import com.studymaterial.Adapter.chaptercontentAdapter;
import com.studymaterial.Bean.ChapterContent_Bean;
import com.studymaterial.Bean.ChapterList;
import com.studymaterial.ViewModel.ChapterContentViewModel;
import com.tech.internetconnection.Connection;
import com.tech.restapi.RestApiController;
import com.tech.sharInstitute.FilterListItemSelected;
import com.tech.vvacademy.R;
import com.videolimit.VideoLimitContentTimeApiCall;
import com.zalvitec.Activity.MainApplication;
import com.zalvitec.Activity.ParentActivity;
import com.zalvitec.prefrence.DatabaseManager;
import com.zalvitec.prefrence.SessionManager;

import java.util.ArrayList;
import java.util.List;

public class BookletChaptercontent extends ParentActivity implements FilterListItemSelected, UpdateTimeOnServerListener {

    /**
     * Content type codes compared with contenttypeid in ItemSelected; CONTENT_VIDEO and
     * CONTENTTYPE_VIDEO both lead to openVideoContentActivity.
     */
    public static final int CONTENTTYPE_HTML = 1;
    public static final int CONTENTTYPE_FILE = 2;
    public static final int CONTENT_VIDEO = 3;
    public static final int CONTENTTYPE_VIDEO = 4;
    SharedPreferences mprePreferences;
    TextView noBookletTextView;
    ActionBar actionBar;
    /**
     * Unfiltered list from the last type 1 load; search always filters this list, so a type 2
     * result never replaces it.
     */
    public List<ChapterContent_Bean> contentList;
    /**
     * List currently shown; positions reported by the adapter index into it, so it must be
     * replaced together with the adapter's list.
     */
    public List<ChapterContent_Bean> tempList;
    private String bookletId;
    private String tv;
    private chaptercontentAdapter bookletAdapter;
    private ChapterContentViewModel chapterContentViewModel;
    private SwipeRefreshLayout swipeRefreshLayout;
    private int chapterid;
    private Observer<ChapterContentViewModel.ChapterContentViewData> testListObserver;
    /**
     * -1 means no request is pending; a live-event or video tap stores its position here so the
     * matching observer knows which item to open.
     */
    private int clickPosition=-1;
    private VideoLimitContentTimeApiCall videoLimitContentTimeApiCall;
    private ProgressDialog dialog;

    /**
     * @param newContentList main chapter content list
     * @param goToServer  will determine if No data is set and NO networkconnection is available when server sync was true
     */
    private void setData(List<ChapterContent_Bean> newContentList, boolean goToServer) {
        // The null check covers calls made before onCreate builds the adapter.
        if(bookletAdapter!=null) {
            bookletAdapter.setList(newContentList);
        }
        // An empty list shows the placeholder text instead of a blank list.
        noBookletTextView.setVisibility(newContentList.size() == 0 ? View.VISIBLE : View.GONE);
        // Only type 1 loads pass goToServer true, so search results never toast; offline with,
        // say, 3 cached items the toast says last synced data is shown, and with 0 items only that
        // there is no connection.
        if (!Connection.getInstance(this).isOnline() && goToServer) {
            Toast.makeText(BookletChaptercontent.this, newContentList.size() == 0 ?
                    "No Internet Connection." : "No Internet Connection. Showing Last Synced Data.", Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.chaptercontent);
        Toolbar toolbar = findViewById(R.id.toolbar_actionbar);
        setSupportActionBar(toolbar);
        actionBar = getSupportActionBar();

        if (actionBar != null) {
            actionBar.setHomeButtonEnabled(true);
            actionBar.setDisplayHomeAsUpEnabled(true);
            actionBar.setTitle(getIntent().getStringExtra("chaptername"));
            actionBar.setHomeAsUpIndicator(R.drawable.ic_action_back);
        }
        RecyclerView recyclerView = (RecyclerView) findViewById(R.id.booklet_listview);

        swipeRefreshLayout = (SwipeRefreshLayout) findViewById(R.id.content_refresh_layout);
        noBookletTextView = (TextView) findViewById(R.id.no_booklet_text_view);
        swipeRefreshLayout.setColorSchemeResources(R.color.holo_blue_light,
                android.R.color.transparent,
                android.R.color.transparent,
                android.R.color.transparent);

        swipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Reloads through the view model's getLocalData task with true as its second
                // argument; offline it only warns and keeps the current list.
                if (Connection.getInstance(getApplicationContext()).isOnline()) {
                    if (chapterContentViewModel != null)
                        chapterContentViewModel.new getLocalData(chapterid, true).execute();
                } else {
                    Toast.makeText(BookletChaptercontent.this, "No Internet Connection", Toast.LENGTH_SHORT).show();
                }
                // The spinner stops at once, whether or not the reload has finished, since the
                // observer never stops it.
                swipeRefreshLayout.setRefreshing(false);
            }
        });

        bookletAdapter = new chaptercontentAdapter(new ArrayList<ChapterContent_Bean>(), this, this);
        recyclerView.setHasFixedSize(true);
        recyclerView.setAdapter(bookletAdapter);

        LinearLayoutManager mLL = new LinearLayoutManager(this);
        mLL.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(mLL);

        setVideoLimitContentApiCall();
        mprePreferences = getSharedPreferences("StudyMaterialData", Context.MODE_PRIVATE);

        // -1 when the caller passed no chapter id.
        chapterid = getIntent().getIntExtra("chapterid", -1);
        chapterContentViewModel = ViewModelProviders.of(this).get(ChapterContentViewModel.class);

        testListObserver =(final ChapterContentViewModel.ChapterContentViewData obj) -> {
            if (obj != null) {
                ArrayList<ChapterContent_Bean> content_beans = new ArrayList<>();
                if(obj.chapterContent_beans!=null) {
                    for (int i = 0; i < obj.chapterContent_beans.size(); i++) {
                        // Ordinary items are always kept; live events and live recordings are kept
                        // only for Android and when EventshowIn is not 1, so a live event with
                        // EventshowIn 1 is dropped even when IsForAndroid is true.
                        if (!obj.chapterContent_beans.get(i).IsLiveEvent && !obj.chapterContent_beans.get(i).IsplayliveRecord) {
                            content_beans.add(obj.chapterContent_beans.get(i));
                        } else {
                            if ((obj.chapterContent_beans.get(i).EventshowIn != 1) && obj.chapterContent_beans.get(i).IsForAndroid &&
                                    (obj.chapterContent_beans.get(i).IsLiveEvent || obj.chapterContent_beans.get(i).IsplayliveRecord)) {
                                content_beans.add(obj.chapterContent_beans.get(i));
                            }
                        }
                    }
                }
                // Type 1 is a full load: both lists are rebuilt as separate copies, so filtering
                // tempList later leaves contentList intact.
                if (obj.type == 1) {
                    contentList = new ArrayList<>();
                    contentList.addAll(content_beans);
                    tempList = new ArrayList<>();
                    tempList.addAll(content_beans);
                    setData(contentList, true);
                } else if (obj.type == 2) {
                    tempList = new ArrayList<>();
                    tempList.addAll(content_beans);
                    setData(content_beans, false);
                } else if (obj.type == 4) {
                    // Offline HTML: it opens only when its text is stored.
                    if (obj.isSuccess) {
                        openHtmlPageActivity(obj.position);
                    } else {
                        Toast.makeText(BookletChaptercontent.this, "No Offline Data Available!", Toast.LENGTH_SHORT).show();
                    }
                }

                // Types 20 and 21 only show or close the progress dialog and carry no list.
                if (obj.type == 20) {
                    showProgressDialog(true);
                } else if (obj.type == 21) {
                    closeProgressDialog();
                }
            }
        };
        chapterContentViewModel.getContentList(chapterid).observe(this, testListObserver);
        // Answers the server time check started by a live-event tap.
        chapterContentViewModel.isReadyforlive.observe(this, (Boolean isLive) -> {
            if(dialog!=null) {
                if (dialog.isShowing()) {
                    dialog.dismiss();
                }
            }
            // A value that arrives with no pending tap, such as one delivered again when the
            // observer is attached, opens nothing.
            if (clickPosition < 0) return;
            // null means the server time could not be fetched; true means the event is running
            // now.
            if (isLive == null) {
                Toast toast = Toast.makeText(BookletChaptercontent.this, "Something went wrong. Not able to get Time from server.", Toast.LENGTH_LONG);
                toast.setGravity(Gravity.CENTER, 0, 0);
                toast.show();
            } else if (isLive) {
                Intent intent = new Intent(this, EventplayerActivity.class);
                intent.putExtra("contenttitle", tempList.get(clickPosition).ContentTitle);
                intent.putExtra("contentId", tempList.get(clickPosition).ContentID);
                intent.putExtra("filenamelink", tempList.get(clickPosition).FileNames);
                intent.putExtra("enablechat", tempList.get(clickPosition).EnableChat);
                intent.putExtra("groupchat", tempList.get(clickPosition).GroupChat);
                intent.putExtra("groupchatmodes", tempList.get(clickPosition).GroupChatmodes);
                startActivity(intent);
            } else {
                    Toast toast = Toast.makeText(BookletChaptercontent.this, "please wait live event not start yet.", Toast.LENGTH_LONG);
                    toast.setGravity(Gravity.CENTER, 0, 0);
                    toast.show();
             }
            // Cleared so that a later emission cannot reopen the same event.
            clickPosition = -1;
        });
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {

        // The filter entry is hidden here and hidden again on search click and collapse, so it
        // never appears on this screen.
        getMenuInflater().inflate(R.menu.content_menu, menu);
        final MenuItem myActionMenuItem = menu.findItem(R.id.action_search);
        final SearchView searchView = (SearchView) myActionMenuItem.getActionView();
        MenuItem item = menu.findItem(R.id.filter_menu);
        item.setVisible(false);

        searchView.setOnSearchClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View arg0) {
                menu.findItem(R.id.filter_menu).setVisible(false);
            }

        });

        MenuItemCompat.setOnActionExpandListener(myActionMenuItem,
                new MenuItemCompat.OnActionExpandListener() {
                    @Override
                    public boolean onMenuItemActionExpand(MenuItem arg0) {
                        return true; // Return true to expand action view
                    }

                    @Override
                    public boolean onMenuItemActionCollapse(MenuItem arg0) {
                        menu.findItem(R.id.filter_menu).setVisible(false);
                        return true; // Return true to collapse action view
                    }

                });


        searchView.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
            @Override
            public boolean onQueryTextSubmit(String query) {
                // collapse the View
                if (!searchView.isIconified()) {
                    searchView.setIconified(true);
                }
                // Submitting only closes the search view; filtering has already run on each text
                // change.
                myActionMenuItem.collapseActionView();
                return false;
            }

            @Override
            public boolean onQueryTextChange(String newText) {
                String text = newText;
                // Each change filters the full contentList, so both shortening and lengthening the
                // query start from every item.
                chapterContentViewModel.filterData(text, (ArrayList<ChapterContent_Bean>) contentList);
                return false;
            }
        });

        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        // handle arrow click here
        if (item.getItemId() == android.R.id.home) {
            // finish closes the screen, and the call still falls through to the superclass
            // handler.
            finish(); // close this activity and return to preview activity (if there is any)
        }
        return super.onOptionsItemSelected(item);
    }


    @Override
    public void ItemSelected(int position) {
        try {
            // IsLiveEvent is checked before the content type, so a live event never opens as a
            // file, page or video; any exception, including a tempList that is still null before
            // the first load, is caught and printed.
            if (tempList.get(position).IsLiveEvent) {
                clickPosition=position;
                // This dialog is dismissed by the isReadyforlive observer when the time check
                // answers.
                dialog = new ProgressDialog(this);
                dialog.setMessage("Fetching Event Status ...");
                dialog.show();
                chapterContentViewModel.checkCurrentDateTime(tempList.get(position).StartDateTime,
                        tempList.get(position).EndDateTime);
            } else if (tempList.get(position).contenttypeid == CONTENTTYPE_FILE) {
                openBookletFileActivity(position);
            } else if (tempList.get(position).contenttypeid == CONTENTTYPE_HTML) {
                // Online the page opens at once; offline the view model looks for stored text and
                // the content observer's type 4 branch opens it or reports that nothing is stored.
                if (Connection.getInstance(this).isOnline()) {
                    openHtmlPageActivity(position);
                } else
                    chapterContentViewModel.new getContent(position, tempList.get(position).ChapterID, tempList.get(position).ContentID).execute();
            } else if (tempList.get(position).contenttypeid == CONTENTTYPE_VIDEO || tempList.get(position).contenttypeid == CONTENT_VIDEO) {
                openVideoContentActivity(position);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void openBookletFileActivity(int position) {
        Intent intent = new Intent(this, BookletFileContentActivity.class);
        intent.putExtra("contenttitle", tempList.get(position).ContentTitle);
        intent.putExtra("content", tempList.get(position).Content);
        intent.putExtra("fileNameLink", tempList.get(position).FileNames);
        intent.putExtra("chapterId", chapterid);
        startActivity(intent);
    }

    private void openHtmlPageActivity(int position) {
        Intent intent = new Intent(this, WebViewHtmlContentActivity.class);
        intent.putExtra("contenttitle", tempList.get(position).ContentTitle);
        intent.putExtra("contentid", tempList.get(position).ContentID);
        intent.putExtra("chapterId", chapterid);
        startActivity(intent);
    }

    /**
     * Registers this screen as the application's time-update listener, then gets the shared helper
     * and observes it; this runs in onCreate, before any video tap can call the helper.
     */
    private void setVideoLimitContentApiCall(){
        ((MainApplication)getApplication()).setUpdateTimeOnServerListener(this);
        videoLimitContentTimeApiCall=VideoLimitContentTimeApiCall.getInstance(RestApiController.getInstance(this),DatabaseManager.getInstance(this));
        observeVideoLimits();
    }

    /**
     * Every result closes the progress dialog. It opens a player only while clickPosition marks a
     * pending video request, and clears it. Items with a CoaID go to the Vimeo-based sample player.
     * Other items go to the YouTube player with the limit model attached.
     */
    private void observeVideoLimits(){
        videoLimitContentTimeApiCall.getvideoLimitLiveData().observe(this, (VideoLimitModel model)->{
            closeProgressDialog();
            if(model!=null && clickPosition>-1) {
                 ChapterContent_Bean contentBean = tempList.get(clickPosition);
                 if(contentBean.CoaID>0){
                     clickPosition=-1;
                     model.contentTitle = contentBean.ContentTitle;
                     String mobileNumber= SessionManager.getInstance(this).getData();
                     DataModel data =new DataModel(contentBean.VimeoId, contentBean.secret, contentBean.AuthKey, mobileNumber,model);
                     Sample.UriSample.navigate(this,data, false);
                  } else {
                     clickPosition=-1;
                     Intent intent = new Intent(this, NewYoutubeplayerActivity.class);
                     intent.putExtra("contenttitle", contentBean.ContentTitle);
                     intent.putExtra("content", contentBean.Content);
                     intent.putExtra("filenamelink", contentBean.FileNames);
                     intent.putExtra("VideoLimitKey", model);
                     intent.putExtra("chapterId", chapterid);
                     startActivity(intent);
                 }
            }
        });
    }

    /**
     * Four cases in order: a CoaID above 0 asks for limits with the user name, an http FileNames
     * asks without it, an http EOAURL opens VimeoActivity directly, and anything else shows an
     * error toast.
     */
    private void openVideoContentActivity(int position) {
        ChapterContent_Bean contentBean = tempList.get(position);
        if(contentBean.CoaID>0){
            // Both limit requests set clickPosition and show progress; observeVideoLimits closes
            // the dialog and opens the player when the answer arrives.
            clickPosition=position;
            showProgressDialog(true);
            videoLimitContentTimeApiCall.getVideoLimitTime(contentBean.ContentID, SessionManager.getInstance(this).getStudentId(), contentBean.CoaID, SessionManager.getInstance(this).getUserName());
        }   else if (contentBean.FileNames != null && contentBean.FileNames.contains("http")) {
            showProgressDialog(true);
            clickPosition=position;
            videoLimitContentTimeApiCall.getVideoLimitTime(contentBean.ContentID, SessionManager.getInstance(this).getStudentId(), contentBean.CoaID);
        } else if (contentBean.EOAURL != null && contentBean.EOAURL.contains("http")) {
            Intent intent1 = new Intent(BookletChaptercontent.this, VimeoActivity.class);
            // The #StudentId# placeholder is replaced in the bean itself, so with student id 42 a
            // URL ending in s=#StudentId# becomes s=42 and later taps find no placeholder left.
            contentBean.EOAURL=contentBean.EOAURL.replace("#StudentId#",SessionManager.getInstance(this).getStudentId());
            intent1.putExtra("filenamelink", contentBean.EOAURL);
            intent1.putExtra("orienport", true);
            startActivity(intent1);
         } else {
            Toast toast = Toast.makeText(BookletChaptercontent.this, "Something went wrong ! try again", Toast.LENGTH_LONG);
            toast.setGravity(Gravity.CENTER, 0, 0);
            toast.show();
         }
    }


    @Override
    public void updateTimeOnServer(VideoLimitModel model) {
        // Time reported by the application is forwarded with the student id, but only once the
        // helper has been created.
        if(videoLimitContentTimeApiCall!=null) {
            videoLimitContentTimeApiCall.updateVideoLimitTime(model,SessionManager.getInstance(this).getStudentId());
         }
     }

    /**
     * ListView adapter that shows each ChapterList's ChapterName as one row.
     */
    private class Filter_Adapter extends BaseAdapter {
        private Context context;
        Dialog dialog;
        private ArrayList<ChapterList> testItems;

        private Filter_Adapter(Activity context, ArrayList<ChapterList> testItems) {

            this.testItems = testItems;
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
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            ViewHolder holder;
            // A row is inflated only when there is no recycled view; a recycled row reuses the
            // holder stored in its tag, so findViewById runs once per row view.
            if (convertView == null) {
                LayoutInflater inflater = (LayoutInflater) context
                        .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
                convertView = inflater.inflate(R.layout.chapter_list_items,
                        null);
                holder = new ViewHolder();
                holder.QuestionName = (TextView) convertView
                        .findViewById(R.id.txt_QuestionName);
                convertView.setTag(holder);
            } else {
                holder = (ViewHolder) convertView.getTag();
            }
            holder.QuestionName.setText(testItems.get(position).ChapterName);
            return convertView;
        }

        private class ViewHolder {
            TextView QuestionName;
        }
    }
}
