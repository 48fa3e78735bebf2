/*
 * Game-over overlay with quit, share and play-again buttons. state 1 is idle and the only state in
 * which the buttons act; play again moves to 0, which waits for the panel and the match state to
 * finish and then resets to the start, and share moves to 2, which waits a few frames, tries to
 * share a screenshot and returns to 1. Each reset also decides at random whether an interstitial
 * is shown once the panel has slid in.
 */
package com.bravilin.gloryhockey.screens;

import com.bravilin.gloryhockey.Assets;
import com.bravilin.gloryhockey.HockeyGame;
import com.bravilin.gloryhockey.ai.WobbleAnimation;
import com.bravilin.gloryhockey.button.Button;
import com.bravilin.gloryhockey.button.ButtonStyle;
import com.bravilin.gloryhockey.button.FrameButton;
import com.bravilin.gloryhockey.gameplay.ActionState;
import com.bravilin.gloryhockey.c.ScreenshotWriter;

import java.util.Random;

public final class ModeSelectScreen extends OverlayScreen {
	private boolean interstitialShown;
	private Button playAgainButton;
	private Button shareButton;
	private Button quitButton;
	private Random random;
	private int state;
	private int shareDelay;

	public ModeSelectScreen(HockeyGame game, MatchScreen match) {
		super(game, match, ScreenId.GAME_OVER);
		this.playAgainButton = new FrameButton(100.0f, 0.0f, ButtonStyle.MEDIUM,
				Assets.playAgainMediumIcon, Assets.playAgainSound);
		this.shareButton = new FrameButton(0.0f, 0.0f, ButtonStyle.MEDIUM,
				Assets.shareMediumIcon, null);
		this.quitButton = new FrameButton(-100.0f, 0.0f, ButtonStyle.MEDIUM, Assets.quitMediumIcon,
				Assets.backSound);
		this.buttons = new Button[]{this.quitButton, this.shareButton, this.playAgainButton};
		// The play-again button is the one given the wobble.
		this.buttonWobble = new WobbleAnimation((FrameButton) this.playAgainButton, 20.0f);
		this.random = new Random();
	}

	@Override
	public final void reset() {
		super.reset();
		// About 60% of resets start with interstitialShown true, which skips the interstitial in
		// state 1.
		this.interstitialShown = this.random.nextFloat() > 0.4f;
		this.state = 1;
	}

	@Override
	protected final void update() {
		super.update();
		// The back key asks for the main menu, which quits as the quit button does.
		if (HockeyGame.platform.getState() == ScreenId.MAIN_MENU) {
			exitToMenu(this.quitButton);
			return;
		}
		switch (this.state) {
			case 0 :
				// Play again only takes effect once both the panel and the match's current state
				// report finished.
				if (this.panel.isFinished() && this.match.state.isDone()) {
					resetToStart();
					return;
				}
				break;
			case 1 :
				// Runs once per reset, because interstitialShown is set true right after.
				if (!this.interstitialShown && this.panel.slideIn.isFinished() && this.panel.state == 0) {
					HockeyGame.platform.showInterstitial();
					this.interstitialShown = true;
					return;
				}
				break;
			case 2 :
				// Wait a few frames before capturing the screen
				if (this.shareDelay < 5) {
					this.shareDelay++;
					return;
				} else if (HockeyGame.platform.isStorageMounted()) {
					HockeyGame.platform.showLoadingDialog();
					ScreenshotWriter.saveScreenshot();
					HockeyGame.platform.shareScreenshot();
				} else {
					HockeyGame.platform.showToast(
							"The external storage is not available to share. Insert SD card or unplug your device from the computer");
				}
				// Back to idle whether or not the screenshot was shared.
				this.state = 1;
				return;
			default :
				break;
		}
	}

	@Override
	public final boolean touchUp(int screenX, int screenY, int pointer, int button) {
		super.touchUp(screenX, screenY, pointer, button);
		// match.state must be an ActionState here for beginExit; the panel restarts its fade and
		// state 0 then waits for both to finish.
		if (this.playAgainButton.onTouchUp(this.touchVector, pointer) && this.state == 1) {
			this.panel.state = 1;
			this.panel.fade.reset();
			((ActionState) this.match.state).beginExit();
			this.state = 0;
		} else if (this.quitButton.onTouchUp(this.touchVector, pointer) && this.state == 1) {
			exitToMenu(this.quitButton);
		} else if (this.shareButton.onTouchUp(this.touchVector, pointer) && this.state == 1) {
			this.state = 2;
			this.shareDelay = 0;
		}
		return false;
	}

	@Override
	protected final void resetToStart() {
		super.resetToStart();
		// After the base reset the match switches to menuState, a SettleState.
		this.match.setState(this.match.menuState);
	}
}
