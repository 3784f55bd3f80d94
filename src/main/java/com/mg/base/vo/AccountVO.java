/*
 * Groups three lists for one account, two of BaiduAppVO (ai and piceture) and one of SpeedVoiceVO
 * (voice), each stored and returned as the same reference by plain getters and setters.
 */
package com.mg.base.vo;

import java.util.List;

public class AccountVO {
    private List<BaiduAppVO> ai;
    private List<BaiduAppVO> piceture;
    private List<SpeedVoiceVO> voice;

    public List<BaiduAppVO> getAi() {
        return ai;
    }

    public List<BaiduAppVO> getPiceture() {
        return piceture;
    }

    public List<SpeedVoiceVO> getVoice() {
        return voice;
    }

    public void setAi(List<BaiduAppVO> ai) {
        this.ai = ai;
    }

    public void setPiceture(List<BaiduAppVO> piceture) {
        this.piceture = piceture;
    }

    public void setVoice(List<SpeedVoiceVO> voice) {
        this.voice = voice;
    }
}
