/*
 * Searches the accessibility node tree on its own thread for the text node under a screen point
 * and posts it to a handler as TextRecognizeService.MSG_NODE_TEXT. searchNode walks children
 * depth-first, skipping any whose screen bounds do not contain the point, and stops at the first
 * match; the found flag unwinds the recursion. A running flag, cleared from another thread through
 * setRunning, and a cap of 100 descents end the walk early. Nothing is posted when no match is
 * found.
 */
package com.mg.translation.service;

import android.graphics.Rect;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.accessibility.AccessibilityNodeInfo;
import android.webkit.WebView;

import com.mg.base.Logger;

public class TextSearchThread extends Thread {
    /**
     * Volatile because setRunning is called from another thread while this thread reads the flag.
     */
    private volatile boolean running = true;
    /**
     * Set after a message is sent; each caller checks it after recursing, so the whole walk
     * unwinds after the first match.
     */
    private boolean found = false;
    private AccessibilityNodeInfo rootNode;
    private final int touchX;
    private final int touchY;
    /**
     * One Rect reused for every node, so it holds only the bounds read last.
     */
    private final Rect bounds = new Rect();
    private final Handler handler;
    /**
     * Counts descents into children, not nodes checked; once it reaches maxScanCount the walk
     * stops.
     */
    private int scanCount = 0;
    private int maxScanCount = 100;

    public TextSearchThread(AccessibilityNodeInfo nodeInfo, int x, int y, Handler h) {
        rootNode = nodeInfo;
        touchX = x;
        touchY = y;
        handler = h;
    }

    public boolean isRunning() {
        return running;
    }

    public void setRunning(boolean r) {
        running = r;
    }


    @Override
    public void run() {
        super.run();
        searchNode(rootNode, touchX, touchY);
    }

    private void searchNode(AccessibilityNodeInfo node, int x, int y) {
        if (node == null) return;
        int childSize = node.getChildCount();
        for (int i = 0; i < childSize; i++) {
            // Checked before each child, so setRunning(false) or the cap takes effect at the next
            // sibling.
            if (!running || scanCount >= maxScanCount) {
                Logger.logDebug("关闭了------------");
                return;
            }
            AccessibilityNodeInfo node1 = node.getChild(i);
            if (node1 != null) {
                node1.getBoundsInScreen(bounds);
                // Rect.contains excludes the right and bottom edges: bounds (0, 0, 100, 50) do not
                // contain (100, 10). A child off the point is skipped together with its subtree.
                if (!bounds.contains(x, y)) {
                    continue;
                }
                if (!TextUtils.isEmpty(node1.getText())) {
                    // A text node with several children is treated as a container. The first child
                    // under the point with its own text is sent instead.
                    if (node1.getChildCount() > 1) {
                        // If no child with text lies under the point, childNode stays null and
                        // node1 itself is considered next.
                        int size = node1.getChildCount();
                        AccessibilityNodeInfo childNode = null;
                        for (int k = 0; k < size; k++) {
                            if (node1.getChild(k) != null && !TextUtils.isEmpty(node1.getChild(k).getText())) {
                                node1.getChild(k).getBoundsInScreen(bounds);
                                if (!bounds.contains(x, y)) {
                                    continue;
                                }
                                childNode = node1.getChild(k);
                                break;
                            }
                        }
                        if (childNode != null) {
                            Message message = new Message();
                            message.what = TextRecognizeService.MSG_NODE_TEXT;
                            message.obj = childNode;
                            handler.sendMessage(message);
                            found = true;
                            return;
                        }
                    }
                    // A node with WebView's class name is not sent; the walk continues into its
                    // children to find the element under the point.
                    if(!WebView.class.getName().equals(node1.getClassName())){
                        Message message = new Message();
                        message.what = TextRecognizeService.MSG_NODE_TEXT;
                        message.obj = node1;
                        handler.sendMessage(message);
                        found = true;
                        return;
                    }
                }
                // Leaves are not descended.
                if (node1.getChildCount() < 1 || scanCount >= maxScanCount) {
                    continue;
                }
                Logger.logDebug("循环:" + scanCount);
                scanCount += 1;
                searchNode(node1, x, y);
                if (found) {
                    return;
                }
            }
        }
    }
}
