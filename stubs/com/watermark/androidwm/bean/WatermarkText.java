// Stand-in for com.huangyz0918:androidwm (not served by Maven Central): only the members the app calls.
package com.watermark.androidwm.bean;

/** The text of a watermark: rotation in degrees, size per 360 px of width (tiled, so the position does not apply). */
public class WatermarkText {
    public final String text;
    public double rotation, textSize;
    public int textFont, textColor, textAlpha;

    public WatermarkText(String text) { this.text = text; }

    /**
     * Both position setters are ignored here; androidwm places an untiled watermark by them.
     */
    public WatermarkText setPositionX(double x) { return this; }

    public WatermarkText setPositionY(double y) { return this; }

    public WatermarkText setTextFont(int fontRes) { textFont = fontRes; return this; }

    public WatermarkText setTextColor(int color) { textColor = color; return this; }

    public WatermarkText setTextAlpha(int alpha) { textAlpha = alpha; return this; }

    public WatermarkText setRotation(double degrees) { rotation = degrees; return this; }

    public WatermarkText setTextSize(double size) { textSize = size; return this; }
}
