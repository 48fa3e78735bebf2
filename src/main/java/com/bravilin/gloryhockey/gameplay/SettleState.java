/*
 * Returns the rink to a starting layout. Reset clears the model, releases the mallets so they
 * glide to their guard spots, and rewinds both scores. Step then waits until every mallet has
 * arrived and the pause button has grown. After about 31 more steps, and once both scores finish,
 * it switches to the goal state.
 */
package com.bravilin.gloryhockey.gameplay;

import com.badlogic.gdx.math.Vector2;
import com.bravilin.gloryhockey.HockeyGame;
import com.bravilin.gloryhockey.mallet.ai.AiMallet;
import com.bravilin.gloryhockey.ai.ViewScaleAnimation;
import com.bravilin.gloryhockey.input.Mallet;
import com.bravilin.gloryhockey.input.TouchDispatcher;
import com.bravilin.gloryhockey.screens.MatchScreen;

public final class SettleState extends State {

	private int phase;
	private int counter;
	private ViewScaleAnimation pauseButtonGrow;
	private TouchDispatcher touchDispatcher;

	public SettleState(MatchScreen game) {
		super(game);

		pauseButtonGrow = new ViewScaleAnimation(game.pauseButton);
		this.touchDispatcher = game.touchDispatcher;
	}

	@Override
	public final void reset() {
		super.reset();
		pauseButtonGrow.reset();

		model.reset();

		// Frees every mallet from its pointer and drives it slowly to x 0 on its own side at
		// guardY.
		for (Mallet mallet : touchDispatcher.mallets) {
			mallet.pointerId = -1;
			mallet.dragging = true;
			mallet.setFrequency(3.0f);
			mallet.setPosition(0f, mallet.side * AiMallet.guardY);
		}

		topScore.rewind();
		bottomScore.rewind();

		phase = 0;
	}

	@Override
	protected final boolean isReady() {
		return true;
	}

	@Override
	public final void step() {
		switch (phase) {
			case 0:

				for (Mallet mallet : touchDispatcher.mallets) {

					if (mallet.dragging) {

						Vector2 target = mallet.target;
						Vector2 position = mallet.body.getPosition();
						float dx = position.x - target.x;
						float dy = position.y - target.y;

						float distance = (float)Math.sqrt(dy * dy + dx * dx);

						if (distance < 0.05f) {
							mallet.dragging = false;
							// Once it is within 0.05 of its target, the mallet stops dragging and
							// its frequency rises from the travelling value of 3 to 100.
							mallet.setFrequency(100f);
						}
					}
				}

				pauseButtonGrow.update();

				// With no mallets the loop leaves settled true, so only the pause button gates
				// phase 1.
				boolean settled = true;
				for (Mallet mallet : touchDispatcher.mallets) {
					settled = settled && !mallet.dragging;
				}

				if (settled && pauseButtonGrow.isFinished()) {
					// counter restarts here, so the wait in phase 1 counts from this step.
					counter = 0;
					phase = 1;
				}
				break;
			case 1:
				// Post-increment compares the old value, so about 31 steps pass before the scores
				// are even checked.
				if (counter++ >= 30 && bottomScore.isFinished() && topScore.isFinished()) {
					switchTo(game.goalState);
				}
				break;
		}
	}

	@Override
	public final void draw() {
		model.update();

		HockeyGame.batch.setProjectionMatrix(HockeyGame.uiCamera.combined);
	}
}
