/*
 * Win sequence with a secondary fade banner: once the win banner is revealed, it arms the hold a
 * single time, guarded by triggered, and starts the secondary banner at the same moment.
 */
package com.bravilin.gloryhockey.gameplay;

import com.bravilin.gloryhockey.Assets;
import com.bravilin.gloryhockey.banner.FadeBanner;
import com.bravilin.gloryhockey.banner.WinBanner;
import com.bravilin.gloryhockey.screens.MatchScreen;

public final class CounterState extends DualActionState {

	public CounterState(MatchScreen game) {
		super(game, new WinBanner(game.gameWorld), new FadeBanner(game.gameWorld, game.gameState.difficulty), Assets.winSound);
	}

	@Override
	protected final void step() {
		super.step();
		if (phase == PHASE_START && !triggered && ((WinBanner)primary).isRevealed()) {
			startHold();
			secondary.reset();
		}
	}
}
