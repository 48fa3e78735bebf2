package com.bravilin.gloryhockey;

import com.badlogic.gdx.graphics.b;

/**
 * Each theme holds four shades of one hue, from darkest (base) to brightest (highlight).
 */
public enum Theme
{
    /**
     * Components are 0 to 1 floats with full alpha.
     */
    BLUE(new b(0.17254902f, 0.2627451f, 0.3529412f, 1.0f), new b(0.27450982f, 0.42352942f, 0.5411765f, 1.0f), new b(0.38431373f, 0.5294118f, 0.6431373f, 1.0f), new b(0.5411765f, 0.84313726f, 0.9098039f, 1.0f)),
    GREEN(new b(0.23529412f, 0.27058825f, 0.16470589f, 1.0f), new b(0.36862746f, 0.42352942f, 0.22745098f, 1.0f), new b(0.44313726f, 0.5019608f, 0.3254902f, 1.0f), new b(0.6117647f, 0.7411765f, 0.36862746f, 1.0f)),
    PURPLE(new b(0.2627451f, 0.1882353f, 0.23137255f, 1.0f), new b(0.4117647f, 0.29803923f, 0.38039216f, 1.0f), new b(0.49411765f, 0.38431373f, 0.46666667f, 1.0f), new b(0.8509804f, 0.6627451f, 0.77254903f, 1.0f)),
    GREY(new b(0.19215687f, 0.21960784f, 0.21960784f, 1.0f), new b(0.3254902f, 0.37254903f, 0.37254903f, 1.0f), new b(0.41960785f, 0.4627451f, 0.4627451f, 1.0f), new b(0.6745098f, 0.72156864f, 0.72156864f, 1.0f));

    public b base;
    public b mid;
    public b light;
    public b highlight;
    public static b colorTextLight;
    public static b colorShadow;
    public static b colorOutline;
    public static b colorHighlight;
    public static b colorGold;
    public static b colorSteelBlue;
    public static b colorOlive;
    public static b colorMauve;
    public static b colorSlate;


    static {
        Theme.colorTextLight = b.b;
        // A dark grey at 40 percent alpha, meant to be drawn over other colors.
        Theme.colorShadow = new b(0.1f, 0.1f, 0.1f, 0.4f);
        Theme.colorOutline = b.d;
        Theme.colorHighlight = b.c;
        // These fixed accents are shared by all themes and do not change with the chosen one.
        Theme.colorGold = new b(0.92156863f, 0.7058824f, 0.078431375f, 1.0f);
        Theme.colorSteelBlue = new b(0.24313726f, 0.37254903f, 0.5019608f, 1.0f);
        Theme.colorOlive = new b(0.3647059f, 0.43137255f, 0.23529412f, 1.0f);
        Theme.colorMauve = new b(0.43529412f, 0.29411766f, 0.3764706f, 1.0f);
        Theme.colorSlate = new b(0.3137255f, 0.34117648f, 0.34117648f, 1.0f);
    }


    private Theme(final b base, final b mid, final b light, final b highlight) {
        this.base = base;
        this.mid = mid;
        this.light = light;
        this.highlight = highlight;
    }
}
