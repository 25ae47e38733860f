/*
 * Holds a checkbox option row's view, checkbox, height and position.
 */
package com.testcenter.Bean;

import android.view.View;
import android.widget.CheckBox;

public class CustomOptionBean {
    public View foreground;
    public int height, position;
    public CheckBox checkBox;
}
