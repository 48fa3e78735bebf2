/*
 * Four square cell sizes, each half the previous, with index giving the split depth.
 */
package com.bravilin.gloryhockey.board;

public enum CellSize {
    ONE(160f, 0),
    TWO(80f, 1),
    THREE(40f, 2),
    FOUR(20f, 3);

    public final float size;
    public final int index;

    CellSize(final float size, final int index) {
        this.size = size;
        this.index = index;
    }
}
