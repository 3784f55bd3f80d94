/*
 * Holds one engine entry for a picker: type flag, display name, icon resource and VIP marker, all
 * fixed at construction. Equality and hash use the flag alone, so entries sharing a flag count as
 * one in sets and list lookups.
 */
package com.mg.translation.translate.vo;

/**
 * A selectable translation engine: flag is the TranslatorFactory type; equal by flag.
 */
public class TranslateTypeVO {
    private final int flag;
    private final String name;
    private final int iconRes;
    private final boolean vip;

    /**
     * Creates a non-VIP entry.
     */
    public TranslateTypeVO(int flag, String name, int iconRes) {
        this(flag, name, iconRes, false);
    }

    public TranslateTypeVO(int flag, String name, int iconRes, boolean vip) {
        this.flag = flag;
        this.name = name;
        this.iconRes = iconRes;
        this.vip = vip;
    }

    public int getFlag() {
        return flag;
    }

    public String getName() {
        return name;
    }

    public boolean isVip() {
        return vip;
    }

    @Override
    public boolean equals(Object o) {
        // Name, icon and VIP marker are ignored here.
        return o instanceof TranslateTypeVO && ((TranslateTypeVO) o).flag == flag;
    }

    @Override
    public int hashCode() {
        return flag;
    }
}
