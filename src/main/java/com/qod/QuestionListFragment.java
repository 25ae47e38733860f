/*
 * Shows one question-of-the-day item. onCreateView builds a zoomable layout whose option taps go
 * to QuestionOfTheDayActivity, and the host then calls databasegetvalue with the loaded question
 * and tab data. databasegetvalue parses the tab's time window and runs setOncreate to set the
 * answer and info panels. It then renders the question, group text and explanation HTML in new
 * WebViews and decides whether the options stay open and whether the activity's submit button
 * shows. After a submission, showSumbmitDialog rebuilds the answer markers and opens a dialog
 * whose type decides what is revealed; it reads questionListDbBean and endTime2, which only
 * databasegetvalue sets.
 */
package com.qod;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.SharedPreferences;
import android.graphics.Point;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.tech.customImageView.ZoomView;
import com.tech.vvacademy.R;
import com.zalvitec.prefrence.SessionManager;
import com.zalvitec.util.CommonUtils;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;
import java.util.Objects;

public class QuestionListFragment extends Fragment {

    /**
     * Value of QuestionType that selects the free-text branch in databasegetvalue; every other
     * type is rendered through the option list.
     */
    public static int QUESTIONTYPE_SUBJECTIVE = 2;
    /**
     * Screen width in pixels, written on each onCreateView and handed to the option adapter; being
     * static, it is shared by every instance of this fragment.
     */
    public static int Measuredwidth;
    public static int Measuredheight;
    /**
     * HTML template used for every WebView here; %s receives the processed content as a format
     * argument, so a percent sign inside the content is not read as a format code.
     */
    String text = "<html><body style=\"text-align:justify\"> %s </body></Html>";
    SharedPreferences.Editor editor;

    SessionManager sessionManager;
    private RecyclerView optionRecyclerView;
    private LinearLayout text_question = null;
    private TextView info;
    private LinearLayout group_text_question = null;
    private EditText subjective;
    private LinearLayout txt_explation_web;
    private TextView urAnswer, txt_correctAns;
    /**
     * Today's date as dd-MMM-yyyy, captured once when the view is created; setOncreate compares it
     * with the tab's date.
     */
    private String currentDate;
    QODOptionAdapter qodOptionAdapter;
    private LinearLayout  explanation_layouut, linear_info;
    /**
     * Clock times held as hour.minute decimals, e.g. 18:30 as 18.3; starTime and endTime2 come
     * from the tab, curretTime from the device clock in setOncreate and in the type 4 dialog.
     */
    double endTime2,curretTime,starTime;
    QuestionList_db_bean questionListDbBean;
    /**
     * Whether the submit button should show; set in setOncreate, overwritten in later steps of
     * databasegetvalue, and applied to the activity's button only when the question is still
     * unanswered.
     */
    public boolean isSubmitVisible;

    public static QuestionListFragment newInstance() {
        return new QuestionListFragment();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState){
        View view = inflater.inflate(R.layout.question_list_fragment, container, false);
        text_question = (LinearLayout)view.findViewById(R.id.text_question);
        info = (TextView) view.findViewById(R.id.infocontact);
        optionRecyclerView = (RecyclerView)view.findViewById(R.id.option_rv);
        txt_explation_web = (LinearLayout) view.findViewById(R.id.txt_explation);
        txt_correctAns=view.findViewById(R.id.txt_correctAns);
        urAnswer=view.findViewById(R.id.yourAnswer);
        subjective = (EditText)view.findViewById(R.id.subjective_text);
        group_text_question = (LinearLayout)view.findViewById(R.id.group_text_question) ;
        explanation_layouut=(LinearLayout)view.findViewById(R.id.explanation_layouut);
        linear_info=(LinearLayout)view.findViewById(R.id.Linear_info);

        sessionManager=SessionManager.getInstance(getActivity());
        Calendar calendar = Calendar.getInstance();
        // Locale.US keeps the month abbreviation independent of the device language, since this
        // string is compared with the tab's date text in setOncreate.
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("dd-MMM-yyyy", Locale.US);
        String  strDate = simpleDateFormat.format(calendar.getTime());
        currentDate = simpleDateFormat.format(calendar.getTime());

        // The inflated layout is placed inside a ZoomView and that wrapper is returned as the
        // fragment's view; the fields above still point to views inside the inner layout.
        ZoomView zoomView = new ZoomView(getActivity());
        zoomView.addView(view);

        optionRecyclerView.setHasFixedSize(true);
        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
        layoutManager.setOrientation(RecyclerView.VERTICAL);
        optionRecyclerView.setLayoutManager(layoutManager);
        Point size = new Point();
        // Needs an attached activity; requireNonNull throws if getActivity returns null here.
        Objects.requireNonNull(getActivity()).getWindowManager().getDefaultDisplay().getSize(size);
        Measuredwidth=size.x;
        // The adapter starts with an empty list and is filled later by databasegetvalue through
        // notifyData. Each tap calls the host's updateOptionValue with 1 for multi-choice or 0 for
        // single-choice plus the tapped position, so the host must be a QuestionOfTheDayActivity
        // or the cast fails.
        qodOptionAdapter = new QODOptionAdapter(getActivity(), true, new ArrayList<>(), new QODOptionAdapter.OptionItemSelected() {
            @Override
            public void  optionSelected(boolean isMultiChoice, int positation) {
                ((QuestionOfTheDayActivity)getActivity()).updateOptionValue(isMultiChoice?1:0, positation);
            }
        },Measuredwidth,false);
        optionRecyclerView.setAdapter(qodOptionAdapter);
         return zoomView;
    }

    /**
     * Sets submit availability and the reveal panels from the tab's display mode. It reads
     * endTime2, which databasegetvalue parses just before calling it, and stores curretTime for
     * the rest of databasegetvalue. Nothing changes unless the tab's date equals today's formatted
     * date.
     */
    public void setOncreate(TabList_db_bean tabList_db_bean, String userAnswer) {
        String sDate = tabList_db_bean.currentDate;
        urAnswer.setVisibility(View.VISIBLE);
        SimpleDateFormat sdf = new SimpleDateFormat("H:mm", Locale.US);
        Date date=new Date();
        // A clock of 9:05 formats as "9:05", becomes "9.05" and parses to 9.05; because minutes
        // always have two digits, comparing the decimals keeps clock order, e.g. 9.05 < 9.3 for
        // 9:30.
        curretTime =Double.parseDouble(sdf.format(date).replace(":","."));
        if (currentDate.equalsIgnoreCase(sDate) ) {
            // An answer of "-1" always leaves submission open; an empty answer does so only before
            // the end time, e.g. 17.45 < 18.3 keeps it open while 18.45 closes it.
            if ((userAnswer.equalsIgnoreCase("-1")) || (userAnswer.equalsIgnoreCase("") && curretTime < endTime2)) {
                isSubmitVisible=true;
            } else {
                isSubmitVisible = false;

                    // Mode "1" for both answer and explanation reveals them immediately once an
                    // answer exists, and hides the info panel.
                    if (tabList_db_bean.AnswerDisplayTime.equalsIgnoreCase("1") && tabList_db_bean.ExplDisplayTime.equalsIgnoreCase("1") && !userAnswer.equals("-1")) {
                        //set after submit(display answer and contact center)
                        explanation_layouut.setVisibility(View.VISIBLE);
                        txt_correctAns.setVisibility(View.VISIBLE);
                        linear_info.setVisibility(View.GONE);

                    } else {
                        if (tabList_db_bean.AnswerDisplayTime.equalsIgnoreCase("1") && tabList_db_bean.ExplDisplayTime.equalsIgnoreCase("1") && !userAnswer.equals("")) {

                            explanation_layouut.setVisibility(View.VISIBLE);
                            txt_correctAns.setVisibility(View.VISIBLE);

                            linear_info.setVisibility(View.GONE);
                        }
                    }

                    // Mode "2" for both defers the reveal to the end time; until then only the
                    // info panel with the reveal time is visible.
                    if (tabList_db_bean.AnswerDisplayTime.equalsIgnoreCase("2") && tabList_db_bean.ExplDisplayTime.equalsIgnoreCase("2") && !userAnswer.equalsIgnoreCase("-1")) {

                        // The end time is shown with two-digit minutes, so an end time of 18.3
                        // becomes "18:30".
                        info.setText("You will get the correct answer and solutions after " + QODViewModel.formatEndTime(endTime2));

                        // Example: endTime2 18.3 and a clock of 18:30 give 18.3 >= 18.3, so the
                        // info panel hides and answer and explanation show.
                        if (curretTime>=endTime2) {
                            linear_info.setVisibility(View.GONE);
                            explanation_layouut.setVisibility(View.VISIBLE);
                            txt_correctAns.setVisibility(View.VISIBLE);

                        } else {
                            linear_info.setVisibility(View.VISIBLE);

                        }
                    }
                    else {
                        if (tabList_db_bean.AnswerDisplayTime.equalsIgnoreCase("2") && tabList_db_bean.ExplDisplayTime.equalsIgnoreCase("2") && !userAnswer.equalsIgnoreCase("")) {
                            info.setText("You will get the correct answer and solutions after " + QODViewModel.formatEndTime(endTime2));

                            if (curretTime>=endTime2) {
                                linear_info.setVisibility(View.GONE);
                                explanation_layouut.setVisibility(View.VISIBLE);
                                txt_correctAns.setVisibility(View.VISIBLE);

                            }
                            else {
                                linear_info.setVisibility(View.VISIBLE);
                            }
                        }
                    }

            }
        }

    }

    /**
     * Called after a submission with the result to show. It hides the activity's submit button,
     * rebuilds the user and correct marker strings, disables the option list and opens a dialog
     * chosen by viewData.type. When questionListDbBean is null no markers are built and both
     * strings stay empty; types other than 3, 4 and 5 open no dialog.
     */
    public void showSumbmitDialog(QODViewModel.QODViewData viewData) {
        ((QuestionOfTheDayActivity) Objects.requireNonNull(getActivity())).btn_submit.setVisibility(View.GONE);
        String uA="";
        String cA="";
        if(questionListDbBean!=null) {
            // Redraws the options in their locked state before the markers are read from the same
            // list.
            qodOptionAdapter.notifyData(questionListDbBean.Options,true,false);
            // Both strings are appended in option order, so equal selections always give equal
            // strings; e.g. options A and C correct and the submitted ids of A and C give "A,C"
            // for both.
            for (int i = 0; i < questionListDbBean.Options.size(); i++) {

                if(questionListDbBean.Options.get(i).IsAnswer) {
                    if (cA.equalsIgnoreCase(""))
                        cA = questionListDbBean.Options.get(i).Marker;
                    else
                        cA += ","+questionListDbBean.Options.get(i).Marker;
                }
                // selectedOption is the comma-separated list of the submitted option ids.
                if(Arrays.asList(viewData.selectedOption.split(",")).contains("" + questionListDbBean.Options.get(i).OptId)) {
                    if(uA.equalsIgnoreCase(""))
                        uA = questionListDbBean.Options.get(i).Marker;
                    else
                        uA += ","+questionListDbBean.Options.get(i).Marker;
                }
            }
        }
        // Only an exact match sets the right colour and drawable; a mismatch leaves the line's
        // current colour and drawable as they were.
        if(uA.equalsIgnoreCase(cA)) {
            urAnswer.setTextColor(getResources().getColor(R.color.right));
            urAnswer.setCompoundDrawablesWithIntrinsicBounds(getResources().getDrawable(R.drawable.right), null, null, null);
        }

        urAnswer.setText("Your Answer : "+  uA);
        txt_correctAns.setText("Correct Answer : "+ cA);

        optionRecyclerView.setEnabled(false);

        linear_info.setVisibility(View.GONE);

        // Type 3 reveals the answer on confirm. Type 4 reveals it only if the end time has passed
        // when the dialog is confirmed. Type 5 only acknowledges.
        if(viewData.type ==  3)
        {

            new AlertDialog.Builder(getActivity())
                    .setTitle(viewData.title)
                    .setMessage(viewData.message)
                    .setPositiveButton(android.R.string.yes, new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int which) {
                            linear_info.setVisibility(View.GONE);
                            explanation_layouut.setVisibility(View.VISIBLE);
                            txt_correctAns.setVisibility(View.VISIBLE);
                            urAnswer.setVisibility(View.VISIBLE);

                        }
                    })
                    .setIcon(R.drawable.alert)
                    .show();
        }

        else
        if(viewData.type ==  4)
        {
            new AlertDialog.Builder(getActivity())
                    .setTitle(viewData.title)
                    .setMessage(viewData.message)
                    .setPositiveButton(android.R.string.yes, new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int which) {
                            // The info text from viewData is shown first, then hidden again if the
                            // end time has already passed at the moment of the click.
                            info.setText(viewData.infoText);
                            linear_info.setVisibility(View.VISIBLE);

                            // Uses the time of the click.
                            curretTime = Double.parseDouble(new SimpleDateFormat("H:mm", Locale.US).format(new Date()).replace(":", "."));
                            if (curretTime >= endTime2) {
                                linear_info.setVisibility(View.GONE);
                                explanation_layouut.setVisibility(View.VISIBLE);
                                txt_correctAns.setVisibility(View.VISIBLE);
                                // Unlike type 3, this reveal hides the user's answer line.
                                urAnswer.setVisibility(View.GONE);
                            }
                        }
                    })
                    .setIcon(R.drawable.alert)
                    .show();
        }
        else
        if(viewData.type ==  5)
        {
            new AlertDialog.Builder(getActivity())
                    .setTitle(viewData.title)
                    .setMessage(viewData.message)
                    .setPositiveButton(android.R.string.yes, new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int which) {
                            // do nothing
                        }
                    })
                    .setIcon(R.drawable.alert)
                    .show();
        }
    }

    /**
     * Applies the shared WebView setup: copy restriction and the cache directory from CommonUtils,
     * file access, automatic image loading and JavaScript. LOAD_CACHE_ELSE_NETWORK serves a cached
     * resource when one exists, so content cached earlier loads without a network fetch.
     */
    public void setWebviewSettings(WebView wv){

        wv.getSettings().setDefaultFontSize(12);
        CommonUtils.restrictdatafromcopy(wv);
        wv.getSettings().setAppCachePath(CommonUtils.getWebviewImageFilePath(getActivity()).getAbsolutePath());
        wv.getSettings().setAllowFileAccess(true);
        wv.getSettings().setAppCacheEnabled(true);
        wv.getSettings().setDefaultFontSize(11);
        wv.getSettings().setLoadsImagesAutomatically(true);
        wv.getSettings().setJavaScriptEnabled(true);
        wv.getSettings().setCacheMode(WebSettings.LOAD_CACHE_ELSE_NETWORK);
    }

    /**
     * Main entry point for a question: keeps the bean for showSumbmitDialog, parses the time
     * window, then renders and locks the question. Any exception, such as a StartTime or EndTime
     * that is not a number, is caught at the end and only logged, so views not yet reached keep
     * their earlier state.
     */
    public void databasegetvalue(QODViewModel.QODViewData viewData){

        final QuestionList_db_bean questionList_db_bean = viewData.questionList_db_bean;
        final TabList_db_bean tabList_db_bean = viewData.tabList_db_bean;
        questionListDbBean = questionList_db_bean;

        try {

            // Both times are compared with curretTime, so they are expected in the same
            // hour.minute decimal form, e.g. "18.30" parses to 18.3.
            starTime = Double.parseDouble(tabList_db_bean.StartTime);
            endTime2 = Double.parseDouble(tabList_db_bean.EndTime);
            // Must follow the parsing above because setOncreate reads endTime2; it also sets
            // curretTime, which every time check below uses.
            setOncreate(tabList_db_bean, questionList_db_bean.AnswerId);

            String questionText = questionList_db_bean.BodyText;
            String Expl = questionList_db_bean.Expl;
            String groupText = questionList_db_bean.GroupText;

            // Old WebViews are removed first so loading another question does not stack pages in
            // the container.
            text_question.removeAllViews();

            WebView webViewQuestion = new WebView(getActivity());
            setWebviewSettings(webViewQuestion);
            // Content goes through replacespecialcharacter and into the justified template, loaded
            // with an empty base URL.
            webViewQuestion.loadDataWithBaseURL("", String.format(text, replacespecialcharacter(questionText)), "text/html", "utf-8", null);
            text_question.addView(webViewQuestion);


            // Group text of five characters or fewer is treated as absent and its panel is hidden.
            if (groupText != null && groupText.length() > 5)  {

                group_text_question.setVisibility(View.VISIBLE);
                group_text_question.removeAllViews();
                WebView webViewgroupText = new WebView(getActivity());
                setWebviewSettings(webViewgroupText);
                webViewgroupText.loadDataWithBaseURL("", String.format(text, replacespecialcharacter(groupText)), "text/html", "utf-8", null);
                group_text_question.addView(webViewgroupText);
            }
            else {
                group_text_question.setVisibility(View.GONE);
            }

            ArrayList<QODOptionBean> optionsList = questionList_db_bean.Options ;

            // Subjective questions use the text box, and an empty AnswerId marks them as
            // unanswered.
            if(questionList_db_bean.QuestionType== QUESTIONTYPE_SUBJECTIVE)
            {

                subjective.setVisibility(View.VISIBLE);
                if (questionList_db_bean.AnswerId.equalsIgnoreCase("")){
                    // Example: endTime2 18.3 and a clock of 18:31 give 18.31 > 18.3, so attempting
                    // is closed and submission is off.
                    if (curretTime>endTime2)
                    {
                        info.setText("Your Time is Over, You can't Attempt this Question Now");
                        linear_info.setVisibility(View.VISIBLE);
                        urAnswer.setVisibility(View.GONE);
                        isSubmitVisible = false;
                    }
                    else {
                        urAnswer.setVisibility(View.GONE);
                        linear_info.setVisibility(View.VISIBLE);
                        isSubmitVisible=true;
                            info.setText("You have not Attempted this Question Yet");
                    }

                } else {

                    // Mode "1" for both shows the explanation at once; in every answered case the
                    // text box is cleared and disabled and the stored UserAnswer goes into the
                    // correct-answer line.
                    if (tabList_db_bean.AnswerDisplayTime.equalsIgnoreCase("1") && tabList_db_bean.ExplDisplayTime.equalsIgnoreCase("1") && !questionList_db_bean.AnswerId.equals("")) {
                        linear_info.setVisibility(View.GONE);
                        explanation_layouut.setVisibility(View.VISIBLE);

                        isSubmitVisible=false;
                    }
                    subjective.setText("");
                    subjective.setEnabled(false);
                    txt_correctAns.setText(questionList_db_bean.UserAnswer);
                    txt_correctAns.setVisibility(View.VISIBLE);
                    urAnswer.setVisibility(View.GONE);
                    linear_info.setVisibility(View.GONE);
                }
            } else {

                // options are locked once answered, or when the time is over
                boolean isSubmited = (!(questionList_db_bean.AnswerId.equalsIgnoreCase("0")) || (questionList_db_bean.AnswerId.equalsIgnoreCase("0") && curretTime > endTime2));
                // Example: AnswerId "0" at 17.00 with end time 18.3 gives false, so options stay
                // selectable; "0" at 18.45, or any other AnswerId, gives true and locks them.
                if(qodOptionAdapter!=null)
                    qodOptionAdapter.notifyData(optionsList, isSubmited, questionList_db_bean.IsMultiChoice);
            }

            // Runs for every question type after the type-specific block and, once the time is over
            // or while the question is unanswered, replaces its info text, isSubmitVisible and
            // linear_info visibility.
            if(curretTime>endTime2) {
                info.setText("Your Time is Over, You can't Attempt this Question Now");
                linear_info.setVisibility(View.VISIBLE);
                optionRecyclerView.setEnabled(false);
                isSubmitVisible = false;
            }
            else if (questionList_db_bean.AnswerId.equalsIgnoreCase("0") || questionList_db_bean.AnswerId.equalsIgnoreCase("")) {
                linear_info.setVisibility(View.VISIBLE);
                optionRecyclerView.setEnabled(true);
                isSubmitVisible=true;
                info.setText("You have not Attempted this Question Yet");
            }


                // Same marker building as in showSumbmitDialog, but matched against the stored
                // AnswerId instead of a fresh selection.
                String uA="";
                String cA="";

                for (int i = 0; i < questionList_db_bean.Options.size(); i++) {
                    if(questionList_db_bean.Options.get(i).IsAnswer) {
                        if (cA.equalsIgnoreCase(""))
                            cA = questionList_db_bean.Options.get(i).Marker;
                        else
                            cA += ","+questionList_db_bean.Options.get(i).Marker;
                    }
                    // AnswerId holds the comma-separated ids the student submitted.
                    if(Arrays.asList(questionList_db_bean.AnswerId.split(",")).contains("" + questionList_db_bean.Options.get(i).OptId)) {
                        if(uA.equalsIgnoreCase(""))
                            uA = questionList_db_bean.Options.get(i).Marker;
                        else
                            uA += ","+questionList_db_bean.Options.get(i).Marker;
                    }
                }
                // Decides the final visibility of linear_info and the submit button. AnswerId "0"
                // (or "" for an unanswered subjective question) keeps the question open for
                // submission while its time window lasts.
                if (questionList_db_bean.AnswerId.equalsIgnoreCase("0") || questionList_db_bean.AnswerId.equalsIgnoreCase("")) {
                    // Hides every result line and applies isSubmitVisible as left by the steps
                    // above to the activity's button.
                    urAnswer.setVisibility(View.GONE);
                    txt_correctAns.setVisibility(View.GONE);
                    explanation_layouut.setVisibility(View.GONE);
                    linear_info.setVisibility(View.VISIBLE);
                    ((QuestionOfTheDayActivity) Objects.requireNonNull(getActivity())).btn_submit.setVisibility(isSubmitVisible ? View.VISIBLE : View.GONE);

                }
                else {

                    // Any other AnswerId counts as answered: results and explanation show and the
                    // submit button is hidden whatever isSubmitVisible holds.
                    linear_info.setVisibility(View.GONE);
                    urAnswer.setVisibility(View.VISIBLE);
                    txt_correctAns.setVisibility(View.VISIBLE);
                    explanation_layouut.setVisibility(View.VISIBLE);
                    // Plain string comparison: "A,C" against "A,C" matches, while "A" against
                    // "A,C" does not.
                    if (uA.equalsIgnoreCase(cA)) {
                        urAnswer.setTextColor(getResources().getColor(R.color.right));
                        urAnswer.setCompoundDrawablesWithIntrinsicBounds(getResources().getDrawable(R.drawable.right), null, null, null);
                    }
                    urAnswer.setText("Your Answer : " + uA);
                    txt_correctAns.setText("Correct Answer : " + cA);
                    ((QuestionOfTheDayActivity) Objects.requireNonNull(getActivity())).btn_submit.setVisibility(View.GONE);
                }


            // The container is cleared in both branches. When Expl is blank, only a "Not Available"
            // page is added; otherwise only the explanation page.
            if (Expl != null && !Expl.trim().equalsIgnoreCase("")) {
                txt_explation_web.removeAllViews();
                WebView webViewanswer = new WebView(getActivity());
                setWebviewSettings(webViewanswer);
                webViewanswer.loadDataWithBaseURL("", String.format(text, replacespecialcharacter(Expl)), "text/html", "utf-8", null);
                txt_explation_web.addView(webViewanswer);
            } else {
                // The fallback page skips setWebviewSettings and sets only the cache mode and
                // image loading.
                txt_explation_web.removeAllViews();
                WebView webViewanswer = new WebView(getActivity());
                webViewanswer.loadDataWithBaseURL("", String.format(text, "Not Available"), "text/html", "utf-8", null);
                WebSettings webSettings = webViewanswer.getSettings();
                webSettings.setCacheMode(WebSettings.LOAD_DEFAULT);
                webSettings.setLoadsImagesAutomatically(true);
                txt_explation_web.addView(webViewanswer);
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Turns each line break into a space, then removes a leading tag. Each removed span becomes a
     * space. For example, "<p>Hi</p>" becomes " Hi</p>" and "A&amp;B" becomes "A&B".
     */
    private String replacespecialcharacter(String t) {

        t = t.replaceAll("\\\n", " ");
        // The anchor and leading whitespace mean a string that does not start with a tag is
        // unchanged by this step.
        t = t.replaceFirst("^\\s*<[^>]*>", " ");
        // Only these two entities are turned into characters; any other entity is left for the
        // WebView to render.
        t = t.replaceAll("&nbsp;", " ");
        t = t.replaceAll("&amp;", "&");

        return t;
    }


}
