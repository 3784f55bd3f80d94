/*
 * Plain holder for a title, an int count that starts at 0 and content text; it implements neither
 * Serializable nor Parcelable.
 */
package com.mg.chat.vo;

public class TextHistoryVO {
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
