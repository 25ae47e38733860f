package com.velvoto.Activity;

/**
 * BRIDGE until the tests area is built (see src/bridge/README.md): only the text-size setting
 * that the question-of-the-day option lists read.
 */
public class SuperAwesomeCardFragment {
    public static int fontType = 15;
}
