/*
 * Builds a backdrop of small coloured shapes on a grid, then scales them in and out each frame and
 * draws them. The constructor calls fillRows for each horizontal section, either directly or
 * through fillBand. fillRows steps down one cell height per row, picks that row's gaps from the
 * lanes and hands them to fillRow. fillRow places cells across a 480-unit width centred on x = 0
 * and may split any cell into quarters. addTile colours each tile through pickColor, and update
 * drives each tile's scale from its state.
 */
package com.bravilin.gloryhockey.board;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.math.Vector2;
import com.bravilin.gloryhockey.HockeyGame;
import com.bravilin.gloryhockey.Theme;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Random;

/**
 * A procedurally generated background made of shapes.
 *
 */
public final class Board {
    /**
     * One inner list of tiles per row, in creation order from top to bottom; update and draw cast
     * each entry to a list of Tile.
     */
    public ArrayList rows;
    /** Reused color passed to each new tile. */
    public Color color;
    /**
     * Shared by all boards for shape choice, colour blends, cell splitting and pulse triggers.
     */
    private static Random random = new Random();
    /** Reused center of the cell being filled. */
    private Vector2 origin;
    /**
     * Three sets of four quarter centres, one per split depth, so a deeper split never overwrites
     * the points an outer loop is still iterating.
     */
    private Vector2[][] corners;
    /** Slot indices to leave empty in the row being filled. */
    private static int[] slots = new int[6];
    /**
     * Supplies the mid and light colours that pickColor blends between.
     */
    public Theme theme;

    public Board(Theme theme,
                 int texture,
                 boolean menuLayout,
                 int[]... lanes) {
        this.rows = new ArrayList();
        this.color = new Color();
        this.origin = new Vector2();
        this.corners = new Vector2[][]{
                new Vector2[]{new Vector2(), new Vector2(), new Vector2(), new Vector2()},
                new Vector2[]{new Vector2(), new Vector2(), new Vector2(), new Vector2()},
                new Vector2[]{new Vector2(), new Vector2(), new Vector2(), new Vector2()}};
        this.theme = theme;
        // Menu layout: two full-size rows above y = 268, then six half-size rows with lane gaps
        // from 188 down to -292, then two more full-size rows from -292 down. Otherwise twelve
        // half-size rows fill 480 down to -480.
        if (menuLayout) {
            fillBand(texture, 268f, false, CellSize.ONE);
            // Lane row numbers count from 0 at this call's first row (y0 = 188), not from the band
            // above.
            fillRows(texture, 188f, -292f, CellSize.TWO, 2, lanes);
            fillBand(texture, -292f, true, CellSize.ONE);
        } else {
            fillRows(texture, 480f, -480f, CellSize.TWO, 2, lanes);
        }
        shuffleRows();
    }

    public Board(int texture,
                 boolean menuLayout,
                 int[]... lanes) {
        // Uses whatever HockeyGame.theme holds at the moment of construction.
        this(HockeyGame.theme, texture, menuLayout, lanes);
    }

    /**
     * Adds rows while the next row's centre (y0 - size/2) stays above yT. For TWO (80), y0 = 480
     * and yT = -480, rows start at 480, 400, ... -400, giving twelve rows.
     */
    private void fillRows(int texture, float y0, float yT,
                          CellSize preferredDimensions, int prominence,
                          int[]... lanes) {
        int row = 0;
        while (y0 > preferredDimensions.size / 2f + yT) {
            // Clears the shared slots so no gap carries over from the previous row; -1 never
            // matches a column.
            for (int i = 0; i < slots.length; i++) {
                slots[i] = -1;
            }
            // The first lane whose element 0 equals this row supplies the gaps, copied to slots[1]
            // onward. A lane can therefore hold at most five gap columns before arraycopy throws.
            // Calls without lanes leave every column filled.
            for (int[] parent : lanes) {
                if (parent[0] == row) {
                    System.arraycopy(parent, 1, slots, 1, parent.length - 1);
                    break;
                }
            }
            ArrayList group = new ArrayList();
            // The row list is added before it is filled, so rows keep top-down order.
            this.rows.add(group);
            fillRow(group, y0, preferredDimensions, prominence, texture, slots);
            y0 -= preferredDimensions.size;
            row++;
        }
    }

    private void fillBand(int texture, float y0, boolean hidden, CellSize dimensions) {
        float yT;
        if (hidden) {
            // A hidden band is filled downward from y0; otherwise it is first raised by two
            // cells so it ends at the given y0. Either way it spans two rows, e.g. 160 * 2 = 320
            // units.
            yT = y0 - dimensions.size * 2f;
        } else {
            y0 += dimensions.size * 2f;
            yT = y0 - dimensions.size * 2f;
        }
        // Passes no lanes and prominence 1, so band cells are either whole or split once into
        // quarters.
        fillRows(texture, y0, yT, dimensions, 1);
    }

    /**
     * Call once per frame. GROWING adds 0.08 until it passes 1 (13 steps from 0), and SHRINKING
     * subtracts 0.08 until below 0. HIDDEN tiles are left alone, so leaving HIDDEN needs the
     * public state changed by a caller.
     */
    public final void update() {
        for (Object container : this.rows) {
            for (Tile tile : (ArrayList<Tile>) container) {
                // About 0.08% of visible, idle tiles per update start a pulse. The check runs
                // before the switch, so the pulse's first step happens on the same update.
                if (random.nextFloat() < 0.0008f && !tile.animating
                        && tile.state == ItemState.VISIBLE) {
                    tile.animating = true;
                    tile.direction = -1;
                }
                switch (tile.state) {
                    case ItemState.GROWING:
                        tile.progress += 0.08f;
                        if (tile.progress > 1f) {
                            tile.progress = 1f;
                            tile.state = ItemState.VISIBLE;
                        }
                        tile.sprite.setScale(tile.progress);
                        break;
                    case ItemState.VISIBLE:
                        if (tile.animating) {
                            // A pulse shrinks by 0.04 per update to below 0.6 in about ten steps,
                            // clamps to 0.6 and reverses, then grows back to 1, where it ends.
                            tile.progress += 0.04f * tile.direction;
                            if (tile.progress < 0.6f) {
                                tile.direction = 1;
                                tile.progress = 0.6f;
                            } else if (tile.progress >= 1f) {
                                tile.progress = 1f;
                                tile.animating = false;
                            }
                            tile.sprite.setScale(tile.progress);
                        }
                        break;
                    case ItemState.SHRINKING:
                        tile.progress -= 0.08f;
                        if (tile.progress < 0f) {
                            tile.progress = 0f;
                            tile.state = ItemState.HIDDEN;
                        }
                        tile.sprite.setScale(tile.progress);
                        break;
                    default:
                        break;
                }
            }
        }
    }

    private void shuffleRows() {
        for (ArrayList row : (ArrayList<ArrayList>) this.rows) {
            // Shuffling only reorders draw order within a row; positions were fixed at
            // creation.
            Collections.shuffle(row);
        }
    }

    /**
     * Draws rows in order, and tiles within a row in their shuffled order, with the pixel camera.
     * It then puts the UI camera back on the batch.
     */
    public final void draw() {
        HockeyGame.batch.setProjectionMatrix(HockeyGame.pixelCamera.combined);
        for (Object container : this.rows) {
            for (Tile tile : (ArrayList<Tile>) container) {
                tile.sprite.draw(HockeyGame.batch);
            }
        }
        HockeyGame.batch.setProjectionMatrix(HockeyGame.uiCamera.combined);
    }

    /**
     * Generate as many tiles as fit across a row at height y0 with cells of size
     * preferredDimensions, skipping the given slots and randomly subdividing cells
     * up to prominence levels deep.
     *
     */
    private void fillRow(ArrayList row, float y0, CellSize preferredDimensions,
                         int prominence, int texture, int... slots) {
        // Columns across the 480-unit width: 3 for ONE (160), 6 for TWO (80).
        int maximumSlots = Math.round(480f / preferredDimensions.size);
        int x0 = 0;
        float xT;
        x:
        while (x0 < maximumSlots) {
            // A column listed in slots is skipped with no tile, leaving a gap.
            for (int slot : slots) {
                if (x0 == slot) {
                    x0++;
                    continue x;
                }
            }
            // Column centres start at -240 + size/2; for TWO, column 0 is at -200 and column 5 at
            // 200.
            xT = -240f + preferredDimensions.size / 2f + x0 * preferredDimensions.size;
            this.origin.set(xT, y0 - preferredDimensions.size / 2f);
            // About 80% of cells, and every cell when prominence is 0 or less, get one tile. The
            // rest are split into four quarters. Example: a TWO cell centred at (-200, 148) splits
            // into THREE (40) tiles at (-180, 168), (-220, 168), (-220, 128) and (-180, 128).
            if (prominence <= 0 || random.nextFloat() <= 0.8f) {
                addTile(texture, row, this.origin, preferredDimensions);
            } else {
                setCorners(this.corners[0], this.origin, preferredDimensions);
                for (Vector2 corner2 : this.corners[0]) {
                    // Each deeper level takes the next CellSize index, halving the size; with TWO
                    // and prominence 2, quarters are THREE and their quarters FOUR.
                    if (prominence >= 2 && random.nextFloat() > 0.8f) {
                        setCorners(this.corners[1], corner2,
                                Tile.sizeOf(preferredDimensions.index + 1));
                        for (Vector2 corner3 : this.corners[1]) {
                            if (prominence >= 3 && random.nextFloat() > 0.8f) {
                                setCorners(this.corners[2], corner3,
                                        Tile.sizeOf(preferredDimensions.index + 2));
                                for (Vector2 corner4 : this.corners[2]) {
                                    addTile(texture, row, corner4,
                                            Tile.sizeOf(preferredDimensions.index + 3));
                                }
                            } else {
                                addTile(texture, row, corner3,
                                        Tile.sizeOf(preferredDimensions.index + 2));
                            }
                        }
                    } else {
                        addTile(texture, row, corner2,
                                Tile.sizeOf(preferredDimensions.index + 1));
                    }
                }
            }
            x0++;
        }
    }

    /**
     * Blends linearly from theme.mid toward theme.light by one random fraction t in [0, 1) shared
     * by all three channels, so every colour lies between the two. For example, t = 0.5 gives each
     * channel's midpoint. Alpha is always 1.
     */
    public final void pickColor(Color dest) {
        float tweenAmount = Board.random.nextFloat();
        dest.r = this.theme.mid.r + (this.theme.light.r - this.theme.mid.r) * tweenAmount;
        dest.g = this.theme.mid.g + (this.theme.light.g - this.theme.mid.g)
                * tweenAmount;
        dest.b = this.theme.mid.b + tweenAmount * (this.theme.light.b - this.theme.mid.b);
        dest.a = 1f;
    }

    /**
     * Adds a tile with a random theme color; a texture of 0 picks a random shape.
     *
     */
    private void addTile(int texture, ArrayList to, Vector2 offset,
                         CellSize size) {
        // texture is a local copy, so a 0 from the caller stays 0 for later calls and each tile
        // picks its own shape, each of the three equally likely.
        if (texture == 0) {
            switch (random.nextInt(3)) {
                case 0:
                    texture = LevelSet.RECTANGLE;
                    break;
                case 1:
                    texture = LevelSet.CIRCLE;
                    break;
                default:
                    texture = LevelSet.ROTATED_SQUARE;
                    break;
            }
        }
        pickColor(this.color);
        // Only the x and y floats are passed, so later reuse of origin or the corner vectors does
        // not move this tile.
        to.add(new Tile(offset.x, offset.y, texture, size, this.color));
    }

    /**
     * Sets corners to the centers of the four quarters of a cell of size dot
     * centered at boundary.
     *
     */
    private static void setCorners(Vector2[] corners, Vector2 boundary, CellSize dot) {
        // For an 80-unit cell, quarter is 20, so the centres lie 20 units from boundary on each
        // axis, in the order +x+y, -x+y, -x-y, +x-y.
        float quarter = dot.size / 4f;
        corners[0].set(boundary.x + quarter, boundary.y + quarter);
        corners[1].set(boundary.x - quarter, boundary.y + quarter);
        corners[2].set(boundary.x - quarter, boundary.y - quarter);
        corners[3].set(boundary.x + quarter, boundary.y - quarter);
    }
}
