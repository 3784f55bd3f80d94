/*
 * Draws an OCR result's translated text inside the size of its OCR rectangle, laid out vertically.
 * For CJK target languages each character is drawn on its own line, with columns filling left to
 * right. Otherwise the canvas is rotated 90° and whole text runs are drawn, so the first run
 * appears in the rightmost column. The text size comes from the OCR result, and each branch
 * shrinks it by 10% at a time until its capacity estimate covers the text length. The target
 * language is read from MmkvCache once in the constructor, so the layout mode is fixed for the
 * instance.
 */
package com.mg.translation.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.Typeface;

import androidx.appcompat.widget.AppCompatTextView;

import com.mg.base.Logger;
import com.mg.base.MmkvCache;
import com.mg.translation.ocr.vo.OcrResultVO;
import com.mg.translation.utils.TranslateUtils;

/**
 * 自定义TextView
 */
public class VerticalTextView extends androidx.appcompat.widget.AppCompatTextView {
    private static final String TAG = "VerticalTextView2 ";


    /**
     * Taken once from getDestStr at construction; later changes to the OCR result do not reach it.
     */
    private String destText;
    /**
     * 保存文字画笔
     */
    protected Paint paint;
    /**
     * 文字颜色
     */
    protected int textColor = Color.WHITE;
    private OcrResultVO ocrResult;
    private float textSize = 20;
    /**
     * Fixed at construction from the cached translate_country_language value.
     */
    private final boolean isCjkLanguage;

    /**
     * 构造方法
     * 根据OCR结果设置文字大小、内容和颜色
     *
     * @param context
     * @param ocrResult
     * @param color
     */
    public VerticalTextView(Context context, OcrResultVO ocrResult,int color) {
        super(context);
        this.ocrResult=ocrResult;
        this.textSize = ocrResult.getTextSize();
        destText = this.ocrResult.getDestStr();
        this.textColor=color;
        String countryLanguageCode = MmkvCache.getInstance(context).getString("translate_country_language", null);
        isCjkLanguage = TranslateUtils.isCjkLanguage(countryLanguageCode);
        initPaint();
    }

    /**
     * 初始化画笔
     */
    private void initPaint(){
        paint = new Paint();
        paint.setColor(textColor);
        paint.setAntiAlias(true);
        paint.setTextSize(textSize);

        // 确保没有阴影
        paint.clearShadowLayer();

        applyTypeface();
        // Read after applyTypeface so a subclass override also determines the face used for
        // measuring and drawing.
        paint.setTypeface(getTypeface());
    }

    // 子类可覆盖以设置字体
    protected void applyTypeface() {
        // 默认实现
        setTypeface(Typeface.SERIF);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        int lineCount = ocrResult.getLines();
        // Only the rectangle's width and height are used; drawing coordinates start at this view's
        // own origin.
        Rect rect = ocrResult.getRect();
        float width = rect.width();
        int height = rect.height();
        // A size of 0 is derived as 80% of the width divided among the OCR lines; for example,
        // width 100 and 2 lines give 40.
        if (textSize==0){
            textSize = width * 0.8f/ lineCount;
            paint.setTextSize(textSize);
        }
        int length = destText.length();
        float willTextWidth = paint.measureText(destText);
        Paint.FontMetrics fm = paint.getFontMetrics();
        float oneRealTextHeight = fm.descent - fm.ascent; // 这个值是字符的高度
        float oneRealTextWidth = willTextWidth * 1.0f / length;

        if (isCjkLanguage){
            // Characters stacked per column; for example, height 200 with 25px character height
            // gives 8, and 3 columns hold 24.
            int lineTextSize = (int) (height / oneRealTextHeight);

            int canShowTextSize = lineTextSize * lineCount;

            Logger.logDebug("==mText==:"+destText+"\tlineTextSize:"+lineTextSize+"\tcanShowTextSize:"+canShowTextSize+"\tlineCount:"+lineCount
                    +"\twillTextWidth:"+willTextWidth
                    +"\toneRealTextHeight:"+oneRealTextHeight+"\toneRealTextWidth:"+oneRealTextWidth+"\trealHeight:"+height);
            // Each pass cuts 10% (40 → 36 → 32.4) and recomputes characters per column and the
            // columns fitting across the width from the average advance.
            if (canShowTextSize < length) {
                while (textSize > 0) {
                    textSize = textSize - textSize * 0.10f;
                    paint.setTextSize(textSize);
                    Paint.FontMetrics fm2 = paint.getFontMetrics();
                    oneRealTextHeight = fm2.descent - fm2.ascent; // 这个值是字符的高度
                    willTextWidth = paint.measureText(destText);
                    oneRealTextWidth = willTextWidth / length;
                    lineTextSize = (int) (height / oneRealTextHeight);
                    lineCount = (int) (width / oneRealTextWidth);
                    if (lineTextSize * lineCount >= length) {
                        break;
                    }
                }
            } else {
                // If one column holds everything, a single column is used even when the OCR result
                // reported more lines.
                if (lineTextSize >= length) lineCount = 1;
            }
            float oneSpaceWidth = width / lineCount;
            // Horizontal offset that centers an average-width character within its column.
            float bottomLineX = (oneSpaceWidth - oneRealTextWidth) / 2;

            Logger.logDebug("==mText==:" + destText + "\tlength：" + length + "\tbottomLineX:" + bottomLineX
                    + "\toneSpaceWidth:" + oneSpaceWidth
                    + "\tlineCount：" + lineCount);
            int start = 0;
            int end = 0;
            // Each column takes lineTextSize characters, and the last column takes whatever
            // remains.
            for (int i = 0; i < lineCount; i++) {
                end += lineTextSize;
                String text;
                if ((i + 1) == lineCount) {
                    text = destText.substring(start, length);
                    start = length;
                } else {
                    // Once the slice end passes the text length, the column is skipped without
                    // advancing start. end keeps growing, so later columns skip too and the last
                    // one draws the remainder.
                    if (end > length) continue;
                    text = destText.substring(start, end);
                    float textWidth = paint.measureText(text);
                    // Trims characters from the slice end while its horizontal width exceeds the
                    // rectangle height, stopping when end reaches 1.
                    if (textWidth > height) {
                        // 不可见文字
                        while (textWidth > height && end != 1) {
                            end -= 1;
                            text = destText.substring(start, end);
                            textWidth = paint.measureText(text);
                        }
                    }
                    start = end;
                }
                int tempLength = text.length();
                float y = 0;

                // Each column shifts right by one column width; y starts at one character height
                // so the first baseline sits inside the top.
                float x = i * oneSpaceWidth + bottomLineX;   // 利用每个字符的高度,因为此处是换行，所以应该每次换行x偏移量加长

                for (int j = 0; j < tempLength; j++) {
                    char chartemp = text.charAt(j);
                    y += oneRealTextHeight;

                    canvas.drawText(String.valueOf(chartemp), x, y, paint);
                }
                // Resets end so the next column's slice is measured from the new start.
                end = start;
            }

            return;
        }
        float oneSpaceWidth;

        float bottomLineX;
        // Ceiling of total text width over height, i.e. the rotated lines needed; for example,
        // 450px of text in a 200px height needs 3.
        int no1 = (int) (willTextWidth / height) + (willTextWidth % height>0 ? 1 : 0);
        // Characters per rotated line, from the average character advance.
        int lineTextSize = (int) (height / oneRealTextWidth);

        if (no1 > lineCount) {
            while (textSize > 0) {
                textSize = textSize - textSize * 0.10f;
                paint.setTextSize(textSize);
                Paint.FontMetrics fm2 = paint.getFontMetrics();
                float oneRealTextHeightTemp = fm2.descent - fm2.ascent; // 这个值是字符的高度
                float willTextWidthTemp = paint.measureText(destText);
                oneRealTextWidth = willTextWidthTemp / length;
                lineTextSize = (int) (height / oneRealTextWidth);
                // Inside the loop, the line count becomes how many lines of the current height fit
                // across the width.
                no1 = (int) (width / oneRealTextHeightTemp);

                if (lineTextSize * no1 >= length) {
                    break;
                }
            }
        }
        // 横排旋转绘制时按计算出的行数绘制
        lineCount = no1;
        // Each rotated line gets an equal share of the width.
        oneSpaceWidth = width / lineCount;
        bottomLineX = (oneSpaceWidth - oneRealTextWidth) / 2;

        // Rotating 90° clockwise maps a point (x,y) to view position (−y,x), so text drawn along x
        // runs down the view and negative y values land inside the width.
        canvas.rotate(90);
        int start = 0;
        int end = 0;
        for (int i = 0; i < lineCount; i++) {
            end += lineTextSize;
            String text;

            if ((i + 1) == lineCount ) {
                text = destText.substring(start, length);
                // The last line takes the remainder of the text regardless of its measured width.
                end = length;
            } else {
                if (end > length) continue;
                text = destText.substring(start, end);
                float textWidth = paint.measureText(text);
                if (textWidth > height) {
                    // 不可见文字
                    while (textWidth > height && end != 1) {
                        end -= 1;
                        text = destText.substring(start, end);
                        textWidth = paint.measureText(text);
                    }
                }

            }
            // 直接canvas旋转加绘制
            float x = 0;
            float y = 0;
            y = -bottomLineX - ((lineCount - i - 1) * oneSpaceWidth);

            Logger.logDebug("==mText=111=:" + text  + "\ti:" + i + "\t" + y
                    + "\toneSpaceWidth:" + oneSpaceWidth);
            canvas.drawText(text, x, y, paint);
            start = end;
        }
        // Undoes the rotation so any later drawing on this canvas is unrotated.
        canvas.rotate(-90);
    }

}
