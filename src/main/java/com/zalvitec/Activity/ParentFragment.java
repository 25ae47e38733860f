package com.zalvitec.Activity;

import android.app.ProgressDialog;

import androidx.fragment.app.Fragment;

import com.base.viewmodel.ParentViewModel;

/**
 * Base of the app's fragments: holds the fragment's view model and owns its own progress dialog,
 * so it works under any host activity.
 */
public abstract class ParentFragment<T extends ParentViewModel> extends Fragment {

    public T viewModel;
    private ProgressDialog progressDialog;

    /**
     * Shows the progress dialog, replacing one already showing.
     */
    public void showProgressDialog() {
        showProgressDialog(true);
    }

    /**
     * Dismisses the dialog already showing; when show is true a new one is shown in its place.
     * Does nothing else while the fragment has no activity.
     */
    public void showProgressDialog(boolean show) {
        hideProgressDialog();
        if (!show || getActivity() == null || getActivity().isFinishing()) {
            return;
        }
        progressDialog = new ProgressDialog(getActivity());
        progressDialog.setMessage("Please wait...");
        progressDialog.setCanceledOnTouchOutside(false);
        progressDialog.show();
    }

    /**
     * Dismisses the progress dialog if it is showing.
     */
    public void hideProgressDialog() {
        if (progressDialog != null && progressDialog.isShowing()) {
            try {
                progressDialog.dismiss();
            } catch (IllegalArgumentException e) {
                // the window is already gone with its activity
                e.printStackTrace();
            }
        }
        progressDialog = null;
    }

    /**
     * The dialog belongs to the view's lifetime, so it is closed with the view.
     */
    @Override
    public void onDestroyView() {
        hideProgressDialog();
        super.onDestroyView();
    }
}
