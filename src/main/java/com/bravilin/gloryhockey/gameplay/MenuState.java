package com.bravilin.gloryhockey.gameplay;

import com.bravilin.gloryhockey.HockeyGame;
import com.bravilin.gloryhockey.banner.GoalBanner;
import com.bravilin.gloryhockey.screens.MatchScreen;

public final class MenuState extends State {

	private GoalBanner goalBanner;

	public MenuState(MatchScreen game) {
		super(game);
		goalBanner = new GoalBanner(model);
	}

	@Override
	public final void reset() {
		super.reset();
		goalBanner.reset();
	}

	@Override
	protected final boolean isReady() {
		return goalBanner.isActive() || goalBanner.isFinished();
	}

	/**
	 * Once the banner finishes, move to a new LaunchState if the AI has won,
	 * otherwise to the shared goalState. The banner still updates on the switching frame.
	 */
	@Override
	public final void step() {
		if (goalBanner.isFinished()) {
			if (game.aiHasWon()) switchTo(new LaunchState(game));
			else switchTo(game.goalState);
		}

		goalBanner.update();
	}

	@Override
	public final void draw() {
		model.update();
		HockeyGame.batch.setProjectionMatrix(HockeyGame.uiCamera.combined);

		goalBanner.draw();
	}
}
