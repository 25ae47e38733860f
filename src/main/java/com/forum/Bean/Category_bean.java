package com.forum.Bean;

/**
 * Forum category row. slId is the autoincrement key: 0 lets the database assign one.
 */
public class Category_bean {
    public int slId;
    public int CategoryId;
    public String CategoryName;
}
