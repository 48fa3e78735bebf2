// Stand-in for the engine's bitmap font (see README): draws nothing, but measures text at its size and scale.
package com.badlogic.gdx.graphics.g2d;

import java.awt.Font;

public class b {
    // data: metrics and scale
    public final c c;
    // cache: its packed colour in g
    public final Cache e = new Cache();

    // the font at the generated size
    public b(Font font) {
        c = new c(font);
    }

    // scale; only the x scale is used, for widths
    public void a(float scaleX, float scaleY) {
        c.j = scaleX;
    }

    // draw: gives the layout of the text, its width at the font's size and scale
    public e a(k batch, String text, float x, float y) {
        e layout = new e();
        layout.a = c.width(text) * c.j;
        return layout;
    }

    // dispose: nothing to free
    public void b() {
    }

    public static final class Cache {
        public float g;
    }
}
