/*
 * Holds one language entry for selection lists and passes it between Android components as a
 * Parcelable. Several constructors fill different subsets of the fields, and setters change the
 * rest afterwards. Identity is the language code alone: equals and hashCode ignore every other
 * field, so copies with different selection or display state still match in collections.
 * writeToParcel and the Parcel constructor must write and read the fields in the same order.
 */
package com.mg.translation.language;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.NonNull;

import java.util.Objects;

public class LanguageVO implements Cloneable, Parcelable {
    /**
     * Parcelable factory that Android uses to rebuild instances and arrays from a Parcel; it
     * delegates to the protected Parcel constructor.
     */
    public static final Creator<LanguageVO> CREATOR = new Creator<LanguageVO>() {
        @Override
        public LanguageVO createFromParcel(Parcel source) {
            return new LanguageVO(source);
        }

        @Override
        public LanguageVO[] newArray(int size) {
            return new LanguageVO[size];
        }
    };
    private String name;
    private int iconRes;
    private String code;
    private boolean selected;
    private boolean enabled;
    /**
     * Starts at -1. Every constructor keeps that value except the two that take an index and the
     * Parcel constructor, which reads the stored value.
     */
    private int index = -1;
    private String text;
    private String region;
    private int sortOrder;
    private String pronunciation;
    private String nativeName;

    public int getIconRes() {
        return iconRes;
    }

    public String getCode() {
        return code;
    }

    @NonNull
    @Override
    public Object clone() throws CloneNotSupportedException {
        // Object.clone copies the fields one by one. Every field is a primitive or an immutable
        // String, so the copy can be changed without touching the original.
        return super.clone();
    }

    public String getPronunciation() {
        return pronunciation;
    }

    public LanguageVO(String code, int icon, String name) {
        this.name = name;
        this.iconRes = icon;
        this.code = code;
    }

    public LanguageVO(String code, int icon, String name, String nativeName) {
        this.name = name;
        this.iconRes = icon;
        this.code = code;
        this.nativeName = nativeName;
    }

    public LanguageVO(String code, int icon, String name, String pronunciation, int sortOrder) {
        this.name = name;
        this.iconRes = icon;
        this.code = code;
        this.pronunciation = pronunciation;
        this.sortOrder = sortOrder;
    }

    public LanguageVO(String code, int icon, String name, boolean selected) {
        this.name = name;
        this.iconRes = icon;
        this.code = code;
        this.selected = selected;
    }

    public int getIndex() {
        return index;
    }

    public LanguageVO(String code, int icon, String name, int index) {
        this.name = name;
        this.iconRes = icon;
        this.code = code;
        this.index = index;
    }

    public LanguageVO(String code, int icon, String name, boolean selected, boolean enabled) {
        this.name = name;
        this.iconRes = icon;
        this.code = code;
        this.selected = selected;
        this.enabled = enabled;
    }

    public LanguageVO(String code, int icon, String name, int index, boolean selected) {
        this.name = name;
        this.iconRes = icon;
        this.code = code;
        this.index = index;
        this.selected = selected;
    }

    /**
     * Sets only text. The code stays null, so under equals all instances built this way compare
     * equal to each other.
     */
    public LanguageVO(String text) {
        this.text = text;
    }

    /**
     * Reads the fields in exactly the order writeToParcel writes them; a mismatch would shift
     * every later value. Booleans come back from a byte, where any non-zero value means true.
     */
    protected LanguageVO(Parcel in) {
        this.name = in.readString();
        this.iconRes = in.readInt();
        this.code = in.readString();
        this.selected = in.readByte() != 0;
        this.enabled = in.readByte() != 0;
        this.index = in.readInt();
        this.text = in.readString();
        this.region = in.readString();
        this.sortOrder = in.readInt();
        this.pronunciation = in.readString();
        this.nativeName = in.readString();
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) return true;
        if (!(obj instanceof LanguageVO)) return false;
        LanguageVO other = (LanguageVO) obj;
        // Only code is compared, using the null-safe Objects.equals. For example, two entries with
        // code "en" are equal even if one is selected and the other is not.
        return Objects.equals(this.code, other.code);
    }

    @Override
    public int hashCode() {
        // Consistent with equals: hashes the code alone, giving 0 when code is null. Calling
        // setCode on an entry already in a hash set or map changes its hash and strands it in the
        // wrong bucket.
        return Objects.hashCode(this.code);
    }

    public String getRegion() {
        return region;
    }

    public String getText() {
        return text;
    }

    public String getName() {
        return name;
    }

    public String getNativeName() {
        return nativeName;
    }

    public boolean isEnabled() {
        return enabled;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setIconRes(int iconRes) {
        this.iconRes = iconRes;
    }

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public int getSortOrder() {
        return sortOrder;
    }

    public void setSortOrder(int sortOrder) {
        this.sortOrder = sortOrder;
    }

    public void setPronunciation(String pronunciation) {
        this.pronunciation = pronunciation;
    }

    public void setIndex(int index) {
        this.index = index;
    }

    public void setRegion(String region) {
        this.region = region;
    }

    public void setText(String text) {
        this.text = text;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }

    public void setNativeName(String nativeName) {
        this.nativeName = nativeName;
    }

    @Override
    public int describeContents() {
        // No file descriptors are written, so no content flags are reported.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.name);
        dest.writeInt(this.iconRes);
        dest.writeString(this.code);
        // Booleans are written as one byte, 1 for true and 0 for false, matching the read side.
        dest.writeByte(this.selected ? (byte) 1 : (byte) 0);
        dest.writeByte(this.enabled ? (byte) 1 : (byte) 0);
        dest.writeInt(this.index);
        dest.writeString(this.text);
        dest.writeString(this.region);
        dest.writeInt(this.sortOrder);
        dest.writeString(this.pronunciation);
        dest.writeString(this.nativeName);
    }
}
