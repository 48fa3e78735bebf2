/*
 * Pause overlay over a match, with quit, sound and resume buttons, and a wobble on resume.
 * Resuming returns to the match through resetToStart, whether by the button or because the
 * platform reports the MATCH state. Quitting releases all mallets on the way to the main menu.
 */
package com.bravilin.gloryhockey.screens;

import com.badlogic.gdx.graphics.g2d.Sprite;
import com.bravilin.gloryhockey.Assets;
import com.bravilin.gloryhockey.HockeyGame;
import com.bravilin.gloryhockey.Settings;
import com.bravilin.gloryhockey.ai.WobbleAnimation;
import com.bravilin.gloryhockey.button.Button;
import com.bravilin.gloryhockey.button.ButtonStyle;
import com.bravilin.gloryhockey.button.FrameButton;

public final class PauseScreen extends OverlayScreen {
	private Button quitButton;
	/**
	 * Package-private so OptionsScreen can step its frame when sound is toggled there.
	 */
	Button soundButton;
	private Button resumeButton;

	public PauseScreen(HockeyGame game, MatchScreen match) {
		super(game, match, ScreenId.PAUSE);
		quitButton = new FrameButton(-100f, 0, ButtonStyle.MEDIUM, Assets.quitMediumIcon, Assets.backSound);
		soundButton = new FrameButton(ButtonStyle.MEDIUM, new Sprite[] { Assets.soundOffMediumIcon,
		    Assets.soundOnMediumIcon }, (Settings.soundOn) ? 1 : 0, Assets.soundOnOffSound);
		// Resume has no click sound, which is why update checks clickSound for null.
		resumeButton = new FrameButton(100f, 0f, ButtonStyle.MEDIUM, Assets.resumeMediumIcon, null);
		buttons = new Button[] {quitButton, soundButton, resumeButton };
		buttonWobble = new WobbleAnimation((FrameButton) resumeButton, 13);
	}

	@Override
	protected void update() {
		super.update();
		// Polled each frame after the overlay update, so the platform can resume the match without
		// a touch.
		if (HockeyGame.platform.getState() == ScreenId.MATCH) {
			if (Settings.soundOn) {
				if (resumeButton.clickSound != null) {
					resumeButton.clickSound.play();
				}
			}
			resetToStart();
		}
	}

	@Override
	public boolean touchUp(int screenX, int screenY, int pointer, int button) {
		super.touchUp(screenX, screenY, pointer, button);

		if (resumeButton.onTouchUp(touchVector, pointer)) {
			resetToStart();
		} else if (quitButton.onTouchUp(touchVector, pointer)) {
			exitToMenu(quitButton);
		} else if (soundButton.onTouchUp(touchVector, pointer)) {
			Settings.toggleSound();
		}

		return false;
	}
}
