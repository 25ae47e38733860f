/*
 * Shows one question-of-the-day card for today, chosen by the Pos argument from question and tab
 * rows read from Room, and sends any attempt to the full question-of-the-day module of the host
 * activity. onCreateView loads both lists and each question's options and builds the option
 * adapter, then calls databasegetvalue. That method parses the start and end times and calls
 * setOncreate, which reads the clock. It then renders the question, group text and explanation
 * into new WebViews. The visibility of the answer, the explanation and the info message follows
 * from the stored AnswerId, the display-time codes and whether the current time is past the end
 * time, and later steps override earlier ones.
 */
package com.qod;

import android.content.SharedPreferences;
import android.graphics.Point;
import android.os.Bundle;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.base.activity.BaseNavigationDrawerActivity;
import com.dashboard.Util.MyPackageConstants;
import com.tech.vvacademy.R;
import com.zalvitec.RoomDatabase.MainDatabase;
import com.zalvitec.prefrence.DatabaseManager;
import com.zalvitec.prefrence.SessionManager;
import com.zalvitec.util.CommonUtils;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;
import java.util.Objects;

public class DashQodFragment extends Fragment {

    SharedPreferences.Editor editor;
    /**
     * Static, so the display width measured by any instance is shared by all of them;
     * QUESTIONTYPE_SUBJECTIVE is the QuestionType value that switches to the text-answer layout.
     */
    public static int QUESTIONTYPE_SUBJECTIVE = 2, Measuredheight, Measuredwidth;
    /**
     * The content is passed as a String.format argument, not as part of the pattern, so percent
     * signs in question text are not read as format codes.
     */
    String text = "<html><body style=\"text-align:justify\"> %s </body></Html>";
    QODOptionAdapter qodOptionAdapter;
    private LinearLayout text_question = null, linear_info, group_text_question, explanation_layouut, txt_explation_web;
    private TextView info, txt_correctAns;
    private RecyclerView optionRecyclerView;
    private EditText subjective;
    private String currentDate;
    /**
     * Clock times held as H.mm numbers; curretTime is set in setOncreate and endTime2 from the tab
     * row, both before any comparison reads them.
     */
    double curretTime, starTime, endTime2;
    public boolean isSubmitVisible;
    private TextView urAnswer;
    SessionManager sessionManager;
    QuestionList_db_bean questionListDbBean;


    public static DashQodFragment newInstance() {
        DashQodFragment fragment = new DashQodFragment();
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.dash_list_fragment, container, false);
        text_question = (LinearLayout) view.findViewById(R.id.text_question);
        info = (TextView) view.findViewById(R.id.infocontact);
        optionRecyclerView = view.findViewById(R.id.option_rv);
        RelativeLayout parent_linear_layout = view.findViewById(R.id.parent_layout);
        // Pos indexes both the tab list and the question list, so each must hold an entry at that
        // position or the get calls below throw.
        int pos = getArguments().getInt("Pos", 0);
        txt_explation_web = (LinearLayout) view.findViewById(R.id.txt_explation);
        txt_correctAns = (TextView) view.findViewById(R.id.txt_correctAns);
        TextView attempt = view.findViewById(R.id.attempt);
        urAnswer = view.findViewById(R.id.yourAnswer);
        subjective = (EditText) view.findViewById(R.id.subjective_text);
        group_text_question = (LinearLayout) view.findViewById(R.id.group_text_question);
        explanation_layouut = view.findViewById(R.id.explanation_layouut);
        linear_info = view.findViewById(R.id.Linear_info);
        sessionManager = SessionManager.getInstance(getActivity());
        Calendar calendar = Calendar.getInstance();
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("dd-MMM-yyyy", Locale.US);
        simpleDateFormat.format(calendar.getTime());
        // Day, three-letter English month and year; this same string is passed to both database
        // queries below.
        currentDate = simpleDateFormat.format(calendar.getTime());
        ArrayList<QuestionList_db_bean> questionListDbBeans;
        ArrayList<TabList_db_bean> tabList_db_beans;
        MainDatabase mainDatabaseAndTopicList = DatabaseManager.getInstance(getActivity()).getMainDatabase();
        tabList_db_beans = (ArrayList<TabList_db_bean>) mainDatabaseAndTopicList.tabListDao().fetchTabList(currentDate);
        questionListDbBeans = (ArrayList<QuestionList_db_bean>) mainDatabaseAndTopicList.qodQuestionDao().fetchQuestionList_db_beans(currentDate);

        // Attaches each question's options by QuestionId, so the selected question brings its
        // option list into databasegetvalue.
        for (int j = 0; j < questionListDbBeans.size(); j++) {
            questionListDbBeans.get(j).Options = (ArrayList<QODOptionBean>) mainDatabaseAndTopicList.qodOptionDao().fetchAllOptionList(questionListDbBeans.get(j).QuestionId);
        }


        // No answer is taken on this card: tapping attempt, or any option through the adapter
        // callback below, opens the full question-of-the-day module.
        attempt.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View view) {
                ((BaseNavigationDrawerActivity) getActivity()).displayView(MyPackageConstants.ModuleType.QUESTION_OF_THE_DAY);
            }
        });

        Display display = Objects.requireNonNull(getActivity()).getWindowManager().getDefaultDisplay();
        Point size = new Point();
        display.getSize(size);
        Measuredwidth = size.x;
        // Starts with an empty list that databasegetvalue fills through notifyData, which is why
        // the adapter is built before that call.
        qodOptionAdapter = new QODOptionAdapter(getActivity(), false, new ArrayList<>(), new QODOptionAdapter.OptionItemSelected() {
            @Override
            public void optionSelected(boolean isSelected, int position) {
                ((BaseNavigationDrawerActivity) getActivity()).displayView(MyPackageConstants.ModuleType.QUESTION_OF_THE_DAY);
            }
        }, Measuredwidth, false);
        databasegetvalue(questionListDbBeans.get(pos), tabList_db_beans.get(pos));


        optionRecyclerView.setHasFixedSize(true);


        final LinearLayoutManager mLayoutManager = new LinearLayoutManager(getActivity());
        mLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        optionRecyclerView.setLayoutManager(mLayoutManager);
        optionRecyclerView.setAdapter(qodOptionAdapter);
        return view;
    }

    /**
     * result is the stored AnswerId. Acts only when the tab row is dated today, and decides
     * whether submission is open and when the answer and explanation appear.
     */
    public void setOncreate(TabList_db_bean tabList_db_bean, String result) {

        String date = tabList_db_bean.currentDate;

        urAnswer.setVisibility(View.VISIBLE);
        SimpleDateFormat df = new SimpleDateFormat("H:mm", Locale.US);
        Date c = new Date();
        String str = df.format(c);
        // For example 14:05 becomes 14.05 and 14:50 becomes 14.5; minutes always have two digits,
        // so numeric order matches clock order both within an hour and across hours.
        String masstr = str.replace(":", ".");
        curretTime = Double.parseDouble(masstr);
        if (currentDate.equalsIgnoreCase(date)) {
            // An AnswerId of -1, or an empty answer while the end time is still ahead, keeps
            // submission open; an empty answer after the end time falls to the else branch.
            if (result.equalsIgnoreCase("-1") || (result.equalsIgnoreCase("") && (curretTime < endTime2))) {
                isSubmitVisible = true;
            } else {
                isSubmitVisible = false;
                // Display code 1 for both answer and explanation reveals them as soon as
                // submission is closed.
                if (tabList_db_bean.AnswerDisplayTime.equalsIgnoreCase("1") && tabList_db_bean.ExplDisplayTime.equalsIgnoreCase("1") && (!result.equals("-1"))) {
                    explanation_layouut.setVisibility(View.VISIBLE);
                    txt_correctAns.setVisibility(View.VISIBLE);
                    linear_info.setVisibility(View.GONE);

                } else if (tabList_db_bean.AnswerDisplayTime.equalsIgnoreCase("1") && tabList_db_bean.ExplDisplayTime.equalsIgnoreCase("1") && (!result.equals(""))) {
                    explanation_layouut.setVisibility(View.VISIBLE);
                    txt_correctAns.setVisibility(View.VISIBLE);
                    linear_info.setVisibility(View.GONE);
                }
                // Code 2 holds the answer and explanation until the end time and shows the info
                // line in the meantime; for example at 17.30 with an end time of 18.0 the info
                // stays, and at 18.05 the explanation appears.
                if (tabList_db_bean.AnswerDisplayTime.equalsIgnoreCase("2") && tabList_db_bean.ExplDisplayTime.equalsIgnoreCase("2") && (!result.equalsIgnoreCase("-1"))) {
                    info.setText("You will get the correct answer and solutions after " + QODViewModel.formatEndTime(endTime2));

                    if (curretTime >= endTime2) {
                        linear_info.setVisibility(View.GONE);
                        explanation_layouut.setVisibility(View.VISIBLE);
                        txt_correctAns.setVisibility(View.VISIBLE);
                    } else {
                        linear_info.setVisibility(View.VISIBLE);
                    }

                } else if (tabList_db_bean.AnswerDisplayTime.equalsIgnoreCase("2") && tabList_db_bean.ExplDisplayTime.equalsIgnoreCase("2") && (!result.equalsIgnoreCase(""))) {
                    info.setText("You will get the correct answer and solutions after " + QODViewModel.formatEndTime(endTime2));
                    if (curretTime >= endTime2) {
                        linear_info.setVisibility(View.GONE);
                        explanation_layouut.setVisibility(View.VISIBLE);
                        txt_correctAns.setVisibility(View.VISIBLE);
                    } else {
                        linear_info.setVisibility(View.VISIBLE);
                    }
                }
            }
        }
    }

    /**
     * Shared by the question, group and explanation WebViews; the later font-size call leaves 11
     * in effect. Cached content is used when present, and the network otherwise.
     */
    public void setWebviewSettings(WebView webview) {
        webview.getSettings().setDefaultFontSize(12);
        CommonUtils.restrictdatafromcopy(webview);
        webview.getSettings().setAppCachePath(CommonUtils.getWebviewImageFilePath(getActivity()).getAbsolutePath());
        webview.getSettings().setAllowFileAccess(true);
        webview.getSettings().setAppCacheEnabled(true);
        webview.getSettings().setDefaultFontSize(11);
        webview.getSettings().setLoadsImagesAutomatically(true);
        webview.getSettings().setJavaScriptEnabled(true);
        webview.getSettings().setCacheMode(WebSettings.LOAD_CACHE_ELSE_NETWORK);
    }

    /**
     * Renders the given question row using the times and display codes of the given tab row. Any
     * exception, such as a non-numeric StartTime or EndTime, is printed and stops rendering at
     * that point, leaving the remaining views as they were.
     */
    public void databasegetvalue(QuestionList_db_bean mArrayList, TabList_db_bean type) {
        questionListDbBean = mArrayList;

        try {
            starTime = Double.parseDouble(type.StartTime);
            endTime2 = Double.parseDouble(type.EndTime);
            // Must come after the end time is parsed and before the time checks below, because
            // curretTime is set inside it.
            setOncreate(type, mArrayList.AnswerId);
            String bodyText = mArrayList.BodyText;
            ArrayList<QODOptionBean> optionBean1 = mArrayList.Options;
            String expltext = mArrayList.Expl;
            String group_text_string = mArrayList.GroupText;
            // The old WebView is removed so that a repeat call replaces the content instead of
            // stacking another view.
            text_question.removeAllViews();
            WebView webView = new WebView(getActivity());
            setWebviewSettings(webView);
            webView.loadDataWithBaseURL("", String.format(text, replacespecialcharacter(bodyText)), "text/html", "utf-8", null);
            text_question.addView(webView);

            // Group text of five characters or fewer counts as absent and hides its container.
            if (group_text_string != null && group_text_string.length() > 5) {
                group_text_question.setVisibility(View.VISIBLE);
                group_text_question.removeAllViews();
                WebView webviewgroup = new WebView(getActivity());
                setWebviewSettings(webviewgroup);
                webviewgroup.loadDataWithBaseURL("", String.format(text, replacespecialcharacter(group_text_string)), "text/html", "utf-8", null);
                group_text_question.addView(webviewgroup);
            } else {
                group_text_question.setVisibility(View.GONE);
            }

            if (mArrayList.QuestionType == QUESTIONTYPE_SUBJECTIVE) {
                subjective.setVisibility(View.VISIBLE);
                if (questionListDbBean.AnswerId.equalsIgnoreCase("")) {
                    if (curretTime > endTime2) {
                        info.setText("Your Time is Over, You can't Attempt this Question Now");
                        linear_info.setVisibility(View.VISIBLE);
                        urAnswer.setVisibility(View.GONE);
                        isSubmitVisible = false;
                    } else {
                        urAnswer.setVisibility(View.GONE);
                        linear_info.setVisibility(View.VISIBLE);
                        isSubmitVisible = true;
                        info.setText("You have not Attempted this Question Yet");
                    }
                } else {
                    if (type.AnswerDisplayTime.equalsIgnoreCase("1") && type.ExplDisplayTime.equalsIgnoreCase("1") && (!mArrayList.AnswerId.equals(""))) {
                        linear_info.setVisibility(View.GONE);
                        explanation_layouut.setVisibility(View.VISIBLE);
                        isSubmitVisible = false;
                    }
                    // An answered subjective question is locked: the box is cleared and disabled,
                    // and the user's own text goes into the correct-answer view.
                    subjective.setText("");
                    subjective.setEnabled(false);
                    txt_correctAns.setText(mArrayList.UserAnswer);
                    txt_correctAns.setVisibility(View.VISIBLE);
                    urAnswer.setVisibility(View.GONE);
                    linear_info.setVisibility(View.GONE);
                }
            } else {
                boolean correctAnswer;
                // Flag passed to the adapter: false only for an AnswerId of 0 while the end time
                // is not yet past, and true in every other case.
                if (mArrayList.AnswerId.equalsIgnoreCase("0") && curretTime <= endTime2) {
                    correctAnswer = false;
                } else {
                    correctAnswer = true;
                }

                if (qodOptionAdapter != null) {
                    qodOptionAdapter.notifyData(optionBean1, correctAnswer, mArrayList.IsMultiChoice);
                }
            }
            // Runs for both question types and overrides the messages set above. Past the end time
            // everything is closed; otherwise an AnswerId of 0 or empty reopens the options and
            // submission.
            if (curretTime > endTime2) {
                info.setText("Your Time is Over, You can't Attempt this Question Now");
                linear_info.setVisibility(View.VISIBLE);
                optionRecyclerView.setEnabled(false);
                isSubmitVisible = false;
            } else if (mArrayList.AnswerId.equalsIgnoreCase("0") || mArrayList.AnswerId.equalsIgnoreCase("")) {
                linear_info.setVisibility(View.VISIBLE);
                optionRecyclerView.setEnabled(true);
                isSubmitVisible = true;
                info.setText("You have not Attempted this Question Yet");
            }


            // Joins markers with commas in option order. For example, options A (id 11, correct),
            // B (id 12) and C (id 13, correct) with AnswerId 13,11 give A,C for both strings,
            // which match. Ids are compared as exact strings, so a space after a comma prevents a
            // match.
            String markersCorrect = "";
            String markerUser = "";

            for (int i = 0; i < mArrayList.Options.size(); i++) {
                if (mArrayList.Options.get(i).IsAnswer) {
                    if (markersCorrect.equalsIgnoreCase("")) {
                        markersCorrect = mArrayList.Options.get(i).Marker;
                    } else {
                        markersCorrect = markersCorrect + "," + mArrayList.Options.get(i).Marker;
                    }
                }
                String optionId = "" + mArrayList.Options.get(i).OptId;
                if (Arrays.asList(mArrayList.AnswerId.split(",")).contains(optionId)) {
                    if (markerUser.equalsIgnoreCase("")) {
                        markerUser = mArrayList.Options.get(i).Marker;
                    } else {
                        markerUser = markerUser + "," + mArrayList.Options.get(i).Marker;
                    }
                }
            }
            // AnswerId 0 hides the answer and explanation; any other value, including empty, shows
            // both and writes the marker texts over what the subjective branch placed in
            // txt_correctAns.
            if (mArrayList.AnswerId.equalsIgnoreCase("0")) {
                urAnswer.setVisibility(View.GONE);
                txt_correctAns.setVisibility(View.GONE);
                explanation_layouut.setVisibility(View.GONE);
                linear_info.setVisibility(View.VISIBLE);
            } else {
                linear_info.setVisibility(View.GONE);
                urAnswer.setVisibility(View.VISIBLE);
                txt_correctAns.setVisibility(View.VISIBLE);
                explanation_layouut.setVisibility(View.VISIBLE);

                // A mismatch sets nothing here, so the view keeps its existing colour and icon.
                if (markerUser.equalsIgnoreCase(markersCorrect)) {
                    urAnswer.setTextColor(getResources().getColor(R.color.right));
                    urAnswer.setCompoundDrawablesWithIntrinsicBounds(getResources().getDrawable(R.drawable.right), null, null, null);
                }

                urAnswer.setText("Your Answer : " + markerUser);
                txt_correctAns.setText("Correct Answer : " + markersCorrect);
            }


            // A missing or blank explanation shows Not Available in a WebView that skips the
            // shared settings and uses the default cache mode.
            if (expltext == null || expltext.trim().equalsIgnoreCase("")) {
                txt_explation_web.removeAllViews();
                WebView webview = new WebView(getActivity());
                webview.loadDataWithBaseURL("", String.format(text, "Not Available"), "text/html", "utf-8", null);
                WebSettings websetting = webview.getSettings();
                websetting.setCacheMode(WebSettings.LOAD_DEFAULT);
                websetting.setLoadsImagesAutomatically(true);
                txt_explation_web.addView(webview);
            } else {
                txt_explation_web.removeAllViews();
                WebView webview = new WebView(getActivity());
                setWebviewSettings(webview);
                webview.loadDataWithBaseURL("", String.format(text, replacespecialcharacter(expltext)), "text/html", "utf-8", null);
                txt_explation_web.addView(webview);
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Replaces newlines with spaces, replaces the first tag at the start (after optional
     * whitespace) with a space, then decodes &nbsp; and &amp;. Example: <p>a &amp; b</p> followed
     * by a newline becomes " a & b</p> "; closing tags stay.
     */
    private String replacespecialcharacter(String txt) {
        // The pattern is a backslash followed by a newline character, which the regex engine reads
        // as a literal newline.
        String result = txt.replaceAll("\\\n", " ");
        String result1 = result.replaceFirst("^\\s*<[^>]*>", " ");
        String final_result = result1.replaceAll("&nbsp;", " ");
        return final_result.replaceAll("&amp;", "&");
    }
}
