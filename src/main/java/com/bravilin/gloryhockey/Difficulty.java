package com.bravilin.gloryhockey;

import com.bravilin.gloryhockey.game.ai.AiLevel;

/**
 * MANUAL is human-controlled and has no AI level; the other values each map to one AI level.
 */
public enum Difficulty {
	MANUAL(null), AI_HARD(AiLevel.HARD), AI_NORMAL(AiLevel.NORMAL), AI_EASY(
			AiLevel.EASY);
	public final AiLevel aiLevel;

	Difficulty(AiLevel level) {
		this.aiLevel = level;
	}

	public final boolean isAi() {
		// True for every value except MANUAL.
		return aiLevel != null;
	}
}
