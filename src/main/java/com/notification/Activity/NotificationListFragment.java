/*
 * Shows the student's notifications in a list backed by DashboardViewModel. The observer is
 * registered before getAllNotification is called and is tied to the view's lifecycle, so it stops
 * with the view. Each delivery hides the progress bar and shows the empty message for a null or
 * empty list. Otherwise it sets a new DashNotificationAdapter on the list.
 */
package com.notification.Activity;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.tech.vvacademy.R;
import com.zalvitec.Activity.ParentFragment;
import com.dashboard.Adapter.DashNotificationAdapter;
import com.dashboard.viewmodel.DashboardViewModel;

/**
 * The home screen's notification page: every notification of the student, from the server when
 * online and from the database otherwise; a row opens its message.
 */
public class NotificationListFragment extends ParentFragment<DashboardViewModel> {

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_notification_list, container, false);
        // Scoped to this fragment, so the view model lives as long as the fragment, not as long as
        // its activity.
        viewModel = ViewModelProviders.of(this).get(DashboardViewModel.class);
        ProgressBar progressBar = view.findViewById(R.id.progress_bar);
        TextView empty = view.findViewById(R.id.no_notification);
        RecyclerView list = view.findViewById(R.id.notification_list);
        list.setLayoutManager(new LinearLayoutManager(getActivity()));
        viewModel.getNotificationListLiveData().observe(getViewLifecycleOwner(), notifications -> {
            progressBar.setVisibility(View.GONE);
            // A null delivery is treated like an empty list; in that case any earlier adapter
            // stays on the list behind the empty message.
            boolean none = notifications == null || notifications.isEmpty();
            empty.setVisibility(none ? View.VISIBLE : View.GONE);
            if (!none) {
                list.setAdapter(new DashNotificationAdapter(getActivity(), notifications));
            }
        });
        viewModel.getAllNotification();
        return view;
    }
}
