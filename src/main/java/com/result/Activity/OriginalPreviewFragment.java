package com.result.Activity;

/**
 * Lists the original answer images of a subjective paper, as CheckedPreviewFragment lists the checked ones.
 */
public class OriginalPreviewFragment extends CheckedPreviewFragment {
}
