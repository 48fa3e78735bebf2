// Stand-in for the engine's glyph layout (see README): the width of the text laid out.
package com.badlogic.gdx.graphics.g2d;

public class GlyphLayout {
    /**
     * Only a width; libGDX's layout also has a height and glyph runs.
     */
    public float width;
}
