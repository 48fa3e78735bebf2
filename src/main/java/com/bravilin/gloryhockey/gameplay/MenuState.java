package com.bravilin.gloryhockey.gameplay;

import com.bravilin.gloryhockey.HockeyGame;
import com.bravilin.gloryhockey.banner.GoalBanner;
import com.bravilin.gloryhockey.screens.MatchScreen;

public final class MenuState extends State {

	private GoalBanner menu;

	public MenuState(MatchScreen game) {
		super(game);
		menu = new GoalBanner(model);
	}

	@Override
	public final void reset() {
		super.reset();
		menu.reset();
	}

	@Override
	protected final boolean isReady() {
		return menu.isActive() || menu.isFinished();
	}

	/**
	 * Once the banner finishes, move to a new LaunchState if the player has puck control,
	 * otherwise to the shared goalState. The banner still updates on the switching frame.
	 */
	@Override
	public final void step() {
		if (menu.isFinished()) {
			if (game.hasPuckControl()) switchTo(new LaunchState(game));
			else switchTo(game.goalState);
		}

		menu.update();
	}

	@Override
	public final void draw() {
		model.update();
		HockeyGame.batch.setProjectionMatrix(HockeyGame.uiCamera.combined);

		menu.draw();
	}
}
