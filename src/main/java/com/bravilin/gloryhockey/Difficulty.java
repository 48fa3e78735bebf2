/*
 * Pairs each player-control mode with an AI level. MANUAL carries null, so isAi is true for the
 * three AI entries and false for MANUAL.
 */
package com.bravilin.gloryhockey;

public enum Difficulty {
	MANUAL(null), AI_HARD(com.bravilin.gloryhockey.mallet.ai.Difficulty.HARD), AI_NORMAL(com.bravilin.gloryhockey.mallet.ai.Difficulty.NORMAL), AI_EASY(
			com.bravilin.gloryhockey.mallet.ai.Difficulty.EASY);
	public final com.bravilin.gloryhockey.mallet.ai.Difficulty aiLevel;

	Difficulty(com.bravilin.gloryhockey.mallet.ai.Difficulty level) {
		this.aiLevel = level;
	}

	public final boolean isAi() {
		return aiLevel != null;
	}
}
