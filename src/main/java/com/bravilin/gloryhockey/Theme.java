/*
 * Four colour sets, each with base, mid, light and highlight colours given as RGBA floats from 0
 * to 1, plus shared colours set once in the static block. HockeyGame keeps the chosen set in a
 * static field.
 */
package com.bravilin.gloryhockey;

import com.badlogic.gdx.graphics.Color;

/**
 * Constant names are stored by Settings.savePrefs and read back with Theme.valueOf, so renaming or
 * removing a constant makes loading a saved old name throw IllegalArgumentException.
 */
public enum Theme
{
    /**
     * In every constant each colour channel rises from base through mid and light to highlight,
     * and alpha is always 1.
     */
    BLUE(new Color(0.17254902f, 0.2627451f, 0.3529412f, 1.0f), new Color(0.27450982f, 0.42352942f, 0.5411765f, 1.0f), new Color(0.38431373f, 0.5294118f, 0.6431373f, 1.0f), new Color(0.5411765f, 0.84313726f, 0.9098039f, 1.0f)),
    GREEN(new Color(0.23529412f, 0.27058825f, 0.16470589f, 1.0f), new Color(0.36862746f, 0.42352942f, 0.22745098f, 1.0f), new Color(0.44313726f, 0.5019608f, 0.3254902f, 1.0f), new Color(0.6117647f, 0.7411765f, 0.36862746f, 1.0f)),
    PURPLE(new Color(0.2627451f, 0.1882353f, 0.23137255f, 1.0f), new Color(0.4117647f, 0.29803923f, 0.38039216f, 1.0f), new Color(0.49411765f, 0.38431373f, 0.46666667f, 1.0f), new Color(0.8509804f, 0.6627451f, 0.77254903f, 1.0f)),
    GREY(new Color(0.19215687f, 0.21960784f, 0.21960784f, 1.0f), new Color(0.3254902f, 0.37254903f, 0.37254903f, 1.0f), new Color(0.41960785f, 0.4627451f, 0.4627451f, 1.0f), new Color(0.6745098f, 0.72156864f, 0.72156864f, 1.0f));

    public Color base;
    public Color mid;
    public Color light;
    public Color highlight;
    public static Color colorTextLight;
    public static Color colorShadow;
    public static Color colorOutline;
    public static Color colorHighlight;
    public static Color colorGold;
    public static Color colorSteelBlue;
    public static Color colorOlive;
    public static Color colorMauve;
    public static Color colorSlate;


    static {
        // The white, dark grey and black entries refer to libgdx's shared Color constants rather
        // than copies, so changing their channels changes those constants everywhere.
        Theme.colorTextLight = Color.WHITE;
        Theme.colorShadow = new Color(0.1f, 0.1f, 0.1f, 0.4f);
        Theme.colorOutline = Color.DARK_GRAY;
        Theme.colorHighlight = Color.BLACK;
        Theme.colorGold = new Color(0.92156863f, 0.7058824f, 0.078431375f, 1.0f);
        Theme.colorSteelBlue = new Color(0.24313726f, 0.37254903f, 0.5019608f, 1.0f);
        Theme.colorOlive = new Color(0.3647059f, 0.43137255f, 0.23529412f, 1.0f);
        Theme.colorMauve = new Color(0.43529412f, 0.29411766f, 0.3764706f, 1.0f);
        Theme.colorSlate = new Color(0.3137255f, 0.34117648f, 0.34117648f, 1.0f);
    }


    private Theme(final Color base, final Color mid, final Color light, final Color highlight) {
        this.base = base;
        this.mid = mid;
        this.light = light;
        this.highlight = highlight;
    }
}
