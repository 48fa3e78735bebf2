/*
 * Base for screens drawn over a running match. Each frame it draws the match first, then the
 * banner panel, and the buttons only once the panel is done. update keeps the match state and
 * scores running underneath. It advances the panel and makes the buttons' vertical scale follow
 * the panel background. Subclasses must set buttons and buttonWobble before reset, update or draw
 * run.
 */
package com.bravilin.gloryhockey.screens;

import com.bravilin.gloryhockey.HockeyGame;
import com.bravilin.gloryhockey.mallet.ai.AiMallet;
import com.bravilin.gloryhockey.input.Mallet;
import com.bravilin.gloryhockey.ai.WobbleAnimation;
import com.bravilin.gloryhockey.banner.BannerPanel;
import com.bravilin.gloryhockey.button.Button;

import java.util.ArrayList;

public abstract class OverlayScreen extends GameScreen {
	protected MatchScreen match;
	protected WobbleAnimation buttonWobble;
	protected BannerPanel panel;

	protected OverlayScreen(HockeyGame game, MatchScreen match, int id) {
		super(game, id, null);
		panel = new BannerPanel();
		this.match = match;
	}

	public void reset() {
		buttonWobble.reset();
		panel.reset();

		// Every button is set back to press amount 1 on each reset.
		for (Button button : buttons) {
			button.setPressAmount(1);
		}
	}

	@Override
	public final void draw() {
		HockeyGame.batch.begin();

		match.drawMatch();

		if (panel.playing) {
			panel.background.draw(HockeyGame.batch);
			if (panel.isDone()) {
				panel.bottomEdge.draw(HockeyGame.batch);
				panel.topEdge.draw(HockeyGame.batch);
			}
		}

		if (panel.isDone()) {
			for (Button button : buttons) {
				button.render();
			}
		}

		HockeyGame.batch.end();
	}

	@Override
	protected void update() {
		match.state.update();
		match.updateScores();

		panel.update();

		// Stretches the buttons vertically with the banner, so they open together with it.
		for (Button button : buttons) {
			button.setScale(1, panel.background.getScaleY());
		}

		buttonWobble.update();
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
		// Releases do nothing at this level; subclasses decide which button acts.
		return false;
	}

	protected final void exitToMenu(Button button) {
		// All AI and touch mallets are released before leaving the match.
		for (AiMallet mallet : (ArrayList<AiMallet>) match.aiMallets.mallets) {
			mallet.release();
		}
		for (Mallet mallet : match.touchDispatcher.mallets) {
			mallet.release();
		}
		pushScreen(new MainMenuScreen(game), button);
	}

	protected void resetToStart() {
		game.setScreen(match);
		// phase is set only after setScreen returns.
		match.phase = 0;
	}
}
