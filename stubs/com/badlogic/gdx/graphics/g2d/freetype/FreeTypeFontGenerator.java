// Stand-in for the engine's font generator (see README): loads a TrueType file with java.awt.
package com.badlogic.gdx.graphics.g2d.freetype;

import com.badlogic.gdx.files.FileHandle;
import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.utils.GdxRuntimeException;

import java.awt.Font;
import java.awt.FontFormatException;
import java.io.IOException;
import java.io.InputStream;

public class FreeTypeFontGenerator {
    private Font font;

    public FreeTypeFontGenerator(FileHandle file) {
        try (InputStream in = file.read()) {
            font = Font.createFont(Font.TRUETYPE_FONT, in);
        } catch (IOException | FontFormatException ex) {
            throw new GdxRuntimeException("Error loading font: " + file.path(), ex);
        }
    }

    // a font at the parameter's size
    public BitmapFont generateFont(FreeTypeFontParameter parameter) {
        // Only the size is read; filters and mipmaps are ignored here.
        return new BitmapFont(font.deriveFont((float) parameter.size));
    }

    public void dispose() {
        font = null;
    }
}
