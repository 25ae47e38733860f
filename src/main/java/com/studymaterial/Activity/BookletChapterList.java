/*
 * Shows the chapters of one booklet in a RecyclerView, with pull-to-refresh, live search and a way
 * to open a chapter while offline. The productId extra decides which of two view models is
 * created; the other stays null, and each null check below picks the one in use. Both view models
 * push updates through LiveData into onChapterData, tagged with a type code: 1 for a full list, 2
 * for a filtered list, 4 for the result of an offline content check, and 20 or 21 to show or hide
 * progress. chapterList keeps the full list for searching, while tempList matches the rows on
 * screen, so positions from row taps index into tempList.
 */
package com.studymaterial.Activity;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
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

import com.studymaterial.Adapter.BookletChapterListAdapter;
import com.studymaterial.Bean.Booklet_bean;
import com.studymaterial.Bean.ChapterList;
import com.studymaterial.ViewModel.BookletChapterViewModel;
import com.studymaterial.ViewModel.BookletChapterViewModelNewAPI;
import com.tech.internetconnection.Connection;
import com.tech.sharInstitute.FilterListItemSelected;
import com.tech.vvacademy.R;
import com.zalvitec.Activity.ParentActivity;

import java.util.ArrayList;
import java.util.List;

public class BookletChapterList extends ParentActivity implements FilterListItemSelected {


    public static final String TAG = BookletChapterList.class.getSimpleName();
    private BookletChapterListAdapter bookletAdapter;
    /**
     * Created only when productId is not positive.
     */
    private BookletChapterViewModel bookletChapterViewModel;
    /** Used instead of bookletChapterViewModel when the booklet is opened from a product. */
    private BookletChapterViewModelNewAPI productChapterViewModel;
    /**
     * Set to -1 when the intent has no productId extra.
     */
    private int productId;
    /**
     * Full, unfiltered list from the last type 1 update, used as the search source; null until the
     * first type 1 update arrives.
     */
    private List<ChapterList> chapterList;
    /**
     * Mirrors the rows currently on screen, filtered or not, so tap positions index into this
     * list.
     */
    private List<ChapterList> tempList;
    private String bookletId;

    private TextView noBookletTextView;
    RecyclerView bookletRecyclerView;
    ActionBar actionBar;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.booklet_chapterlist);
        bookletRecyclerView = findViewById(R.id.chapter_listview);

        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar_actionbar);
        setSupportActionBar(toolbar);
        actionBar = getSupportActionBar();

        if (actionBar != null) {
            actionBar.setHomeButtonEnabled(true);
            actionBar.setDisplayHomeAsUpEnabled(true);
            actionBar.setTitle(getIntent().getStringExtra("bookletName"));
            actionBar.setHomeAsUpIndicator(R.drawable.ic_action_back);
        }

        final SwipeRefreshLayout mSwipeRefreshLayout = findViewById(R.id.swipeToRefresh);
        noBookletTextView= findViewById(R.id.no_booklet_text_view);
        // Starts empty; rows appear once the first update reaches setData.
        bookletAdapter = new BookletChapterListAdapter(new ArrayList<ChapterList>(), this, this);
        bookletRecyclerView.setHasFixedSize(true);
        bookletRecyclerView.setAdapter(bookletAdapter);
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        bookletRecyclerView.setLayoutManager(layoutManager);

        bookletId = getIntent().getStringExtra("bookletId");
        LinearLayout descp_layout = findViewById(R.id.descp_layout);
        TextView bookletdescp = findViewById(R.id.bookletdescp);
        // The description section is always hidden on this screen.
        descp_layout.setVisibility(View.GONE);

        mSwipeRefreshLayout.setColorSchemeResources(R.color.headercolor);

        mSwipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Reloads only when online, through whichever view model this screen created.
                if (Connection.getInstance(BookletChapterList.this).isOnline()){
                    if (productChapterViewModel != null)
                        productChapterViewModel.new getLocalData(bookletId, true, productId).execute();
                    else if (bookletChapterViewModel != null)
                        bookletChapterViewModel.new getLocalData(bookletId,true).execute();
                } else
                    Toast.makeText(BookletChapterList.this, "No Internet Connection", Toast.LENGTH_SHORT).show();
                // Stops the spinner at once whatever happened; reloaded data arrives later through
                // the observer.
                mSwipeRefreshLayout.setRefreshing(false);
            }
        });

        // A booklet opened from a product lists only that product's chapters.
        productId = getIntent().getIntExtra("productId", -1);
        // Only a positive productId selects the product view model, so both the default -1 and 0
        // fall through to the plain booklet one.
        if (productId > 0) {
            productChapterViewModel = ViewModelProviders.of(this).get(BookletChapterViewModelNewAPI.class);
            Observer<BookletChapterViewModelNewAPI.ChapterListViewData> productObserver = data -> {
                if (data != null)
                    onChapterData(data.type, data.chapterLists, data.isSuccess, data.position);
            };
            productChapterViewModel.getLocalChapterList(bookletId, productId).observe(this, productObserver);
        } else {
            bookletChapterViewModel = ViewModelProviders.of(this).get(BookletChapterViewModel.class);
            Observer<BookletChapterViewModel.ChapterListViewData> listObserver = data -> {
                if (data != null)
                    onChapterData(data.type, data.chapterLists, data.isSuccess, data.position);
            };
            bookletChapterViewModel.getLocalChapterList(bookletId).observe(this, listObserver);
            // Only the plain booklet path also starts the getBookletList task when the screen
            // opens.
            bookletChapterViewModel.new getBookletList().execute();
        }
    }

    /**
     * Type 1 replaces both lists with fresh copies. Type 2 replaces only tempList, so chapterList
     * still holds the full list for the next search. Type 4 uses the position carried with the
     * offline check to open that chapter, or shows a toast.
     */
    private void onChapterData(int type, ArrayList<ChapterList> chapterLists, boolean isSuccess, int position) {
        if (type== 1){
            chapterList= new ArrayList<>();
            tempList= new ArrayList<>();
            tempList.addAll(chapterLists);
            chapterList.addAll(chapterLists);
            setData(chapterList,true);

        } else if (type==2){
            tempList= new ArrayList<>();
            tempList.addAll(chapterLists);
            // Passes false so filter results, which come in as the user types, never show the
            // no-internet toast.
            setData(chapterLists,false);
        } else if (type==4){
            if (isSuccess){
                openChapterContentActivity(position);
            }else {
                Toast.makeText(this, "No Offline Data Available", Toast.LENGTH_SHORT).show();
            }
        }

        // types 20 and 21 show and hide the progress dialog
        if (type==20){
            showProgressDialog(true);
        } else if (type==21){
            closeProgressDialog();
        }


    }

    @Override
    public boolean onCreateOptionsMenu(final Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.content_menu, menu);

        final MenuItem myActionMenuItem = menu.findItem(R.id.action_search);
        final SearchView searchView = (SearchView) myActionMenuItem.getActionView();
        // The filter item stays hidden here, and is hidden again on search click and on collapse
        // so that no other menu change brings it back.
        menu.findItem(R.id.filter_menu).setVisible(false);
        searchView.setOnSearchClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                menu.findItem(R.id.filter_menu).setVisible(false);
            }
        });

        MenuItemCompat.setOnActionExpandListener(myActionMenuItem, new MenuItemCompat.OnActionExpandListener() {
            @Override
            public boolean onMenuItemActionExpand(MenuItem item) {
                return true;
            }

            @Override
            public boolean onMenuItemActionCollapse(MenuItem item) {
                menu.findItem(R.id.filter_menu).setVisible(false);
                return true;
            }
        });

        searchView.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
            @Override
            public boolean onQueryTextSubmit(String s) {
                // Submitting closes the search field and collapses the action item; returning
                // false leaves the SearchView's default submit handling in place.
                if (!searchView.isIconified()) {
                    searchView.setIconified(true);
                }
                myActionMenuItem.collapseActionView();
                return false;
            }

            @Override
            public boolean onQueryTextChange(String s) {
                // Every keystroke filters the full chapterList, not the shown tempList, so
                // deleting characters widens the result again. The cast holds because chapterList
                // is only ever assigned an ArrayList.
                if (productChapterViewModel != null)
                    productChapterViewModel.filterData(s, (ArrayList<ChapterList>) chapterList);
                else
                    bookletChapterViewModel.filterData(s, (ArrayList<ChapterList>) chapterList);
                return false;
            }
        });
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Home closes this screen, and the call still falls through to the parent handler.
        if (item.getItemId() == android.R.id.home) {
            finish();
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * Online taps open the chapter at once. Offline taps ask the view model to check stored
     * content for that chapter, and pass the position along so a type 4 reply can open the same
     * row. For example, with a search showing 3 of 10 chapters, a tap on position 1 picks the
     * second shown chapter, not the second of the full list.
     */
    @Override
    public void ItemSelected(int position) {
        if (Connection.getInstance(this).isOnline()){
            openChapterContentActivity(position);
        } else {
            if (productChapterViewModel != null)
                productChapterViewModel.new getChapterContentList(tempList.get(position).ChapterID,position).execute();
            else
                bookletChapterViewModel.new getChapterContentList(tempList.get(position).ChapterID,position).execute();
        }
    }

    /**
     * Shows the empty-state text when the list is empty, and the list otherwise. The two
     * visibilities always swap together.
     */
    private void setData(List<ChapterList> data, boolean showNoInternetWarning){
        if (bookletAdapter !=null)
            bookletAdapter.setList(data);

        noBookletTextView.setVisibility(data.size() == 0 ? View.VISIBLE : View.GONE);
        bookletRecyclerView.setVisibility(data.size() != 0 ? View.VISIBLE : View.GONE);
        // When offline, the toast says whether cached rows are being shown. With 0 rows it shows
        // the shorter message; with any rows it adds that last synced data is shown.
        if (!Connection.getInstance(this).isOnline() && showNoInternetWarning){
            Toast.makeText(this, data.size() == 0 ? "No Internet Connection. " : "No Internet Connection. Showing Last Synced Data.", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Every extra comes from tempList, so the position must index the list on screen at the moment
     * of the tap.
     */
    private void openChapterContentActivity(int position){
        Intent intent = new Intent(this,BookletChaptercontent.class);
        intent.putExtra("chapterid",tempList.get(position).ChapterID);
        intent.putExtra("bookletId", bookletId);
        intent.putExtra("position", position);
        intent.putExtra("chaptername",tempList.get(position).ChapterName);
        intent.putExtra("chapterdesc",tempList.get(position).ChapterDescription);
        startActivity(intent);
    }

    /**
     * BaseAdapter over Booklet_bean items that shows each item's BookletName in a
     * chapter_list_items row.
     */
    private class Filter_Adapter extends BaseAdapter {
        public ArrayList<Booklet_bean> testItems;
        private Context context;
        Dialog dialog;

        private Filter_Adapter(Activity context, ArrayList<Booklet_bean> testItems) {
            super();
            this.testItems = testItems;
            this.context = context;
        }

        @Override
        public int getCount() {
            // The item count is the size of the list passed to the constructor, read again on each
            // call.
            return this.testItems.size();
        }

        @Override
        public Object getItem(int position) {
            return this.testItems.get(position);
        }

        @Override
        public long getItemId(int position) {
            // Uses the position itself as the item id.
            return position;
        }



        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            Filter_Adapter.ViewHolder holder;
            // Inflates a row only when there is no recycled view to reuse. The holder is stored in
            // the view's tag so reused rows can skip findViewById.
            if (convertView == null) {
                LayoutInflater inflater = (LayoutInflater) context
                        .getSystemService(Context.LAYOUT_INFLATER_SERVICE);

                // Inflated with no parent, so the row is not attached here; the list attaches the
                // returned view itself.
                convertView = inflater.inflate(R.layout.chapter_list_items,
                        null);
                holder = new Filter_Adapter.ViewHolder();
                holder.QuestionName = (TextView) convertView
                        .findViewById(R.id.txt_QuestionName);

                convertView.setTag(holder);

            } else {
                holder = (Filter_Adapter.ViewHolder) convertView.getTag();
            }


            // Sets the text on each call, new or recycled, so a reused row never keeps an earlier
            // item's name.
            holder.QuestionName.setText(testItems.get(position).BookletName);



            return convertView;
        }

        private class ViewHolder {
            TextView QuestionName;
        }


    }


}
