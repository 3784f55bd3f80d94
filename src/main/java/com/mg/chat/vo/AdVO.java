/*
 * Serializable holder for one ad entry's settings: a name, content text, a num string, an enable
 * flag and two int values, dayNum and numExpireDays. Each field has a plain getter and setter that
 * does no checking. A fresh instance therefore reads null for the three strings, false for enable
 * and 0 for both ints until a setter runs.
 */
package com.mg.chat.vo;

import java.io.Serializable;

public class AdVO implements Serializable {
    private String name;
    private String content;
    private String num;
    private boolean enable;
    private int dayNum;
    private int numExpireDays;

    public String getContent() {
        return content;
    }

    public int getDayNum() {
        return dayNum;
    }

    public String getName() {
        return name;
    }

    public String getNum() {
        return num;
    }
    public int getNumExpireDays() {
        return numExpireDays;
    }
    public boolean isEnable() {
        return enable;
    }


    public void setContent(String content) {
        this.content = content;
    }

    public void setDayNum(int dayNum) {
        this.dayNum = dayNum;
    }

    public void setEnable(boolean enable) {
        this.enable = enable;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setNum(String num) {
        this.num = num;
    }

    public void setNumExpireDays(int numExpireDays) {
        this.numExpireDays = numExpireDays;
    }
}
