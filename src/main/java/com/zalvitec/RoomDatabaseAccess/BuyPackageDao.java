/*
 * Declares operations on stored BuyPackageModel records: deleting all or one by packageId,
 * inserting one, a List or varargs, fetching by isBuy or id, and listing distinct integer ids by
 * exam and course.
 */
package com.zalvitec.RoomDatabaseAccess;

import com.mypackage.model.BuyPackageModel;

import java.util.List;

public interface BuyPackageDao {

    void deleteAllPackageTable();

    void deletePackage(String packageId);

    void insertPackage(BuyPackageModel buyPackageModel);

    void insertPackageList(List<BuyPackageModel> model);

    /**
     * Varargs overload that shares its name with the List form; a caller passing a List resolves
     * to the List version.
     */
    void insertPackageList(BuyPackageModel... buyPackageModels);

    List<BuyPackageModel> fetchAllPackage(boolean isBuy);

    BuyPackageModel fetchPackage(String packageId);

    List<Integer> getAllDistinctExamlist();

    List<Integer> getAllDistinctCourseList(int examId);

    List<Integer> getAllDistinctSubjectListByExam(int examId);

    List<Integer> getAllDistinctSubjectbyExamandCourse(int examId, int courseId);

    List<BuyPackageModel> getAllSubjectbyExamandcourse(int examId, int courseId, boolean isBuy);
    List<Integer> getAllDistinctSubjectList();

    List<BuyPackageModel> getAllCoursesWithPackage(int examId, boolean isBuy);
}
