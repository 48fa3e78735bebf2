/*
 * Base for match states: reset activates the state, and switchTo deactivates it before handing the
 * next state to the game.
 */
package com.bravilin.gloryhockey.gameplay;

import com.bravilin.gloryhockey.ai.SpriteFlipAnimation;
import com.bravilin.gloryhockey.physics.RinkWorld;
import com.bravilin.gloryhockey.screens.MatchScreen;

public abstract class State {

	protected MatchScreen game;
	protected boolean active = false;

	protected RinkWorld model;

	protected SpriteFlipAnimation bottomScore;
	protected SpriteFlipAnimation topScore;

	private boolean waiting;

	protected State(MatchScreen game) {
		this.game = game;

		this.model = game.gameWorld;

		this.bottomScore = game.bottomScore;
		this.topScore = game.topScore;
	}

	public final void switchTo(State next) {
		active = false;
		game.setState(next);
	}

	public void reset() {
		active = true;
		waiting = false;
	}

	public final void update() {
		if (!active) return;

		// While game.phase is 1, step keeps running until isReady holds; that update sets waiting
		// and skips step, and later updates skip it too. Leaving phase 1 clears waiting, and step
		// runs in the same call.
		final boolean updatePaused = (game.phase == 1);

		if (updatePaused) {
			if (!waiting && isReady()) {
				waiting = true;
				return;
			}
		} else if (waiting) {
			waiting = false;
		}

		if (!waiting) step();
	}

	public final boolean isDone() {
		return !active;
	}

	protected abstract boolean isReady();

	protected abstract void step();

	public abstract void draw();
}
