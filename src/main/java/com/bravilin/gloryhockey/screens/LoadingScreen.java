package com.bravilin.gloryhockey.screens;

import com.bravilin.gloryhockey.Assets;
import com.bravilin.gloryhockey.HockeyGame;
import com.bravilin.gloryhockey.ai.PairAnimation;
import com.bravilin.gloryhockey.ai.ScaleArrayAnimation;
import com.bravilin.gloryhockey.ai.TextFadeAnimation;
import com.bravilin.gloryhockey.board.Board;
import com.bravilin.gloryhockey.button.Button;

/**
 * Transition screen that animates buttons, title and board from one screen to the next, then hands
 * over.
 */
public final class LoadingScreen extends GameScreen {
	private GameScreen nextScreen;
	private ScaleArrayAnimation headerText;
	private TextFadeAnimation footerText;
	private PairAnimation statsBar;

	public LoadingScreen(HockeyGame game, GameScreen firstScreen, Button animatingButton, GameScreen nextScreen) {
		super(game, ScreenId.LOADING, null);

		this.nextScreen = nextScreen;

		String firstTitle = null;
		Button[] firstButtons = null;
		Board firstBoard = null;

		// firstScreen may be null, as at startup; every first-side value then stays null and the
		// animations get nothing to fade out.
		if (firstScreen != null) {
			firstTitle = firstScreen.title;
			firstButtons = firstScreen.getButtons();
			firstBoard = firstScreen.board;
		}

		String secondTitle = nextScreen.title;
		Button[] secondButtons = nextScreen.getButtons();
		Board secondBoard = nextScreen.board;

		headerText = new ScaleArrayAnimation(animatingButton, firstButtons, secondButtons);
		headerText.reset();

		footerText = new TextFadeAnimation(firstTitle, secondTitle);
		footerText.reset();

		statsBar = new PairAnimation(firstBoard, secondBoard);
		statsBar.reset();
	}

	@Override
	protected void update() {
		statsBar.update();
		footerText.update();
		headerText.update();

		// The switch waits until all three animations have finished, so the longest one sets the
		// duration.
		if (footerText.isFinished() && headerText.isFinished() && statsBar.isFinished()) {
			game.setScreen(nextScreen);
		}
	}

	@Override
	public void draw() {
		HockeyGame.batch.begin();

		statsBar.drawGroups();

		if (headerText.leftViews != null) {
			// Loops run over the scales arrays but index the views arrays, so both must be the
			// same length.
			for (int i = 0; i < headerText.leftAmounts.length; ++i) {
				headerText.leftViews[i].render();
			}
		}

		if (headerText.rightViews != null) {
			for (int i = 0; i < headerText.rightAmounts.length; ++i) {
				headerText.rightViews[i].render();
			}
		}

		float fromX = -160.0f;
		float toX = -160.0f;
		if (footerText.fromText != null)
			for (int i = 0; i < footerText.fromAlphas.length; ++i) {
				Assets.largeFont.applyColorAlpha(footerText.fromAlphas[i]);
				// Every character except the last is drawn as a pair with the next one, and the
				// returned advance moves x; the last character is drawn alone.
				if (i < footerText.fromAlphas.length - 1) {
					fromX += Assets.largeFont
					    .layoutCharKerned(footerText.fromText.charAt(i), footerText.fromText.charAt(i + 1), fromX).width;
				} else {
					Assets.largeFont.layoutChar(footerText.fromText.charAt(i), fromX);
				}
			}

		if (footerText.toText != null)
			for (int i = 0; i < footerText.toAlphas.length; ++i) {
				Assets.largeFont.applyColorAlpha(footerText.toAlphas[i]);
				if (i < footerText.toAlphas.length - 1) {
					toX += Assets.largeFont
					    .layoutCharKerned(footerText.toText.charAt(i), footerText.toText.charAt(i + 1), toX).width;
				} else {
					Assets.largeFont.layoutChar(footerText.toText.charAt(i), toX);
				}
			}

		HockeyGame.batch.end();
	}
}
