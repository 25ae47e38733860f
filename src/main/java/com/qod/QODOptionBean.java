/*
 * Holds one answer option's fields; the adapter keeps selection in questionSelected as 1 or 0.
 */
package com.qod;

public class QODOptionBean {
    public String Marker;
    public int OptId;
    public String OptionText;
    public String OptionTextHindi;
    public boolean IsAnswer;
    public int questionId;
    public int questionSelected;
    public int slId;

}
