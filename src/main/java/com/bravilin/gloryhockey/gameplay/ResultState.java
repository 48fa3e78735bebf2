package com.bravilin.gloryhockey.gameplay;

import com.bravilin.gloryhockey.Assets;
import com.bravilin.gloryhockey.HockeyGame;
import com.bravilin.gloryhockey.Settings;
import com.bravilin.gloryhockey.physics.PuckState;
import com.bravilin.gloryhockey.screens.MatchScreen;

public final class ResultState extends State {

	public ResultState(MatchScreen game) {
		super(game);
	}

	@Override
	protected final boolean isReady() {
		return true;
	}

	@Override
	public final void step() {
		// Waits every frame until the puck is finished. A score of 0 then leaves the state
		// unchanged.
		if (model.puckState == PuckState.SCORED) {

			// -1 advances the top score and 1 the bottom one; other sides advance neither.
			switch (model.goalSide) {
				case -1:
					topScore.advance();
					break;
				case 1:
					bottomScore.advance();
					break;
			}

			if (model.goalSide != 0) {

				if (Settings.soundOn) {

					final float speed = model.puck.getLinearVelocity().len();

					// Goal sound by puck speed: below 5, below 15, below 28, otherwise the
					// loudest.
					if (speed < 5f) {
						Assets.goalSounds[0].play();
					} else if (speed < 15f) {
						Assets.goalSounds[1].play();
					} else if (speed < 28f) {
						Assets.goalSounds[2].play();
					} else {
						Assets.goalSounds[3].play();
					}
				}

				if (bottomScore.isComplete() || topScore.isComplete()) {
					// With one AI, a counter only follows when the AI has not won; otherwise
					// play goes on to idleState.
					if (game.gameState.aiCount == 1){
						if (!game.aiHasWon()) {
							switchTo(new CounterState(game));
							return;
						}
					} else {
						switchTo(new DefendState(game));
						return;
					}
				}
				switchTo(game.idleState);
			}

		}
	}

	@Override
	public final void draw() {
		model.update();
		HockeyGame.batch.setProjectionMatrix(HockeyGame.uiCamera.combined);
	}

}
