/*
 * Plain mutable record of one package on sale. In BuyPackageViewModel, Gson fills a list of these
 * from the server's JSON by matching field names, BuyPackageDao stores and reads them back, and
 * the view model filters them on IsBuy, isFree, ExamId, CourseId, SubjectID and name. Instances
 * cross screens inside a Bundle through the Parcel constructor and writeToParcel, which must read
 * and write the fields in exactly the same order.
 */
package com.mypackage.model;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * A package on sale. packageID is the key. isFree is a nullable Boolean: null means unknown.
 * Travels in a Bundle as a Parcelable.
 */
public class BuyPackageModel implements Parcelable {
    private String packageID;
    private String pID;
    private int partnerid;
    private String studentid;
    private String examname;
    private String coursename;
    private String subjectname;
    /**
     * Gson's default naming matches JSON keys to field names exactly, so renaming ExamId,
     * CourseId, SubjectID or IsBuy changes what is parsed from the server.
     */
    private int ExamId;
    private int CourseId;
    private int SubjectID;
    /**
     * BuyPackageViewModel leaves out every package with this set when it publishes or filters its
     * lists.
     */
    private boolean IsBuy;
    /**
     * The view model's publish step tests Boolean.TRUE.equals(getIsFree()), so a null here counts
     * as paid. For example, null with a free-list view model is dropped, and null with a paid-list
     * view model is kept.
     */
    private Boolean isFree;
    private String name;
    private String description;
    private String image;
    private String line1;
    private String line2;
    private String line3;
    private String line4;
    /**
     * price, discountInPercent and priceafterDiscount are stored independently; nothing in this
     * class computes one from the others.
     */
    private float price;
    private float discountInPercent;
    private float priceafterDiscount;
    private int pageStart;
    private int pageEnd;
    private int noofTest;
    private int itemType;

    /**
     * Leaves strings and isFree null, numbers zero and IsBuy false until the setters run.
     */
    public BuyPackageModel() {
    }

    /**
     * Reads the fields in the order writeToParcel writes them.
     */
    protected BuyPackageModel(Parcel in) {
        packageID = in.readString();
        pID = in.readString();
        partnerid = in.readInt();
        studentid = in.readString();
        examname = in.readString();
        coursename = in.readString();
        subjectname = in.readString();
        ExamId = in.readInt();
        CourseId = in.readInt();
        SubjectID = in.readInt();
        // Any nonzero byte reads as true; writeToParcel only ever writes 0 or 1 here.
        IsBuy = in.readByte() != 0;
        byte tmpIsFree = in.readByte();
        // Decodes the three-way byte: 0 gives null, 1 gives true, and any other value, including
        // the 2 that is written, gives false.
        isFree = tmpIsFree == 0 ? null : tmpIsFree == 1;
        name = in.readString();
        description = in.readString();
        image = in.readString();
        line1 = in.readString();
        line2 = in.readString();
        line3 = in.readString();
        line4 = in.readString();
        price = in.readFloat();
        discountInPercent = in.readFloat();
        priceafterDiscount = in.readFloat();
        pageStart = in.readInt();
        pageEnd = in.readInt();
        noofTest = in.readInt();
        itemType = in.readInt();
    }

    /**
     * Android looks up a public static field named CREATOR to rebuild the object from a Parcel, so
     * the name and modifiers must stay as they are.
     */
    public static final Creator<BuyPackageModel> CREATOR = new Creator<BuyPackageModel>() {
        @Override
        public BuyPackageModel createFromParcel(Parcel in) {
            return new BuyPackageModel(in);
        }

        @Override
        public BuyPackageModel[] newArray(int size) {
            return new BuyPackageModel[size];
        }
    };

    @Override
    public int describeContents() {
        // Zero because no field is a file descriptor.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The sequence of writes is the wire format. A field added here must be read at the same
        // position in the Parcel constructor, or every later field reads shifted data.
        dest.writeString(packageID);
        dest.writeString(pID);
        dest.writeInt(partnerid);
        dest.writeString(studentid);
        dest.writeString(examname);
        dest.writeString(coursename);
        dest.writeString(subjectname);
        dest.writeInt(ExamId);
        dest.writeInt(CourseId);
        dest.writeInt(SubjectID);
        dest.writeByte((byte) (IsBuy ? 1 : 0));
        // A null Boolean travels as 0, false as 2 and true as 1.
        dest.writeByte((byte) (isFree == null ? 0 : isFree ? 1 : 2));
        dest.writeString(name);
        dest.writeString(description);
        dest.writeString(image);
        dest.writeString(line1);
        dest.writeString(line2);
        dest.writeString(line3);
        dest.writeString(line4);
        dest.writeFloat(price);
        dest.writeFloat(discountInPercent);
        dest.writeFloat(priceafterDiscount);
        dest.writeInt(pageStart);
        dest.writeInt(pageEnd);
        dest.writeInt(noofTest);
        dest.writeInt(itemType);
    }

    public String getPackageID() {
        return packageID;
    }

    public void setPackageID(String packageID) {
        this.packageID = packageID;
    }

    public String getPID() {
        return pID;
    }

    public void setPID(String pID) {
        this.pID = pID;
    }

    public int getPartnerid() {
        return partnerid;
    }

    public void setPartnerid(int partnerid) {
        this.partnerid = partnerid;
    }

    public String getStudentid() {
        return studentid;
    }

    public void setStudentid(String studentid) {
        this.studentid = studentid;
    }

    public String getExamname() {
        return examname;
    }

    public void setExamname(String examname) {
        this.examname = examname;
    }

    public String getCoursename() {
        return coursename;
    }

    public void setCoursename(String coursename) {
        this.coursename = coursename;
    }

    public String getSubjectname() {
        return subjectname;
    }

    public void setSubjectname(String subjectname) {
        this.subjectname = subjectname;
    }

    public int getExamId() {
        return ExamId;
    }

    public void setExamId(int examId) {
        ExamId = examId;
    }

    public int getCourseId() {
        return CourseId;
    }

    public void setCourseId(int courseId) {
        CourseId = courseId;
    }

    public int getSubjectID() {
        return SubjectID;
    }

    public void setSubjectID(int subjectID) {
        SubjectID = subjectID;
    }

    public boolean getIsBuy() {
        return IsBuy;
    }

    public void setIsBuy(boolean isBuy) {
        IsBuy = isBuy;
    }

    /**
     * Returns the Boolean itself, which may be null; unboxing it straight into a boolean throws
     * NullPointerException.
     */
    public Boolean getIsFree() {
        return isFree;
    }

    public void setIsFree(Boolean isFree) {
        this.isFree = isFree;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public String getImage() {
        return image;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public String getLine1() {
        return line1;
    }

    public void setLine1(String line1) {
        this.line1 = line1;
    }

    public String getLine2() {
        return line2;
    }

    public void setLine2(String line2) {
        this.line2 = line2;
    }

    public String getLine3() {
        return line3;
    }

    public void setLine3(String line3) {
        this.line3 = line3;
    }

    public String getLine4() {
        return line4;
    }

    public void setLine4(String line4) {
        this.line4 = line4;
    }

    public float getPrice() {
        return price;
    }

    public void setPrice(float price) {
        this.price = price;
    }

    public float getDiscountInPercent() {
        return discountInPercent;
    }

    public void setDiscountInPercent(float discountInPercent) {
        this.discountInPercent = discountInPercent;
    }

    public float getPriceafterDiscount() {
        return priceafterDiscount;
    }

    public void setPriceafterDiscount(float priceafterDiscount) {
        this.priceafterDiscount = priceafterDiscount;
    }

    public int getPageStart() {
        return pageStart;
    }

    public void setPageStart(int pageStart) {
        this.pageStart = pageStart;
    }

    public int getPageEnd() {
        return pageEnd;
    }

    public void setPageEnd(int pageEnd) {
        this.pageEnd = pageEnd;
    }

    public int getNoofTest() {
        return noofTest;
    }

    public void setNoofTest(int noofTest) {
        this.noofTest = noofTest;
    }

    public int getItemType() {
        return itemType;
    }

    public void setItemType(int itemType) {
        this.itemType = itemType;
    }
}
