/*
 * Builds a home dashboard from cards: shortcut buttons, a question-of-the-day pager, study
 * material, videos, tests, results, notifications, forum and ask-me. Each card's init method finds
 * its views inside an included layout, observes LiveData on a shared DashboardViewModel, and
 * usually starts the load itself. Taps either switch the host activity to a module with
 * displayView or start a content activity. Live-event taps go through checkCurrentDateTime and one
 * shared observer, using the fields dialog and recentvideoAssigneds. Video taps go through a
 * watch-time request whose answer comes back to observeVideoLimits through videolist_bean and
 * clickPosition. As UpdateTimeOnServerListener, the fragment forwards watch-time updates to the
 * server helper.
 */
package com.dashboard.Activity;

import android.app.ProgressDialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.base.activity.BaseNavigationDrawerActivity;
import com.videoplayer.activity.Sample;
import com.videoplayer.handlers.UpdateTimeOnServerListener;
import com.videoplayer.model.DataModel;
import com.videoplayer.model.VideoLimitModel;
import com.liveclasses.EventplayerActivity;
import com.dashboard.Adapter.DashBoardTestListAdapter;
import com.dashboard.Adapter.DashNotificationAdapter;
import com.dashboard.Adapter.DashQodPagerAdapter;
import com.dashboard.Adapter.DashboardResultAdapter;
import com.dashboard.Adapter.DashboardStudyContentAdapter;
import com.dashboard.Adapter.DashboardVideoListAdapter;
import com.dashboard.Util.MyPackageConstants;
import com.dashboard.viewmodel.DashboardViewModel;
import com.dashboard.viewmodel.RecentlyStudyMaterialAssigned;
import com.studymaterial.Activity.BookletChaptercontent;
import com.studymaterial.Activity.BookletFileContentActivity;
import com.studymaterial.Activity.NewYoutubeplayerActivity;
import com.studymaterial.Activity.VimeoActivity;
import com.studymaterial.Activity.WebViewHtmlContentActivity;
import com.tech.internetconnection.Connection;
import com.tech.restapi.RestApiController;
import com.tech.vvacademy.R;
import com.testcenter.Activity.TestInstruction_Activity;
import com.testcenter.Bean.TestAdapterDataModel;
import com.videolimit.VideoLimitContentTimeApiCall;
import com.zalvitec.Activity.MainApplication;
import com.zalvitec.Activity.ParentFragment;
import com.zalvitec.prefrence.DatabaseManager;
import com.zalvitec.prefrence.SessionManager;
import com.zalvitec.tabsliding.PagerSlidingTabStrip;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Locale;

/**
 * Fragment typed on DashboardViewModel through ParentFragment; viewModel is assigned in
 * onCreateView before any card uses it.
 */
public class Dashboard extends ParentFragment<DashboardViewModel> implements UpdateTimeOnServerListener {
    /**
     * Shared by the six home buttons, this listener maps the clicked view id to a module type. It
     * does nothing when the host is not a BottomNavigationActivity, or when the id matches none of
     * the six.
     */
    View.OnClickListener onClickHomeDashboard = view -> {
        if (getActivity() instanceof BottomNavigationActivity) {
            BottomNavigationActivity baseNavigationDrawerActivity = (BottomNavigationActivity) getActivity();
            if (view.getId() == R.id.dashboard_qod_button) {
                baseNavigationDrawerActivity.displayView(MyPackageConstants.ModuleType.QUESTION_OF_THE_DAY);

            } else if (view.getId() == R.id.dashboard_test_center) {
                baseNavigationDrawerActivity.displayView(MyPackageConstants.ModuleType.TEST_CENTER);

            } else if (view.getId() == R.id.dashboard_study_material) {
                baseNavigationDrawerActivity.displayView(MyPackageConstants.ModuleType.STUDY_MATERIAL);

            } else if (view.getId() == R.id.dashboard_buypackage_button) {

                baseNavigationDrawerActivity.displayView(MyPackageConstants.ModuleType.BUYPACKAGE);
            } else if (view.getId() == R.id.dashboard_videos) {
                baseNavigationDrawerActivity.displayView(MyPackageConstants.ModuleType.VIDEO);

            } else if (view.getId() == R.id.dashboard_notification) {
                baseNavigationDrawerActivity.displayView(MyPackageConstants.ModuleType.NOTIFICATION);

            }

        }
    };
    /**
     * Static, so one value is shared by every instance of this fragment. onResume reads it and
     * then clears it.
     */
    public static boolean refreshDashboardTest;
    /**
     * Progress dialog for the live-event status check. The isReadyforliveforstudy observer
     * dismisses it once the answer arrives.
     */
    ProgressDialog dialog;
    /**
     * Item whose live-event status is being checked. A tap sets it, and the observer reads it and
     * then sets it to null. While it is null, status answers are ignored.
     */
    RecentlyStudyMaterialAssigned recentvideoAssigneds;


    /**
     * Set by setVideoLimitContentApiCall during onCreateView and null before that, which is why
     * updateTimeOnServer checks it.
     */
    private VideoLimitContentTimeApiCall videoLimitContentTimeApiCall;
    /**
     * Kept so the adapter it replaces, and the last one on onDestroyView, can be stopped.
     */
    private DashBoardTestListAdapter dashBoardTestListAdapter;
    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // attachToRoot is false because the fragment framework adds the returned view to the
        // container itself.
        View view = inflater.inflate(R.layout.card_dash_board, container, false);
        // Must run before every init call below, since each one observes or calls viewModel.
        // Scoping it to this fragment keeps it across view recreation.
        viewModel = ViewModelProviders.of(this).get(DashboardViewModel.class);
        // Runs before the card inits so the helper and its observer exist before any video can be
        // tapped.
        setVideoLimitContentApiCall(new ArrayList<>());
        // Card order only decides the order of registration and loading. The result card relies on
        // the test card's load, and the video card on the study card's load.
        initHomeDashboardButton(view);
        initviewsQod(view);
        initviewsebooks(view);
        initviewVideoList(view);
        initviewseTestSummary(view);
        initviewResultList(view);
        initviewNotificationList(view);
        initviewForumAndAskme(view);

        return view;
    }


    @Override
    public void onResume() {
        super.onResume();
        // When the flag is set, the test summary is reloaded and the host switches to the test
        // center module. The cast assumes the host extends BaseNavigationDrawerActivity.
        if (refreshDashboardTest) {
            viewModel.getRecentTestSummary();
            ((BaseNavigationDrawerActivity) getActivity()).displayView(MyPackageConstants.ModuleType.TEST_CENTER);
        }
        // Cleared whether or not it was set, so one setting of the flag causes exactly one reload.
        refreshDashboardTest = false;
    }



    private void initHomeDashboardButton(View view) {
        // All six shortcut buttons live inside the home_layout include, so they are looked up
        // there.
        View layout = view.findViewById(R.id.home_layout);
        layout.findViewById(R.id.dashboard_buypackage_button).setOnClickListener(onClickHomeDashboard);
        layout.findViewById(R.id.dashboard_notification).setOnClickListener(onClickHomeDashboard);
        layout.findViewById(R.id.dashboard_qod_button).setOnClickListener(onClickHomeDashboard);
        layout.findViewById(R.id.dashboard_study_material).setOnClickListener(onClickHomeDashboard);
        layout.findViewById(R.id.dashboard_test_center).setOnClickListener(onClickHomeDashboard);
        layout.findViewById(R.id.dashboard_videos).setOnClickListener(onClickHomeDashboard);


    }




    private void initviewsQod(View view) {
        // A one-element array, so the lambdas below can swap in a new tab list while the variable
        // stays effectively final.
        final ArrayList[] tabcount = {new ArrayList<>()};
        View qod_view = view.findViewById(R.id.qod_layout);
        ProgressBar progressBar = qod_view.findViewById(R.id.progress_bar);
        PagerSlidingTabStrip tabs = (PagerSlidingTabStrip) qod_view.findViewById(R.id.tabs);
        ViewPager viewPager = (ViewPager) qod_view.findViewById(R.id.qod_pager);
        // A non-empty tab list becomes the stored list. A null or empty one hides the whole
        // question-of-the-day card and its progress bar.
        viewModel.getQODTabListLiveData().observe(getViewLifecycleOwner(), tabs_db_beans -> {
            if (tabs_db_beans != null && tabs_db_beans.size() > 0) {
                tabcount[0].clear();
                tabcount[0] = tabs_db_beans;

            } else {
                progressBar.setVisibility(View.GONE);
                qod_view.setVisibility(View.GONE);

            }
        });
        // Builds the pager from whatever tab list is stored when the questions arrive. It only
        // does this when at least one question came back; otherwise it just hides the progress
        // bar.
        viewModel.getQODListLiveData().observe(getViewLifecycleOwner(), qodQuestionDetailsModel -> {
            progressBar.setVisibility(View.GONE);
            if (qodQuestionDetailsModel != null && qodQuestionDetailsModel.size() > 0) {
                // The tab strip is hidden for fewer than two tabs. For example, one tab shows a
                // pager with no strip; three tabs show the strip.
                if (tabcount[0].size() < 2) {
                    tabs.setVisibility(View.GONE);
                }else {
                    tabs.setVisibility(View.VISIBLE);
                }
                viewPager.setAdapter(new DashQodPagerAdapter(getChildFragmentManager(), tabcount[0]));
                tabs.setViewPager(viewPager);
            }

        });
        Calendar cal;
        cal = Calendar.getInstance();
        // Pattern dd-MMM-yyyy in US English, the date key the question-of-the-day screens store and
        // read. GetLocalTabs receives this string as given.
        SimpleDateFormat dateformat = new SimpleDateFormat("dd-MMM-yyyy", Locale.US);
        dateformat.format(cal.getTime());
        String date = dateformat.format(cal.getTime());
        // Starts loading today's tabs. The observers above are registered first, so they receive
        // what this load produces.
        viewModel.new GetLocalTabs(date).execute();
    }








    /**
     * Both cards reuse the common card layout, with its txt_notest view acting as the action
     * button.
     */
    private void initviewForumAndAskme(View view) {
        View forum = view.findViewById(R.id.forum_layout);
        View askme = view.findViewById(R.id.askme_layout);
        TextView forum_button = forum.findViewById(R.id.txt_notest);

        ImageView forum_image = forum.findViewById(R.id.header_image);
        TextView forum_name = forum.findViewById(R.id.header_name);
        forum_image.setImageResource(R.drawable.ic_dashboard_dissussion_adda);
        forum_name.setText(R.string.forum_text);
        // The forum button switches the host to the FORUM module, keeping the layout's default
        // button text.
        forum_button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ((BaseNavigationDrawerActivity) getActivity()).displayView(MyPackageConstants.ModuleType.FORUM);
            }
        });






        TextView forumAnswer_button = askme.findViewById(R.id.txt_notest);
        ImageView askme_image = askme.findViewById(R.id.header_image);
        TextView askme_name = askme.findViewById(R.id.header_name);
        askme_image.setImageResource(R.drawable.ic_dashboard_ask_us);
        askme_name.setText(R.string.ask_me);
        // Only the ask-me button is relabelled. Unlike the forum button, it opens its own activity
        // instead of a host module.
        forumAnswer_button.setText(R.string.ask_query);
        forumAnswer_button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                startActivity(new Intent(getActivity(), AskMeActivity.class));

            }
        });



    }

    /**
     * Study material card. Its list comes from the same recent-study LiveData as the video card,
     * reading recentlyStudyMaterialAssigneds.
     */
    private void initviewsebooks(View view) {
        View ebooks = view.findViewById(R.id.ebooks_layout);
        RecyclerView recyclerView = ebooks.findViewById(R.id.lvDataList);
        ImageView header_Image = ebooks.findViewById(R.id.header_image);
        TextView header_name = ebooks.findViewById(R.id.header_name);
        TextView view_All = ebooks.findViewById(R.id.tv_view_all);
        view_All.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ((BaseNavigationDrawerActivity) getActivity()).displayView(MyPackageConstants.ModuleType.STUDY_MATERIAL);

            }
        });

        ProgressBar progressBar = ebooks.findViewById(R.id.progress_bar);
        header_name.setText(R.string.study_material);
        header_Image.setImageResource(R.drawable.ic_dashboard_study_material);
        // A new adapter and layout manager are built on every emission, replacing the previous
        // list.
        viewModel.getrecentStydyListLiveData().observe(getViewLifecycleOwner(), stydyAssignedModel -> {
            progressBar.setVisibility(View.GONE);
            // For a null model, a missing list or an empty list, the card keeps its earlier
            // contents with the progress bar hidden.
            if (stydyAssignedModel != null && stydyAssignedModel.recentlyStudyMaterialAssigneds != null && stydyAssignedModel.recentlyStudyMaterialAssigneds.size() > 0) {
                final ArrayList<RecentlyStudyMaterialAssigned> list = new ArrayList<>();
                if (stydyAssignedModel.recentlyStudyMaterialAssigneds != null) {
                    // Regular content is always shown; live content only when it is meant for Android
                    for (int i = 0; i < stydyAssignedModel.recentlyStudyMaterialAssigneds.size(); i++) {
                        if (!stydyAssignedModel.recentlyStudyMaterialAssigneds.get(i).IsLiveEvent && !stydyAssignedModel.recentlyStudyMaterialAssigneds.get(i).IsplayliveRecord) {
                            list.add(stydyAssignedModel.recentlyStudyMaterialAssigneds.get(i));
                        } else {
                            // A live or recorded-live item is kept only when EventshowIn is not 1
                            // and IsForAndroid is set. For example, EventshowIn 2 with
                            // IsForAndroid true is kept, while EventshowIn 1 is dropped.
                            if (stydyAssignedModel.recentlyStudyMaterialAssigneds.get(i).EventshowIn != 1 && stydyAssignedModel.recentlyStudyMaterialAssigneds.get(i).IsForAndroid && (stydyAssignedModel.recentlyStudyMaterialAssigneds.get(i).IsLiveEvent || stydyAssignedModel.recentlyStudyMaterialAssigneds.get(i).IsplayliveRecord)) {
                                list.add(stydyAssignedModel.recentlyStudyMaterialAssigneds.get(i));
                            }
                        }
                    }
                }
                // The position from the adapter indexes the filtered list, not the server list.
                DashboardStudyContentAdapter dashboardStudyContentAdapter = new DashboardStudyContentAdapter(list, getActivity(), i -> {
                    try {
                        // Live events are not opened straight away. A dialog is shown, the item is
                        // remembered, and the view model is asked to check the current time
                        // against the event's start and end. This card passes 2; the video card
                        // passes 3.
                        if (list.get(i).IsLiveEvent) {
                            dialog = new ProgressDialog(getActivity());
                            dialog.setMessage("Fetching Event Status ...");
                            dialog.show();
                            recentvideoAssigneds = new RecentlyStudyMaterialAssigned();
                            recentvideoAssigneds = list.get(i);
                            viewModel.checkCurrentDateTime(list.get(i).StartDateTime, list.get(i).EndDateTime, 2);
                        } else {
                            // ContentType is parsed on each comparison. A non-numeric value throws
                            // NumberFormatException, which the catch below absorbs, so the tap
                            // does nothing. A numeric type matching none of the constants also
                            // does nothing.
                            if (Integer.parseInt(list.get(i).ContentType) == BookletChaptercontent.CONTENTTYPE_FILE) {
                                openBookletFileActivity(list, i);
                            } else if (Integer.parseInt(list.get(i).ContentType) == BookletChaptercontent.CONTENTTYPE_HTML) {
                                // HTML content opens only when online. Offline, the tap is
                                // silently ignored.
                                if (Connection.getInstance(getActivity()).isOnline()) {
                                    openHtmlPageActivity(list, i);
                                }
                            } else if (Integer.parseInt(list.get(i).ContentType) == BookletChaptercontent.CONTENTTYPE_VIDEO || Integer.parseInt(list.get(i).ContentType) == BookletChaptercontent.CONTENT_VIDEO) {
                                openVideoContentActivity(list, i);
                            }
                        }
                    } catch (Exception e) {
                        // Any exception while handling a tap is printed and the tap is dropped.
                        e.printStackTrace();
                    }
                });
                recyclerView.setHasFixedSize(true);
                LinearLayoutManager mLinearLayoutManager_category = new LinearLayoutManager(getActivity());
                mLinearLayoutManager_category.setOrientation(LinearLayoutManager.VERTICAL);
                recyclerView.setLayoutManager(mLinearLayoutManager_category);
                recyclerView.setAdapter(dashboardStudyContentAdapter);

            }
        });
        // Registered only here, this observer still answers live-event taps from both the study
        // and video cards. Both set recentvideoAssigneds and call the same view model method.
        viewModel.isReadyforliveforstudy.observe(getViewLifecycleOwner(), isReadyEvent -> {
            if (dialog != null && dialog.isShowing()) {
                dialog.dismiss();
            }
            // The dialog is dismissed first so it never stays up. With no pending item, for
            // example when LiveData re-delivers its last value to a new observer, nothing else
            // happens.
            if (recentvideoAssigneds == null) return;
            // A null answer means the server time could not be fetched. true opens the event
            // player with the item's chat settings; false means the event has not started yet.
            if (isReadyEvent == null) {
                Toast myToast = Toast.makeText(getActivity(), "Something went wrong. Not able to get Time from server.", Toast.LENGTH_LONG);
                myToast.setGravity(Gravity.CENTER, 0, 0);
                myToast.show();
            } else if (isReadyEvent) {
                Intent intent1 = new Intent(getActivity(), EventplayerActivity.class);
                intent1.putExtra("contenttitle", recentvideoAssigneds.ContentTitle);
                intent1.putExtra("contentId", recentvideoAssigneds.ContentID);
                intent1.putExtra("filenamelink", recentvideoAssigneds.FileNames);
                intent1.putExtra("enablechat", recentvideoAssigneds.EnableChat);
                intent1.putExtra("groupchat", recentvideoAssigneds.GroupChat);
                intent1.putExtra("groupchatmodes", recentvideoAssigneds.GroupChatmodes);
                startActivity(intent1);
            } else {
                Toast myToast = Toast.makeText(getActivity(), "please wait live event not start yet.", Toast.LENGTH_LONG);
                myToast.setGravity(Gravity.CENTER, 0, 0);
                myToast.show();
            }
            // Clearing the pending item stops a later emission from reopening the same event
            // without a new tap.
            recentvideoAssigneds = null;
        });
        // This one request feeds both the study card and the video card; initviewVideoList makes
        // no load call of its own.
        viewModel.getRecentstudyAndVideoList();

    }


    /**
     * Video card, reading videoStudyMaterialAssigneds from the shared recent-study LiveData.
     */
    private void initviewVideoList(View view) {
        View activity_video_list = view.findViewById(R.id.video_layout);
        RecyclerView recyclerView = activity_video_list.findViewById(R.id.lvDataList);
        ImageView header_image = activity_video_list.findViewById(R.id.header_image);
        TextView header_name = activity_video_list.findViewById(R.id.header_name);
        ProgressBar progressBar = activity_video_list.findViewById(R.id.progress_bar);
        header_name.setText(R.string.video);
        TextView view_All = activity_video_list.findViewById(R.id.tv_view_all);
        view_All.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ((BaseNavigationDrawerActivity) getActivity()).displayView(MyPackageConstants.ModuleType.VIDEO);
            }
        });
        header_image.setImageResource(R.drawable.ic_dashboard_videos_icon);
        viewModel.getrecentStydyListLiveData().observe(getViewLifecycleOwner(), stydyAssignedModel -> {
            progressBar.setVisibility(View.GONE);
            if (stydyAssignedModel != null && stydyAssignedModel.videoStudyMaterialAssigneds != null && stydyAssignedModel.videoStudyMaterialAssigneds.size() > 0) {
                final ArrayList<RecentlyStudyMaterialAssigned> list = new ArrayList<>();
                if (stydyAssignedModel.videoStudyMaterialAssigneds != null) {
                    for (int i = 0; i < stydyAssignedModel.videoStudyMaterialAssigneds.size(); i++) {
                        // Same filter as the study card: regular items are kept, and live items
                        // are kept only when EventshowIn is not 1 and IsForAndroid is set.
                        if (!stydyAssignedModel.videoStudyMaterialAssigneds.get(i).IsLiveEvent && !stydyAssignedModel.videoStudyMaterialAssigneds.get(i).IsplayliveRecord) {
                            list.add(stydyAssignedModel.videoStudyMaterialAssigneds.get(i));
                        } else {
                            if (stydyAssignedModel.videoStudyMaterialAssigneds.get(i).EventshowIn != 1 && stydyAssignedModel.videoStudyMaterialAssigneds.get(i).IsForAndroid && (stydyAssignedModel.videoStudyMaterialAssigneds.get(i).IsLiveEvent || stydyAssignedModel.videoStudyMaterialAssigneds.get(i).IsplayliveRecord)) {
                                list.add(stydyAssignedModel.videoStudyMaterialAssigneds.get(i));
                            }
                        }
                    }
                }

                DashboardVideoListAdapter dashboardVideoListAdapter = new DashboardVideoListAdapter(list, getActivity(), i -> {
                    // Live events take the same status-check path as the study card, using mode 3.
                    // Every other item goes straight to the video flow, with no content-type check
                    // and no try/catch.
                    if (list.get(i).IsLiveEvent) {
                        dialog = new ProgressDialog(getActivity());
                        dialog.setMessage("Fetching Event Status ...");
                        dialog.show();
                        recentvideoAssigneds = new RecentlyStudyMaterialAssigned();
                        recentvideoAssigneds = list.get(i);
                        viewModel.checkCurrentDateTime(list.get(i).StartDateTime, list.get(i).EndDateTime, 3);
                    } else {
                        openVideoContentActivity(list, i);
                    }
                });
                recyclerView.setHasFixedSize(true);
                LinearLayoutManager mLinearLayoutManager_category = new LinearLayoutManager(getActivity());
                mLinearLayoutManager_category.setOrientation(LinearLayoutManager.VERTICAL);
                recyclerView.setLayoutManager(mLinearLayoutManager_category);
                recyclerView.setAdapter(dashboardVideoListAdapter);

            }
        });
        // The live-event answer is handled by the study card's observer, for both cards.
    }



    /**
     * Notification card. Its adapter is rebuilt from each non-empty list; a null or empty list
     * only hides the progress bar.
     */
    private void initviewNotificationList(View view) {
        View activity_video_list = view.findViewById(R.id.notification_layout);
        RecyclerView recyclerView = activity_video_list.findViewById(R.id.lvDataList);
        ImageView header_image = activity_video_list.findViewById(R.id.header_image);
        TextView header_name = activity_video_list.findViewById(R.id.header_name);
        ProgressBar progressBar = activity_video_list.findViewById(R.id.progress_bar);
        TextView view_All = activity_video_list.findViewById(R.id.tv_view_all);
        view_All.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ((BaseNavigationDrawerActivity) getActivity()).displayView(MyPackageConstants.ModuleType.NOTIFICATION);
            }
        });
        header_name.setText(R.string.notification);
        header_image.setImageResource(R.drawable.ic_dashboard_notificatin);

        viewModel.getNotificationListLiveData().observe(getViewLifecycleOwner(), notificationListModel -> {
            progressBar.setVisibility(View.GONE);
            if (notificationListModel != null && notificationListModel.size() > 0) {
                DashNotificationAdapter dashNotificationAdapter = new DashNotificationAdapter(getActivity(), notificationListModel);
                recyclerView.setHasFixedSize(true);
                LinearLayoutManager mLinearLayoutManager_category = new LinearLayoutManager(getActivity());
                mLinearLayoutManager_category.setOrientation(LinearLayoutManager.VERTICAL);
                recyclerView.setLayoutManager(mLinearLayoutManager_category);
                recyclerView.setAdapter(dashNotificationAdapter);


            }
        });
        // Issued after the observer is registered, so the card receives the result.
        viewModel.getAllNotification();
    }


    /**
     * Result card. It shares getrecentTestSummaryLiveData with the test card and makes no load
     * call. It still receives the earlier test-card load because LiveData delivers its latest
     * value to newly added observers.
     */
    private void initviewResultList(View view) {
        View activity_video_list = view.findViewById(R.id.result_layout);
        RecyclerView recyclerView = activity_video_list.findViewById(R.id.lvDataList);
        ImageView header_image = activity_video_list.findViewById(R.id.header_image);
        TextView header_name = activity_video_list.findViewById(R.id.header_name);
        ProgressBar progressBar = activity_video_list.findViewById(R.id.progress_bar);
        TextView view_All = activity_video_list.findViewById(R.id.tv_view_all);
        view_All.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ((BaseNavigationDrawerActivity) getActivity()).displayView(MyPackageConstants.ModuleType.TEST_CENTER);

            }
        });
        header_name.setText(R.string.result);
        header_image.setImageResource(R.drawable.ic_dashboard_live_class_icon);

        viewModel.getrecentTestSummaryLiveData().observe(getViewLifecycleOwner(), recentTestResultModel -> {
            progressBar.setVisibility(View.GONE);
            // Reads recentlyResultsAssigned, while the test card reads recentAssignTestList from
            // the same model.
            if (recentTestResultModel != null && recentTestResultModel.recentlyResultsAssigned != null && recentTestResultModel.recentlyResultsAssigned.size() > 0) {
                DashboardResultAdapter dashboardResultAdapter = new DashboardResultAdapter(recentTestResultModel.recentlyResultsAssigned, getActivity());
                recyclerView.setHasFixedSize(true);
                LinearLayoutManager mLinearLayoutManager_category = new LinearLayoutManager(getActivity());
                mLinearLayoutManager_category.setOrientation(LinearLayoutManager.VERTICAL);
                recyclerView.setLayoutManager(mLinearLayoutManager_category);
                recyclerView.setAdapter(dashboardResultAdapter);


            }
        });
    }
    /**
     * Test card. It shows recently assigned tests and opens a test's instructions when one is
     * chosen.
     */
    private void initviewseTestSummary(View view) {
        View activity_video_list = view.findViewById(R.id.test_layout);
        RecyclerView recyclerView = activity_video_list.findViewById(R.id.lvDataList);
        ImageView header_image = activity_video_list.findViewById(R.id.header_image);
        TextView header_name = activity_video_list.findViewById(R.id.header_name);
        ProgressBar progressBar = activity_video_list.findViewById(R.id.progress_bar);
        header_name.setText(R.string.test_center);

        TextView view_All = activity_video_list.findViewById(R.id.tv_view_all);
        view_All.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ((BaseNavigationDrawerActivity) getActivity()).displayView(MyPackageConstants.ModuleType.TEST_CENTER);

            }
        });

        viewModel.getrecentTestSummaryLiveData().observe(getViewLifecycleOwner(), recentTestSummaryModel -> {
            progressBar.setVisibility(View.GONE);
            if (recentTestSummaryModel != null && recentTestSummaryModel.recentAssignTestList != null && recentTestSummaryModel.recentAssignTestList.size() > 0) {
                // The first callback shows or hides the progress dialog while the adapter works.
                // The second one opens the instructions for the chosen test.
                // The adapter's observer lives as long as the activity, so the one it replaces is stopped.
                if (dashBoardTestListAdapter != null) {
                    // Stopping the previous adapter before replacing it keeps more than one
                    // adapter observer from staying active.
                    dashBoardTestListAdapter.onStop();
                }
                // Parameter true and the two callbacks are handed to the adapter. The progress
                // callback drives this fragment's progress dialog.
                dashBoardTestListAdapter = new DashBoardTestListAdapter(recentTestSummaryModel.recentAssignTestList, getActivity(), true, showProgress -> {
                        if (showProgress) {
                            showProgressDialog(true);
                        } else {
                            hideProgressDialog();
                        }
                }, model -> {
                   openTestInstruction(model);
                });
                recyclerView.setHasFixedSize(true);
                LinearLayoutManager mLinearLayoutManager_category = new LinearLayoutManager(getActivity());
                mLinearLayoutManager_category.setOrientation(LinearLayoutManager.VERTICAL);
                recyclerView.setLayoutManager(mLinearLayoutManager_category);
                recyclerView.setAdapter(dashBoardTestListAdapter);
            }
        });
        // This request also feeds the result card and is repeated from onResume when
        // refreshDashboardTest is set.
        viewModel.getRecentTestSummary();
    }


    /**
     * The same test id, name, duration and subjective flag are written both to default
     * SharedPreferences and to the intent extras. The activity is then started for a result with
     * request code 302.
     */
    private void openTestInstruction(TestAdapterDataModel model) {
        // Nothing happens when the fragment is detached, since both the preferences and the intent
        // need a context.
        if (getActivity() != null) {
            SharedPreferences.Editor edit = PreferenceManager.getDefaultSharedPreferences(getActivity()).edit();
            edit.putString("TotalDuration", model.TestDurationMinutes);
            edit.putString("testId", model.TestID);
            edit.putString("testName", model.TestName);
            edit.putBoolean("is_paper_subjective", model.isPaperSubjective);
            // apply writes to disk in the background but updates the in-memory preferences at
            // once, so the next activity reads the new values.
            edit.apply();
            Intent intent = new Intent(getActivity(), TestInstruction_Activity.class);
            intent.putExtra("testId", model.TestID);
            intent.putExtra("is_paper_subjective", model.isPaperSubjective);
            intent.putExtra("TotalDuration", model.TestDurationMinutes);
            intent.putExtra("testName", model.TestName);
            // A null question count or max marks becomes "NA" on the model itself. The model keeps
            // "NA" after this call.
            if (model.totalques == null) {
                model.totalques = "NA";
            }
            if (model.maxmarks == null) {
                model.maxmarks = "NA";
            }

            intent.putExtra("testques", model.totalques);
            intent.putExtra("maxmarks", model.maxmarks);
            startActivityForResult(intent, 302);

        }
    }


    /**
     * Opens file content, passing its title, content and file link.
     */
    final void openBookletFileActivity(ArrayList<RecentlyStudyMaterialAssigned> list, int i) {
        Intent pdfIntent = new Intent(getActivity(), BookletFileContentActivity.class);
        pdfIntent.putExtra("contenttitle", list.get(i).ContentTitle);
        pdfIntent.putExtra("content", list.get(i).Content);
        pdfIntent.putExtra("fileNameLink", list.get(i).FileNames);
        startActivity(pdfIntent);
    }

    /**
     * Opens HTML content by id. The title and id are the only extras.
     */
    final void openHtmlPageActivity(ArrayList<RecentlyStudyMaterialAssigned> list, int i) {
        Intent webIntent = new Intent(getActivity(), WebViewHtmlContentActivity.class);
        webIntent.putExtra("contenttitle", list.get(i).ContentTitle);
        webIntent.putExtra("contentid", list.get(i).ContentID);
        startActivity(webIntent);
    }

    /**
     * Registers this fragment as the application-wide watch time listener, then gets the shared
     * helper instance. It runs once, when the view is made, so video taps on either card find it.
     */
    private void setVideoLimitContentApiCall(ArrayList<RecentlyStudyMaterialAssigned> list) {

        MainApplication.getInstance().setUpdateTimeOnServerListener(this);
        videoLimitContentTimeApiCall = VideoLimitContentTimeApiCall.getInstance(RestApiController.getInstance(getActivity()), DatabaseManager.getInstance(getActivity()));
        // Registering the observer here means a watch-time answer is handled even for the very
        // first video tap.
        observeVideoLimits(list);
    }
    /**
     * Receives the answer to a request made in openVideoContentActivity. The progress dialog is
     * hidden on every emission, but a player opens only when data is present and a tap is pending.
     */
    private void observeVideoLimits(ArrayList<RecentlyStudyMaterialAssigned> list) {
        videoLimitContentTimeApiCall.getvideoLimitLiveData().observe(getViewLifecycleOwner(), videoLimitData -> {
            hideProgressDialog();
            // clickPosition above -1 marks a pending tap. A value re-delivered to a new observer,
            // or a second emission, is ignored once the reset below has run.
            if (videoLimitData != null && clickPosition > -1) {
                // The same CoaID test as in openVideoContentActivity decides the player. CoaID
                // above 0 opens Sample.UriSample with the Vimeo id, secret, auth key and session
                // cookie; otherwise NewYoutubeplayerActivity opens with the limit model as an
                // extra.
                if (videolist_bean.CoaID > 0) {
                    // The title is copied onto the limit model so it travels to the player with
                    // the watch-time data.
                    videoLimitData.contentTitle = videolist_bean.ContentTitle;
                    String cookie = SessionManager.getInstance(getActivity()).getData();
                    DataModel data = new DataModel(videolist_bean.VimeoId, videolist_bean.secret, videolist_bean.AuthKey, cookie, videoLimitData);
                    Sample.UriSample.navigate(getActivity(), data, false);
                } else {
                    Intent new_intent = new Intent(getActivity(), NewYoutubeplayerActivity.class);
                    new_intent.putExtra("contenttitle", videolist_bean.ContentTitle);
                    new_intent.putExtra("content", videolist_bean.Content);
                    new_intent.putExtra("filenamelink", videolist_bean.FileNames);
                    new_intent.putExtra("VideoLimitKey", videoLimitData);
                    startActivity(new_intent);
                }
                // Resetting to -1 means this answer opens the player only once.
                clickPosition = -1;
            }

        });
    }


    /**
     * -1 means no video request is pending. The tapped index is stored, but only its comparison
     * with -1 is used.
     */
    private int clickPosition = -1;
    /**
     * The last tapped video item, read by observeVideoLimits when the answer arrives. It starts as
     * an empty item rather than null.
     */
    RecentlyStudyMaterialAssigned videolist_bean = new RecentlyStudyMaterialAssigned();
    /**
     * Branches are tried in order. CoaID above 0 requests watch time with the username. Otherwise
     * a FileNames value containing "http" requests it without the username. Otherwise an EOAURL
     * containing "http" opens VimeoActivity directly. Anything else shows an error toast. For
     * example, CoaID 0 with an http address in FileNames takes the second branch.
     */
    final void openVideoContentActivity(ArrayList<RecentlyStudyMaterialAssigned> list, int i) {
        videolist_bean = list.get(i);
        if (videolist_bean.CoaID > 0) {

            // Both request branches set clickPosition and show progress before calling the helper,
            // so the observer knows a tap is waiting for this answer.
            this.clickPosition = i;
            showProgressDialog(true);
            videoLimitContentTimeApiCall.getVideoLimitTime(videolist_bean.ContentID, SessionManager.getInstance(getActivity()).getStudentId(), videolist_bean.CoaID, SessionManager.getInstance(getActivity()).getUserName());
        } else if (videolist_bean.FileNames != null && videolist_bean.FileNames.contains("http")) {

            showProgressDialog(true);
            this.clickPosition = i;
            videoLimitContentTimeApiCall.getVideoLimitTime(videolist_bean.ContentID, SessionManager.getInstance(getActivity()).getStudentId(), videolist_bean.CoaID);
        } else if (videolist_bean.EOAURL != null && videolist_bean.EOAURL.contains("http")) {

            Intent vimeo_intent = new Intent(getActivity(), VimeoActivity.class);
            // The #StudentId# placeholder is replaced on the list item itself, so later taps on
            // the same item find it already filled in.
            videolist_bean.EOAURL = videolist_bean.EOAURL.replace("#StudentId#", SessionManager.getInstance(getActivity()).getStudentId());
            vimeo_intent.putExtra("filenamelink", videolist_bean.EOAURL);
            vimeo_intent.putExtra("orienport", true);
            startActivity(vimeo_intent);

        } else {
            Toast myToast = Toast.makeText(getActivity(), "Something went wrong ! try again", Toast.LENGTH_LONG);
            myToast.setGravity(Gravity.CENTER, 0, 0);
            myToast.show();

        }

    }

    @Override
    public void onDestroyView() {
        // The adapter is stopped and dropped before the view goes away, so a recreated view builds
        // a fresh one.
        if (dashBoardTestListAdapter != null) {
            dashBoardTestListAdapter.onStop();
            dashBoardTestListAdapter = null;
        }
        super.onDestroyView();
    }

    @Override
    public void updateTimeOnServer(VideoLimitModel data) {
        if (videoLimitContentTimeApiCall!=null) {
            videoLimitContentTimeApiCall.updateVideoLimitTime(data, SessionManager.getInstance(getActivity()).getStudentId());
        }
    }
}
