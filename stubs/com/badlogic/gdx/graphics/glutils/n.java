// Stand-in for the engine's shape renderer (see README): keeps its colour, shape type and vertex count; draws nothing.
package com.badlogic.gdx.graphics.glutils;

import com.badlogic.gdx.graphics.b;
import com.badlogic.gdx.math.Matrix4;

public class n {
    // colour of the next vertices
    public final b g = new b(1f, 1f, 1f, 1f);
    // shape type between begin and end, else null
    public o h_2;
    // the matrix changed since begin: end and begin again before the next shape
    public boolean b;
    // vertex sink
    public final Vertices a = new Vertices();

    // projection
    public void a(Matrix4 projection) {
        b = true;
    }

    // begin
    public void a(o type) {
        h_2 = type;
        b = false;
    }

    // end: flushes the vertices
    public void a() {
        a.count = 0;
        h_2 = null;
    }

    // makes room for that many vertices, flushing when the sink is full
    public void a(int vertices) {
        if (a.count + vertices > Vertices.MAX) {
            o type = h_2;
            a();
            a(type);
        }
    }

    // dispose
    public void b() {
    }

    public static final class Vertices {
        static final int MAX = 5000;
        int count;

        // colour of the next vertex: nothing is drawn
        public void a(b colour) {
        }

        public void a(float x, float y) {
            count++;
        }
    }
}
