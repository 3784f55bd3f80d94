package com.mg.translation.vo;

/** One capture request, passed back with its result. */
public class CaptureVO {
    private final int type;

    public CaptureVO(int type) {
        this.type = type;
    }
}
