/*
 * A serializable task record read through plain getters and setters. The list screen dispatches on
 * its type text and treats the task as done when its state is 1. Equality and hashing use only id,
 * so two records with the same id count as the same task even when their state or other fields
 * differ.
 */
package com.mg.chat.module.task;

import java.io.Serializable;
import java.util.Objects;

public class DayVO implements Serializable {
    private int benefitType;
    private String content;//描述
    private String downUrl;
    private String icon;
    private String id;
    private String name;
    private int num;

    private int state;//任务完成状态 0:未完成 1:已完成
    /**
     * The type is held as text, not as a number, and the list click handler matches it against
     * string literals.
     */
    private String type;//任务类型 2:下载应用 3:分享 4: 进入商店 5:进入网页 6:评论

    public int getBenefitType() {
        return benefitType;
    }

    public String getContent() {
        return content;
    }

    public String getDownUrl() {
        return downUrl;
    }

    public String getIcon() {
        return icon;
    }

    public String getId() {
        return id;
    }

    /**
     * Compares only id, so a finished copy and an unfinished copy of the same task are equal, and
     * two records with null ids are also equal.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        DayVO dayVO = (DayVO) o;
        return Objects.equals(id, dayVO.id);
    }

    public String getName() {
        return name;
    }

    public int getNum() {
        return num;
    }

    public int getState() {
        return state;
    }

    @Override
    public int hashCode() {
        return Objects.hash(id);
    }

    public String getType() {
        return type;
    }

    /**
     * Only state 1 counts as finished; 0, the int default, and any other value read as unfinished.
     */
    public boolean isFinished() {
        return state == 1;
    }

    public void setBenefitType(int benefitType) {
        this.benefitType = benefitType;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setDownUrl(String downUrl) {
        this.downUrl = downUrl;
    }

    public void setIcon(String icon) {
        this.icon = icon;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setNum(int num) {
        this.num = num;
    }

    public void setState(int state) {
        this.state = state;
    }

    public void setType(String type) {
        this.type = type;
    }
}
