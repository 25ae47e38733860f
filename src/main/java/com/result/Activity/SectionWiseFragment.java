/*
 * Shows per-section test results as three swipeable graph pages (question count, score, peer
 * indices), with a heading and left and right arrows. When the view is created it reads the test
 * id from the host activity's intent and the student id from the default shared preferences. It
 * then attaches an observer to SectionWiseViewModel and starts that model's local load. A type-1
 * update stores the section list, hands it to a WebView_URL host when there is one, and installs
 * MyPagerAdapter; types 20 and 21 show and hide the progress dialog. Page changes from a swipe or
 * an arrow go through onPageChangeListener into setDefaultSelection, which keeps the heading in
 * step.
 */
package com.result.Activity;

import android.content.SharedPreferences;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProviders;
import androidx.viewpager.widget.ViewPager;

import com.result.Bean.SectionWise_bean;
import com.result.ViewModel.SectionWiseViewModel;
import com.result.util.CustomViewPager_Graph;
import com.tech.vvacademy.R;
import com.zalvitec.Activity.ParentFragment;
import com.zalvitec.util.CustomViewPager;

import java.util.ArrayList;

public class SectionWiseFragment extends ParentFragment {
    ImageView arrow_left,arrow_right;
    TextView head2;
    /**
     * Cached page fragments. MyPagerAdapter.getItem fills each one lazily and returns it again on
     * every later request for the same page.
     */
    public Fragment questCount,score,peerIndices;
    public CustomViewPager_Graph pager;
    public ArrayList<SectionWise_bean> arrayList = new ArrayList<>();

    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.sectionwise_summary,container,false);
        pager = (CustomViewPager_Graph) view.findViewById(R.id.pager1);
        pager.setVisibility(View.VISIBLE);
        head2 = (TextView) view.findViewById(R.id.head2);
        arrow_left = (ImageView) view.findViewById(R.id.arrow_left);
        arrow_right = (ImageView) view.findViewById(R.id.arrow_right);
        RelativeLayout relativeTop= (RelativeLayout)view.findViewById(R.id.relative_top);
        // The layout also holds a top bar and a second pager; this screen hides both and uses only
        // pager1.
        relativeTop.setVisibility(View.GONE);
        CustomViewPager viewPager= (CustomViewPager)view.findViewById(R.id.pager);
        viewPager.setVisibility(View.GONE);
        SharedPreferences preferences= PreferenceManager.getDefaultSharedPreferences(getActivity());
        String testId = getActivity().getIntent().getStringExtra("testId");
        // studentId is null when the preference was never stored, and testId is null when the
        // extra is absent; both are passed on to the load without a check.
        String studentId = preferences.getString("studentId",null);

        arrow_left.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Steps one page back, so page 2 goes to 1 and page 1 goes to 0; on page 0 the
                // click does nothing.
                if (pager.getCurrentItem() == 1){
                    pager.setCurrentItem(0);
                }else if (pager.getCurrentItem() == 2){
                    pager.setCurrentItem(1);
                }
            }
        });

        arrow_right.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Mirrors the left arrow within the fixed three pages: 0 goes to 1, 1 goes to 2,
                // and page 2 ignores the click.
                if (pager.getCurrentItem() == 0){
                    pager.setCurrentItem(1);
                }else if (pager.getCurrentItem() == 1){
                    pager.setCurrentItem(2);
                }
            }
        });

        SectionWiseViewModel viewModel = ViewModelProviders.of(this).get(SectionWiseViewModel.class);
        Observer<SectionWiseViewModel.SectionWiseData> modelObserver = new Observer<SectionWiseViewModel.SectionWiseData>() {
            @Override
            public void onChanged(SectionWiseViewModel.SectionWiseData sectionWiseData) {
                // Type 1 carries loaded data, and types 20 and 21 open and close the progress
                // dialog; a null value and any other type are ignored.
                if(sectionWiseData != null){
                    if (sectionWiseData.type == 1) {
                        RefreshData(sectionWiseData);
                    }else if (sectionWiseData.type == 20) {
                        showProgressDialog(true);
                    }else if (sectionWiseData.type == 21) {
                        hideProgressDialog();
                    }
                }
            }
        };
        // Because the fragment's view is the lifecycle owner, updates are delivered only while it
        // is active, and the observer goes with the view.
        viewModel.getSectionWiseModel().observe(getViewLifecycleOwner(),modelObserver);
        // getLocalSectionWiseData is an inner class bound to this viewModel instance; the load
        // starts only after the observer above is attached.
        SectionWiseViewModel.getLocalSectionWiseData dataModel = viewModel.new getLocalSectionWiseData(testId,studentId);
        dataModel.execute();
        return view;
    }

    /**
     * Maps a page index to the heading text; an index other than 0, 1 or 2 leaves the heading as
     * it was.
     */
    public void setDefaultSelection(int position) {
        if (position == 0) {
            head2.setText("QUESTION COUNT");
        } else if (position == 1) {
            head2.setText("SCORE");
        }else if (position == 2) {
            head2.setText("PEER INDICES");
        }
    }

    /**
     * Stores the list in arrayList before building the pager, so arrayList reflects the last
     * update even when setData skips an empty list.
     */
    private void RefreshData(SectionWiseViewModel.SectionWiseData sectionWiseData){
        arrayList = sectionWiseData.sectionWiseBeans;
        setData(sectionWiseData.sectionWiseBeans);
    }

    private void setData(ArrayList<SectionWise_bean> sectionWiseBeans) {
        // A null or empty list leaves the pager without an adapter and the heading unchanged.
        if (sectionWiseBeans != null && sectionWiseBeans.size() > 0) {
            if (getActivity() instanceof WebView_URL) {
                ((WebView_URL) getActivity()).setsectionList(sectionWiseBeans);
            }

            MyPagerAdapter pagerAdapter = new MyPagerAdapter(getChildFragmentManager(), sectionWiseBeans);
            pager.setAdapter(pagerAdapter);
            // The listener is attached after the adapter and so is not called for the first page;
            // setDefaultSelection(0) sets that page's heading directly.
            pager.setOnPageChangeListener(onPageChangeListener);
            setDefaultSelection(0);
        }
    }

    ViewPager.OnPageChangeListener onPageChangeListener = new ViewPager.OnPageChangeListener() {
        @Override
        public void onPageScrolled(int i, float v, int i1) {

        }

        @Override
        public void onPageSelected(int i) {

            setDefaultSelection(i);
        }

        @Override
        public void onPageScrollStateChanged(int i) {

        }
    };

    /**
     * Supplies three fixed pages; the page count comes from TITLES, not from the size of the
     * section list.
     */
    public  class MyPagerAdapter extends FragmentStatePagerAdapter {
        ArrayList<SectionWise_bean> arrayValue = new ArrayList<>();
        private final String[] TITLES = {"Question Count", "Score", "Peer Indices"};

        private MyPagerAdapter(FragmentManager fm, ArrayList<SectionWise_bean> sectionWiseBeans) {
            super(fm);
            arrayValue = sectionWiseBeans;
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return TITLES[position];
        }

        @Override
        public int getCount() {
            return TITLES.length;
        }

        @Override
        public Fragment getItem(int position) {
            // Each page is a SectionQuesCountSubFragment whose arguments hold its index under
            // "position". The instance is kept in the outer field, so later calls return it rather
            // than a new one. Any position other than 0, 1 or 2 yields null.
            if (position == 0){
                if (questCount == null){
                    questCount =new SectionQuesCountSubFragment();
                    Bundle bundle = new Bundle();
                    bundle.putInt("position",position);
                    questCount.setArguments(bundle);
                }
                return questCount;
            }
            else if (position == 1){
                if (score == null) {
                    score = new SectionQuesCountSubFragment();
                    Bundle bundle = new Bundle();
                    bundle.putInt("position", position);
                    score.setArguments(bundle);
                }
                return score;
            }else if(position == 2){
                if (peerIndices == null){
                    peerIndices = new SectionQuesCountSubFragment();
                    Bundle bundle = new Bundle();
                    bundle.putInt("position", position);
                    peerIndices.setArguments(bundle);
                }
                return peerIndices;
            }
            return null;
        }
    }
}
