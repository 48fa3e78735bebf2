/*
 * Lets the player switch the colour theme and the sound, and go back to the main menu. Choosing a
 * theme builds a board in that theme and hands the current and new boards to a
 * TransitionAnimation. While that runs, draw shows its two boards instead of the screen's board
 * and update advances it instead of checking the platform state. The theme and back buttons are
 * ignored during a transition. The sound toggle works at any time and also steps the pause
 * screen's sound button, so both show the same state.
 */
package com.bravilin.gloryhockey.screens;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.Sprite;
import com.bravilin.gloryhockey.Assets;
import com.bravilin.gloryhockey.HockeyGame;
import com.bravilin.gloryhockey.Settings;
import com.bravilin.gloryhockey.Theme;
import com.bravilin.gloryhockey.ai.PairAnimation;
import com.bravilin.gloryhockey.ai.TransitionAnimation;
import com.bravilin.gloryhockey.board.Board;
import com.bravilin.gloryhockey.board.LevelSet;
import com.bravilin.gloryhockey.button.Button;
import com.bravilin.gloryhockey.button.ButtonStyle;
import com.bravilin.gloryhockey.button.FrameButton;
import com.bravilin.gloryhockey.button.LargeButton;

public final class OptionsScreen extends GameScreen {
	private Button backButton;
	private Button blueButton;
	private Button greenButton;
	private Button purpleButton;
	private Button greyButton;
	private Button soundButton;

	/**
	 * Shared by applyTheme, draw, update and touchUp. Its isFinished gates every action except the
	 * sound toggle.
	 */
	private TransitionAnimation themeTransition;

	public OptionsScreen(HockeyGame game) {
		super(game, ScreenId.OPTIONS, "OPTIONS", new Board(LevelSet.SECONDARY, true, new int[] { 5, 0, 2, 3, 4},
		    new int[] { 1, 2, 3, 4 }, new int[] { 2, 2, 3, 4 }, new int[] { 3, 2, 3, 4 }, new int[] { 4, 2, 3, 4 }));

		backButton = new FrameButton(ButtonStyle.ONE_CELL, Assets.backOneCellIcon, clearColor, Assets.backSound);

		// The colour buttons are 80 units apart at y = 68, -12, -92 and -172, and the sound button
		// continues the column at -252.
		blueButton = new LargeButton(Assets.harpSounds[1], Theme.colorSteelBlue, 96f - 28f, Assets.blueText);
		greenButton = new LargeButton(Assets.harpSounds[2], Theme.colorOlive, 16f - 28f, Assets.greenText);
		purpleButton = new LargeButton(Assets.harpSounds[3], Theme.colorMauve, -64f - 28f, Assets.purpleText);
		greyButton = new LargeButton(Assets.harpSounds[4], Theme.colorSlate, -144f - 28f, Assets.greyText);
		// Starts on frame 1 when sound is on and 0 when off, matching the sprite arrays, which
		// list the off image first.
		soundButton = new LargeButton(Assets.soundOnOffSound, clearColor, true, -224f - 28f, (Settings.soundOn) ? 1 : 0,
		    new Sprite[] {Assets.soundOffBigIcon, Assets.soundOnBigIcon }, new Sprite[] { Assets.soundOffText,
		        Assets.soundOnText });

		buttons = new Button[] { blueButton, greenButton, purpleButton, greyButton, soundButton, backButton };

		this.themeTransition = new TransitionAnimation(this);
	}

	@Override
	public void draw() {
		HockeyGame.batch.begin();

		if (themeTransition.isFinished()) {
			refreshBoard();
		} else {
			// During a transition the animation draws both boards in place of the screen's own
			// board.
			themeTransition.inner.drawGroups();
		}

		for (Button button : buttons) {
			button.render();
		}

		drawTitle();

		HockeyGame.batch.end();
	}

	@Override
	protected void update() {
		if (themeTransition.isFinished()) {
			// Checked only when no transition is running, so a platform back request during a
			// theme change waits until the change ends.
			if (HockeyGame.platform.getState() == ScreenId.MAIN_MENU) {
				pushScreen(new MainMenuScreen(game), null);
				if (Settings.soundOn) {
					backButton.clickSound.play();
				}
			}
		} else {
			themeTransition.update();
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

	private void applyTheme(Theme theme) {
		// Uses the same layout arrays as the constructor's board, so the two boards differ only in
		// theme.
		Board board = new Board(theme, LevelSet.SECONDARY, true,
		    new int[] { 5, 0, 2, 3, 4 }, new int[] { 1, 2, 3, 4 }, new int[] { 2, 2, 3, 4 }, new int[] { 3, 2, 3, 4 },
		    new int[] { 4, 2, 3, 4 });
		themeTransition.nextTheme = theme;
		themeTransition.inner.setTargets(themeTransition.screen.getBoard(), board);
		// The current board's base colour is read from rightGroup after setTargets has run, so
		// this line must stay after that call.
		themeTransition.fromColor = new Color(themeTransition.inner.rightGroup.theme.base);
		// A copy, so the transition holds its own colour object rather than the theme's.
		themeTransition.toColor = new Color(theme.base);
		PairAnimation inner = themeTransition.inner;
		// The transition lasts as long as the longer of the two board animations.
		themeTransition.duration = Math.max(
		    inner.rightGroup != null ? (inner.rightGroup.rows.size() - 1) * 4 + 13 + 12 : 0,
		    inner.leftGroup != null ? (inner.leftGroup.rows.size() - 1) * 4 + 16 + 13 : 0);
		themeTransition.reset();
	}

	@Override
	public boolean touchUp(int screenX, int screenY, int pointer, int button) {
		super.touchUp(screenX, screenY, pointer, button);

		// onTouchUp runs before the isFinished check, so a button still sees its release during a
		// transition. If the action is refused, the chain goes on to test the next button.
		if (blueButton.onTouchUp(touchVector, pointer) && themeTransition.isFinished()) {
			applyTheme(Theme.BLUE);
		} else if (greenButton.onTouchUp(touchVector, pointer) && themeTransition.isFinished()) {
			applyTheme(Theme.GREEN);
		} else if (purpleButton.onTouchUp(touchVector, pointer) && themeTransition.isFinished()) {
			applyTheme(Theme.PURPLE);
		} else if (greyButton.onTouchUp(touchVector, pointer) && themeTransition.isFinished()) {
			applyTheme(Theme.GREY);
		} else if (backButton.onTouchUp(touchVector, pointer) && themeTransition.isFinished()) {
			pushScreen(new MainMenuScreen(game), backButton);
		} else if (soundButton.onTouchUp(touchVector, pointer)) {
			Settings.toggleSound();
			// Keeps the pause screen's sound icon in step with the setting; this relies on
			// game.match and its pauseScreen existing.
			game.match.pauseScreen.soundButton.nextFrame();
		}

		return false;
	}
}
