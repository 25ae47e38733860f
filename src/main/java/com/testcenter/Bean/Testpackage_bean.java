/*
 * Describes a test package with its cost, currency, exam group and description, and holds its
 * tests in childitems. It also converts lists of TestPackageBean to and from JSON with Gson.
 */
package com.testcenter.Bean;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

public class Testpackage_bean {
    public int slNo;
    public int TestPackageId;
    public String PackageName;
    public String CurrencyCode;
    public int ExamGroupId;
    public double PackageCost;
    public String ExamGroupName;
    public String TestList;
    public String Description;


    public ArrayList<TestPackageBean> childitems;

    /**
     * DataConverter is an inner class, not a static one, so creating it needs an enclosing
     * Testpackage_bean instance.
     */
    public class DataConverter {
        public String fromTestPackageList(List<TestPackageBean> packages) {
            // A null list gives null, and an empty list gives "[]".
            if (packages == null) {
                return (null);
            }
            Gson gson = new Gson();
            // The TypeToken keeps the List<TestPackageBean> element type that generics would
            // erase, so Gson builds TestPackageBean objects rather than maps.
            Type type = new TypeToken<List<TestPackageBean>>() {
            }.getType();
            return gson.toJson(packages, type);
        }

        public List<TestPackageBean> toTestPackageList(String json) {
            if (json == null) {
                return (null);
            }
            Gson gson = new Gson();
            Type type = new TypeToken<List<TestPackageBean>>() {
            }.getType();
            return gson.fromJson(json, type);
        }
    }


}
