/*
 * Callback that reports which item position was picked in a filter list.
 */
package com.tech.sharInstitute;

public interface FilterListItemSelected {

    void ItemSelected(int pos);
}
