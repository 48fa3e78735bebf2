package com.bravilin.gloryhockey.c;

import com.badlogic.gdx.h;
import com.badlogic.gdx.utils.r;
import com.bravilin.gloryhockey.HockeyGame;

public final class FontWrapper {
    public static final float scale = 480.0f / h.b.a();
    public com.badlogic.gdx.graphics.g2d.b font;
    private com.badlogic.gdx.graphics.g2d.c cache;
    private com.badlogic.gdx.graphics.b color;
    public final float baseY;

    public FontWrapper(com.badlogic.gdx.graphics.g2d.freetype.c generator,
            com.badlogic.gdx.graphics.g2d.freetype.f parameter, int size, com.badlogic.gdx.graphics.b color) {
        // The font is generated at size/scale and then scaled by scale, so its drawn size stays
        // size units. For example, scale 0.5 and size 20 generates at 40.
        parameter.a = Math.round(size / scale);
        font = generator.a(parameter);
        font.a(scale, scale);
        cache = font.c;
        this.color = color;
        font.e.g = color.b();
        // Vertical offset added to the fixed 228 baseline in both layout methods.
        baseY = size*0.375f;
    }

    public final void applyColorAlpha(float alpha) {
        // Packs the color as ABGR with the given alpha.
        font.e.g = r.a((int) (color.u * 255.0f)
                | ((int) (color.v * 255.0f) << 8 | ((int) (color.w * 255.0f) << 16 | (int) (255.0f * alpha) << 24)));
    }

    public final com.badlogic.gdx.graphics.g2d.e layoutCharKerned(char left, char right, float position) {
        /*
         * Draws the character at the given position and widens the
         * result by the kerning between it and the following character.
         */
        com.badlogic.gdx.graphics.g2d.e glyphLayout = font.a(HockeyGame.batch, String.valueOf(left), position, 228 + baseY);
        // The kerning amount is multiplied by cache.j to match the font's scaling.
        glyphLayout.a += cache.a(left).a(right) * cache.j;
        return glyphLayout;
    }

    public final com.badlogic.gdx.graphics.g2d.e layoutChar(char c, float position) {
        return font.a(HockeyGame.batch, String.valueOf(c), position, 228 + baseY);
    }

    public final void dispose() {
        font.b();
        // The font must not be used after dispose.
        font = null;
    }
}
