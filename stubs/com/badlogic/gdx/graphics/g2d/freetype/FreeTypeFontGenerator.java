// Stand-in for the engine's font generator (see README): loads a TrueType file with java.awt.
package com.badlogic.gdx.graphics.g2d.freetype;

import java.awt.Font;
import java.awt.FontFormatException;
import java.io.IOException;
import java.io.InputStream;

public class FreeTypeFontGenerator {
    private Font font;

    public FreeTypeFontGenerator(com.badlogic.gdx.files.FileHandle file) {
        try (InputStream in = file.read()) {
            font = Font.createFont(Font.TRUETYPE_FONT, in);
        } catch (IOException | FontFormatException ex) {
            throw new com.badlogic.gdx.utils.GdxRuntimeException("Error loading font: " + file.path(), ex);
        }
    }

    // a font at the parameter's size
    public com.badlogic.gdx.graphics.g2d.BitmapFont generateFont(FreeTypeFontParameter parameter) {
        return new com.badlogic.gdx.graphics.g2d.BitmapFont(font.deriveFont((float) parameter.size));
    }

    public void dispose() {
        font = null;
    }
}
