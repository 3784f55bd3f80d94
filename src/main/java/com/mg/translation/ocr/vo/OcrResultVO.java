/*
 * Carries one recognized text box: the source and translated text, its rectangle, line count and
 * text size, the id of the engine that produced it, and whether it reads vertically. It can travel
 * between components as a Parcelable, and two instances count as equal by source text alone.
 */
package com.mg.translation.ocr.vo;

import android.graphics.Rect;
import android.os.Parcel;
import android.os.Parcelable;

import java.io.Serializable;
import java.util.Objects;

public class OcrResultVO implements Serializable, Parcelable {

    private String sourceStr;
    private String destStr;
    private Rect rect;
    /**
     * Defaults to 1 when no line count is set.
     */
    private int lines = 1;
    private float textSize;
    /**
     * Holds the producing engine's type id, for example 8 for the Baidu cloud provider.
     */
    private int ocrFlag;
    private boolean verticalState = false;


    public OcrResultVO() {
    }

    public OcrResultVO(String sourceStr) {
        this.sourceStr = sourceStr;
    }

    public String getSourceStr() {
        return sourceStr;
    }

    public void setSourceStr(String sourceStr) {
        this.sourceStr = sourceStr;
    }

    public String getDestStr() {
        return destStr;
    }

    public void setDestStr(String destStr) {
        this.destStr = destStr;
    }

    public Rect getRect() {
        return rect;
    }

    public void setRect(Rect rect) {
        this.rect = rect;
    }

    public int getLines() {
        return lines;
    }

    public void setLines(int lines) {
        this.lines = lines;
    }

    public float getTextSize() {
        return textSize;
    }

    public void setTextSize(float textSize) {
        this.textSize = textSize;
    }

    public int getOcrFlag() {
        return ocrFlag;
    }

    public void setOcrFlag(int ocrFlag) {
        this.ocrFlag = ocrFlag;
    }

    public boolean isVerticalState() {
        return verticalState;
    }

    public void setVerticalState(boolean verticalState) {
        this.verticalState = verticalState;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Fields are written in a fixed order, and the Parcel constructor reads them back in the
        // same order. verticalState sits between lines and textSize, so changing one side without
        // the other shifts every later value.
        dest.writeString(this.sourceStr);
        dest.writeString(this.destStr);
        dest.writeParcelable(this.rect, flags);
        dest.writeInt(this.lines);
        dest.writeByte(this.verticalState ? (byte) 1 : (byte) 0);
        dest.writeFloat(this.textSize);
        dest.writeInt(this.ocrFlag);
    }

    protected OcrResultVO(Parcel in) {
        this.sourceStr = in.readString();
        this.destStr = in.readString();
        // The rect may be null; writeParcelable and readParcelable both carry a null through.
        this.rect = in.readParcelable(Rect.class.getClassLoader());
        this.lines = in.readInt();
        this.verticalState = in.readByte() != 0;
        this.textSize = in.readFloat();
        this.ocrFlag = in.readInt();
    }

    public static final Creator<OcrResultVO> CREATOR = new Creator<OcrResultVO>() {
        @Override
        public OcrResultVO createFromParcel(Parcel in) {
            return new OcrResultVO(in);
        }

        @Override
        public OcrResultVO[] newArray(int size) {
            return new OcrResultVO[size];
        }
    };

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        OcrResultVO that = (OcrResultVO) o;
        String t = sourceStr;
        if (sourceStr != null) {
            t = sourceStr.toLowerCase();
        }
        String that1 = that.sourceStr;
        if (that.sourceStr != null) {
            that1 = that.sourceStr.toLowerCase();
        }
        return Objects.equals(t, that1);
    }

    @Override
    public int hashCode() {
        // Hashes the lower-cased text so that instances equal under equals share a hash.
        return Objects.hash(sourceStr == null ? null : sourceStr.toLowerCase());
    }
}
