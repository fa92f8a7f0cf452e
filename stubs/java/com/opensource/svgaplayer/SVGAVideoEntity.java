// Stand-in for SVGAPlayer's SVGAVideoEntity (not served): a parsed animation with no frames.
package com.opensource.svgaplayer;

public class SVGAVideoEntity {
}
