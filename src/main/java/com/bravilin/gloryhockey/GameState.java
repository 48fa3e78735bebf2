/*
 * Plain mutable holder, with no logic, for the AI sides, AI count and difficulty.
 */
package com.bravilin.gloryhockey;

import com.bravilin.gloryhockey.mallet.ai.Difficulty;

public final class GameState
{
    public int aiSide;
    public boolean leftIsAi;
    public boolean rightIsAi;
    public int aiCount;
    public Difficulty difficulty;
}
