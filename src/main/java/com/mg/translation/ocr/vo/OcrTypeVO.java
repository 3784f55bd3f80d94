package com.mg.translation.ocr.vo;

/**
 * A selectable OCR engine: flag is the OcrFactory type; equal by flag.
 */
public class OcrTypeVO {
    private final int flag;
    private final String name;

    public OcrTypeVO(int flag, String name) {
        this.flag = flag;
        this.name = name;
    }

    public int getFlag() {
        return flag;
    }

    public String getName() {
        return name;
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof OcrTypeVO && ((OcrTypeVO) o).flag == flag;
    }

    @Override
    public int hashCode() {
        return flag;
    }
}
