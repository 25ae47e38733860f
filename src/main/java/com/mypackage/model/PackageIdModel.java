/*
 * Plain mutable record tying a numeric packageID to the string eoaPackageId, with the exam, course
 * and subject it belongs to as both ids and names. It has only fields with getters and setters: no
 * validation, no parsing and no Parcelable support.
 */
package com.mypackage.model;

/**
 * Package id record. eoaPackageId is the key. isactive is a nullable Boolean: null means unknown.
 */
public class PackageIdModel {
    /**
     * An int here, while BuyPackageModel and MyPackageModel hold packageID as a String, so
     * comparing them needs a conversion.
     */
    private int packageID;
    private String eoaPackageId;
    private String packageName;
    private int examId;
    private int courseId;
    private int subjectID;
    /**
     * Dates stay as strings; nothing here parses or checks their format.
     */
    private String addedDate;
    private String modifiedDate;
    /**
     * May be null; unboxing getIsactive() into a boolean then throws NullPointerException.
     */
    private Boolean isactive;
    private String examName;
    private String courseName;
    private String subjectName;

    public int getPackageID() {
        return packageID;
    }

    public void setPackageID(int packageID) {
        this.packageID = packageID;
    }

    public String getEoaPackageId() {
        return eoaPackageId;
    }

    public void setEoaPackageId(String eoaPackageId) {
        this.eoaPackageId = eoaPackageId;
    }

    public String getPackageName() {
        return packageName;
    }

    public void setPackageName(String packageName) {
        this.packageName = packageName;
    }

    public int getExamId() {
        return examId;
    }

    public void setExamId(int examId) {
        this.examId = examId;
    }

    public int getCourseId() {
        return courseId;
    }

    public void setCourseId(int courseId) {
        this.courseId = courseId;
    }

    public int getSubjectID() {
        return subjectID;
    }

    public void setSubjectID(int subjectID) {
        this.subjectID = subjectID;
    }

    public String getAddedDate() {
        return addedDate;
    }

    public void setAddedDate(String addedDate) {
        this.addedDate = addedDate;
    }

    public String getModifiedDate() {
        return modifiedDate;
    }

    public void setModifiedDate(String modifiedDate) {
        this.modifiedDate = modifiedDate;
    }

    public Boolean getIsactive() {
        return isactive;
    }

    public void setIsactive(Boolean isactive) {
        this.isactive = isactive;
    }

    public String getExamName() {
        return examName;
    }

    public void setExamName(String examName) {
        this.examName = examName;
    }

    public String getCourseName() {
        return courseName;
    }

    public void setCourseName(String courseName) {
        this.courseName = courseName;
    }

    public String getSubjectName() {
        return subjectName;
    }

    public void setSubjectName(String subjectName) {
        this.subjectName = subjectName;
    }
}
