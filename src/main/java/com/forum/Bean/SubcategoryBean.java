package com.forum.Bean;

/**
 * Forum sub-category row. slId is the autoincrement key: 0 lets the database assign one.
 */
public class SubcategoryBean {
    public int slId;
    public int SubCategoryId;
    public int CategoryId;
    public String SubCategoryName;
    public String Content;
    public String CategoryName;
    public boolean EnableThread;
}
