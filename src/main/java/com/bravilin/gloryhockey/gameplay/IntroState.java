package com.bravilin.gloryhockey.gameplay;

import com.bravilin.gloryhockey.HockeyGame;
import com.bravilin.gloryhockey.ai.SlideAnimation;
import com.bravilin.gloryhockey.ai.ViewFadeAnimation;
import com.bravilin.gloryhockey.ai.ViewScaleAnimation;
import com.bravilin.gloryhockey.screens.MatchScreen;

/**
 * Runs four stages in order: opening slide, fade wait, reset-button scale, then a pause for both
 * lanes.
 */
public final class IntroState extends State {

	private int stage;
	private int frames;
	private ViewScaleAnimation closing;
	private SlideAnimation opening;
	private ViewFadeAnimation wait;

	public IntroState(MatchScreen game) {
		super(game);

		closing = new ViewScaleAnimation(game.pauseButton);
		opening = new SlideAnimation(model);
		wait = new ViewFadeAnimation(model);
	}

	@Override
	public final void reset() {
		super.reset();
		// Only the opening is reset here. wait and closing are reset as their stages begin.
		stage = 0;
		opening.reset();
		game.pauseButton.setScale(0, 0);
	}

	@Override
	protected final boolean isReady() {
		// Only pauses in the last stage, once both lanes have finished.
		return (stage == 3 && bottomScore.isFinished() && topScore.isFinished());
	}

	@Override
	public final void draw() {
		switch (stage) {
			case 0:
				opening.rink.setGoalFilters();
				opening.rink.setWallFilters();
				break;
			default:
				model.update();
				break;
		}

		HockeyGame.batch.setProjectionMatrix(HockeyGame.uiCamera.combined);
	}

	@Override
	public final void step() {
		switch (stage) {
			case 0:
				if (opening.isFinished()) {
					stage = 1;
					wait.reset();
				}

				opening.update();
				break;
			case 1:
				if (wait.isFinished()) {
					closing.reset();
					stage = 2;
				}

				wait.update();
				break;
			case 2:
				if (closing.isFinished()) {
					topScore.restart();
					bottomScore.restart();
					// frames restarts here so stage 3 always waits at least 30 steps after the
					// lanes restart.
					frames = 0;
					stage = 3;
				}

				closing.update();
				break;
			case 3:
				frames++;
				if (frames >= 30 && bottomScore.isFinished() && topScore.isFinished()) {
					switchTo(game.goalState);
				}
				break;
		}
	}
}
