/*
 * Renders OCR translation results as an overlay in which each recognized text box gets a view at
 * its screen position showing the translated string. showResults first runs layoutResults on a
 * background executor. That pass grows each result's rectangle so the translation fits, keeps it
 * off neighboring boxes through findFreeRect, clampRightToNeighbors and clampBottomToNeighbors,
 * and writes the new rectangles back into the result objects. When it finishes, a LiveData
 * observer builds one text view per result on the main thread, sampling colors from the screenshot
 * in the dark or auto background modes. Screen size, minimum text size and language direction are
 * read once in init and shared by both stages.
 */
package com.mg.translation.floatview;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Point;
import android.graphics.Rect;
import android.os.Build;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.Display;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.ColorInt;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.MediatorLiveData;

import com.mg.base.AppUtils;
import com.mg.base.BaseApplication;
import com.mg.base.Logger;
import com.mg.base.MmkvCache;
import com.mg.base.ScreenUtils;
import com.mg.translation.R;
import com.mg.translation.databinding.FullTranslationViewBinding;
import com.mg.translation.ocr.vo.OcrResultVO;
import com.mg.translation.utils.TranslateUtils;
import com.mg.translation.view.AutoScaleTextView;
import com.mg.translation.view.VerticalTextView;

import java.util.List;
import java.util.Set;

/**
 * Overlay holding the translated boxes; taps and the back or settings key are reported through
 * TranslationListener, set by the host with setTranslationListen.
 */
public class FullTranslationView extends LinearLayout {

    private Context context;

    /**
     * Translated and source strings of the last rendered batch, one line per shown result; rebuilt
     * at the start of each render and read by getResultStr and getSourceStr.
     */
    private StringBuffer resultBuffer = new StringBuffer();
    private StringBuffer sourceBuffer = new StringBuffer();

    /**
     * Real display size in pixels, read in init; used to cap any rectangle growth at the right and
     * bottom screen edges.
     */
    private int screenWidth = 0;
    private int screenHeight = 0;
    private FullTranslationViewBinding binding;
    private TranslationListener listener;

    /**
     * Minimum font size in pixels for layoutResults; the initial 25 is replaced in init by the
     * stored size converted from sp.
     */
    private int textSize = 25;
    /**
     * True when the target language is written vertically; only then are vertical results laid out
     * as columns and drawn with VerticalTextView.
     */
    private boolean verticalMode;

    /**
     * Set from the hide-background preference; together with darkBackground it switches rendering
     * to colors sampled from the screenshot and a transparent root.
     */
    private boolean nightMode;

    private boolean darkBackground;

    private boolean accessibilityMode;

    /**
     * Chooses which stored size key init reads for textSize.
     */
    private boolean autoTextSize;

    /**
     * True for right-to-left target languages; each created text view then gets
     * TEXT_DIRECTION_ANY_RTL.
     */
    private boolean rtl;


    /**
     * Every constructor calls init, so screen size and preferences are read only once, when the
     * view is created.
     */
    public FullTranslationView(Context context) {
        super(context);
        init(context);
    }

    public FullTranslationView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public FullTranslationView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    public FullTranslationView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        init(context);

    }

    @Override
    public boolean dispatchKeyEvent(KeyEvent event) {
        // Key-down of back or settings asks the listener to close the overlay; the event is still
        // passed to the superclass afterwards, and key-up events are only passed on.
        if (event.getKeyCode() == KeyEvent.KEYCODE_BACK ||event.getKeyCode() == KeyEvent.KEYCODE_SETTINGS) {
            if (event.getAction() == KeyEvent.ACTION_DOWN) {
                if (listener != null) {
                    listener.onDestroy();
                }

            }

        }

       return super.dispatchKeyEvent(event);
    }

    /**
     * Removes all rendered result views; the text buffers keep the last batch until the next
     * showResults.
     */
    public void clearResults() {
        binding.rootLayout.removeAllViews();
    }


    /**
     * Implemented by the host: onDestroy asks it to close the overlay, onResultClick hands over a
     * tapped result.
     */
    public interface TranslationListener {
        void onDestroy();
        void onResultClick(OcrResultVO ocrResultVO);
    }

    /**
     * For each other result whose box overlaps the current search rectangle, tries moving the top
     * edge up, the right edge right or the bottom edge down, then the top-right, top-bottom and
     * right-bottom combinations, keeping the first candidate that misses that neighbor; later
     * neighbors are tested against that new rectangle. If no candidate clears a neighbor, the
     * original box is returned at once. Each step covers 75% of the gap from the original edge,
     * e.g. original top 100 and neighbor bottom 120 give height 20, a 15 px step and a new top of
     * 85.
     */
    public Rect findFreeRect(List<OcrResultVO> ocrResultVOS, OcrResultVO ocrResultVO, Rect destRect) {

        Rect searchRect = destRect;

        // The object's current rectangle; it is both the fallback result and the base for every
        // step size.
        Rect originRect = ocrResultVO.getRect();

        for (OcrResultVO otherVO: ocrResultVOS) {
            if (ocrResultVO == otherVO) {
                continue;
            }

            Rect otherRect = otherVO.getRect();
            int otherBottom = otherRect.bottom;
            int otherLeft = otherRect.left;
            int otherRight = otherRect.right;
            int otherTop = otherRect.top;

            if (searchRect.intersects(otherLeft, otherTop, otherRight, otherBottom)) {

                int searchTop = searchRect.top;
                int searchRight = searchRect.right;
                int searchBottom = searchRect.bottom;

                Rect topRect = null;
                // Only tried when the search rectangle reaches above the neighbor's bottom edge;
                // the absolute value keeps the step positive whichever side of the original top
                // the neighbor's bottom lies.
                if (searchTop < otherBottom) {
                    //向上拉伸
                    int searchHeight = Math.abs(otherBottom - originRect.top);

                    float searchTopAdd = searchHeight * 0.75f;
                    float top = originRect.top - searchTopAdd;

                    topRect = new Rect(searchRect.left, (int) top, searchRect.right, searchRect.bottom);
                    if (!topRect.intersects(otherLeft, otherTop, otherRight, otherBottom)) {
                        searchRect = topRect;
                        continue;
                    }

                }

                Rect rightRect = null;
                // The new right edge is the original right plus 75% of the gap, e.g. original
                // right 200 and neighbor left 240 give 230; left, top and bottom come from the
                // current search rectangle.
                if (searchRight > otherLeft) {
                    //向右拉伸
                    int searchWidth = Math.abs(otherLeft - originRect.right);

                    double searchRightAdd = searchWidth * 0.75;

                    double width = originRect.left + originRect.width() + searchRightAdd;

                    rightRect = new Rect(searchRect.left, searchRect.top, (int) width, searchRect.bottom);
                    if (!rightRect.intersects(otherLeft, otherTop, otherRight, otherBottom)) {
                        searchRect = rightRect;
                        continue;
                    }

                }


                Rect bottomRect = null;
                if ((searchBottom > otherTop)) {
                    //向下拉伸
                    int searchHeight = Math.abs(otherTop - originRect.bottom);

                    double searchAddTop = searchHeight * 0.75;
                    double bottom = originRect.bottom + searchAddTop;

                    bottomRect = new Rect(searchRect.left, searchRect.top, searchRect.right, (int) bottom);

                    if (!bottomRect.intersects(otherLeft, otherTop, otherRight, otherBottom)) {
                        searchRect = bottomRect;
                        continue;
                    }

                }



                // Combinations reuse the edges of the single-direction candidates that were built
                // but still collided.
                if (topRect != null && rightRect != null) {
                    Rect topRightRect = new Rect(searchRect.left, topRect.top, rightRect.right, searchRect.bottom);
                    if (!topRightRect.intersects(otherLeft, otherTop, otherRight, otherBottom)) {
                        searchRect = topRightRect;
                        continue;
                    }

                }

                if (topRect != null && bottomRect != null) {
                    Rect topBottomRect = new Rect(searchRect.left, topRect.top, searchRect.right, bottomRect.bottom);
                    if (!topBottomRect.intersects(otherLeft, otherTop, otherRight, otherBottom)) {
                        searchRect = topBottomRect;
                        continue;
                    }

                }

                if ((rightRect != null) && bottomRect != null) {
                    Rect rightBottomRect = new Rect(searchRect.left, searchRect.top, rightRect.right, bottomRect.bottom);
                    if (!rightBottomRect.intersects(otherLeft, otherTop, otherRight, otherBottom)) {
                        searchRect = rightBottomRect;
                        continue;
                    }

                }

                // 各方向都无法避开冲突，保留原始位置
                return originRect;

            }
        }

        // Reached when every overlapping neighbor was cleared, or none overlapped, in which case
        // destRect comes back unchanged.
        return searchRect;

    }


    /**
     * Limits a rightward growth so it stops short of neighbors: for each other box overlapping the
     * current rectangle that starts right of the original right edge, the right edge becomes the
     * original right plus 75% of the gap, never beyond the current right. E.g. original right 200,
     * neighbor left 240 and search right 300 give 230. A replaced rectangle takes left, top and
     * bottom from the original, so vertical growth in destRect is dropped once a neighbor is hit;
     * neighbors at or left of the original edge leave it unchanged.
     */
    public Rect clampRightToNeighbors(List<OcrResultVO> ocrResultVOS, OcrResultVO ocrResultVO, Rect destRect) {
        // getRect reflects any rectangle set earlier in layoutResults, so callers that call
        // setRect first clamp relative to that newer box.
        Rect originRect = ocrResultVO.getRect();
        Rect searchRect = destRect;

        for (OcrResultVO otherVO : ocrResultVOS) {

            if (ocrResultVO == otherVO) {
                continue;
            }

            Rect otherRect = otherVO.getRect();

            if (searchRect.intersects(otherRect.left, otherRect.top, otherRect.right, otherRect.bottom)) {

               int otherX = otherRect.left - originRect.right;
               if (otherX > 0) {
                   double searchXAdd = otherX * 0.75;
                   double right = (originRect.left + originRect.width() + searchXAdd);

                   int realAddWidth = (int) Math.min(right, searchRect.right);

                   searchRect = new Rect(originRect.left, originRect.top, realAddWidth, originRect.bottom);

               }
            }

        }

        return searchRect;

    }

    /**
     * Vertical twin of clampRightToNeighbors: for each overlapping neighbor whose top lies below
     * the original bottom, the bottom becomes the original bottom plus 75% of the gap, capped by
     * the current bottom, with left, right and top taken from the original. E.g. original bottom
     * 500, neighbor top 540 and search bottom 600 give 530.
     */
    public Rect clampBottomToNeighbors(List<OcrResultVO> ocrResultVOS, OcrResultVO ocrResultVO, Rect destRect) {

        Rect originRect = ocrResultVO.getRect();
        Rect searchRect = destRect;

        for (OcrResultVO otherVO : ocrResultVOS) {

            if (ocrResultVO == otherVO) {
                continue;
            }

            Rect otherRect = otherVO.getRect();

            if (searchRect.intersects(otherRect.left, otherRect.top, otherRect.right, otherRect.bottom)) {

                int otherY = otherRect.top - originRect.bottom;
                if (otherY > 0) {
                    double searchYAdd = otherY * 0.75;
                    double added = (originRect.top + originRect.height() + searchYAdd);

                    int realAddHeight = (int) Math.min(added, searchRect.bottom);

                    searchRect = new Rect(originRect.left, originRect.top, originRect.right, realAddHeight);

                }
            }

        }

        return searchRect;
    }

    /**
     * Fraction of the box height used as font size per line for horizontal text; flags 0 and 9
     * give 0.70 for several lines and 0.75 for one, flag 8 gives 0.75 and 0.8, any other flag 0.8
     * and 0.9, so several lines always get the smaller factor.
     */
    public float getScaleFactor(int ocrFlag, int lines) {
        if (ocrFlag == 0) {
            if (lines > 1) {
                return 0.70f;
            } else {
                return 0.75f;
            }

        }
        else if (ocrFlag == 9) {
            if (lines > 1) {
                return 0.70f;
            } else {
                return 0.75f;
            }
        }
        else if (ocrFlag == 8) {
            if (lines > 1) {

                return 0.75f;
            } else {
                return 0.8f;
            }

        } else {
            if (lines > 1) {
                return 0.8f;
            } else {
                return 0.9f;
            }
        }
    }

    /**
     * 美观排版
     */
    public void layoutResults(List<OcrResultVO> ocrResultVOS) {
        // Runs on the disk executor from translateInBackground and changes the result objects in
        // place through setRect and setTextSize; one Paint is reused to measure every string.
        Paint testPaint = new Paint();

        for (OcrResultVO ocrResultVO : ocrResultVOS) {
            Rect rect = ocrResultVO.getRect();
            String destStr = ocrResultVO.getDestStr();
            // Results without translation or rectangle are left untouched here and are skipped by
            // showResults as well.
            if (TextUtils.isEmpty(destStr)) {
                continue;
            }

            if (rect == null) {
                continue;
            }
            int layoutWidth = rect.width();
            int layoutHeight = rect.height();

            int destStrLength = destStr.length();
            // Divides the box size below, so it must be at least 1.
            final int lines = ocrResultVO.getLines();


            // 如果这里是竖版 则安装如下查询
            if (ocrResultVO.isVerticalState()) {

                //如果是多行 稍微挤一挤

                //单行 稍微宽松一点

                float initial = lines > 1 ? 0.7f : 0.8f;


                // Columns share the box width: font size is width times 0.7 (several columns) or
                // 0.8 (one) divided by the column count, then raised to the textSize minimum, e.g.
                // width 60 and 2 columns give 21, lifted to a minimum of 25.
                float initTextSize = layoutWidth * initial / lines;

                //字体不能太小 与最小字号

                if (initTextSize < textSize) {
                    initTextSize = textSize;
                }

                testPaint.setTextSize(initTextSize);
                float totalWidth = testPaint.measureText(destStr);

                Paint.FontMetrics fontMetrics = testPaint.getFontMetrics();

                // Height of one character cell; with one character per row the full stack is
                // textHeight times the length.
                float textHeight = fontMetrics.descent - fontMetrics.ascent;

                float perWordLayoutWidth = totalWidth / destStrLength;

                float layoutHeightReal = textHeight * destStrLength;

                // Only this vertical branch stores a text size on the result.
                ocrResultVO.setTextSize(initTextSize);
                if (verticalMode) {
                    //========== 开始排版 ==========

                    float realLineHeight = layoutHeightReal / lines;

                    // Grows only when a column would be taller than the box; the new height is the
                    // column height, cut off at the screen bottom, then clamped by neighbors.
                    if (realLineHeight > layoutHeight) {

                        float destHeight = realLineHeight;
                        float bottomOffsetHeight = screenHeight - rect.top;

                        if (bottomOffsetHeight < realLineHeight) {
                            destHeight = bottomOffsetHeight;
                        }

                        Rect destRect = new Rect(rect.left, rect.top, rect.right, (int) (rect.top + destHeight));

                        //判断该rect是否与另外的rect冲突 冲突则继续拉伸减小

                        Rect clampBottomToNeighbors = clampBottomToNeighbors(ocrResultVOS, ocrResultVO, destRect);

                        //变化的比例  该新框 与 原来框的比例
                        float sub = (clampBottomToNeighbors.height() * 1.0f) * lines / destStrLength;
                        //拉伸后的结果放回去
                        ocrResultVO.setRect(clampBottomToNeighbors);
                        // sub is the height each character now gets (height times columns over
                        // length); below two thirds of a cell, one column's width is added on the
                        // right, capped at the screen edge and clamped by neighbors.
                        // clampRightToNeighbors measures from the rectangle just stored, so the
                        // new bottom is kept.
                        if (sub < (textHeight - (textHeight / 3.0f))) {

                            //则可以拉伸右侧范围

                            //获得单行 的宽度
                            int widthOnLine = clampBottomToNeighbors.width() +layoutWidth / lines;

                            int canDestWidth = screenWidth - clampBottomToNeighbors.left;

                            if (canDestWidth < widthOnLine) {
                                widthOnLine = canDestWidth;
                            }

                            Rect destRect2 = new Rect(clampBottomToNeighbors.left, clampBottomToNeighbors.top, clampBottomToNeighbors.left + widthOnLine, clampBottomToNeighbors.bottom);

                            Rect clampRightToNeighbors = clampRightToNeighbors(ocrResultVOS, ocrResultVO, destRect2);

                            ocrResultVO.setRect(clampRightToNeighbors);


                        }


                    }



                } else {

                    //1.判断之前行数是几行
                    int lineCount = (int) Math.floor(layoutHeight * 1.0f / textHeight) + (layoutHeight % textHeight > 0.0f ? 1 : 0);

                    // lineCount is the box height divided by textHeight, rounded up, e.g. height
                    // 50 and cell 20 give 3; it is 0 only for a box of zero height, hence the
                    // floor of 1.
                    if (lineCount == 0) {
                        lineCount = 1;
                    }

                    // Width available if the text wraps across lineCount rows of the box width.
                    float tempLineWidth = layoutWidth * lineCount;

                    //文字总宽度超出现有行宽 需要向右拉伸
                    if (totalWidth > tempLineWidth) {

                        int rightOffsetWidth = screenWidth - rect.left;

                        // Spreads the overflow over the rows, e.g. width 100, 2 rows and text
                        // width 300 give 100 + 200/2 = 200, then capped at the screen edge.
                        int destWidth = (int) ((totalWidth - tempLineWidth) / lineCount + layoutWidth);

                        if (rightOffsetWidth < destWidth) {
                            destWidth = rightOffsetWidth;
                        }

                        Rect destRect = new Rect(rect.left, rect.top, rect.left + destWidth, rect.bottom);

                        //判断该rect是否与另外的rect冲突 冲突则继续拉伸减小

                        Rect clampRightToNeighbors = clampRightToNeighbors(ocrResultVOS, ocrResultVO, destRect);

                        //变化的比例  该新框 与 原来框的比例 row
                        float sub = (clampRightToNeighbors.width() * 1.0f) * lineCount / destStrLength;
                        //拉伸后的结果放回去
                        ocrResultVO.setRect(clampRightToNeighbors);
                        // If each character still gets less than three quarters of its measured
                        // width, one more row height is added below, capped at the screen bottom
                        // and clamped by neighbors; the bottom clamp measures from the rectangle
                        // just stored, so the narrowed width is kept.
                        if (sub < (perWordLayoutWidth - (perWordLayoutWidth / 4.0f))) {

                            //则可以拉伸垂直范围

                            //获得单行 的高度
                            int heightOnLine = clampRightToNeighbors.height() + layoutHeight / lineCount;

                            int canDestHeight = screenHeight - rect.top;

                            if (canDestHeight < heightOnLine) {
                                heightOnLine = canDestHeight;
                            }

                            Rect destRect2 = new Rect(clampRightToNeighbors.left, clampRightToNeighbors.top, clampRightToNeighbors.right, rect.top + heightOnLine);

                            //不增加size
                            Rect clampBottomToNeighbors = clampBottomToNeighbors(ocrResultVOS, ocrResultVO, destRect2);

                            ocrResultVO.setRect(clampBottomToNeighbors);

                        }


                    }

                }

            } else {
                // Horizontal text: font size is box height times the flag's factor per line,
                // raised to textSize, e.g. height 40, one line and flag 0 give 30.
                int flag = ocrResultVO.getOcrFlag();

                float initial = getScaleFactor(flag, lines);

                float initTextSize = layoutHeight * initial / lines;

                //字体不能太小 与最小字号

                if (initTextSize < textSize) {
                    initTextSize = textSize;
                }

                testPaint.setTextSize(initTextSize);
                float totalWidth = testPaint.measureText(destStr);

                Paint.FontMetrics fontMetrics = testPaint.getFontMetrics();

                // Uses top rather than ascent, unlike the vertical branch.
                float textHeight = fontMetrics.descent - fontMetrics.top;

                float perWordLayoutWidth = totalWidth / destStrLength;

                // Width each line needs when the text is split evenly over the recognized lines.
                float tempLayoutWidth = (totalWidth / lines);

                // Single lines may also grow vertically: a too-tall text extends the box by half
                // the excess at top and bottom, e.g. text 30 in a box of 20 adds 5 each way, and a
                // too-wide text extends right up to the screen edge. With no growth needed the
                // result keeps its box and the rest is skipped.
                if (lines == 1) {

                    Rect devRect = null;

                    //文字高度超出框高度 上下对称扩展
                    if (textHeight > layoutHeight) {
                        float halfExtra = (textHeight - layoutHeight) / 2.0f;
                        devRect = new Rect(rect.left, (int) (rect.top - halfExtra), rect.right, (int) (rect.bottom + halfExtra));
                    }

                    //文字宽度超出框宽度 向右扩展
                    if (tempLayoutWidth > layoutWidth) {
                        float canDestWidth = screenWidth - rect.left;

                        if (canDestWidth < tempLayoutWidth) {
                            tempLayoutWidth = canDestWidth;
                        }

                        if (devRect == null) {
                            devRect = new Rect(rect.left, rect.top, (int) (rect.left + tempLayoutWidth), rect.bottom);
                        } else {
                            devRect = new Rect(rect.left, devRect.top, (int) (rect.left + tempLayoutWidth), devRect.bottom);
                        }
                    }

                    if (devRect == null) {
                        continue;
                    }

                    // The grown box is checked against neighbors and reverts to the original
                    // rectangle if it cannot be placed; the sizes are refreshed so the check below
                    // compares against the placed box.
                    rect = findFreeRect(ocrResultVOS, ocrResultVO, devRect);

                    ocrResultVO.setRect(rect);

                    layoutWidth = rect.width();

                    layoutHeight = rect.height();


                    // Same paint and string, so this equals the earlier measurement; for one line
                    // it is also the per-line width.
                    totalWidth = testPaint.measureText(destStr);

                    tempLayoutWidth = totalWidth;


                }

                //======== 开始横向排版 ========

                if (tempLayoutWidth > layoutWidth) {
                    // Widening for every line count: needed width beyond the box extends right up
                    // to the screen edge, then is clamped by neighbors.
                    int canDestWidth = (screenWidth - rect.left);

                    if (canDestWidth < tempLayoutWidth) {
                        tempLayoutWidth = canDestWidth;
                    }


                    //默认以原点切割为baseline ，水平缩减
                    Rect devRect = new Rect(rect.left, rect.top, (int) (rect.left + tempLayoutWidth), rect.bottom);


                  Rect clampRightToNeighbors = clampRightToNeighbors(ocrResultVOS, ocrResultVO, devRect);


                    // sub is the width per character after clamping; below three quarters of the
                    // measured per-character width, one more line height is added below, capped
                    // and clamped as in the vertical-text branch.
                    float sub = (clampRightToNeighbors.width() * 1.0f) * lines / destStrLength;

                    ocrResultVO.setRect(clampRightToNeighbors);

                    if (sub < (perWordLayoutWidth - (perWordLayoutWidth / 4.0f))) {
                        //则可以拉伸垂直范围

                        //获得单行 的高度
                        int heightOnLine = clampRightToNeighbors.height() + layoutHeight / lines;

                        int canDestHeight = screenHeight - rect.top;

                        if (canDestHeight < heightOnLine) {
                            heightOnLine = canDestHeight;
                        }

                        Rect destRect = new Rect(clampRightToNeighbors.left, clampRightToNeighbors.top, clampRightToNeighbors.right, rect.top + heightOnLine);

                        //不增加size
                        Rect clampRightToNeighbors2 = clampBottomToNeighbors(ocrResultVOS, ocrResultVO, destRect);

                        ocrResultVO.setRect(clampRightToNeighbors2);

                    }

                }



            }
        }
    }

    /**
     * Averages pixels down a single column at x = left from top to top + height, skipping rows
     * outside the bitmap and dividing the sums by height; width is not read. A height of 0 or a
     * left outside the bitmap throws inside the try and yields black.
     */
    public static int averageColor(Bitmap bitmap, int left, int top, int width, int height) {

        int redBucket = 0;
        int greenBucket = 0;
        int blueBucket = 0;

        int deep = height;

        try {
            for (int y = top; y < top + deep; y++) {
                if (y < 0 || y >= bitmap.getHeight()) {
                    continue;
                }

                int c = bitmap.getPixel(left, y);

                redBucket += Color.red(c);
                greenBucket += Color.green(c);
                blueBucket += Color.blue(c);
            }

            return Color.rgb(redBucket / deep,
                    greenBucket / deep,
                    blueBucket / deep);
        } catch (Exception e) {
            e.printStackTrace();
        }

        return Color.BLACK;

    }

    /**
     * observeForever must be called on the main thread, so this must be too; the observer adds one
     * view per result into rootLayout, positioned at the result rectangle shifted by offsetX and
     * statusHeight. Views already shown are not removed here; clearResults does that.
     */
    public void showResults(List<OcrResultVO> ocrResultVOS, int offsetX, int statusHeight, Bitmap bitmap) {

        if (ocrResultVOS == null) {
            return;
        }

        // postValue from the executor delivers true on the main thread, where the views are built
        // from the already adjusted rectangles.
        translateInBackground(ocrResultVOS).observeForever(finished -> {

            resultBuffer = new StringBuffer();
            sourceBuffer = new StringBuffer();

            // Kept in fields for the color sampling below.
            this.bitmap = bitmap;
            this.offsetX = offsetX;
            this.offsetY = statusHeight;

            // ============ 直接此处全部渲染  ============
            for (OcrResultVO ocrResultVO : ocrResultVOS) {
                Rect rect = ocrResultVO.getRect();
                String destStr = ocrResultVO.getDestStr();
                if (TextUtils.isEmpty(destStr)) {
                    continue;
                }

                if (rect == null) {
                    continue;
                }

                resultBuffer.append(ocrResultVO.getDestStr()).append("\n");
                sourceBuffer.append(ocrResultVO.getSourceStr()).append("\n");

                FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(rect.width(), rect.height());

                layoutParams.leftMargin = this.offsetX + rect.left;
                layoutParams.topMargin = this.offsetY + rect.top;

                // Defaults are a transparent background (0) and white text; only the dark or auto
                // background modes sample the screenshot.
                int backgroundColor = 0;
                int textColor = Color.WHITE;

                if (nightMode || darkBackground) {

                    // Samples 2 px left of the box at its vertical middle; at the left screen edge
                    // it samples just past the right edge instead. An out-of-range x, or an
                    // exception from getPixel such as one for a y outside the bitmap, falls back
                    // to averageColor.
                    int innerLeft = rect.left - 2;
                    if (innerLeft <= 0) {
                        innerLeft = rect.left + rect.width();
                    }

                    // todo 更好的锁定颜色的方式
                    int y = rect.top + rect.height() / 2;
                    if (innerLeft != screenWidth && innerLeft < this.bitmap.getWidth() && innerLeft >= 0) {
                        try {
                            backgroundColor = this.bitmap.getPixel(innerLeft, y);
                        } catch (Exception e) {
                            backgroundColor = averageColor(this.bitmap, rect.left, rect.top, rect.width(), rect.height());
                        }
                    } else {
                        backgroundColor = averageColor(this.bitmap, rect.left, rect.top, rect.width(), rect.height());
                    }
                    // Text is black on light samples and white on dark ones.
                    textColor = getContrastColor(backgroundColor);

                }

                // Column layout needs both a vertical result and a vertical target language;
                // otherwise text is drawn horizontally even for vertical results.
                if (ocrResultVO.isVerticalState() && verticalMode) {
                    VerticalTextView verticalTextView = new VerticalTextView(context, ocrResultVO, textColor);

                    if (rtl) {
                        verticalTextView.setTextDirection(View.TEXT_DIRECTION_ANY_RTL);
                    }

                    if (accessibilityMode) {
                        verticalTextView.setBackgroundResource(R.drawable.accessibility_normal_bg);
                    } else {
                        verticalTextView.setBackgroundColor(backgroundColor);
                    }

                    verticalTextView.setOnClickListener(v -> {
                        onItemClick(ocrResultVO);
                    });
                    binding.rootLayout.addView(verticalTextView, layoutParams);
                } else {

                    // From API 26 the platform TextView autosizes uniformly between 3 and 50 sp in
                    // 2 sp steps (unit 2 is sp) to fit the box; older versions use
                    // AutoScaleTextView.
                    if (Build.VERSION.SDK_INT >= 26) {
                        TextView textView = new TextView(context);
                        textView.setText(ocrResultVO.getDestStr());
                        textView.setTextColor(textColor);
                        if (rtl) {
                            textView.setTextDirection(View.TEXT_DIRECTION_ANY_RTL);
                        }

                        Logger.logDebug("ocrResultVO.getDestStr():" + ocrResultVO.getDestStr());
                        textView.setGravity(Gravity.START | Gravity.CENTER_VERTICAL);


                        if (accessibilityMode) {
                            textView.setBackgroundResource(R.drawable.accessibility_normal_bg);
                        } else {
                            textView.setBackgroundColor(backgroundColor);
                        }


                        textView.setOnClickListener(v -> {
                            onItemClick(ocrResultVO);
                        });


                        textView.setAutoSizeTextTypeWithDefaults(TextView.AUTO_SIZE_TEXT_TYPE_UNIFORM);
                        textView.setAutoSizeTextTypeUniformWithConfiguration(3, 50, 2, 2);


                        binding.rootLayout.addView(textView, layoutParams);

                    } else {

                        AutoScaleTextView textView = createTextView(ocrResultVO, backgroundColor, textColor);

                        binding.rootLayout.addView(textView, layoutParams);

                    }
                }

            }

        });


    }

    /**
     * In fangda mode a tap hands the result to the listener; otherwise it closes the overlay when
     * no close modes are stored or when they include "click". With a null listener a tap does
     * nothing.
     */
    public void onItemClick(OcrResultVO ocrResultVO) {
        if (AppUtils.isFangdaMode(context)) {
            if (listener != null) {
                listener.onResultClick(ocrResultVO);
            }
        } else {
            Set<String> translateCloseModes = AppUtils.getTranslateCloseModes(context);
            if (translateCloseModes == null || translateCloseModes.isEmpty()) {
                if (listener != null) {
                    listener.onDestroy();
                }
            } else {
                if (translateCloseModes.contains("click")) {
                    if (listener != null) {
                        listener.onDestroy();
                    }
                }

            }
        }
    }


    @NonNull
    private AutoScaleTextView createTextView(OcrResultVO ocrResultVO, int backgroundColor, int textColor) {

        AutoScaleTextView textView = new AutoScaleTextView(context);
        if (rtl) {
            textView.setTextDirection(View.TEXT_DIRECTION_ANY_RTL);
        }
        textView.setText(ocrResultVO.getDestStr());

        if (accessibilityMode) {
            textView.setBackgroundResource(R.drawable.accessibility_normal_bg);
        } else {
            textView.setBackgroundColor(backgroundColor);
        }

        textView.setOnClickListener(v -> onItemClick(ocrResultVO));
        textView.setTextColor(textColor);
        return textView;
    }

    /**
     * Darkness is 1 minus the weighted luminance over 255, e.g. white gives 0 and black text, pure
     * blue (0,0,255) about 0.886 and white text. Alpha is ignored, so transparent 0 counts as
     * black and gets white text.
     */
    @ColorInt
    public static int getContrastColor(@ColorInt int color) {

        // Counting the perceptive luminance - human eye favors green color...
        double darkness = 1 - (0.299 * Color.red(color) + 0.587 * Color.green(color) + 0.114 * Color.blue(color)) / 255;

        return darkness < 0.5 ? Color.BLACK : Color.WHITE;
    }

    /**
     * Layout runs on the application's disk executor; any exception is printed and true is still
     * posted, so rendering proceeds with whatever rectangles were already updated.
     */
    public MediatorLiveData<Boolean> translateInBackground(
            List<OcrResultVO> ocrResultVOS) {
        final MediatorLiveData<Boolean> data = new MediatorLiveData<>();
        BaseApplication.getInstance().getExecutors().getDiskExecutor().execute(() -> {
            try {

                layoutResults(ocrResultVOS);

            } catch (Exception e) {
                e.printStackTrace();
            }

            data.postValue(true);
        });

        return data;
    }


    /**
     * Screenshot and offsets of the current render, assigned in the showResults observer.
     */
    private Bitmap bitmap;
    private int offsetX;
    private int offsetY;


    /**
     * Inflates the layout into this view, then reads the real display size and stored preferences
     * that fix colors, minimum text size and text direction for this instance.
     */
    public void init(Context context) {
        this.context = context;
        binding = DataBindingUtil.inflate((LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE),
                R.layout.full_translation_view, this, true);
        WindowManager mWm = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);

        Display displays = mWm.getDefaultDisplay();
        Point outPoint = new Point();

        displays.getRealSize(outPoint);

        screenWidth = outPoint.x;
        screenHeight = outPoint.y;

        nightMode = AppUtils.isHideBackgroundMode(getContext());

        darkBackground = AppUtils.isAutoMode(context);

        // Sampled per-box colors replace the root background, so the root is made transparent.
        if (nightMode || darkBackground) {
            binding.rootLayout.setBackgroundColor(Color.TRANSPARENT);
        }

        autoTextSize = MmkvCache.getInstance(context).getBoolean("TEXTSIZE_AUTO_KEY", true);

        // Auto and fixed text size use separate stored sizes, both defaulting to 12 sp and
        // converted to pixels.
        if (autoTextSize) {
            textSize = ScreenUtils.spToPx(context, MmkvCache.getInstance(context).getInt("TEXTSIZE_AUTO_SIZE_KEY", 12));
        } else {
            textSize = ScreenUtils.spToPx(context, MmkvCache.getInstance(context).getInt("TEXTSIZE_DEFAULT_SIZE_KEY", 12));
        }

        // The stored target language decides vertical and right-to-left handling; it is null when
        // none was stored.
        String lang = MmkvCache.getInstance(context).getString("translate_country_language", null);

        verticalMode = TranslateUtils.isVerticalLanguage(lang);
        rtl = TranslateUtils.isRtlLanguage(lang);

        accessibilityMode = false;
    }

    /**
     * Each shown result contributes one line ending in a newline; empty until showResults has
     * rendered.
     */
    public String getResultStr() {
        if (resultBuffer == null) {
            return "";
        }
        return resultBuffer.toString();
    }

    public String getSourceStr() {
        if (sourceBuffer == null) {
            return "";
        }
        return sourceBuffer.toString();
    }

    /**
     * May be null; every callback site checks it.
     */
    public void setTranslationListen(TranslationListener listener) {
        this.listener = listener;
    }



}
