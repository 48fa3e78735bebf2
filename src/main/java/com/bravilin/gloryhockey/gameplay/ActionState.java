/*
 * Plays an end-of-match banner sequence in three phases: start, where the primary banner updates
 * until the hold completes; run, where step does nothing more; and exit, where exitBanner plays
 * until the state deactivates. Subclasses call startHold to arm the hold, and must assign
 * exitBanner before beginExit runs or draw reaches the exit phase.
 */
package com.bravilin.gloryhockey.gameplay;

import com.badlogic.gdx.audio.Sound;
import com.bravilin.gloryhockey.HockeyGame;
import com.bravilin.gloryhockey.Settings;
import com.bravilin.gloryhockey.banner.Banner;
import com.bravilin.gloryhockey.banner.FollowBanner;
import com.bravilin.gloryhockey.screens.MatchScreen;

public abstract class ActionState extends State {

	protected static final int PHASE_START = 0;
	protected static final int PHASE_RUN = 1;
	protected static final int PHASE_EXIT = 2;

	protected int phase;
	protected boolean triggered;
	protected Banner primary;
	protected FollowBanner exitBanner;
	private boolean timing;
	private long startNanos;

	private final Sound holdSound;
	private final float holdSeconds;

	protected ActionState(MatchScreen game, Banner primary, Sound holdSound) {
		super(game);

		this.primary = primary;
		this.holdSound = holdSound;
		this.holdSeconds = 1.5f;
	}

	@Override
	public void reset() {
		super.reset();

		primary.reset();
		phase = PHASE_START;
		timing = false;
		triggered = false;
	}

	@Override
	protected boolean isReady() {
		return primary.isActive() || primary.isFinished();
	}

	@Override
	public void draw() {
		model.update();
		HockeyGame.batch.setProjectionMatrix(HockeyGame.uiCamera.combined);

		switch (phase) {
			case PHASE_START:
			case PHASE_RUN:
				primary.draw();
				break;
			case PHASE_EXIT:
				exitBanner.draw();
				break;
		}
	}

	public void beginExit() {
		exitBanner.reset();
		phase = PHASE_EXIT;
	}

	protected final void startHold() {
		if (Settings.soundOn) {
			holdSound.play();
			startNanos = System.nanoTime();
			timing = true;
		}
		// triggered is set even with sound off, but timing then stays false, so only the banners
		// and both scores gate completion.
		triggered = true;
	}

	@Override
	protected void step() {
		switch (phase) {
			case PHASE_START:
				if (isHoldComplete()) {
					// Leaving the start phase happens only once per reset, so showGameOver is
					// called at most once.
					phase = PHASE_RUN;
					game.showGameOver();
				}
				primary.update();
				break;
			case PHASE_EXIT:
				if (isExitReady()) active = false;
				exitBanner.update();
				break;
		}
	}

	protected boolean isHoldComplete() {
		// Nanoseconds are scaled to seconds: a gap of 2,000,000,000 gives 2.0, which passes the
		// 1.5 hold.
		final boolean time = (!timing || ((System.nanoTime() - startNanos) / 1000000000f) > holdSeconds);
		return triggered && time && primary.isFinished() && bottomScore.isFinished() && topScore.isFinished();
	}

	protected boolean isExitReady() {
		return exitBanner.isFinished();
	}
}
