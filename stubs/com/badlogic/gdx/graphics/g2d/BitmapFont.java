// Stand-in for the engine's bitmap font (see README): draws nothing, but measures text at its size and scale.
package com.badlogic.gdx.graphics.g2d;

import java.awt.Font;

public class BitmapFont {
    // data: metrics and scale
    public final BitmapFontData data;
    // cache: its packed colour
    public final BitmapFontCache cache = new BitmapFontCache();

    // the font at the generated size
    public BitmapFont(Font font) {
        data = new BitmapFontData(font);
    }

    // scale; only the x scale is used, for widths
    public void setScale(float scaleX, float scaleY) {
        data.scaleX = scaleX;
    }

    // draw: gives the layout of the text, its width at the font's size and scale
    public GlyphLayout draw(SpriteBatch batch, String text, float x, float y) {
        GlyphLayout layout = new GlyphLayout();
        // Only the width is set, by the x scale alone; x and y are ignored.
        layout.width = data.width(text) * data.scaleX;
        return layout;
    }

    // dispose: nothing to free
    public void dispose() {
    }

    public static final class BitmapFontCache {
        public float packedColor;
    }
}
