/*
 * Parcelable record of one translated exchange: source and target text, their LanguageVO
 * languages, a list position, and pinned, favorite and muted flags. Identity rests on
 * conversationId alone. The no-arg constructor fills that id from AppUtils.generateUuid, and
 * equals and hashCode read nothing else. writeToParcel and the protected Parcel constructor move
 * every field in one fixed order. CREATOR calls that constructor, so an unparcelled copy keeps the
 * same id and equals the original.
 */
package com.mg.chat.vo;

import android.os.Parcel;
import android.os.Parcelable;

import com.mg.base.AppUtils;
import com.mg.translation.language.LanguageVO;

import java.util.Objects;

public class ConversationVO implements Parcelable {
    private int position;
    private String sourceText;
    private String targetText;
    private LanguageVO sourceLanguage;
    private LanguageVO targetLanguage;
    private String conversationId;
    private boolean pinned;
    private boolean favorite;
    private boolean muted;
    /**
     * No setter changes conversationId, so the id assigned here stays fixed for the object's life.
     */
    public ConversationVO(){
        conversationId = AppUtils.generateUuid();
    }
    public String getTargetText() {
        return targetText;
    }

    public int getPosition() {
        return position;
    }

    public String getSourceText() {
        return sourceText;
    }
    public LanguageVO getSourceLanguage() {
        return sourceLanguage;
    }
    public LanguageVO getTargetLanguage() {
        return targetLanguage;
    }

    /**
     * Two instances with different texts, positions or flags are still equal if their ids match,
     * and two null ids also count as equal under Objects.equals.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof ConversationVO)) return false;
        ConversationVO that = (ConversationVO) o;
        return Objects.equals(conversationId, that.conversationId);
    }

    /**
     * Hashes only the id, to match equals, so changing position, texts or flags leaves an
     * instance's place in a HashSet or HashMap unchanged.
     */
    @Override
    public int hashCode() {
        return Objects.hashCode(conversationId);
    }

    /**
     * Returns the same position field as getPosition.
     */
    public int getIndex(){
        return position;
    }
    public boolean isFavorite() {
        return favorite;
    }

    public boolean isPinned() {
        return pinned;
    }

    public boolean isMuted() {
        return muted;
    }
    public void setTargetText(String targetText) {
        this.targetText = targetText;
    }
    public void setFavorite(boolean favorite) {
        this.favorite = favorite;
    }

    public void setSourceText(String sourceText) {
        this.sourceText = sourceText;
    }
    public void setSourceLanguage(LanguageVO sourceLanguage) {
        this.sourceLanguage = sourceLanguage;
    }
    public void setPinned(boolean pinned) {
        this.pinned = pinned;
    }
    public void setTargetLanguage(LanguageVO targetLanguage) {
        this.targetLanguage = targetLanguage;
    }

    public void setMuted(boolean muted) {
        this.muted = muted;
    }
    public void setPosition(int position) {
        this.position = position;
    }

    /**
     * Field order here must match the Parcel constructor exactly; each boolean goes out as one
     * byte, 1 for true and 0 for false.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.position);
        dest.writeString(this.sourceText);
        dest.writeString(this.targetText);
        dest.writeParcelable(this.sourceLanguage, flags);
        dest.writeParcelable(this.targetLanguage, flags);
        dest.writeString(this.conversationId);
        dest.writeByte((byte) (this.pinned ? 1 : 0));
        dest.writeByte((byte) (this.favorite ? 1 : 0));
        dest.writeByte((byte) (this.muted ? 1 : 0));
    }
    @Override
    public int describeContents() {
        return 0;
    }
    /**
     * Reads fields in the order writeToParcel wrote them. It uses LanguageVO's class loader so
     * readParcelable can rebuild both languages, and any nonzero flag byte reads as true.
     */
    protected ConversationVO(Parcel in) {
        this.position = in.readInt();
        this.sourceText = in.readString();
        this.targetText = in.readString();
        this.sourceLanguage = in.readParcelable(LanguageVO.class.getClassLoader());
        this.targetLanguage = in.readParcelable(LanguageVO.class.getClassLoader());
        this.conversationId = in.readString();
        this.pinned = in.readByte() != 0;
        this.favorite = in.readByte() != 0;
        this.muted = in.readByte() != 0;
    }
    public static final Parcelable.Creator<ConversationVO> CREATOR = new Parcelable.Creator<ConversationVO>() {
        @Override
        public ConversationVO createFromParcel(Parcel source) {
            return new ConversationVO(source);
        }

        @Override
        public ConversationVO[] newArray(int size) {
            return new ConversationVO[size];
        }
    };
}
