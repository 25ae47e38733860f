package com.base.activity;

import androidx.appcompat.app.AppCompatActivity;

import com.zenvinex.Util.MyPackageConstants;

/**
 * BRIDGE until the home area is built (see src/bridge/README.md): only the call that the
 * dashboard's question-of-the-day card makes on its host.
 */
public abstract class BaseNavigationDrawerActivity<T> extends AppCompatActivity {
    public abstract void displayView(MyPackageConstants.ModuleType moduleType);
}
