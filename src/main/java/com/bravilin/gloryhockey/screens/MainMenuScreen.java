/*
 * Top-level menu whose four buttons lead to level select, a two-player match, options or the
 * platform store. touchDown passes each touch to every button, and touchUp acts only on the first
 * button that reports a release. Nothing changes per frame, so update is empty and draw just
 * repaints the board, the buttons and the title on top.
 */
package com.bravilin.gloryhockey.screens;

import com.bravilin.gloryhockey.Assets;
import com.bravilin.gloryhockey.Difficulty;
import com.bravilin.gloryhockey.HockeyGame;
import com.bravilin.gloryhockey.board.Board;
import com.bravilin.gloryhockey.button.Button;
import com.bravilin.gloryhockey.button.LargeButton;

public final class MainMenuScreen extends GameScreen {
	private Button singlePlayerButton;
	private Button twoPlayerButton;
	private Button optionsButton;
	private Button rateButton;

	public MainMenuScreen(HockeyGame game) {
		super(game, ScreenId.MAIN_MENU, "GLORY HOCKEY", new Board(0, true, new int[] { 2, 2, 3, 4 },
		    new int[] { 3, 2, 3, 4 }, new int[] { 4, 2, 3, 4 }, new int[] { 5, 2, 3, 4 }));

		// The buttons sit 80 units apart at y = -12, -92, -172 and -252; the rate button gets no
		// click sound.
		singlePlayerButton = new LargeButton(Assets.harpSounds[0], -140f + 128f, Assets.singlePlayerBigIcon, Assets.singlePlayerText);
		twoPlayerButton = new LargeButton(Assets.harpSounds[0], -140f + 48f, Assets.multiplayerBigIcon, Assets.multiplayerText);
		optionsButton = new LargeButton(Assets.harpSounds[0], -140f - 32f, Assets.optionsBigIcon, Assets.optionsText);
		rateButton = new LargeButton(null, -140f - 112f, Assets.rateBigIcon, Assets.rateText);

		buttons = new Button[] {singlePlayerButton, twoPlayerButton, optionsButton, rateButton };
	}

	@Override
	protected void update() {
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

		if (singlePlayerButton.onTouchUp(touchVector, pointer)) {
			pushScreen(new LevelSelectScreen(game), singlePlayerButton);
		} else if (twoPlayerButton.onTouchUp(touchVector, pointer)) {
			// Both sides are MANUAL here, unlike level select, where the first side is an AI
			// level.
			startMatch(Difficulty.MANUAL, Difficulty.MANUAL, twoPlayerButton);
		} else if (optionsButton.onTouchUp(touchVector, pointer)) {
			pushScreen(new OptionsScreen(game), optionsButton);
		} else if (rateButton.onTouchUp(touchVector, pointer)) {
			// Every button's tracked pointer is cleared to -1 before control passes to the store,
			// so no button stays tied to the touch that opened it.
			for (Button controller : buttons) {
				controller.pointer = -1;
			}

			HockeyGame.platform.openStore();
		}

		return false;
	}
}
