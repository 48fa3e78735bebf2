/*
 * Extends the action sequence with a second banner that runs alongside the primary one in every
 * phase. Readiness, hold completion and exit completion each need both banners, and draw paints
 * the rink walls over the banners before restoring the UI projection.
 */
package com.bravilin.gloryhockey.gameplay;

import com.badlogic.gdx.audio.Sound;
import com.bravilin.gloryhockey.HockeyGame;
import com.bravilin.gloryhockey.banner.Banner;
import com.bravilin.gloryhockey.banner.FollowBanner;
import com.bravilin.gloryhockey.banner.ScrollBanner;
import com.bravilin.gloryhockey.physics.RinkWorld;
import com.bravilin.gloryhockey.screens.MatchScreen;

public abstract class DualActionState extends ActionState {

	protected Banner secondary;
	private FollowBanner secondaryExit;

	public DualActionState(MatchScreen game, Banner primary, Banner secondary, Sound timer) {
		super(game, primary, timer);

		this.secondary = secondary;
		// The two exit banners get opposite direction arguments, 1 for the primary banner and -1
		// for the secondary one.
		this.exitBanner = new ScrollBanner(primary, 1);
		secondaryExit = new ScrollBanner(secondary, -1);
	}

	@Override
	protected final boolean isReady() {
		return super.isReady() && (secondary.isActive() || secondary.isFinished());
	}

	@Override
	public final void beginExit() {
		super.beginExit();
		secondaryExit.reset();
	}

	@Override
	public final void draw() {
		super.draw();

		switch (phase) {
			case PHASE_START:
			case PHASE_RUN:
				secondary.draw();
				break;
			case PHASE_EXIT:
				secondaryExit.draw();
				break;
		}

		// Walls are drawn in rink coordinates, so the rink camera is set first and the UI camera
		// is restored afterwards for later drawing.
		HockeyGame.batch.setProjectionMatrix(RinkWorld.camera.combined);
		model.drawWalls();

		HockeyGame.batch.setProjectionMatrix(HockeyGame.uiCamera.combined);
	}

	@Override
	protected void step() {
		super.step();
		switch (phase) {
			case PHASE_START:
				secondary.update();
				break;
			case PHASE_EXIT:
				secondaryExit.update();
				break;
		}
	}

	@Override
	protected final boolean isHoldComplete() {
		return super.isHoldComplete() && secondary.isFinished();
	}

	@Override
	protected final boolean isExitReady() {
		return super.isExitReady() && secondaryExit.isFinished();
	}
}
