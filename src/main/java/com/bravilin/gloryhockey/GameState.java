package com.bravilin.gloryhockey;

import com.bravilin.gloryhockey.mallet.ai.Difficulty;

/**
 * Mutable per-match state; fields start at their Java defaults of zero, false and null.
 */
public final class GameState
{
    public int round;
    public boolean gameOver;
    public boolean paused;
    public int score;
    public Difficulty difficulty;
}
