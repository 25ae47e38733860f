/*
 * Single-method callback passing one title string to whoever implements it.
 */
package com.tech.sharInstitute;

public interface OnMenuItemSelected {
    void onSelected(String title);
}
