/*
 * Gson fills one question from capitalised keys. The four options are separate fields rather than
 * a list, so code that shows them reads the four getters in turn.
 */
package com.ixdelin.dream.Networks.Model;

import com.google.gson.annotations.SerializedName;

/**
 * One question with four answer options; Video and Image are "" when the question has none.
 */
public class GameQuestDataListModel {

    @SerializedName("Title")
    private String title;
    @SerializedName("Question_One")
    private String questionOne;
    @SerializedName("Question_Two")
    private String questionTwo;
    @SerializedName("Question_Three")
    private String questionThree;
    @SerializedName("Question_Four")
    private String questionFour;
    /**
     * Test for the empty string, not only for null, to know whether a question has a video; a key
     * missing from the JSON still gives null.
     */
    @SerializedName("Video")
    private String video;
    @SerializedName("Image")
    private String image;

    public String getTitle() {
        return title;
    }

    public String getQuestionOne() {
        return questionOne;
    }

    public String getQuestionTwo() {
        return questionTwo;
    }

    public String getQuestionThree() {
        return questionThree;
    }

    public String getQuestionFour() {
        return questionFour;
    }

    public String getVideo() {
        return video;
    }

    public String getImage() {
        return image;
    }
}
