package com.bravilin.gloryhockey.c;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.utils.NumberUtils;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.graphics.g2d.BitmapFontData;
import com.badlogic.gdx.graphics.g2d.GlyphLayout;
import com.badlogic.gdx.graphics.g2d.freetype.FreeTypeFontGenerator;
import com.badlogic.gdx.graphics.g2d.freetype.FreeTypeFontParameter;
import com.bravilin.gloryhockey.HockeyGame;

public final class FontWrapper {
    public static final float scale = 480.0f / Gdx.graphics.getWidth();
    public BitmapFont font;
    private BitmapFontData fontData;
    private Color color;
    public final float baseY;

    public FontWrapper(FreeTypeFontGenerator generator,
            FreeTypeFontParameter parameter, int size, Color color) {
        // The font is generated at size/scale and then scaled by scale, so its drawn size stays
        // size units. For example, scale 0.5 and size 20 generates at 40.
        parameter.size = Math.round(size / scale);
        font = generator.generateFont(parameter);
        font.setScale(scale, scale);
        fontData = font.data;
        this.color = color;
        font.cache.packedColor = color.toFloatBits();
        // Vertical offset added to the fixed 228 baseline in both layout methods.
        baseY = size*0.375f;
    }

    public final void applyColorAlpha(float alpha) {
        // Packs the color as ABGR with the given alpha.
        font.cache.packedColor = NumberUtils.intToFloatColor((int) (color.r * 255.0f)
                | ((int) (color.g * 255.0f) << 8 | ((int) (color.b * 255.0f) << 16 | (int) (255.0f * alpha) << 24)));
    }

    public final GlyphLayout drawCharKerned(char left, char right, float position) {
        /*
         * Draws the character at the given position and widens the
         * result by the kerning between it and the following character.
         */
        GlyphLayout glyphLayout = font.draw(HockeyGame.batch, String.valueOf(left), position, 228 + baseY);
        // The kerning amount is multiplied by fontData.scaleX to match the font's scaling.
        glyphLayout.width += fontData.getGlyph(left).getKerning(right) * fontData.scaleX;
        return glyphLayout;
    }

    public final GlyphLayout drawChar(char c, float position) {
        return font.draw(HockeyGame.batch, String.valueOf(c), position, 228 + baseY);
    }

    public final void dispose() {
        font.dispose();
        // The font must not be used after dispose.
        font = null;
    }
}
