/*
 * Builds a board from lane arrays and maps each tile's sprite position back to a row and a slot,
 * to see which slots were left empty.
 */
package com.bravilin.gloryhockey.board;

import static org.junit.Assert.assertEquals;

import com.bravilin.gloryhockey.GameDriver;
import com.bravilin.gloryhockey.HockeyGame;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.TreeSet;

@RunWith(RobolectricTestRunner.class)
public class BoardTest {
    /** A lane {row, slot, ...} empties those slots of that row only; a second array for the row is ignored. */
    @Test
    public void laneArraysLeaveTheirSlotsEmpty() {
        new GameDriver();
        Board board = new Board(LevelSet.RECTANGLE, false, new int[] {0, 2, 3}, new int[] {1, 0}, new int[] {1, 5});
        assertEquals(12, board.rows.size());
        String[] expected = {"[0, 1, 4, 5]", "[1, 2, 3, 4, 5]", "[0, 1, 2, 3, 4, 5]"};
        for (int row = 0; row < expected.length; row++) {
            TreeSet<Integer> slots = new TreeSet<>();
            for (Tile tile : (ArrayList<Tile>) board.rows.get(row)) {
                // Dividing by HockeyGame.scale turns sprite pixels back into the 480-unit UI
                // space.
                float x = tile.sprite.getX() / HockeyGame.scale;
                float y = tile.sprite.getY() / HockeyGame.scale;
                // Rows are 80 units high, counted down from y 480, and slots are 80 wide from x
                // -240, so x from -240 to -160 is slot 0 and six slots span the width.
                assertEquals(row, (int) Math.floor((480 - y) / 80));
                slots.add((int) Math.floor((x + 240) / 80));
            }
            assertEquals(expected[row], slots.toString());
        }
    }
}
