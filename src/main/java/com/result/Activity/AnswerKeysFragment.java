/*
 * Shows a test's answer key: a section dropdown, a one-page pager holding a single result card
 * fragment, previous/next/preview buttons, a bookmark checkbox and a filter popup menu. Section
 * data arrives through SetSectionList, which copies the sections, builds the dropdown labels and
 * asks the view model for section images. When the view model posts type 1, setData fills the
 * dropdown and the pager. The pager creates the card once and stores it in testResultObjects, and
 * the buttons, menu entries and dropdown picks forward to it. The public static fields
 * isCountDownStarted and currentViewType gate and steer what the card is asked to show.
 */
package com.result.Activity;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.SharedPreferences;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProviders;

import com.result.Bean.SectionWise_bean;
import com.result.ViewModel.AnswerKeyViewModel;
import com.tech.sharInstitute.CustomPopupMenuDialog;
import com.tech.sharInstitute.OnMenuItemSelected;
import com.tech.vvacademy.R;
import com.zalvitec.Activity.ParentFragment;
import com.zalvitec.util.CommonUtils;
import com.zalvitec.util.CustomViewPager;

import java.io.File;
import java.util.ArrayList;
import java.util.Objects;

public class AnswerKeysFragment extends ParentFragment implements OnMenuItemSelected {
    SharedPreferences mprePreferences;
    public Spinner tabsdropdown, language;
    public TextView tvQuestionCount;
    /**
     * Static, so it outlives any one fragment instance; it is reset to false when the view is
     * built and in onDestroy, and it must be true before the filter entries and the language
     * switch act on the card.
     */
    public static boolean isCountDownStarted = false;
    /**
     * Holds one dropdown label per section, built in SetSectionList; setData builds its adapter
     * from this array, so the array must be filled first.
     */
    public String[] languageList;
    public CheckBox markquestion;
    public CustomViewPager pager;
    public ImageView answer_status;
    /**
     * The single result card shown in the pager; it stays null until getItem or instantiateItem
     * sets it, which is why most handlers test it first.
     */
    public ResultAnalysisCardFragment testResultObjects;
    /**
     * Name of the preferences file opened in onCreateView with mode 0.
     */
    public static final String QuestionsPrefName = "TestResultQuestions";
    AlertDialog levelDialog;
    final String[] items = {"English", "Hindi"};

    public String testId;

    File path = null;

    public ArrayList<SectionWise_bean> arrayList;

    TextView previousButton, nextButton;
    private ImageView image_filter;

    private AnswerKeyViewModel answerKeyViewModel;

    private ArrayList<SectionWise_bean> sectionwisearrayList = new ArrayList<SectionWise_bean>();

    /**
     * Filter codes passed to popupQuesList and matched in setViewSelected; no constant uses 3.
     */
    public static final int UNATTEMPT = 0, CORRECT = 1, INCORRECT = 2, BOOKMARKED = 4, ALLQUESTIONS = 5;

    /**
     * Static filter code read by setViewSelected and by the preview button; it starts as
     * ALLQUESTIONS.
     */
    public static int currentViewType = ALLQUESTIONS;


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.sectionwise_summary, container, false);

        LinearLayout tabs = (LinearLayout) rootView.findViewById(R.id.tabs);
        tabs.setVisibility(View.GONE);

        RelativeLayout question_menu = (RelativeLayout) rootView.findViewById(R.id.relative_top);
        question_menu.setVisibility(View.VISIBLE);

        image_filter = (ImageView) rootView.findViewById(R.id.image_filter);
        markquestion = (CheckBox) rootView.findViewById(R.id.markquestion);
        tvQuestionCount = (TextView) rootView.findViewById(R.id.tvQuestionCount);


        // Picking an entry in this dialog only dismisses it; the chosen position is not read, and
        // the dialog is built but not shown here.
        AlertDialog.Builder builder;
        builder = new AlertDialog.Builder(getActivity());
        builder.setTitle(R.string.choose_language);
        builder.setSingleChoiceItems(items, -1, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int pos) {

                levelDialog.dismiss();
            }
        });
        levelDialog = builder.create();

        pager = (CustomViewPager) rootView.findViewById(R.id.pager);
        // The static language flags are cleared on every view creation so a Hindi choice from an
        // earlier card does not carry over.
        ResultAnalysisCardFragment.isTextinHindiSupported = false;
        ResultAnalysisCardFragment.isTextinHindi = false;
        answer_status = (ImageView) rootView.findViewById(R.id.answer_status);

        isCountDownStarted = false;

        tabsdropdown = (Spinner) rootView.findViewById(R.id.spinner1);
        language = (Spinner) rootView.findViewById(R.id.spinner2);
        path = CommonUtils.getResultFilePath(getActivity());

        mprePreferences = getActivity().getSharedPreferences(QuestionsPrefName, 0);


        arrayList = new ArrayList<>();

        // The test id comes from the host activity's intent under key testId and is handed to the
        // card in getItem.
        testId = getActivity().getIntent().getStringExtra("testId");

        rootView.findViewById(R.id.buttons).setVisibility(View.VISIBLE);

        // OnTouchListener on Tab DropDown
        tabsdropdown.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {

                // The selection listener is attached only on the first touch, so the selection a
                // Spinner reports when its adapter is first set does not reach the card; each
                // later touch replaces it with an identical listener.
                tabsdropdown.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                    @Override
                    public void onItemSelected(AdapterView<?> parent, View view,
                                               final int position, long id) {
                        String section = sectionwisearrayList.get(position).SectionId;

                        // A section id containing ## is split on #### and part 1 is used, e.g.
                        // X####Y gives Y; other ids pass through unchanged, and the card also gets
                        // the dropdown position.
                        setObserver(section.contains("##") ? sectionwisearrayList.get(position).SectionId.split("####")[1] : sectionwisearrayList.get(position).SectionId, position);

                    }

                    @Override
                    public void onNothingSelected(AdapterView<?> parent) {

                    }
                });
                // Returning false lets the Spinner still handle the touch and open its list.
                return false;
            }
        });


        image_filter.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The menu exists only after dismisscustomDialog has run; until then tapping the
                // filter icon does nothing.
                if(popupMenuDialog!=null)
                    popupMenuDialog.showPopup(image_filter, 1);


            }
        });

        markquestion.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // isPressed is true only for a user tap, so programmatic setChecked calls are not
                // forwarded to the card as bookmark changes.
                if (buttonView.isPressed())
                    testResultObjects.setMarkQuestion(isChecked);
            }
        });


        // Scoped to this fragment, so the same view model instance is returned across
        // configuration changes.
        answerKeyViewModel = ViewModelProviders.of(this).get(AnswerKeyViewModel.class);
        // Type codes posted by the view model: 1 builds the dropdown and pager, 20 shows the
        // progress dialog, 21 hides it; other codes and null data are ignored.
        Observer<AnswerKeyViewModel.AnswerKeyData> answerKeyDataObserver = data -> {
            if (data != null) {
                if (data.type == 1) {

                    setData();

                } else if (data.type == 20) {
                    showProgressDialog(true);
                } else if (data.type == 21) {
                    hideProgressDialog();
                }

            }
        };

        // The view lifecycle owner is used, so this observer lives as long as this fragment's view.
        answerKeyViewModel.getAnswerKeyModel().observe(getViewLifecycleOwner(), answerKeyDataObserver);

        previousButton = rootView.findViewById(R.id.btnPrev);
        nextButton = rootView.findViewById(R.id.btnNext);

        previousButton.setEnabled(false);
        nextButton.setEnabled(false);

        // Both buttons start disabled; each click is forwarded only when the card exists, with
        // true meaning previous and false meaning next.
        previousButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (testResultObjects != null)
                    testResultObjects.onClickNextPrevButton(true);
            }
        });
        nextButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (testResultObjects != null)
                    testResultObjects.onClickNextPrevButton(false);
            }
        });

        TextView tvPreview = rootView.findViewById(R.id.btn_priview);
        tvPreview.setBackground(getActivity().getResources().getDrawable(R.drawable.preview_button_bg));
        tvPreview.setTextColor(getActivity().getResources().getColor(R.color.login_edit_text));
        // Preview opens the card's question list with the current filter and passes true, where
        // the filter menu passes false.
        tvPreview.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (testResultObjects != null) {
                    testResultObjects.popupQuesList(currentViewType, true);
                }
            }
        });

        return rootView;
    }

    private CustomPopupMenuDialog popupMenuDialog;

    /**
     * builds the custom popup menu
     */
    public void dismisscustomDialog() {
        // When Hindi is supported, a Language entry with no icon (-1) is put first, giving six
        // labels and six icons; otherwise there are five of each. The labels and icons are
        // parallel arrays and must keep the same order and length. The menu is as wide as the
        // display, and requireNonNull throws if the fragment is detached.
        if (ResultAnalysisCardFragment.isTextinHindiSupported) {
            popupMenuDialog = new CustomPopupMenuDialog(getActivity(), Objects.requireNonNull(getActivity()).getWindowManager().getDefaultDisplay().getWidth(), new String[]{getString(R.string.language), getString(R.string.all_questions), getString(R.string.correct_question),
                    getString(R.string.in_correct_questions), getString(R.string.unattempted_question), getString(R.string.bookmarked_questions)}, new int[]{-1, R.drawable.question, R.drawable.correct_ques, R.drawable.incorrect_ques, R.drawable.unmark, R.drawable.bookmark_ques}, this);
        } else {
            popupMenuDialog = new CustomPopupMenuDialog(getActivity(), Objects.requireNonNull(getActivity()).getWindowManager().getDefaultDisplay().getWidth(), new String[]{getString(R.string.all_questions), getString(R.string.correct_question),
                    getString(R.string.in_correct_questions), getString(R.string.unattempted_question), getString(R.string.bookmarked_questions)}, new int[]{R.drawable.question, R.drawable.correct_ques, R.drawable.incorrect_ques, R.drawable.unmark, R.drawable.bookmark_ques}, this);
        }


    }

    public void showcustomDialog() {
    }


    @Override
    public void onDestroy() {
        // Cleared here because the flag is static and would otherwise stay true for the next
        // instance.
        isCountDownStarted = false;

        super.onDestroy();
    }

    /**
     * Passes a section id and position to the card, so testResultObjects must already be set.
     */
    private void setObserver(String getSectionId, int position) {
        testResultObjects.setResultObserver(getSectionId, position);
    }

    /**
     * Runs on a type 1 post from the view model. The adapter is built from languageList, so
     * SetSectionList must have run first; any exception is printed and swallowed, leaving the
     * dropdown and pager unset.
     */
    private void setData() {
        try {
            ArrayAdapter adapter = new ArrayAdapter(getActivity(), android.R.layout.simple_spinner_item, languageList);
            adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
            if (tabsdropdown != null)
                tabsdropdown.setAdapter(adapter);

            MyPagerAdapter pagerAdapter = new MyPagerAdapter(getChildFragmentManager());
            pager.setAdapter(pagerAdapter);
            // The offscreen limit is set to the section count, while getCount keeps the pager at
            // one page.
            pager.setOffscreenPageLimit(sectionwisearrayList.size());

        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    @Override
    public void onSelected(String item) {
        // The tapped label picks the branch, compared case-insensitively against fixed English
        // text. Language opens a two-button dialog; every other branch sets the card's header text
        // and opens its question list for one filter. Those branches act only when the card
        // exists, isCountDownStarted is true and the card reports isLoaded.
        if (item.equalsIgnoreCase("Language")) {
            Dialog mPopUpDialog = new Dialog(getActivity());
            mPopUpDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            mPopUpDialog.setContentView(R.layout.language_filter_radio);
            final RadioButton englishRadioButton = (RadioButton) mPopUpDialog.findViewById(R.id.english_radio_button);
            final RadioButton hindiRadioButton = (RadioButton) mPopUpDialog.findViewById(R.id.hindi_radio_button);
            // The current language is checked before the listeners are attached, so this first
            // check does not start a switch.
            if (ResultAnalysisCardFragment.isTextinHindi) {
                hindiRadioButton.setChecked(true);
            } else {
                englishRadioButton.setChecked(true);
            }

            englishRadioButton.setOnCheckedChangeListener(new RadioButton.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                    englishRadioButton.setSelected(true);

                    // Switching needs the card, the language spinner, Hindi support, the started
                    // flag and a loaded card; the dialog is dismissed whether or not the switch
                    // happened.
                    if (testResultObjects != null && language != null && ResultAnalysisCardFragment.isTextinHindiSupported && isCountDownStarted && testResultObjects.isLoaded) {
                        ResultAnalysisCardFragment.isTextinHindi = false;
                        testResultObjects.setHindiText();
                    }
                    mPopUpDialog.dismiss();
                }
            });
            hindiRadioButton.setOnCheckedChangeListener(new RadioButton.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                    hindiRadioButton.setSelected(true);

                    // Same guards as the English button, but the flag is set to true before the
                    // card redraws its text.
                    if (testResultObjects != null && language != null && ResultAnalysisCardFragment.isTextinHindiSupported && isCountDownStarted && testResultObjects.isLoaded) {
                        ResultAnalysisCardFragment.isTextinHindi = true;
                        testResultObjects.setHindiText();
                    }
                    mPopUpDialog.dismiss();
                }
            });


            // The dialog spans the full display width with content height, and its gravity is set
            // on the window attributes object before it is shown.
            mPopUpDialog.getWindow().setLayout(getActivity().getWindowManager().getDefaultDisplay().getWidth(), WindowManager.LayoutParams.WRAP_CONTENT);

            WindowManager.LayoutParams param;
            param = mPopUpDialog.getWindow().getAttributes();
            param.gravity = Gravity.CENTER;
            mPopUpDialog.show();

        } else if (item.equalsIgnoreCase("All Questions")) {
            if (testResultObjects != null && isCountDownStarted && testResultObjects.isLoaded) {
                testResultObjects.selectedTypeHeader = "All Questions";
                testResultObjects.popupQuesList(ALLQUESTIONS, false);
            }

        } else if (item.equalsIgnoreCase("Bookmarked Questions")) {
            if (testResultObjects != null && isCountDownStarted && testResultObjects.isLoaded) {
                testResultObjects.selectedTypeHeader = "Bookmarked Questions";
                testResultObjects.popupQuesList(BOOKMARKED, false);
            }

        } else if (item.equalsIgnoreCase("Correct")) {
            if (testResultObjects != null && isCountDownStarted && testResultObjects.isLoaded) {
                testResultObjects.selectedTypeHeader = "Correct";
                testResultObjects.popupQuesList(CORRECT, false);
            }

        } else if (item.equalsIgnoreCase("UnAttempted")) {
            if (testResultObjects != null && isCountDownStarted && testResultObjects.isLoaded) {
                // The header differs from the matched label here: UnAttempted shows Unattempted
                // Questions, and InCorrect below shows Incorrect Questions.
                testResultObjects.selectedTypeHeader = "Unattempted Questions";
                testResultObjects.popupQuesList(UNATTEMPT, false);
            }
        } else if (item.equalsIgnoreCase("InCorrect")) {
            if (testResultObjects != null && isCountDownStarted && testResultObjects.isLoaded) {
                testResultObjects.selectedTypeHeader = "Incorrect Questions";
                testResultObjects.popupQuesList(INCORRECT, false);
            }
        }
    }


    /**
     * Does no background work; everything happens in onPostExecute on the main thread. The list
     * passed in is kept in a field that shadows the outer arrayList, and its items replace any
     * earlier contents of sectionwisearrayList.
     */
    public class SetSectionList extends AsyncTask<Void, Void, Void> {
        ArrayList<SectionWise_bean> arrayList;
        String testIdnew;

        SetSectionList(ArrayList<SectionWise_bean> list, String testIdnew) {
            arrayList = list;
            this.testIdnew = testIdnew;
        }

        @Override
        protected Void doInBackground(Void... voids) {
            return null;
        }

        @Override
        protected void onPostExecute(Void aVoid) {
            super.onPostExecute(aVoid);

            if (sectionwisearrayList != null) {
                sectionwisearrayList.clear();
                sectionwisearrayList.addAll(arrayList);

                // One label per section: its Name, or Section N counted from 1 when the name is
                // null or blank, e.g. a third unnamed section becomes Section 3.
                languageList = new String[sectionwisearrayList.size()];

                for (int i = 0; i < sectionwisearrayList.size(); i++) {
                    languageList[i] = sectionwisearrayList.get(i).Name;

                    if (languageList[i] == null || languageList[i].trim().equalsIgnoreCase(""))
                        languageList[i] = "Section " + (i + 1);
                }

                // Images are requested only when at least one section exists and the view model is
                // set; the id is trimmed first.
                if (sectionwisearrayList.size() > 0 && answerKeyViewModel != null)
                    answerKeyViewModel.getSectionImages(testIdnew.trim(), sectionwisearrayList);
            }
        }
    }

    /**
     * MyPagerAdapter for PagerAdapter
     */
    public class MyPagerAdapter extends FragmentStatePagerAdapter {
        private MyPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public int getCount() {
            // One page only; sections are switched on the same card through setResultObserver, not
            // by paging.
            return 1;
        }

        @Override
        public CharSequence getPageTitle(int position) {
            // Reads the section list at the page position, so it needs at least one section.
            return sectionwisearrayList.get(position).Name;
        }

        // pages are kept; nothing is destroyed
        @Override
        public void destroyItem(ViewGroup container, int position,
                                Object object) {
        }

        /**
         * The View-based overload is also empty, so neither destroy path removes the card.
         */
        @Override
        public void destroyItem(View arg0, int arg1, Object arg2) {
        }

        @Override
        public Fragment getItem(int i) {


            // The card is created once, and later calls return the same instance; a ##-containing
            // id is reduced to part 1, as in the dropdown.
            if (testResultObjects == null) {
                try {

                    if (sectionwisearrayList.get(i).SectionId.contains("##"))
                        testResultObjects = ResultAnalysisCardFragment.newInstance(sectionwisearrayList.get(i).SectionId.split("####")[1], i, testId);
                    else
                        testResultObjects = ResultAnalysisCardFragment.newInstance(sectionwisearrayList.get(i).SectionId, i, testId);


                    // After 500 ms the card is told to load section i at position 0; if creation
                    // throws, the exception is printed and whatever testResultObjects holds,
                    // possibly null, is returned.
                    new Handler().postDelayed(() ->
                            setObserver(sectionwisearrayList.get(i).SectionId.contains("##") ? sectionwisearrayList.get(i).SectionId.split("####")[1] : sectionwisearrayList.get(i).SectionId, 0), 500);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            return testResultObjects;

        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            // A restored page is not made by getItem, so the field is given the page in use.
            testResultObjects = (ResultAnalysisCardFragment) super.instantiateItem(container, position);
            return testResultObjects;
        }
    }

    public void setViewSelected() {
        // Shows the filter icon that matches currentViewType; a value with no case leaves the icon
        // as it is. The view must already be built, since image_filter is set in onCreateView.
        switch (currentViewType) {
            case ALLQUESTIONS:
                image_filter.setImageResource(R.drawable.filter_question);
                break;
            case BOOKMARKED:
                image_filter.setImageResource(R.drawable.bookmark_menu);
                break;
            case CORRECT:
                image_filter.setImageResource(R.drawable.correct_menu);
                break;
            case INCORRECT:
                image_filter.setImageResource(R.drawable.incorrect_menu);
                break;
            case UNATTEMPT:
                image_filter.setImageResource(R.drawable.unmark_menu);
                break;
        }
    }

}
