/*
 * Loss sequence that arms the hold as soon as it is reset, with no reveal to wait for, and starts
 * the secondary slide banner along with it.
 */
package com.bravilin.gloryhockey.gameplay;

import com.bravilin.gloryhockey.Assets;
import com.bravilin.gloryhockey.banner.LoseBanner;
import com.bravilin.gloryhockey.banner.SlideBanner;
import com.bravilin.gloryhockey.screens.MatchScreen;

public final class LaunchState extends DualActionState {


	public LaunchState(MatchScreen game) {
		super(game, new LoseBanner(game.gameWorld), new SlideBanner(game.gameWorld, game.gameState.difficulty), Assets.loseSound);
	}

	@Override
	public final void reset() {
		super.reset();
		startHold();
		secondary.reset();
	}
}
