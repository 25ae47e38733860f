package com.dashboard.Util;

/**
 * Names of the home screen's modules and of the package/product pages the host opens by name.
 */
public class MyPackageConstants {

    /** Test list of a product item. */
    public static final String MY_ASSIGNMENT = "my_assignment";
    /** Contents of a product. */
    public static final String MY_PRODUCT_CONTENT = "my_product_content";
    /** Products of a package. */
    public static final String MY_PRODUCT = "my_product";
    /** The student's courses. */
    public static final String MY_COURSES = "my_courses";

    private MyPackageConstants() {
    }

    /** The modules reachable from the drawer, the bottom bar and the dashboard. */
    public enum ModuleType {
        QUESTION_OF_THE_DAY,
        TEST_CENTER,
        STUDY_MATERIAL,
        RESULT,
        NOTIFICATION,
        BOOKMARK,
        ONLINEVIDEOS,
        MYCOURSE,
        BUYPACKAGE,
        PROFILE,
        SHAREAPP,
        LOGOUT,
        VIDEO,
        FORUM
    }
}
