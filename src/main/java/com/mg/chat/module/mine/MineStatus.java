/*
 * Plain holder for a count, a level, a title and three flags (vip, noAd, loggedIn), read and
 * written through getters and setters with no checks.
 */
package com.mg.chat.module.mine;

public class MineStatus {
    private int count;
    private int level;
    private String title;
    private boolean vip;
    private boolean noAd;
    private boolean loggedIn;


    /**
     * Leaves the numbers at 0, the title null and every flag false.
     */
    public MineStatus() {
    }

    public int getLevel() {
        return level;
    }

    public int getCount() {
        return count;
    }

    public String getTitle() {
        return title;
    }

    public boolean isVip() {
        return vip;
    }

    public boolean isNoAd() {
        return noAd;
    }

    public boolean isLoggedIn() {
        return loggedIn;
    }

    public void setVip(boolean vip) {
        this.vip = vip;
    }

    public void setNoAd(boolean noAd) {
        this.noAd = noAd;
    }

    public void setLevel(int level) {
        this.level = level;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public void setLoggedIn(boolean loggedIn) {
        this.loggedIn = loggedIn;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    /**
     * Sets only count, level and title; the three flags stay false until their setters are called.
     */
    public MineStatus(int count, int level, String title) {
        this.count = count;
        this.level = level;
        this.title = title;
    }
}
