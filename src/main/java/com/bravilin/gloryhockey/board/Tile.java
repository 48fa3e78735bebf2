package com.bravilin.gloryhockey.board;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.Sprite;
import com.bravilin.gloryhockey.Assets;
import com.bravilin.gloryhockey.HockeyGame;
import com.bravilin.gloryhockey.c.BoundedSprite;

/**
 * A single shape used in the animated background.
 *
 */
public final class Tile {
    public final BoundedSprite sprite;
    public int state;
    float progress;
    int direction;
    boolean animating;

    protected Tile(final float x, final float y, final int texture,
                   final CellSize size, final Color tint) {
        // A texture id other than the three shapes leaves region null, and the sprite is built
        // from it as is.
        Sprite region = null;
        switch (texture) {
            case LevelSet.RECTANGLE:
                region = Assets.rectangleShapeRegion;
                break;
            case LevelSet.ROTATED_SQUARE:
                region = Assets.rotatedSquareShape;
                break;
            case LevelSet.CIRCLE:
                region = Assets.circleShape;
                break;
        }
        // The sprite is placed at the scaled cell position and sized one pixel smaller than the
        // scaled cell on each axis, which leaves a gap between neighbouring shapes.
        sprite = new BoundedSprite(region, x * HockeyGame.scale, y * HockeyGame.scale,
                size.size * HockeyGame.scale - 1f, size.size * HockeyGame.scale - 1f, tint);
        // Every tile starts hidden at scale 0 and only appears once something moves it into the
        // growing state.
        reset();
    }

    /**
     * Brings <code>this</code> back to its initial condition (not animated,
     * hidden, in the state ItemState.HIDDEN).
     *
     */
    public final void reset() {
        this.state = ItemState.HIDDEN;
        this.animating = false;
        this.progress = 0f;
        this.sprite.setScale(0f);
    }

    /**
     * Finds the cell size with the given index.
     *
     * @return the matching size, or null if there is none
     *
     */
    public static CellSize sizeOf(final int index) {
        // Linear scan over the enum; Board asks for index + 1 to + 3, so a lookup past FOUR
        // returns null.
        for (CellSize t : CellSize.values()) {
            if (index == t.index) {
                return t;
            }
        }
        return null;
    }
}
