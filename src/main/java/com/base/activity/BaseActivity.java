/*
 * Base screen that subclasses extend with their own view model type. In onCreate it builds a
 * transparent, non-cancelable progress dialog and calls CommonUtils.restrictscreenshot on itself.
 * In onPostCreate it installs the subclass's toolbar, from getToolBar, as the action bar with a
 * back-arrow home button. setTitle relies on that toolbar, so it works only after onPostCreate.
 * The dialog is shown and hidden on demand and dismissed when the screen is destroyed.
 */
package com.base.activity;

import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import com.base.viewmodel.ParentViewModel;
import com.tech.vvacademy.R;
import com.zalvitec.util.CommonUtils;

public abstract class BaseActivity<T extends ParentViewModel>extends AppCompatActivity {

    public abstract Toolbar getToolBar();

    private Dialog progressDialog;
    /**
     * Not assigned in this class.
     */
    public T viewModel;
    public Toolbar toolbar;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        progressDialog = createProgressDialog();

        CommonUtils.restrictscreenshot(this);
    }


    /**
     * The framework calls this after onCreate, so the subclass layout is already set when
     * getToolBar looks up the toolbar.
     */
    protected void onPostCreate(Bundle savedInstanceState) {
        super.onPostCreate(savedInstanceState);

        toolbar = getToolBar();

        setSupportActionBar(toolbar);

        ActionBar actionBar = getSupportActionBar();

        if (actionBar != null) {
            actionBar.setHomeButtonEnabled(true);
            actionBar.setDisplayHomeAsUpEnabled(true);
            actionBar.setHomeAsUpIndicator(R.drawable.ic_action_back);
        }
    }

    /**
     * toolbar is null until onPostCreate has run, so calling this earlier throws.
     */
    public void setTitle(String title){
        toolbar.setVisibility(View.VISIBLE);
        toolbar.setTitle(title);
    }


    public void showProgressDialog() {
        if (progressDialog != null)
            progressDialog.show();
    }

    public void hideProgressDialog() {
        // hide keeps the dialog for later show calls. Only onDestroy dismisses it and releases its
        // window.
        if (progressDialog != null)
            progressDialog.hide();
    }

    @Override
    protected void onDestroy() {
        if (progressDialog != null)
            progressDialog.dismiss();
        super.onDestroy();
    }

    private Dialog createProgressDialog() {

        Dialog progressDialog = new Dialog(this);
        // The layout is inflated without a parent and becomes the dialog's whole content.
        progressDialog.setContentView(LayoutInflater.from(this).inflate(R.layout.progress_dialog, null));
        // The dialog is not cancelable, so the back key cannot dismiss it. Only hideProgressDialog
        // or destroying the screen removes it.
        progressDialog.setCancelable(false);

        // The clear window background leaves only the inflated layout visible.
        progressDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

        return progressDialog;
    }


}
