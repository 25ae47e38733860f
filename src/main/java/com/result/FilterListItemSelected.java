/*
 * Callback carrying the index of a tapped list entry, which QuestionVideos uses to open that
 * video.
 */
package com.result;

public interface FilterListItemSelected {
    void ItemSelected(int _selectedIndex);
}
