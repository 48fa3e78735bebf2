package com.bravilin.gloryhockey.physics;

/**
 * States of the puck kept in RinkWorld.gameState.
 */
public final class PuckState
{
	/** After a reset: the puck waits off the table. */
	public static final int RESET = 0;
	/** The puck has been dropped and play runs. */
	public static final int IN_PLAY = 1;
	/** A goal was seen; ResultState scores it. */
	public static final int SCORED = 2;
}
