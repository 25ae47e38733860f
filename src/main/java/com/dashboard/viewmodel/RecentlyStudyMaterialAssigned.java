package com.dashboard.viewmodel;

import com.studymaterial.Bean.ChapterContent_Bean;

/**
 * A study material or video item recently assigned to the student, as the dashboard lists it:
 * the same fields as a chapter's content item.
 */
public class RecentlyStudyMaterialAssigned extends ChapterContent_Bean {

    public RecentlyStudyMaterialAssigned() {
    }
}
