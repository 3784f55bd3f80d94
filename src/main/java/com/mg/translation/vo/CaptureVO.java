package com.mg.translation.vo;

/**
 * One screen-capture request; type tells what the capture is for (0 = translation).
 */
public class CaptureVO {
    private final int type;

    public CaptureVO(int type) {
        this.type = type;
    }
}
