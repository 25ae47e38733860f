package com.bookmark.ViewModel;

import android.app.Application;
import android.os.AsyncTask;
import android.text.Html;

import androidx.annotation.NonNull;
import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.MutableLiveData;

import com.bookmark.Bean.QuestionAnswerBean;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.result.Activity.ResultAnalysisCardFragment;
import com.tech.vvacademy.R;
import com.testcenter.Bean.MatrixOptionItem;
import com.testcenter.Bean.OptionsItem;
import com.zalvitec.prefrence.DatabaseManager;
import com.zalvitec.prefrence.ManageBookmark;
import com.zalvitec.util.CommonUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * The bookmarked questions (bookmarkListDao, type 1, in the order BookmarkActivity lists them),
 * one shown at a time: its body, group text, explanation, options or matrix, the student's and the
 * right answer, the result status and the date it was bookmarked; moving through them, the list
 * for the preview popup, and removing a bookmark. Posts BookmarkViewData: type 2 whether there is
 * any bookmark (isFromPreview), 3 the popup list, 6 a question.
 */
public class BookmarkViewModel extends AndroidViewModel {

    private MutableLiveData<BookmarkViewData> data;
    private ArrayList<QuestionAnswerBean> bookmarks = new ArrayList<>();
    private int position;

    public BookmarkViewModel(@NonNull Application application) {
        super(application);
    }

    /** Starts at the bookmark of that position in the list. */
    public MutableLiveData<BookmarkViewData> getBookmarkViewModel(int questionIndex) {
        if (data == null) {
            data = new MutableLiveData<>();
        }
        position = questionIndex;
        return data;
    }

    /** Reads the bookmarks and shows the current one. */
    public class getTest extends AsyncTask<Void, Void, List<QuestionAnswerBean>> {
        @Override
        protected List<QuestionAnswerBean> doInBackground(Void... voids) {
            return DatabaseManager.getInstance(getApplication()).getMainDatabase().bookmarkListDao().fetchAllBookmarkList(1);
        }

        @Override
        protected void onPostExecute(List<QuestionAnswerBean> list) {
            bookmarks = list == null ? new ArrayList<QuestionAnswerBean>() : new ArrayList<>(list);
            position = Math.max(0, Math.min(position, bookmarks.size() - 1));
            BookmarkViewData any = new BookmarkViewData();
            any.type = 2;
            any.isFromPreview = !bookmarks.isEmpty();
            data.setValue(any);
            if (!bookmarks.isEmpty()) {
                show();
            }
        }
    }

    public void onFilterItemClick(int index) {
        if (index >= 0 && index < bookmarks.size()) {
            position = index;
            show();
        }
    }

    public void onClickNextPrevButton(boolean isPrev) {
        int next = position + (isPrev ? -1 : 1);
        if (next >= 0 && next < bookmarks.size()) {
            position = next;
            show();
        }
    }

    public void getPopupListQuestions(boolean isPreview) {
        BookmarkViewData out = new BookmarkViewData();
        out.type = 3;
        out.isFromPreview = isPreview;
        out.questionAnswerBeans = bookmarks;
        data.setValue(out);
    }

    /** Unticking removes the shown bookmark; the list is then read again. */
    public void setBookmark(boolean checked) {
        if (checked || bookmarks.isEmpty()) {
            return;
        }
        QuestionAnswerBean bean = bookmarks.get(position);
        new ManageBookmark(getApplication()).new unmarkQuestion(bean.questionid, bean.testId, bean.sectionId) {
            @Override
            protected void onPostExecute(Void aVoid) {
                new getTest().execute();
            }
        }.execute();
    }

    private void show() {
        QuestionAnswerBean bean = bookmarks.get(position);
        BookmarkViewData out = new BookmarkViewData();
        out.type = 6;
        out.index = position + 1;
        out.testId = bean.testId;
        out.questionId = Integer.parseInt(bean.questionid);
        out.BodyText = nonNull(bean.bodytext);
        out.GroupText = bean.GroupText;
        out.exp = nonNull(bean.explanation);
        out.questionTypeId = bean.questiontypeid;
        out.displayType = nonNull(bean.displayType);
        out.bookmarkDate = CommonUtils.getDate(bean.time);
        if (bean.status == ResultAnalysisCardFragment.CORRECT) {
            out.onlineAnswerStatus = R.drawable.correct_small;
            out.answerstatusintext = "Correct";
        } else if (bean.status == ResultAnalysisCardFragment.INCORRECT || bean.status == ResultAnalysisCardFragment.PARTIALCORRECT) {
            out.onlineAnswerStatus = R.drawable.wreong;
            out.answerstatusintext = bean.status == ResultAnalysisCardFragment.INCORRECT ? "Incorrect" : "Partial Correct";
        } else {
            out.onlineAnswerStatus = R.drawable.notattempt;
            out.answerstatusintext = "UnAttempted";
        }
        if (bean.questiontypeid == 2) {
            out.isSubjective = true;
            boolean answered = bean.selAnswers != null && !bean.selAnswers.isEmpty() && !bean.selAnswers.equalsIgnoreCase("null");
            out.uranswer = "Your Answer = " + (answered ? bean.selAnswers : "Unattempted");
            out.correctanswer = "Correct Answer = " + nonNull(bean.Anstext);
        } else {
            ArrayList<OptionsItem> options = bean.Options == null ? null
                    : new Gson().<ArrayList<OptionsItem>>fromJson(bean.Options, new TypeToken<ArrayList<OptionsItem>>() {
            }.getType());
            out.optionsItems = options == null ? new ArrayList<OptionsItem>() : options;
            for (OptionsItem option : out.optionsItems) {
                if (bean.questiontypeid == 3 && option.getColumnNumber() == 1) {
                    option.matrixOptionItems = new ArrayList<MatrixOptionItem>(DatabaseManager.getInstance(getApplication()).getMainDatabase()
                            .matrixOptionItemDao().fetchAllMatrixOption(bean.testId, out.questionId, option.getOptId()));
                }
            }
        }
        data.setValue(out);
    }

    private static String nonNull(String text) {
        return text == null ? "" : text;
    }

    public class BookmarkViewData {
        public int type, index, onlineAnswerStatus, questionTypeId, questionId;
        public boolean isFromPreview, isSubjective;
        public ArrayList<QuestionAnswerBean> questionAnswerBeans = new ArrayList<>();
        public String testId, answerstatusintext = "", bookmarkDate = "", BodyText = "", exp = "", GroupText,
                uranswer = "", correctanswer = "", displayType = "";
        public ArrayList<OptionsItem> optionsItems = new ArrayList<>();
    }
}
