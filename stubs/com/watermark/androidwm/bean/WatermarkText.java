// Stand-in for com.huangyz0918:androidwm (not served by Maven Central): only the members the app calls.
package com.watermark.androidwm.bean;

import android.graphics.Color;

/** The text of a watermark: position as fractions of the image, rotation in degrees, size per 360 px of width. */
public class WatermarkText {
    public final String text;
    public double positionX, positionY, rotation, textSize = 20;
    public int textFont, textColor = Color.BLACK, textAlpha = 50;

    public WatermarkText(String text) { this.text = text; }

    public WatermarkText setPositionX(double x) { positionX = x; return this; }

    public WatermarkText setPositionY(double y) { positionY = y; return this; }

    public WatermarkText setTextFont(int fontRes) { textFont = fontRes; return this; }

    public WatermarkText setTextColor(int color) { textColor = color; return this; }

    public WatermarkText setTextAlpha(int alpha) { textAlpha = alpha; return this; }

    public WatermarkText setRotation(double degrees) { rotation = degrees; return this; }

    public WatermarkText setTextSize(double size) { textSize = size; return this; }
}
