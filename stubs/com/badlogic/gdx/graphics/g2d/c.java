// Stand-in for the engine's font data (see README): measures text and kerning with java.awt on the font's TrueType file.
package com.badlogic.gdx.graphics.g2d;

import java.awt.Font;
import java.awt.font.FontRenderContext;
import java.awt.font.TextAttribute;
import java.util.Map;

public class c {
    private static final FontRenderContext CONTEXT = new FontRenderContext(null, true, true);
    // the font at the generated size, with kerning
    private final Font font;
    // x scale, set by the font's a(sx, sy)
    public float j = 1f;

    c(Font font) {
        this.font = font.deriveFont(Map.of(TextAttribute.KERNING, TextAttribute.KERNING_ON));
    }

    // advance of the text in pixels at the generated size, kerning included
    float width(String text) {
        return (float) font.getStringBounds(text, CONTEXT).getWidth();
    }

    // glyph
    public Glyph a(char ch) {
        return new Glyph(ch);
    }

    public final class Glyph {
        private final char ch;

        Glyph(char ch) {
            this.ch = ch;
        }

        // kerning in pixels between this character and the next
        public float a(char next) {
            return width("" + ch + next) - width(String.valueOf(ch)) - width(String.valueOf(next));
        }
    }
}
