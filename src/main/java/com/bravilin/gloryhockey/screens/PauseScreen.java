package com.bravilin.gloryhockey.screens;

import com.badlogic.gdx.graphics.g2d.Sprite;
import com.bravilin.gloryhockey.Assets;
import com.bravilin.gloryhockey.HockeyGame;
import com.bravilin.gloryhockey.Settings;
import com.bravilin.gloryhockey.ai.WobbleAnimation;
import com.bravilin.gloryhockey.button.Button;
import com.bravilin.gloryhockey.button.ButtonStyle;
import com.bravilin.gloryhockey.button.FrameButton;

/**
 * Pause overlay: quit to menu, sound toggle, resume.
 */
public final class PauseScreen extends OverlayScreen {
	private Button leftButton;
	Button infoButton;
	private Button rightButton;

	public PauseScreen(HockeyGame game, MatchScreen gameState) {
		super(game, gameState, ScreenId.PAUSE);
		leftButton = new FrameButton(-100f, 0, ButtonStyle.MEDIUM, Assets.quitMediumIcon, Assets.backSound);
		infoButton = new FrameButton(ButtonStyle.MEDIUM, new Sprite[] { Assets.soundOffMediumIcon,
		    Assets.soundOnMediumIcon }, (Settings.soundOn) ? 1 : 0, Assets.soundOnOffSound);
		rightButton = new FrameButton(100f, 0f, ButtonStyle.MEDIUM, Assets.resumeMediumIcon, null);
		buttons = new Button[] {leftButton, infoButton, rightButton };
		// Resume button is animated with a wobble, using a parameter of 13.
		buttonWobble = new WobbleAnimation((FrameButton) rightButton, 13);
	}

	@Override
	protected void update() {
		super.update();
		// When something else switches back to the game, resume sound and match state reset are
		// handled just as a resume press would handle them.
		if (HockeyGame.platform.getState() == ScreenId.MATCH) {
			if (Settings.soundOn) {
				if (rightButton.clickSound != null) {
					rightButton.clickSound.play();
				}
			}
			resetToStart();
		}
	}

	@Override
	public boolean touchUp(int screenX, int screenY, int pointer, int button) {
		super.touchUp(screenX, screenY, pointer, button);

		if (rightButton.onTouchUp(touchVector, pointer)) {
			resetToStart();
		} else if (leftButton.onTouchUp(touchVector, pointer)) {
			exitToMenu(leftButton);
		} else if (infoButton.onTouchUp(touchVector, pointer)) {
			Settings.toggleSound();
		}

		return false;
	}
}
