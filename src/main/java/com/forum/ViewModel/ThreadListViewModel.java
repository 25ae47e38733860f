package com.forum.ViewModel;

import android.app.Application;
import android.os.AsyncTask;
import android.util.SparseArray;

import androidx.annotation.NonNull;
import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.MutableLiveData;

import com.google.gson.Gson;
import com.forum.Bean.Thread_list_Bean;
import com.tech.internetconnection.Connection;
import com.tech.restapi.IResponseListener;
import com.tech.restapi.RestApiController;
import com.zalvitec.RoomDatabase.MainDatabase;
import com.zalvitec.prefrence.DatabaseManager;

import org.json.JSONArray;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * The forum's thread lists, one per thread type (1 recent, 2 all, 3 my threads, 4 recent
 * activity), loaded by pages from the server and kept in the database for offline use.
 * ThreadListViewData.type is the thread type and thread_list_beans the whole list held for it.
 */
public class ThreadListViewModel extends AndroidViewModel {

    /** Threads asked for in one page. */
    public static final int PAGE_SIZE = 30;

    private final MutableLiveData<ThreadListViewData> threadListViewData = new MutableLiveData<>();
    private final SparseArray<ArrayList<Thread_list_Bean>> threadLists = new SparseArray<>();
    private final MainDatabase mainDatabase;

    public ThreadListViewModel(@NonNull Application application) {
        super(application);
        mainDatabase = DatabaseManager.getInstance(application).getMainDatabase();
    }

    public MutableLiveData<ThreadListViewData> getThreadListViewModel() {
        return threadListViewData;
    }

    private void publish(int threadType, ArrayList<Thread_list_Bean> threads) {
        threadLists.put(threadType, threads);
        ThreadListViewData data = new ThreadListViewData();
        data.type = threadType;
        data.thread_list_beans = new ArrayList<>(threads);
        threadListViewData.setValue(data);
    }

    /** Rows held for a type; a page is added only to the pages before it. */
    private boolean isNextPage(int threadType, int pageSize, int pageNo) {
        return threadLists.get(threadType, new ArrayList<Thread_list_Bean>()).size() == (pageNo - 1) * pageSize;
    }

    /**
     * Loads a page of a type's threads. A first load (loadMore false) replaces the list with the
     * page; loadMore adds the page to the list when it holds exactly the pages before it.
     */
    public void getRecentThreads(String addaStudentId, final int pageSize, final int pageNo, final boolean loadMore, final int threadType) {
        if (loadMore && !isNextPage(threadType, pageSize, pageNo)) {
            return;
        }
        RestApiController.getInstance(getApplication()).get(ForumViewModel.FORUM_API + "GetForumThreadList?UserId=" + addaStudentId
                + "&ThreadType=" + threadType + "&PageSize=" + pageSize + "&PageNo=" + pageNo, new IResponseListener() {
            @Override
            public void onSuccessResponse(JSONArray response) {
                if (loadMore && !isNextPage(threadType, pageSize, pageNo)) {
                    return;
                }
                ArrayList<Thread_list_Bean> threads = new ArrayList<>();
                if (loadMore) {
                    threads.addAll(threadLists.get(threadType));
                }
                threads.addAll(Arrays.asList(new Gson().fromJson(response.toString(), Thread_list_Bean[].class)));
                save(threadType, threads);
                publish(threadType, threads);
            }

            @Override
            public void onErrorResponse(String error) {
                // the list already shown stays
            }
        }, false);
    }

    private void save(final int threadType, List<Thread_list_Bean> threads) {
        final List<Thread_list_Bean> rows = new ArrayList<>(threads);
        for (Thread_list_Bean row : rows) {
            row.slId = 0;
            row.THREADTYPE = threadType;
        }
        AsyncTask.execute(new Runnable() {
            @Override
            public void run() {
                mainDatabase.threadListDao().deleteListByThreadType(threadType);
                mainDatabase.threadListDao().insertMultipleListRecord(rows);
            }
        });
    }

    /** Publishes a type's stored threads, then, online, loads its first page from the server. */
    public class getThreadList extends AsyncTask<Void, Void, List<Thread_list_Bean>> {

        private final int threadType;
        private final String addaStudentId;

        public getThreadList(int threadType, String addaStudentId) {
            this.threadType = threadType;
            this.addaStudentId = addaStudentId;
        }

        @Override
        protected List<Thread_list_Bean> doInBackground(Void... voids) {
            return mainDatabase.threadListDao().fetchAllThreadList(threadType);
        }

        @Override
        protected void onPostExecute(List<Thread_list_Bean> threads) {
            publish(threadType, new ArrayList<>(threads));
            if (Connection.getInstance(getApplication()).isOnline()) {
                getRecentThreads(addaStudentId, PAGE_SIZE, 1, false, threadType);
            }
        }
    }

    /** One type's list; type is the thread type. */
    public static class ThreadListViewData {
        public int type;
        public ArrayList<Thread_list_Bean> thread_list_beans = new ArrayList<>();
    }
}
