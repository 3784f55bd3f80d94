/*
 * Parsed answer of a Baidu OCR call: either the error fields, or a list of recognised lines plus
 * paragraph groups that point back into that list by index. A caller reads a paragraph's lines by
 * looking up each wordsResultIdx entry in wordsResult.
 */
package com.mg.translation.http.result;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Baidu OCR (rest/2.0/ocr/v1) answer: words_result lines with location, paragraphs_result groups,
 * or error_code/error_msg.
 */
public class BaiDuOcrResult {
    @SerializedName("error_code")
    private int errorCode;
    @SerializedName("error_msg")
    private String errorMsg;
    @SerializedName("words_result")
    private List<WordsResult> wordsResult;
    @SerializedName("paragraphs_result")
    private List<BaiduParagraphsResult> paragraphsResult;

    /**
     * A successful answer has no error_code, so the int stays 0. Any nonzero code means failure,
     * and the lists may then be null.
     */
    public boolean isSuccess() {
        return errorCode == 0;
    }

    public int getErrorCode() {
        return errorCode;
    }

    public void setErrorCode(int errorCode) {
        this.errorCode = errorCode;
    }

    public void setErrorMsg(String errorMsg) {
        this.errorMsg = errorMsg;
    }

    public List<WordsResult> getWordsResult() {
        return wordsResult;
    }

    public List<BaiduParagraphsResult> getParagraphsResult() {
        return paragraphsResult;
    }

    public static class WordsResult {
        private String words;
        /**
         * Filled only by the endpoints that return a box per line. With the basic endpoints it
         * stays null.
         */
        private Location location;

        public String getWords() {
            return words;
        }

        public Location getLocation() {
            return location;
        }
    }

    public static class Location {
        private int left;
        private int top;
        private int width;
        private int height;

        public int getLeft() {
            return left;
        }

        public int getTop() {
            return top;
        }

        public int getWidth() {
            return width;
        }

        public int getHeight() {
            return height;
        }
    }

    public static class BaiduParagraphsResult {
        /**
         * Indexes into wordsResult. For example, [0, 1] groups the first two lines into one
         * paragraph.
         */
        @SerializedName("words_result_idx")
        private int[] wordsResultIdx;

        public int[] getWordsResultIdx() {
            return wordsResultIdx;
        }
    }
}
