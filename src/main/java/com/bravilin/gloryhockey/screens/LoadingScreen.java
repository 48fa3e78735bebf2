/*
 * Animates the handover between two menu screens. It collects the previous screen's title, buttons
 * and board, and the next screen's, and builds one animation for each. update advances the board,
 * title and button animations together. It calls setScreen with the next screen only once all
 * three report finished, so the slowest of them sets the length. draw renders the board groups,
 * the outgoing and incoming buttons, and both titles letter by letter.
 */
package com.bravilin.gloryhockey.screens;

import com.bravilin.gloryhockey.Assets;
import com.bravilin.gloryhockey.HockeyGame;
import com.bravilin.gloryhockey.ai.PairAnimation;
import com.bravilin.gloryhockey.ai.ScaleArrayAnimation;
import com.bravilin.gloryhockey.ai.TextFadeAnimation;
import com.bravilin.gloryhockey.board.Board;
import com.bravilin.gloryhockey.button.Button;

public final class LoadingScreen extends GameScreen {
	private GameScreen nextScreen;
	private ScaleArrayAnimation buttonTransition;
	private TextFadeAnimation titleTransition;
	private PairAnimation boardTransition;

	public LoadingScreen(HockeyGame game, GameScreen previousScreen, Button animatingButton, GameScreen nextScreen) {
		super(game, ScreenId.LOADING, null);

		this.nextScreen = nextScreen;

		String firstTitle = null;
		Button[] firstButtons = null;
		Board firstBoard = null;

		// With no previous screen, the first-side title, buttons and board stay null and the
		// animations start from nothing.
		if (previousScreen != null) {
			firstTitle = previousScreen.title;
			firstButtons = previousScreen.getButtons();
			firstBoard = previousScreen.board;
		}

		String secondTitle = nextScreen.title;
		Button[] secondButtons = nextScreen.getButtons();
		Board secondBoard = nextScreen.board;

		buttonTransition = new ScaleArrayAnimation(animatingButton, firstButtons, secondButtons);
		buttonTransition.reset();

		titleTransition = new TextFadeAnimation(firstTitle, secondTitle);
		titleTransition.reset();

		boardTransition = new PairAnimation(firstBoard, secondBoard);
		boardTransition.reset();
	}

	@Override
	protected void update() {
		boardTransition.update();
		titleTransition.update();
		buttonTransition.update();

		// The animations are all updated before this check, so the frame on which the last one
		// finishes still switches screens.
		if (titleTransition.isFinished() && buttonTransition.isFinished() && boardTransition.isFinished()) {
			game.setScreen(nextScreen);
		}
	}

	@Override
	public void draw() {
		HockeyGame.batch.begin();

		boardTransition.drawGroups();

		// The number of views rendered comes from the scale amounts array, not from the views
		// array.
		if (buttonTransition.leftViews != null) {
			for (int i = 0; i < buttonTransition.leftAmounts.length; ++i) {
				buttonTransition.leftViews[i].render();
			}
		}

		if (buttonTransition.rightViews != null) {
			for (int i = 0; i < buttonTransition.rightAmounts.length; ++i) {
				buttonTransition.rightViews[i].render();
			}
		}

		// Both titles start at the same x, so the old and new text overlap and cross-fade in
		// place.
		float fromX = -160.0f;
		float toX = -160.0f;
		if (titleTransition.fromText != null)
			for (int i = 0; i < titleTransition.fromAlphas.length; ++i) {
				Assets.largeFont.applyColorAlpha(titleTransition.fromAlphas[i]);
				if (i < titleTransition.fromAlphas.length - 1) {
					// The pen moves by the kerned width of this letter paired with the next one;
					// the last letter has no neighbour and is drawn plain.
					fromX += Assets.largeFont
					    .drawCharKerned(titleTransition.fromText.charAt(i), titleTransition.fromText.charAt(i + 1), fromX).width;
				} else {
					Assets.largeFont.drawChar(titleTransition.fromText.charAt(i), fromX);
				}
			}

		if (titleTransition.toText != null)
			for (int i = 0; i < titleTransition.toAlphas.length; ++i) {
				Assets.largeFont.applyColorAlpha(titleTransition.toAlphas[i]);
				if (i < titleTransition.toAlphas.length - 1) {
					toX += Assets.largeFont
					    .drawCharKerned(titleTransition.toText.charAt(i), titleTransition.toText.charAt(i + 1), toX).width;
				} else {
					Assets.largeFont.drawChar(titleTransition.toText.charAt(i), toX);
				}
			}

		HockeyGame.batch.end();
	}
}
