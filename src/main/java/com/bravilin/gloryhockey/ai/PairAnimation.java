package com.bravilin.gloryhockey.ai;

import com.bravilin.gloryhockey.board.Board;
import com.bravilin.gloryhockey.board.ItemState;
import com.bravilin.gloryhockey.board.Tile;
import com.bravilin.gloryhockey.c.ScreenshotWriter;

import java.util.ArrayList;

/**
 * Runs two row-by-row tile transitions together: one group's tiles start GROWING, the
 * other group's tiles start SHRINKING.
 */
public final class PairAnimation extends Animation {
    private float[] leftProgress;
    private boolean leftDone;
    private float[] rightProgress;
    private boolean rightDone;
    public Board leftGroup;
    public Board rightGroup;

    @Override
    public final void reset() {
        super.reset();
        if (this.rightGroup != null) {
            // Progress gets one slot per board row. A null group counts as already done, so the
            // other side can finish the animation alone.
            this.rightProgress = new float[this.rightGroup.rows.size()];
            this.rightDone = false;
        } else {
            this.rightDone = true;
        }
        if (this.leftGroup != null) {
            this.leftProgress = new float[this.leftGroup.rows.size()];
            this.leftDone = false;
            return;
        }
        this.leftDone = true;
        this.leftProgress = null;
    }

    public PairAnimation(Board rightGroup, Board leftGroup) {
        setTargets(rightGroup, leftGroup);
    }

    public final void setTargets(Board rightGroup, Board leftGroup) {
        this.rightGroup = rightGroup;
        this.leftGroup = leftGroup;
    }

    @Override
    public final void update() {
        step();
        this.frame++;
    }

    @Override
    protected final void step() {
        int i;
        int x;
        Tile tile;
        if (!this.leftDone) {
            // The ramp arguments differ from the right side's; the final two values shift or
            // stagger the left side's timing relative to the right.
            if (ScreenshotWriter.fillRamp(this.leftProgress, this.frame, false, 4, 13, 16, 0)) {
                this.leftDone = true;
            }
            for (i = 0; i < this.leftProgress.length; i++) {
                ArrayList row = (ArrayList) this.leftGroup.rows.get(i);
                // A row's progress fraction sets how many of its tiles, counted from index 0,
                // change state. For example, 0.5 on a row of 6 tiles gives 3.
                int size = (int) (row.size() * this.leftProgress[i]);
                for (x = 0; x < size; x++) {
                    tile = (Tile) row.get(x);
                    // Tiles already VISIBLE or GROWING are left alone, so tiles that are already set
                    // do not get switched back.
                    if (tile.state != ItemState.VISIBLE && tile.state != ItemState.GROWING) {
                        tile.state = ItemState.GROWING;
                    }
                }
            }
        }
        if (this.leftGroup != null) {
            this.leftGroup.update();
        }
        if (!this.rightDone) {
            if (ScreenshotWriter.fillRamp(this.rightProgress, this.frame, false, 4, 13, 0, 12)) {
                this.rightDone = true;
            }
            for (i = 0; i < this.rightProgress.length; i++) {
                ArrayList row = (ArrayList) this.rightGroup.rows.get(i);
                int size = (int) (row.size() * this.rightProgress[i]);
                for (x = 0; x < size; x++) {
                    tile = (Tile) row.get(x);
                    // On this side, HIDDEN and SHRINKING tiles are the ones preserved.
                    if (tile.state != ItemState.HIDDEN && tile.state != ItemState.SHRINKING) {
                        tile.state = ItemState.SHRINKING;
                    }
                }
            }
        }
        if (this.rightGroup != null) {
            this.rightGroup.update();
        }
        // Playback ends only when both sides are done.
        if (this.rightDone && this.leftDone) {
            this.playing = false;
        }
    }

    public final void drawGroups() {
        if (this.leftGroup != null) {
            this.leftGroup.draw();
        }
        if (this.rightGroup != null) {
            this.rightGroup.draw();
        }
    }
}
