/*
 * Plain data holder for one question's video record, with public fields.
 */
package com.result.Bean;

public class QuestionVideolist {

    public int slno;

    public int Questionid;

    public String VimeoId;

    public String SecretKey;

    public String AuthKey;

    public int COAID;

    public String VideoLink;
}
