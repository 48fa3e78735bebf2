/*
 * Win sequence with a single banner: once the win banner is revealed, step arms the hold once per
 * reset, and the exit banner follows the win banner.
 */
package com.bravilin.gloryhockey.gameplay;

import com.bravilin.gloryhockey.Assets;
import com.bravilin.gloryhockey.banner.FollowBanner;
import com.bravilin.gloryhockey.banner.WinBanner;
import com.bravilin.gloryhockey.screens.MatchScreen;

public final class DefendState extends ActionState {

	public DefendState(MatchScreen game) {
		super(game, new WinBanner(game.gameWorld), Assets.winSound);
		exitBanner = new FollowBanner(primary);
	}

	@Override
	protected final void step() {
		super.step();
		if (phase == PHASE_START && !triggered && ((WinBanner)primary).isRevealed()) {
			startHold();
		}
	}
}
