/*
 * Shows one bookmarked question inside a zoomable view, drawing its text, explanation, group
 * passage and answers in WebViews and option lists. A shared BookmarkViewModel drives it:
 * onCreateView starts the test load, then observes the question at the given index, and the
 * observer switches on the data type to toggle the host's empty state, open the filter popup, or
 * call setQA to draw a question. setQA clears the previous question's views, then builds
 * subjective answer text, a RecyclerView option list, or a matrix grid of checkboxes or spinners,
 * each grid drawn once for the user's answer and once for the key. Spinner items and HTML images
 * load on AsyncTasks, images cached on disk through FileCache under the testId that setQA stores.
 * The host's controls call the public methods to step between questions, toggle the bookmark and
 * open the question list.
 */
package com.bookmark.Activity;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Point;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.LevelListDrawable;
import android.os.AsyncTask;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.text.Html;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bookmark.Adapter.BookmarkOptionAdapter;
import com.bookmark.Util.BookmarkQuestionFilterPopUp;
import com.bookmark.ViewModel.BookmarkViewModel;
import com.result.Adapter.ResultMatrixSpinnerAdapter;
import com.tech.customImageView.ZoomView;
import com.tech.imageLoder.FileCache;
import com.tech.imageLoder.ImageLoadedComplete;
import com.tech.imageLoder.Utils;
import com.tech.vvacademy.R;
import com.testcenter.Bean.MatrixOptionItem;
import com.testcenter.Bean.OptionsItem;
import com.zalvitec.prefrence.DatabaseManager;
import com.zalvitec.util.CommonUtils;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.ArrayList;
import java.util.List;

/**
 * Implements Html.ImageGetter so HTML image tags resolve to drawables filled in later by
 * LoadImage, and ImageLoadedComplete so LoadImage can report when an image has been sized.
 */
public class BookmarkAnalysisCardFragment extends Fragment implements Html.ImageGetter, ImageLoadedComplete{

    private static final String ARG_POSITION = "position";
    private RecyclerView optionRecyclerView;
    private TextView yourAnswerTextView, correctAnswerTextView;
    private String testId;
    private BookmarkQuestionFilterPopUp questionFilterPopUp;
    private BookmarkOptionAdapter optionAdapter;
    /**
     * HTML wrapper for setGroupView; the single %s takes the body markup, so "<b>Q</b>" becomes a
     * justified page with that markup inside its body.
     */
    private String text = "<html><body style=\"text-align:justify\"> %s </body></Html>";
    private LinearLayout explanationLayout = null, questionLayout = null, groupTextLayout = null;
    private String selectedTypeHeader = "";
    private LinearLayout columnOneLayout, columnTwoLayout, matrixOptionLayout, matrixAnswerLayout;
    private TextView matrixCorrectAnswerTextView, matrixYourAnswerTextView;
    /**
     * Screen width in pixels, read once in onCreate and passed to BookmarkOptionAdapter, which is
     * built later in onCreateView.
     */
    private int Measuredwidth = 0;
    private FileCache fileCache;
    private BookmarkViewModel bookmarkViewModel;
    /**
     * Passed to popupQuesList by popUpQuestion as the popup's list type.
     */
    private final int ALLQUESTIONS = 4;
    public static boolean isTextinHindi;
    private Observer<BookmarkViewModel.BookmarkViewData> bookmarkViewDataObserver;
    
    /**
     * The question index goes under "questionindex" and is read back in onCreateView with a
     * default of 0; the position string is stored under ARG_POSITION.
     */
    public static BookmarkAnalysisCardFragment newInstance(String position, int questionIndex) {
        BookmarkAnalysisCardFragment f = new BookmarkAnalysisCardFragment();
        Bundle b = new Bundle();
        b.putString(ARG_POSITION, position);
        b.putInt("questionindex", questionIndex);
        f.setArguments(b);
        return f;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The cache has to exist before any LoadImage runs, because getBitmap looks up the cached
        // file first.
        fileCache = new FileCache(getActivity());
        PreferenceManager.getDefaultSharedPreferences(getActivity());
        Point size = new Point();
        // getSize is only available from Honeycomb on, so older releases fall back to the
        // deprecated getWidth; both yield the full display width in pixels.
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.HONEYCOMB) {
            getActivity().getWindowManager().getDefaultDisplay().getSize(size);
            Measuredwidth = size.x;
        } else {
            Measuredwidth = getActivity().getWindowManager().getDefaultDisplay().getWidth(); // deprecated
        }
    }

    /**
     * Builds the card, wires it to the activity-scoped view model and returns the content wrapped
     * in a ZoomView, so the returned root is the ZoomView rather than the inflated layout.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.result_analysis_card1, container, false);
        final ScrollView scrollview = (ScrollView) v
                .findViewById(R.id.scrollview);
        optionRecyclerView = v.findViewById(R.id.option_rv);
        // getArguments() is expected to be non-null, which newInstance guarantees.
        int questionIndex = getArguments().getInt("questionindex", 0);
        yourAnswerTextView = v.findViewById(R.id.urAnswer);
        correctAnswerTextView = v.findViewById(R.id.correctAnswer);
        questionLayout = v.findViewById(R.id.tvQuestion_lllayout);
        groupTextLayout = v.findViewById(R.id.grouptext_lllayout);
        explanationLayout = v.findViewById(R.id.explanation);

        // The adapter starts with an empty list; setQA later swaps in each question's options
        // through notifyData.
        optionRecyclerView.setHasFixedSize(true);
        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        optionRecyclerView.setLayoutManager(layoutManager);
        optionAdapter
                = new BookmarkOptionAdapter(getActivity(),
                new ArrayList<OptionsItem>(), Measuredwidth);
        optionRecyclerView.setAdapter(optionAdapter);

        columnOneLayout = v.findViewById(R.id.column_one_rv);
        columnTwoLayout = v.findViewById(R.id.column_two_rv);
        matrixOptionLayout = v.findViewById(R.id.matrix_options_layout);
        matrixAnswerLayout = v.findViewById(R.id.matrix_options_answer_layout);
        matrixCorrectAnswerTextView = v.findViewById(R.id.matrix_correct_answer_text_view);
        matrixYourAnswerTextView = v.findViewById(R.id.matrix_your_answer_text_view);

        // Scoped to the activity, so every card in the host shares one BookmarkViewModel and the
        // same navigation state.
        bookmarkViewModel = ViewModelProviders.of(getActivity()).get(BookmarkViewModel.class);
        // Dispatches on data.type: 2 toggles the empty state, 3 opens the filter popup, 6 draws a
        // question; other types and null data are ignored.
        bookmarkViewDataObserver = new Observer<BookmarkViewModel.BookmarkViewData>() {
            @Override
            public void onChanged(BookmarkViewModel.BookmarkViewData data) {
               if(data != null) {
                   // The host activity is cast to BookmarkKeysFragment to reach its views; the
                   // getFragmentManager check skips the work once this fragment is detached.
                   if (data.type == 2) {
                       if (getFragmentManager() != null) {

                           BookmarkKeysFragment fragment = ((BookmarkKeysFragment) getActivity());

                           // isFromPreview true means there is a question to show, so the content,
                           // buttons and scroll view appear and the host's static countdown flag
                           // is set; false shows the "No Bookmarked Questions!" message instead.
                           if (data.isFromPreview) {
                               if (fragment != null) {
                                   fragment.nodata.setVisibility(View.GONE);
                                   fragment.buttonLayout.setVisibility(View.VISIBLE);
                                   fragment.relativeLayout.setVisibility(View.VISIBLE);
                                   scrollview.setVisibility(View.VISIBLE);
                               }
                               BookmarkKeysFragment.isCountDownStarted = true;
                           } else {
                               if (fragment != null) {
                                   fragment.nodata.setVisibility(View.VISIBLE);
                                   fragment.buttonLayout.setVisibility(View.GONE);
                                   fragment.relativeLayout.setVisibility(View.GONE);
                                   scrollview.setVisibility(View.GONE);
                                   fragment.nodata.setText("No Bookmarked Questions!");
                               }
                           }
                       }
                   }
                   else if (data.type == 3) {
                       // Relies on questionFilterPopUp being built, which holds because the
                       // observer is only registered after the popup is created below.
                       questionFilterPopUp.showFilterView(data.type, data.isFromPreview, data.questionAnswerBeans, selectedTypeHeader);
                   }
                   else if (data.type == 6) {
                       setQA(data);
                   }
               }
            }
        };
        // Starts the view model's test load as an AsyncTask; its results come back through the
        // LiveData observed further down.
        bookmarkViewModel.new getTest().execute();
        // Popup selections of type 1 jump to a question through the view model, and type 2 reloads
        // the list, with the preview flag passed as the skip argument.
        questionFilterPopUp
                = new BookmarkQuestionFilterPopUp(getActivity(), new BookmarkQuestionFilterPopUp.PopUpQuestionSelected() {
            @Override
            public void onQuestionSelected(int indexSelected, boolean isPreview, int Type) {
                if (Type == 1) {
                    bookmarkViewModel.onFilterItemClick(indexSelected);
                }
                else if (Type == 2) {
                    setFilterListView(indexSelected, isPreview);
                }
            }
        });
        // Observed with the view as lifecycle owner, and the index comes from the arguments,
        // defaulting to 0.
        bookmarkViewModel.getBookmarkViewModel(questionIndex).observe(getViewLifecycleOwner(), bookmarkViewDataObserver);
        // The inflated view is added to the ZoomView, so pinch zoom applies to the whole card.
        ZoomView zoomView = new ZoomView(getActivity());
        zoomView.addView(v);
        return zoomView;
    }

    /**
     * Opens the question list popup with type ALLQUESTIONS and preview set to true.
     */
    public void popUpQuestion() {
        questionFilterPopUp.popupQuesList(ALLQUESTIONS,true);
    }

    /**
     * Called by the host's previous and next buttons; the view model moves the index and posts new
     * data to the observer.
     */
    public void setNextPreviousButton(boolean isPrev){
        bookmarkViewModel.onClickNextPrevButton(isPrev);
    }

    /**
     * Draws a type 6 update: stores testId for the image and spinner loaders, then fills the
     * question, explanation, group text and the answer area that matches the question kind.
     */
    private void setQA(BookmarkViewModel.BookmarkViewData data) {

        testId = data.testId;
        // Clears every matrix container first, so drawing a new question never stacks its rows on
        // those of the previous one.
        matrixOptionLayout.removeAllViews();
        matrixAnswerLayout.removeAllViews();
        columnOneLayout.removeAllViews();
        columnTwoLayout.removeAllViews();
        matrixYourAnswerTextView.setVisibility(View.GONE);
        matrixCorrectAnswerTextView.setVisibility(View.GONE);

        // Syncs the host's header with this question: bookmark box checked, status icon and text,
        // bookmark date, and both navigation buttons enabled.
        if (getFragmentManager() != null) {
            BookmarkKeysFragment keysFragment = ((BookmarkKeysFragment) getActivity());
            if (keysFragment != null) {
                keysFragment.markquestion.setChecked(true);
                keysFragment.answer_status.setImageResource(data.onlineAnswerStatus);
                keysFragment.status_text.setText(data.answerstatusintext);
                keysFragment.bookmark_date.setText(data.bookmarkDate);

                keysFragment.btnPrev.setEnabled(true);
                keysFragment.btnNext.setEnabled(true);
            }
        }

        // Prefixes the body with its number in red, for example index 3 gives "(3)" followed by
        // the question HTML.
        String html = "<span style='color:#FF0000;'>(" + data.index + ")</span> "
                + data.BodyText;

        setGroupView(questionLayout, html);

        // An empty explanation is replaced by a fixed notice so the section never renders blank;
        // data.exp is expected to be non-null.
        if (data.exp.equalsIgnoreCase("")) {

            setGroupView(explanationLayout, "Explanation Not Available");

        } else {

            setGroupView(explanationLayout, data.exp);
        }
        // Group text shorter than 10 characters is treated as absent, so "Passage 1" (9
        // characters) hides the section while a real passage shows it.
        if (data.GroupText == null || data.GroupText.equalsIgnoreCase("") ||
                data.GroupText.length() < 10) {
            groupTextLayout.setVisibility(View.GONE);
        } else {
            groupTextLayout.setVisibility(View.VISIBLE);
            setGroupView(groupTextLayout, data.GroupText);
        }

        // Subjective questions show the user's answer and the correct answer as text and hide the
        // option list.
        if (data.isSubjective) {
            yourAnswerTextView.setVisibility(View.VISIBLE);
            correctAnswerTextView.setVisibility(View.VISIBLE);
            optionRecyclerView.setVisibility(View.GONE);

            yourAnswerTextView.setText(Html.fromHtml(data.uranswer));
            correctAnswerTextView.setText(Html.fromHtml(data.correctanswer));

        } else {

            yourAnswerTextView.setVisibility(View.GONE);
            correctAnswerTextView.setVisibility(View.GONE);

            // Any exception while building options or the matrix is printed and swallowed, leaving
            // whatever views were added before it.
            try {
                // Type 1 fills the option RecyclerView; type 3 builds a matrix; other type ids add
                // no option views.
                if (data.questionTypeId == 1) {
                    if (optionAdapter != null) {
                        optionRecyclerView.setVisibility(View.VISIBLE);
                        optionRecyclerView.setAnimation(null);
                        optionAdapter.notifyData(data.optionsItems);
                    }
                } else if (data.questionTypeId == 3) {

                    matrixYourAnswerTextView.setVisibility(View.VISIBLE);
                    matrixCorrectAnswerTextView.setVisibility(View.VISIBLE);
                    optionRecyclerView.setVisibility(View.GONE);

                    // Keeps only column 1 items; these are the matrix rows, and each carries the
                    // column choices in matrixOptionItems.
                    ArrayList<OptionsItem> array = new ArrayList<>();

                    for (int i = 0; i < data.optionsItems.size(); i++) {
                        if (data.optionsItems.get(i).getColumnNumber() == 1) {
                            array.add(data.optionsItems.get(i));
                        }
                    }

                    // "Radio" and "DropDown" are compared ignoring case; any other display type
                    // leaves the matrix area empty after the clearing above.
                    if (data.displayType.equalsIgnoreCase("Radio")) {

                        columnOneLayout.setVisibility(View.VISIBLE);
                        columnTwoLayout.setVisibility(View.VISIBLE);

                        setUpColumnOneMatrixQuestion(columnOneLayout, array);

                        // The column headings come from the first row's matrixOptionItems, which
                        // assumes every row lists the same columns.
                        setUpColumnTwoMatrixQuestion(columnTwoLayout, array.get(0).matrixOptionItems);

                        // Called twice, first with false to fill matrixOptionLayout with the
                        // user's ticks, then with true to fill matrixAnswerLayout with the correct
                        // ones.
                        initRadioButtonLayout(array, false);

                        initRadioButtonLayout(array, true);

                    } else if (data.displayType.equalsIgnoreCase("DropDown")) {

                        // Same two-pass pattern as the radio grid: the user's answer first, then
                        // the answer key.
                        initSpinnerLayout(array, data.questionId, false);

                        initSpinnerLayout(array, data.questionId, true);

                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Builds a grid of disabled checkboxes, one row per matrix row plus a heading row; with 3 rows
     * and 4 columns it adds 4 row views, each holding 4 cells.
     */
    private void initRadioButtonLayout(ArrayList<OptionsItem> array, boolean isAnswer) {
        ArrayList<OptionsItem> arrayList = new ArrayList<>();
        arrayList.addAll(array);
        // Heading row with an empty marker and the first row's columns, inserted at index 0 so
        // createDynamicRadioButton sees it as j == 0 and prints the column markers; an empty array
        // makes get(0) throw, which setQA catches.
        OptionsItem optionsItem = new OptionsItem();
        optionsItem.setMarker("");
        optionsItem.matrixOptionItems = arrayList.get(0).matrixOptionItems;
        arrayList.add(0, optionsItem);

        LayoutInflater vi = (LayoutInflater) getActivity()
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        for (int j = 0; j < arrayList.size(); j++) {
            View v = vi.inflate(R.layout.matrix_radio_layout, null);
            LinearLayout qLayout = v.findViewById(R.id.q_option_layout);
            TextView textView = v.findViewById(R.id.multi_question_text_view);

            textView.setText(Html.fromHtml(arrayList.get(j).getMarker()));

            // isAnswer picks the container, so the two passes from setQA never share a layout.
            if (!isAnswer)
                matrixOptionLayout.addView(v);
            else {
                matrixAnswerLayout.addView(v);
            }

            // Passes j so the callee can tell the heading row from answer rows.
            createDynamicRadioButton(arrayList.get(j).matrixOptionItems, j, qLayout, isAnswer);
        }

    }

    /**
     * Adds one cell per column to qLayout; in answer rows the checkbox is tagged with its matrix
     * option id and ticked from the user's selection or from the key, depending on isAnswer.
     */
    private void createDynamicRadioButton(List<MatrixOptionItem> arrayList, int j, LinearLayout qLayout, boolean isAnswer) {

        LayoutInflater vi = (LayoutInflater) getActivity()
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);

        for (int i = 0; i < arrayList.size(); i++) {
            View view = vi.inflate(R.layout.matrix_radio_button, null);
            CheckBox checkBox = view.findViewById(R.id.option_check_box);
            TextView countTextView = view.findViewById(R.id.count_text_view);
            // Disabled so the grid shows a result and cannot be edited.
            checkBox.setEnabled(false);

            // The first row only shows the column markers
            if (j == 0) {
                checkBox.setVisibility(View.INVISIBLE);
                countTextView.setVisibility(View.VISIBLE);
                countTextView.setText(arrayList.get(i).getMarker());
            } else {
                // Rows after the heading show a checkbox instead of the marker text.
                checkBox.setTag(arrayList.get(i).getMatrixOptionId());
                countTextView.setVisibility(View.GONE);
                checkBox.setVisibility(View.VISIBLE);
                // With isAnswer false a cell is ticked when getIsOptionSelected() is 1; with it
                // true, when isCorrectAnswer() is 1; any other value leaves it clear.
                if (!isAnswer) {
                    if (arrayList.get(i).getIsOptionSelected() == 1) {
                        checkBox.setChecked(true);
                    } else
                        checkBox.setChecked(false);
                } else {
                    if (arrayList.get(i).isCorrectAnswer() == 1) {
                        checkBox.setChecked(true);
                    } else {
                        checkBox.setChecked(false);
                    }
                }
            }
            qLayout.addView(view);
        }
    }

    /**
     * Lists the matrix rows, each with its marker and its option text rendered through setWebView.
     */
    private void setUpColumnOneMatrixQuestion(LinearLayout container, ArrayList<OptionsItem> optionsItems) {

        LayoutInflater vi = (LayoutInflater) getActivity()
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);

        for (int i = 0; i < optionsItems.size(); i++) {

            View view = vi.inflate(R.layout.matrix_question_item, null);
            TextView countTextView = view.findViewById(R.id.count_text_view);
            LinearLayout webView_opt = view.findViewById(R.id.webView_opt);

            countTextView.setText(Html.fromHtml(optionsItems.get(i).getMarker()));
            setWebView(webView_opt, optionsItems.get(i).getOptionText());
            container.addView(view);
        }
    }

    /**
     * Lists the matrix columns with their markers and texts, in the same item layout as the row
     * list.
     */
    private void setUpColumnTwoMatrixQuestion(LinearLayout container, ArrayList<MatrixOptionItem> optionsItems) {

        LayoutInflater vi = (LayoutInflater) getActivity()
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);

        for (int i = 0; i < optionsItems.size(); i++) {

            View view = vi.inflate(R.layout.matrix_question_item, null);
            TextView countTextView = view.findViewById(R.id.count_text_view);
            LinearLayout webView_opt = view.findViewById(R.id.webView_opt);

            countTextView.setText(Html.fromHtml(optionsItems.get(i).getMarker()));
            setWebView(webView_opt, optionsItems.get(i).getOptionText());
            container.addView(view);
        }
    }

    /**
     * Builds one row per matrix row, each with its text, marker and a spinner whose items are
     * fetched for that row's option id.
     */
    private void initSpinnerLayout(ArrayList<OptionsItem> array, int questionId, boolean isAnswer) {
        LayoutInflater vi = (LayoutInflater) getActivity()
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        for (int j = 0; j < array.size(); j++) {
            View v = vi.inflate(R.layout.result_matrix_question_layout, null);
            LinearLayout qLayout = v.findViewById(R.id.q_option_layout);
            TextView textView = v.findViewById(R.id.multi_question_text_view);
            textView.setText(Html.fromHtml(array.get(j).getOptionText()));
            CheckBox checkBox = v.findViewById(R.id.option_check_box);
            TextView countTextView = v.findViewById(R.id.count_text_view);
            // The row checkbox is disabled so the result view cannot change it.
            checkBox.setEnabled(false);
            countTextView.setText(array.get(j).getMarker());
            if (isAnswer)
                matrixAnswerLayout.addView(v);
            else
                matrixOptionLayout.addView(v);
            // The row's getOptId() is passed on as the main option id for the database lookup.
            createDynamicSpinner(array.get(j).matrixOptionItems, array.get(j).getOptId(), qLayout, questionId, isAnswer);
        }
    }

    /**
     * The loop runs over the local list that holds only the placeholder, so each row gets a single
     * spinner, filled asynchronously by getSpinnerMatrixQuestions.
     */
    private void createDynamicSpinner(List<MatrixOptionItem> arrayList, int optionId, LinearLayout qLayout, int questionId, boolean isAnswer) {
        ArrayList<MatrixOptionItem> array = new ArrayList<>();

        MatrixOptionItem optionItem = new MatrixOptionItem();
        optionItem.setOptionText("Select Option");
        array.add(0, optionItem);

        LayoutInflater vi = (LayoutInflater) getActivity()
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        for (int i = 0; i < array.size(); i++) {
            View view = vi.inflate(R.layout.matrix_spinner, null);
            Spinner spinner = view.findViewById(R.id.matrix_spinner);
            new getSpinnerMatrixQuestions(questionId, optionId, spinner, i, isAnswer)
                    .execute();
            qLayout.addView(view);
        }
    }

    /**
     * Loads a row's column choices off the main thread and attaches them to one spinner;
     * optionCount is the spinner's position in its row and isCorrectAnswer picks user or key
     * display in the adapter.
     */
    private class getSpinnerMatrixQuestions extends AsyncTask<Void, Void, ArrayList<MatrixOptionItem>> {

        int questionId;
        int mainOptionId;
        int optionCount;
        private Spinner spinner;
        private boolean isCorrectAnswer;

        getSpinnerMatrixQuestions(int questionId, int mainOptionId, Spinner spinner, int optionCount, boolean isCorrectAnswer) {
            this.questionId = questionId;
            this.mainOptionId = mainOptionId;
            this.spinner = spinner;
            this.optionCount = optionCount;
            this.isCorrectAnswer = isCorrectAnswer;
        }

        /**
         * Queries by the testId field, so setQA must have stored it before this task runs.
         */
        @Override
        protected ArrayList<MatrixOptionItem> doInBackground(Void... voids) {
            return (ArrayList<MatrixOptionItem>) DatabaseManager.getInstance(getActivity())
                    .getMainDatabase().matrixOptionItemDao().fetchAllMatrixOption(testId, questionId, mainOptionId);
        }

        /**
         * Prepends a "Select Option" item at index 0, shifting the fetched choices down by one
         * before they reach the adapter.
         */
        @Override
        protected void onPostExecute(ArrayList<MatrixOptionItem> optionItems) {
            MatrixOptionItem optionItem = new MatrixOptionItem();
            optionItem.setOptionText("Select Option");
            optionItems.add(0, optionItem);

            ResultMatrixSpinnerAdapter spinnerAdapter
                    = new ResultMatrixSpinnerAdapter(getActivity(), optionItems, optionCount, isCorrectAnswer);
            spinner.setAdapter(spinnerAdapter);

        }
    }

    /**
     * Replaces the layout's content with a new WebView showing gText inside the justify template;
     * it returns early when the fragment has no activity, since a WebView needs a context.
     */
    private void setGroupView(LinearLayout grouplayout, String gText) {
        if (getActivity() == null)
            return;
        grouplayout.removeAllViews();
        WebView view = new WebView(getActivity());

        // The empty base URL with no history URL loads the string directly as UTF-8 HTML.
        view.loadDataWithBaseURL(
                "",
                String.format(text, gText),
                "text/html", "utf-8", null);

        WebSettings webSettings = view.getSettings();
        webSettings.setCacheMode(WebSettings.LOAD_DEFAULT);
        webSettings.setLoadsImagesAutomatically(true);
        grouplayout.addView(view);
    }

    /**
     * Forwards the skip flag to the view model, which refreshes the popup's question list.
     */
    private void getPopupListQuestions(int filterIndex, boolean skip) {
        bookmarkViewModel.getPopupListQuestions(skip);
    }

    /**
     * Called by the host's bookmark checkbox to add or remove the bookmark through the view model.
     */
    public void setMarkQuestion(boolean isChecked){
        bookmarkViewModel.setBookmark(isChecked);
    }

    /**
     * Handles popup selections of type 2, passing the preview flag on as skip.
     */
    private void setFilterListView(int indexSelected, boolean isPreview) {
        getPopupListQuestions(indexSelected, isPreview);
    }

    /**
     * Returns an empty LevelListDrawable at once so HTML layout can continue; LoadImage later adds
     * the bitmap as level 1 and switches to it.
     */
    @Override
    public Drawable getDrawable(String path) {
        LevelListDrawable d = new LevelListDrawable();
        new LoadImage().execute(path, d);
        return d;
    }

    /**
     * Fetches one image for getDrawable and, once loaded, sizes the placeholder drawable and shows
     * the bitmap.
     */
    class LoadImage extends AsyncTask<Object, Void, Bitmap> {

        private LevelListDrawable mDrawable;

        /**
         * args[0] is the image URL and args[1] the placeholder drawable, matching the order used
         * in getDrawable.
         */
        @Override
        protected Bitmap doInBackground(Object... args) {
            String source = (String) args[0];
            mDrawable = (LevelListDrawable) args[1];
            Bitmap bitmap = null;

            // testId is handed to FileCache along with the URL when naming the cached file.
            bitmap = getBitmap(source, testId);

            return bitmap;
        }

        /**
         * A null bitmap leaves the placeholder at its empty level; the drawable is only sized when
         * the fragment is still attached.
         */
        @Override
        protected void onPostExecute(Bitmap bitmap) {
            if (bitmap != null) {
                BitmapDrawable d = new BitmapDrawable(bitmap);

                // Level 1 holds the bitmap; it only appears once setLevel(1) runs below.
                mDrawable.addLevel(1, 1, d);

                int height = bitmap.getHeight();
                int width = bitmap.getWidth();
                if (getActivity() != null) {
                    float scalefactor = getActivity().getResources().getConfiguration().fontScale;
                    DisplayMetrics metrics = new DisplayMetrics();
                    getActivity().getWindowManager().getDefaultDisplay()
                            .getMetrics(metrics);
                    float xdpi = metrics.xdpi;
                    float ydpi = metrics.ydpi;

                    // Scales by screen density and font scale, with the cast applied before the
                    // integer division: a 150 px wide image at 320 dpi and font scale 1.15 gives
                    // 150 × 320 × 1.15 = 55200, then 55200 / 200 = 276.
                    int widthInUnit = ((int) ((width * xdpi * scalefactor)) / 200);
                    int heightInUnit = ((int) ((height * ydpi * scalefactor)) / 200);

                    mDrawable.setBounds(0, 0, widthInUnit, heightInUnit);

                    // Switching to level 1 makes the bitmap visible inside the bounds just set.
                    mDrawable.setLevel(1);
                    loadedComplete("");
                }
            }
        }

        /**
         * Serves the image from the disk cache when it decodes; otherwise downloads it into the
         * same file and decodes that.
         */
        private Bitmap getBitmap(String url, String mSafecode) {
            File f = fileCache.getFilewithExtension(url, mSafecode);
            Bitmap b = decodeFile(f);
            // A cached file that decodes is returned without touching the network.
            if (b != null)
                return b;
            try {
                URL imageUrl = new URL(url);
                HttpURLConnection conn = (HttpURLConnection) imageUrl
                        .openConnection();
                // Gives up after 30 seconds to connect or to read, and follows redirects to the
                // final image.
                conn.setConnectTimeout(30000);
                conn.setReadTimeout(30000);
                conn.setInstanceFollowRedirects(true);
                // The response is streamed into the cache file, so the next request for this URL
                // is served from disk.
                try (InputStream is = conn.getInputStream(); OutputStream os = new FileOutputStream(f)) {
                    Utils.CopyStream(is, os);
                } finally {
                    conn.disconnect();
                }
                // Decoding from the written file confirms the download; any failure in this block
                // is printed and the method returns the bitmap it has so far, possibly null.
                b = decodeFile(f);
            } catch (Throwable ex) {
                ex.printStackTrace();
            }
            return b;
        }

        /**
         * Returns null when the file does not exist or cannot be read, which getBitmap treats as a
         * cache miss.
         */
        private Bitmap decodeFile(File f) {
            try {
                // Decode image size
                BitmapFactory.Options o = new BitmapFactory.Options();
                // With inJustDecodeBounds set, this pass reads only the image size into o and
                // returns no bitmap.
                o.inJustDecodeBounds = true;
                FileInputStream def_size_stream = new FileInputStream(f);
                BitmapFactory.decodeStream(def_size_stream, null, o);
                def_size_stream.close();

                BitmapFactory.Options o2 = new BitmapFactory.Options();
                // A sample size of 1 decodes the image at full resolution.
                o2.inSampleSize = 1;
                FileInputStream original_image_stream = new FileInputStream(f);
                Bitmap b = BitmapFactory.decodeStream(original_image_stream, null, o2);
                original_image_stream.close();
                return b;
            } catch (FileNotFoundException e) {
                // not cached yet
            } catch (IOException e) {
                e.printStackTrace();
            }
            return null;
        }
    }

    /**
     * Receives the ImageLoadedComplete callback that LoadImage makes with an empty path after
     * sizing an image; this fragment does nothing further with it.
     */
    @Override
    public void loadedComplete(String path) {

    }

    /**
     * Renders option text in a fresh WebView that replaces the layout's content; the text is
     * cleaned by replacespecialcharacter before being wrapped in the justify template.
     */
    private void setWebView(LinearLayout layout, String text) {
        layout.setVisibility(View.VISIBLE);
        WebView optionWebView = new WebView(getActivity());
        layout.removeAllViews();
        setWebViewSetting(optionWebView);
        // The cleaned text is the format argument, not the format string, so a "%" in option text
        // is shown as written.
        String data = (String.format(
                "<html><body style=\"text-align:justify\"> %s </body></Html>",
                replacespecialcharacter(text)));

        optionWebView.loadDataWithBaseURL("", data,
                "text/html", "utf-8", null);
        layout.addView(optionWebView);
    }

    /**
     * Applies this card's WebView settings: 12 pt default text, JavaScript on, form data not
     * saved, default cache mode, and a WebChromeClient attached.
     */
    public void setWebViewSetting(WebView Qwebview2) {
        WebSettings Wsettings = Qwebview2.getSettings();
        CommonUtils.restrictdatafromcopy(Qwebview2);
        Wsettings.setDefaultFontSize((int) 12.0F);
        Wsettings.setRenderPriority(WebSettings.RenderPriority.HIGH);
        Wsettings.setCacheMode(WebSettings.LOAD_DEFAULT);
        Wsettings.setAppCacheEnabled(false);
        // JavaScript is enabled for the option content loaded through setWebView.
        Wsettings.setJavaScriptEnabled(true);
        Wsettings.setLoadsImagesAutomatically(true);
        Wsettings.setSaveFormData(false);
        Qwebview2.setWebChromeClient(new WebChromeClient());
    }

    /**
     * Steps run in order, so line breaks are flattened before the leading tag is matched and
     * entities are decoded last.
     */
    private String replacespecialcharacter(String value) {
        String temp = "";
        // Each line break becomes a space; for example "<b>x\ny" becomes "<b>x y". The value
        // must not be null.
        temp = value.replaceAll("\\\n", " ");
        // Replaces only a leading tag; for example "<p>y" becomes " y", and "x<p>y" stays.
        temp = temp.replaceFirst("^\\s*<[^>]*>", " ");
        // "&nbsp;" becomes a space and "&amp;" an ampersand, so "a&amp;b" is shown as "a&b".
        temp = temp.replaceAll("&nbsp;", " ");
        // Running after the "&nbsp;" step, "&amp;nbsp;" becomes the text "&nbsp;", which the
        // WebView then shows as a space.
        temp = temp.replaceAll("&amp;", "&");
        return temp;
    }

}
