/*
 * Same shape as TextHistoryVO: a title, an int count starting at 0 and content text, with plain
 * accessors and no serialization interface.
 */
package com.mg.chat.vo;

public class TextRecordVO {
    private String title;
    private int count;
    private String content;

    public String getContent() {
        return content;
    }

    public int getCount() {
        return count;
    }

    public String getTitle() {
        return title;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public void setTitle(String title) {
        this.title = title;
    }
}
