package com.bravilin.gloryhockey.board;

/**
 * Shape ids that Board and Tile use as a texture; 0 gives each tile a random shape. A board's set
 * is one of the shapes, so each of its tiles has a region to draw.
 */
public final class LevelSet {
    /**
     * Ids start at 1 because 0 asks for a random shape on each tile.
     */
    public static final int RECTANGLE = 1;
    public static final int CIRCLE = 2;
    public static final int ROTATED_SQUARE = 3;
    /** The match board, drawn with the game screen's rectangle. */
    public static final int DEFAULT = RECTANGLE;
    /** The level select board. */
    public static final int PRIMARY = CIRCLE;
    /** The options board. */
    public static final int SECONDARY = ROTATED_SQUARE;
}
