/*
 * Base view model offering a case-insensitive substring test, where an empty query matches
 * anything.
 */
package com.base.viewmodel;

import androidx.lifecycle.ViewModel;

public class ParentViewModel extends ViewModel {

    public boolean filter(String items, String query) {
        return items.toLowerCase().contains(query.toLowerCase());
    }
}
