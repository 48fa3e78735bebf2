// Stand-in for the engine's font data (see README): measures text and kerning with java.awt on the font's TrueType file.
package com.badlogic.gdx.graphics.g2d;

import java.awt.Font;
import java.awt.font.FontRenderContext;
import java.awt.font.TextAttribute;
import java.util.Map;

public class BitmapFontData {
    private static final FontRenderContext CONTEXT = new FontRenderContext(null, true, true);
    // the font at the generated size, with kerning
    private final Font font;
    // x scale, set by the font's setScale
    public float scaleX = 1f;

    BitmapFontData(Font font) {
        this.font = font.deriveFont(Map.of(TextAttribute.KERNING, TextAttribute.KERNING_ON));
    }

    // advance of the text in pixels at the generated size, kerning included
    float width(String text) {
        return (float) font.getStringBounds(text, CONTEXT).getWidth();
    }

    /**
     * Never null here, while libGDX gives null for a character the font lacks.
     */
    public Glyph getGlyph(char ch) {
        return new Glyph(ch);
    }

    public final class Glyph {
        private final char ch;

        Glyph(char ch) {
            this.ch = ch;
        }

        // kerning in pixels between this character and the next
        public float getKerning(char next) {
            return width("" + ch + next) - width(String.valueOf(ch)) - width(String.valueOf(next));
        }
    }
}
