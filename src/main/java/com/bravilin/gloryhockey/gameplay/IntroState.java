package com.bravilin.gloryhockey.gameplay;

import com.bravilin.gloryhockey.HockeyGame;
import com.bravilin.gloryhockey.ai.SlideAnimation;
import com.bravilin.gloryhockey.ai.ViewFadeAnimation;
import com.bravilin.gloryhockey.ai.ViewScaleAnimation;
import com.bravilin.gloryhockey.screens.MatchScreen;

/**
 * Runs four stages in order: wall slide, mallet pop, pause-button grow, then a pause for both
 * scores.
 */
public final class IntroState extends State {

	private int stage;
	private int frames;
	private ViewScaleAnimation pauseButtonGrow;
	private SlideAnimation wallSlide;
	private ViewFadeAnimation malletPop;

	public IntroState(MatchScreen game) {
		super(game);

		pauseButtonGrow = new ViewScaleAnimation(game.pauseButton);
		wallSlide = new SlideAnimation(model);
		malletPop = new ViewFadeAnimation(model);
	}

	@Override
	public final void reset() {
		super.reset();
		// Only the wall slide is reset here. malletPop and pauseButtonGrow are reset as their
		// stages begin.
		stage = 0;
		wallSlide.reset();
		game.pauseButton.setScale(0, 0);
	}

	@Override
	protected final boolean isReady() {
		// Only pauses in the last stage, once both scores have finished.
		return (stage == 3 && bottomScore.isFinished() && topScore.isFinished());
	}

	@Override
	public final void draw() {
		switch (stage) {
			case 0:
				wallSlide.rink.drawShadows();
				wallSlide.rink.drawWalls();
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
				if (wallSlide.isFinished()) {
					stage = 1;
					malletPop.reset();
				}

				wallSlide.update();
				break;
			case 1:
				if (malletPop.isFinished()) {
					pauseButtonGrow.reset();
					stage = 2;
				}

				malletPop.update();
				break;
			case 2:
				if (pauseButtonGrow.isFinished()) {
					topScore.restart();
					bottomScore.restart();
					// frames restarts here so stage 3 always waits at least 30 steps after the
					// scores restart.
					frames = 0;
					stage = 3;
				}

				pauseButtonGrow.update();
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
