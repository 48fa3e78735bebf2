/*
 * Plays the startup splash as a chain of timed phases. update counts frames and moves between
 * phases, and draw only reads phase and tint. The logo fades in from black over about 21 frames
 * and holds for about 120. It then fades back to black, the logo is unloaded and the screen stays
 * black for a short pause. Finally the clear colour fades to the theme base and the main menu is
 * pushed.
 */
package com.bravilin.gloryhockey.screens;

import com.badlogic.gdx.graphics.Color;
import com.bravilin.gloryhockey.Assets;
import com.bravilin.gloryhockey.HockeyGame;
import com.bravilin.gloryhockey.Settings;
import com.bravilin.gloryhockey.c.Geometry;
import com.bravilin.gloryhockey.c.ScreenshotWriter;

public final class IntroScreen extends GameScreen {
	private static final Color backgroundColor = new Color(249f / 255f, 249f / 255f, 241f / 255f, 1f);
	private static final Color textColor = new Color(104f / 255f, 87f / 255f, 83f / 255f, 1f);

	/**
	 * Frames spent in the current phase. It is reset to 0 on each switch and incremented at the
	 * end of update, so the next phase sees 1 on its first frame.
	 */
	private int frameCounter;
	private int phase;

	/**
	 * Working colour that the fade steps change in place; draw copies it onto the logo each frame.
	 */
	private Color tint = new Color();

	public IntroScreen(HockeyGame game) {
		super(game, ScreenId.INTRO, null);

		Assets.loadLogo();

		clearColor.set(Color.BLACK);
		tint.set(Color.BLACK);

		frameCounter = 0;
		phase = 0;
	}

	@Override
	public void draw() {
		// Phases 3 and 4 have no case, so nothing is drawn once the logo has been unloaded.
		switch (phase) {
			case 0: // Fade in
			case 1: // Stay visible
			case 2: { // Fade out
				HockeyGame.batch.begin();
				Assets.logoRegion.setColor(tint);
				Assets.logoRegion.draw(HockeyGame.batch);
				HockeyGame.batch.end();
				break;
			}
		}
	}

	@Override
	protected void update() {
		switch (phase) {
			case 0: {
				if (frameCounter <= 20) {
					// The same curve value drives both the clear colour and the logo tint, so
					// background and text stay in step.
					final float progress = Geometry.expCurve(frameCounter, 20, false, 5);

					ScreenshotWriter.lerpColor(clearColor, Color.BLACK, backgroundColor, progress);
					ScreenshotWriter.lerpColor(tint, Color.BLACK, textColor, progress);
				} else {
					frameCounter = 0;
					phase = 1;

					// Sets the end colours exactly instead of relying on the last curve step.
					clearColor.set(backgroundColor);
					tint.set(textColor);
				}

				break;
			}

			case 1: {
				if (frameCounter > 120) {
					frameCounter = 0;
					phase = 2;
				}

				break;
			}

			case 2: {
				if (frameCounter <= 20) {
					final float progress = Geometry.expCurve(frameCounter, 20, false, 5);

					ScreenshotWriter.lerpColor(clearColor, backgroundColor, Color.BLACK, progress);
					ScreenshotWriter.lerpColor(tint, textColor, Color.BLACK, progress);
				} else {
					frameCounter = 0;
					phase = 3;

					clearColor.set(Color.BLACK);

					// The logo is freed here, which is why draw stops after phase 2.
					Assets.unloadLogo();
				}

				break;
			}

			case 3: {
				if (frameCounter > 20) {
					frameCounter = 0;
					phase = 4;
				}

				break;
			}

			case 4: {
				if (frameCounter > 20) {
					if (Settings.soundOn) {
						Assets.initSound.play();
					}

					pushScreen(new MainMenuScreen(game), null);
				} else {
					// This last fade uses normalizedProgress instead of expCurve, and it goes
					// toward the current theme's base colour.
					final float progress = Geometry.normalizedProgress(frameCounter, 20, 0);
					ScreenshotWriter.lerpColor(clearColor, Color.BLACK, HockeyGame.theme.base, progress);
				}

				break;
			}
		}

		++frameCounter;
	}
}
