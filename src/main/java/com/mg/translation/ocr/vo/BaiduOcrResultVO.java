package com.mg.translation.ocr.vo;

import java.util.List;

/**
 * data of a Baidu picture translation: all source text and one entry per recognised block.
 */
public class BaiduOcrResultVO {
    private String sumSrc;
    private List<BaiduOcrContent> content;

    public String getSumSrc() {
        return sumSrc;
    }

    public List<BaiduOcrContent> getContent() {
        return content;
    }

    public static class BaiduOcrContent {
        /** "left top width height" */
        private String rect;
        private String src;
        private String dst;
        private int lineCount;

        public String getRect() {
            return rect;
        }

        public String getSrc() {
            return src;
        }

        public String getDst() {
            return dst;
        }

        public int getLineCount() {
            return lineCount;
        }
    }
}
