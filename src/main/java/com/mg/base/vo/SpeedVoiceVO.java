package com.mg.base.vo;

/**
 * One speech account of the account list (AccountVO.voice).
 */
public class SpeedVoiceVO {
}
