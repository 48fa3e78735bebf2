package com.bravilin.gloryhockey.board;

/**
 * Tile states: Board.update turns GROWING into VISIBLE and SHRINKING into HIDDEN.
 */
public final class ItemState {
    public static final int HIDDEN = 0;
    /**
     * The two moving states settle into VISIBLE and HIDDEN respectively.
     */
    public static final int GROWING = 1;
    public static final int VISIBLE = 2;
    public static final int SHRINKING = 3;
}
