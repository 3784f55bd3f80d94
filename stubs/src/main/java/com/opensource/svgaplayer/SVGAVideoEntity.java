// Stand-in for SVGAPlayer (com.opensource.svgaplayer), not the library: a decoded animation. The
// stand-in parser decodes nothing, so none is ever made.
package com.opensource.svgaplayer;

public class SVGAVideoEntity {
    SVGAVideoEntity() {
    }
}
