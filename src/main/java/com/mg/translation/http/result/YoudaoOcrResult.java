/*
 * Gson target for a Youdao OCR answer nested as Result, then regions, then lines, where each line
 * holds its recognised text and bounding box. A caller checks errorCode, then walks
 * getResult().getRegions() and each region's getLines().
 */
package com.mg.translation.http.result;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Youdao ocrapi answer: {"errorCode": "0", "Result": {"regions": [{"boundingBox", "dir", "lines":
 * [{"boundingBox", "text"}]}]}}. errorCode starts at -1 so a failed call never reads as success.
 */
public class YoudaoOcrResult {
    private int errorCode = -1;
    /**
     * The JSON key is msg, so the annotation must stay if this field is renamed.
     */
    @SerializedName("msg")
    private String errorMessage;
    /**
     * The JSON key starts with a capital R; this is null when the answer has no Result object.
     */
    @SerializedName("Result")
    private Result result;

    public int getErrorCode() {
        return errorCode;
    }

    public String getErrorMessage() {
        return errorMessage;
    }

    public Result getResult() {
        return result;
    }

    public static class Result {
        private List<Region> regions;

        public List<Region> getRegions() {
            return regions;
        }
    }

    public static class Region {
        /**
         * Kept as the raw string the server sends; nothing here parses it into numbers.
         */
        private String boundingBox;
        private String dir;
        /**
         * Null when the region JSON has no lines key.
         */
        private List<Line> lines;

        public String getBoundingBox() {
            return boundingBox;
        }

        public String getDir() {
            return dir;
        }

        public List<Line> getLines() {
            return lines;
        }
    }

    public static class Line {
        private String boundingBox;
        private String text;

        public String getBoundingBox() {
            return boundingBox;
        }

        public String getText() {
            return text;
        }
    }
}
