/*
 * Lets the player pick an AI difficulty for a one-player match or go back to the main menu.
 * touchDown hands every touch to all four buttons. touchUp checks them in order and acts only on
 * the first that reports a release, so one release starts at most one action. A MAIN_MENU state
 * reported by the platform takes the same route as the back button, but passes no button to
 * pushScreen.
 */
package com.bravilin.gloryhockey.screens;

import com.bravilin.gloryhockey.Assets;
import com.bravilin.gloryhockey.Difficulty;
import com.bravilin.gloryhockey.HockeyGame;
import com.bravilin.gloryhockey.Settings;
import com.bravilin.gloryhockey.board.Board;
import com.bravilin.gloryhockey.board.LevelSet;
import com.bravilin.gloryhockey.button.Button;
import com.bravilin.gloryhockey.button.ButtonStyle;
import com.bravilin.gloryhockey.button.FrameButton;
import com.bravilin.gloryhockey.button.LargeButton;

public final class LevelSelectScreen extends GameScreen {
	private Button easyButton;
	private Button normalButton;
	private Button hardButton;
	private Button backButton;

	public LevelSelectScreen(HockeyGame game) {
		super(game, ScreenId.LEVEL_SELECT, "LEVELS", new Board(LevelSet.PRIMARY, true, new int[] { 2, 2, 3, 4 },
		    new int[] { 3, 2, 3, 4 }, new int[] { 4, 2, 3, 4 }, new int[] {5, 0}));

		// The difficulty buttons are stacked 80 units apart at y = -12, -92 and -172, and each
		// gets its own harp note.
		easyButton = new LargeButton(Assets.harpSounds[1], -140f + 128f, Assets.easyLevelBigIcon, Assets.easyLevelText);
		normalButton = new LargeButton(Assets.harpSounds[2], -140f + 48f, Assets.mediumLevelBigIcon, Assets.mediumLevelText);
		hardButton = new LargeButton(Assets.harpSounds[3], -140f - 32f, Assets.hardLevelBigIcon, Assets.hardLevelText);
		backButton = new FrameButton(-200f, -252f, ButtonStyle.ONE_CELL, Assets.backOneCellIcon, Assets.backSound);

		buttons = new Button[] { easyButton, normalButton, hardButton, backButton };
	}

	@Override
	public void draw() {
		HockeyGame.batch.begin();

		refreshBoard();

		for (Button button : buttons) {
			button.render();
		}

		drawTitle();

		HockeyGame.batch.end();
	}

	@Override
	protected void update() {
		// Polled every frame, so this can fire without any touch. The back click sound is played
		// by hand because no button release happened.
		if (HockeyGame.platform.getState() == ScreenId.MAIN_MENU) {
			pushScreen(new MainMenuScreen(game), null);
			if (Settings.soundOn) {
				backButton.clickSound.play();
			}
		}
	}

	@Override
	public boolean touchDown(int x, int y, int pointer, int button) {
		super.touchDown(x, y, pointer, button);

		for (Button controller : buttons) {
			controller.onTouchDown(touchVector, pointer);
		}

		return false;
	}

	@Override
	public boolean touchUp(int screenX, int screenY, int pointer, int button) {
		super.touchUp(screenX, screenY, pointer, button);

		if (easyButton.onTouchUp(touchVector, pointer)) {
			// The chosen AI level goes in the first slot, and the second slot is always MANUAL.
			startMatch(Difficulty.AI_EASY, Difficulty.MANUAL, easyButton);
		} else if (normalButton.onTouchUp(touchVector, pointer)) {
			startMatch(Difficulty.AI_NORMAL, Difficulty.MANUAL, normalButton);
		} else if (hardButton.onTouchUp(touchVector, pointer)) {
			startMatch(Difficulty.AI_HARD, Difficulty.MANUAL, hardButton);
		} else if (backButton.onTouchUp(touchVector, pointer)) {
			// Passing backButton lets the transition animate from the button that was released.
			pushScreen(new MainMenuScreen(game), backButton);
		}

		return false;
	}
}
