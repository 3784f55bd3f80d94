// Stand-in for SVGAPlayer (com.opensource.svgaplayer), not the library. It has no SVGA decoder, so
// every decode ends in ParseCompletion.onError().
package com.opensource.svgaplayer;

import android.content.Context;

import java.io.File;
import java.util.List;

public class SVGAParser {
    public interface ParseCompletion {
        void onComplete(SVGAVideoEntity videoItem);

        void onError();
    }

    public interface PlayCallback {
        void onPlay(List<? extends File> file);
    }

    private final Context context;

    public SVGAParser(Context context) {
        this.context = context;
    }

    public void decodeFromAssets(String name, ParseCompletion callback, PlayCallback playCallback) {
        callback.onError();
    }
}
