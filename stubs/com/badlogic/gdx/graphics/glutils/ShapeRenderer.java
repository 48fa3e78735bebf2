// Stand-in for the engine's shape renderer (see README): keeps its colour, shape type and vertex count; draws nothing.
package com.badlogic.gdx.graphics.glutils;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.math.Matrix4;

public class ShapeRenderer {
    // colour of the next vertices
    public final Color color = new Color(1f, 1f, 1f, 1f);
    // shape type between begin and end, else null
    public ShapeType shapeType;
    // the matrix changed since begin: end and begin again before the next shape
    public boolean matrixDirty;
    // vertex sink
    public final Vertices renderer = new Vertices();

    public void setProjectionMatrix(Matrix4 projection) {
        matrixDirty = true;
    }

    public void begin(ShapeType type) {
        // No check here; libGDX's begin throws if a batch is already begun.
        shapeType = type;
        matrixDirty = false;
    }

    // end: flushes the vertices
    public void end() {
        renderer.count = 0;
        shapeType = null;
    }

    // makes room for that many vertices, flushing when the sink is full
    public void check(int vertices) {
        if (renderer.count + vertices > Vertices.MAX) {
            ShapeType type = shapeType;
            end();
            begin(type);
        }
    }

    public void dispose() {
    }

    public static final class Vertices {
        static final int MAX = 5000;
        int count;

        // colour of the next vertex: nothing is drawn
        public void color(Color colour) {
        }

        public void vertex(float x, float y) {
            count++;
        }
    }

    public enum ShapeType {
        Filled, Line
    }
}
