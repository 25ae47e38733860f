/*
 * Shows a subjective test result in a three-page pager (an analysis page and two image previews),
 * with a section spinner and a max-marks line above it. A view model keyed by the activity's
 * testId pushes typed updates through one observer. That observer routes each update to the
 * progress dialog, the spinner, the max-marks text or the child pages. The pager adapter keeps
 * references to the three child fragments so results can be forwarded to them, and an update that
 * arrives before a child exists is not delivered to it. Choosing a section in the spinner, or this
 * fragment becoming visible, starts a view model task.
 */
package com.result.Activity;

import android.graphics.Color;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProviders;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.result.Bean.SectionWise_bean;
import com.result.Bean.SubjectiveResultBean;
import com.result.Bean.SubjectiveTestBean;
import com.result.ViewModel.SubjectivePaperViewModel;
import com.tech.imageLoder.ImageLoadedComplete;
import com.tech.vvacademy.R;
import com.zalvitec.Activity.ParentFragment;

import java.util.ArrayList;

public class SubjectiveResultMainFragment extends ParentFragment implements ImageLoadedComplete {

    public TabLayout tabs;
    private TextView maxMarksTextView;
    String testId;
    private SubjectivePaperViewModel subjectivePaperViewModel;
    /**
     * Set by the pager adapter when it creates or re-attaches each page and null until then, so
     * every forward to these checks for null first.
     */
    private SubjectiveResultChildFragment subjectiveResultChildFragment;
    private OriginalPreviewFragment originalPreviewFragment;
    private CheckedPreviewFragment checkedPreviewFragment;
    /**
     * Kept in the same order as the spinner entries, so a selected spinner position indexes it
     * directly to find the section to load.
     */
    public ArrayList<SectionWise_bean> sectionWise_beans;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View convertView = inflater.inflate(R.layout.aa_subjective_fragment, container,
                false);
        tabs = (TabLayout) convertView.findViewById(R.id.tabs);
        maxMarksTextView = convertView.findViewById(R.id.max_marks);
        // Read from the host activity's intent; it keys the live data observed below, and a
        // missing extra leaves it null.
        testId = getActivity().getIntent().getStringExtra("testId");

        ViewPager pager = (ViewPager) convertView.findViewById(R.id.test_pager);
        Spinner sectionSpinner = convertView.findViewById(R.id.section_spinner);
        // A limit of 3 covers all three pages, so none is destroyed while swiping and the stored
        // child references stay the live instances.
        pager.setOffscreenPageLimit(3);
        tabs.setTabGravity(TabLayout.GRAVITY_FILL);
        tabs.setSelectedTabIndicatorColor(getResources().getColor(R.color.headercolor));
        tabs.setTabTextColors(getResources().getColor(R.color.tab_text_color),
                getResources().getColor(R.color.headercolor));

        // The child fragment manager makes the pages belong to this fragment rather than to the
        // activity.
        PagerAdapter adapter = new PagerAdapter(getChildFragmentManager());
        pager.setAdapter(adapter);
        tabs.setupWithViewPager(pager);

        subjectivePaperViewModel = ViewModelProviders.of(this).get(SubjectivePaperViewModel.class);
        Observer<SubjectivePaperViewModel.SubjectivePaperViewData> dataObserver = new Observer<SubjectivePaperViewModel.SubjectivePaperViewData>() {
            @Override
            public void onChanged(@Nullable SubjectivePaperViewModel.SubjectivePaperViewData subjectivePaperViewData) {
                if (subjectivePaperViewData != null) {
                    // Type codes: 20 and 21 open and close the progress dialog, 1 carries
                    // questions, 2 the section list and 3 the test header data; any other code is
                    // ignored.
                    if (subjectivePaperViewData.type == 20) {
                        showProgressDialog(true);
                    } else if (subjectivePaperViewData.type == 21) {
                        hideProgressDialog();
                    } else if (subjectivePaperViewData.type == 1) {
                        setQuestions(subjectivePaperViewData.questions, subjectivePaperViewData.isImagesToBeShown);
                    } else if (subjectivePaperViewData.type == 2) {
                        // A fresh copy replaces any earlier list, so spinner positions always line
                        // up with the beans of the latest section update.
                        sectionWise_beans = new ArrayList<>();
                        sectionWise_beans.addAll(subjectivePaperViewData.sectionWise_beans);
                        String[] list = new String[subjectivePaperViewData.sectionWise_beans.size()];
                        for (int i = 0; i < subjectivePaperViewData.sectionWise_beans.size(); i++) {
                            list[i] = subjectivePaperViewData.sectionWise_beans.get(i).Name;
                            // Blank or missing names get a label built from the position, e.g. the
                            // third section with an empty name shows as Section 3.
                            if (list[i] == null || list[i].trim().equalsIgnoreCase(""))
                                list[i] = "Section " + (i + 1);
                        }

                        ArrayAdapter<String> dataAdapter = new ArrayAdapter<String>(getActivity(),
                                android.R.layout.simple_spinner_item, list);
                        dataAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
                        sectionSpinner.setAdapter(dataAdapter);

                    } else if (subjectivePaperViewData.type == 3) {
                        setResultTestData(subjectivePaperViewData.subjectiveTestBean);
                    }
                }
            }
        };

        // The item-selected listener is attached only once the spinner is touched, so the
        // selection the spinner reports after its adapter is set, before any touch, loads nothing.
        // Each touch installs a fresh listener, and returning false lets the spinner handle the
        // touch as usual.
        sectionSpinner.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent motionEvent) {
                sectionSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                    @Override
                    public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                        if (subjectivePaperViewModel != null) {
                            // A SectionId containing "##" is split on "####" and the part after it
                            // is sent, e.g. "12####34" sends "34"; any other id is sent whole.
                            subjectivePaperViewModel.new getResultQuestions(
                                    sectionWise_beans.get(i).SectionId.contains("##") ? sectionWise_beans.get(i).SectionId.split("####")[1] : sectionWise_beans.get(i).SectionId
                                    , false
                            ).execute();
                        }
                    }

                    @Override
                    public void onNothingSelected(AdapterView<?> adapterView) {

                    }
                });
                return false;
            }
        });

        // Tied to the view's lifecycle, so updates stop once the view is destroyed and a recreated
        // view gets its own observation.
        subjectivePaperViewModel.getSubjectivePaperLiveData(testId)
                .observe(getViewLifecycleOwner(), dataObserver);

        return convertView;
    }

    /**
     * Forwards the test data to the analysis page if it exists, then writes the "Max Marks : "
     * label in dark text followed by the maximum marks in blue, e.g. 100 gives Max Marks : 100
     * with only the number coloured.
     */
    private void setResultTestData(SubjectiveTestBean testBean) {
        if (subjectiveResultChildFragment != null) {
            subjectiveResultChildFragment.setResultTestData(testBean);
        }

        Spannable wordToSpan = new SpannableString("Max Marks : ");
        wordToSpan.setSpan(new ForegroundColorSpan(Color.parseColor("#182327")), 0, wordToSpan.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        maxMarksTextView.setText(wordToSpan);

        // setText above replaces any earlier text and append adds the number after it, so calling
        // this again does not stack labels.
        wordToSpan = new SpannableString("" + testBean.getMaximumMarks());
        wordToSpan.setSpan(new ForegroundColorSpan(Color.parseColor("#0263AD")), 0, wordToSpan.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        maxMarksTextView.append(wordToSpan);
    }

    /**
     * Questions go to the analysis page; images, when requested, are taken only from the first
     * question bean's file paths. A FileID of 1 marks an original answer image and any other id a
     * checked one, so paths with FileIDs 1, 2, 1 give two originals and one checked.
     */
    private void setQuestions(ArrayList<SubjectiveResultBean> subjectiveResultBeans, boolean isImagesToBeShown) {
        if (subjectiveResultChildFragment != null) {
            subjectiveResultChildFragment.setQuestions(subjectiveResultBeans);
        }

        if (isImagesToBeShown) {
            ArrayList<String> originalImagesList = new ArrayList<>();
            ArrayList<String> checkedImagesList = new ArrayList<>();

            for (int j = 0; j < subjectiveResultBeans.get(0).filePathBeans.size(); j++) {

                if (subjectiveResultBeans.get(0).filePathBeans.get(j).getFileID() == 1) {
                    originalImagesList.add(subjectiveResultBeans.get(0).filePathBeans.get(j).getFilePath());
                } else {
                    checkedImagesList.add(subjectiveResultBeans.get(0).filePathBeans.get(j).getFilePath());
                }
            }

            if (originalPreviewFragment != null) {
                originalPreviewFragment.setImagePreview(originalImagesList);
            }

            if (checkedPreviewFragment != null) {
                checkedPreviewFragment.setImagePreview(checkedImagesList);
            }
        }
    }

    /**
     * Builds the pages by position: 0 analysis, 1 original images, 2 checked images, with tab
     * titles taken from TITLES in the same order.
     */
    class PagerAdapter extends FragmentStatePagerAdapter {
        String TITLES[] = {"Analysis", "Original", "Checked"};

        PagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public int getCount() {
            return TITLES.length;
        }

        @Override
        public Fragment getItem(int position) {
            // Positions outside 0 to 2 would return null, but getCount limits the pager to the
            // three handled positions.
            Fragment fragment = null;
            switch (position) {
                case 0:
                    subjectiveResultChildFragment = new SubjectiveResultChildFragment();
                    fragment = subjectiveResultChildFragment;
                    break;
                case 1:
                    originalPreviewFragment = new OriginalPreviewFragment();
                    fragment = originalPreviewFragment;
                    break;
                case 2:
                    checkedPreviewFragment = new CheckedPreviewFragment();
                    fragment = checkedPreviewFragment;
                    break;
            }

            return fragment;
        }

        /**
         * The fragment manager may hand back an existing fragment without calling getItem, such as
         * after a restore, so the stored references are refreshed from the fragment actually
         * shown.
         */
        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            Fragment fragment = (Fragment) super.instantiateItem(container, position);
            if (position == 0) subjectiveResultChildFragment = (SubjectiveResultChildFragment) fragment;
            else if (position == 1) originalPreviewFragment = (OriginalPreviewFragment) fragment;
            else if (position == 2) checkedPreviewFragment = (CheckedPreviewFragment) fragment;
            return fragment;
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return TITLES[position];
        }
    }


    /**
     * Starts the section loading task only when shown to the user and only after onCreateView has
     * created the view model; a hint that arrives before the view exists does nothing.
     */
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (isVisibleToUser) {
            if (subjectivePaperViewModel != null) {
                subjectivePaperViewModel.new getSection().execute();
            }
        }
    }

    @Override
    public void loadedComplete(String imagePath) {

    }
}
