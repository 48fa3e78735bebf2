/*
 * Base for the game's screens, acting as both a libGDX Screen and an InputProcessor. render runs
 * the subclass update, clears to clearColor, calls the subclass draw, then Logger.release, in that
 * order every frame. Each touch handler only unprojects the event through HockeyGame.uiCamera into
 * touchVector and reports it unhandled, so subclasses call super first and then test their buttons
 * against touchVector. Moves to another screen go through a LoadingScreen built with this screen
 * and the clicked button.
 */
package com.bravilin.gloryhockey.screens;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.math.Vector3;
import com.badlogic.gdx.InputProcessor;
import com.badlogic.gdx.Screen;
import com.badlogic.gdx.Gdx;
import com.bravilin.gloryhockey.Assets;
import com.bravilin.gloryhockey.Difficulty;
import com.bravilin.gloryhockey.HockeyGame;
import com.bravilin.gloryhockey.board.Board;
import com.bravilin.gloryhockey.button.Button;
import com.bravilin.gloryhockey.c.FontWrapper;
import com.bravilin.gloryhockey.c.Logger;

public abstract class GameScreen implements InputProcessor, Screen {
	protected HockeyGame game;
	final String title;
	public final int screenId;
	/**
	 * A copy of the theme base, so later set calls on it leave the theme untouched.
	 */
	protected Color clearColor = new Color(HockeyGame.theme.base);
	protected Board board;
	protected Button[] buttons;
	protected Vector3 touchVector = new Vector3();

	protected GameScreen(HockeyGame game, int screenId, Board board) {
		this(game, screenId, null, board);
	}

	protected GameScreen(HockeyGame game, int screenId, String title, Board board) {
		this.game = game;
		this.screenId = screenId;
		this.title = title;
		this.board = board;
	}

	@Override
	public final void render() {
		update();
		Gdx.gl.glClearColor(this.clearColor.r, this.clearColor.g, this.clearColor.b, this.clearColor.a);
		// 16384 is GL_COLOR_BUFFER_BIT, so only the colour buffer is cleared.
		Gdx.gl.glClear(16384);
		draw();
		Logger.release();
	}

	protected final void drawTitle() {
		if (title != null) {
			FontWrapper font = Assets.largeFont;
			font.font.draw(HockeyGame.batch, title, -160.0f, font.baseY + 228.0f);
		}
	}

	protected abstract void update();

	public abstract void draw();

	public final void refreshBoard() {
		// Updates before drawing, so each frame shows the board's new state.
		this.board.update();
		this.board.draw();
	}

	@Override
	public void pause() {
	}

	@Override
	public boolean touchDown(int screenX, int screenY, int pointer, int button) {
		this.touchVector.set(screenX, screenY, 0.0f);
		HockeyGame.uiCamera.unproject(this.touchVector);
		// Returning false leaves the event unconsumed for any other processor.
		return false;
	}

	@Override
	public boolean touchUp(int screenX, int screenY, int pointer, int button) {
		this.touchVector.set(screenX, screenY, 0.0f);
		HockeyGame.uiCamera.unproject(this.touchVector);
		return false;
	}

	@Override
	public boolean touchDragged(int screenX, int screenY, int pointer) {
		this.touchVector.set(screenX, screenY, 0.0f);
		HockeyGame.uiCamera.unproject(this.touchVector);
		return false;
	}

	/**
	 * The faceoff is reset before the loading screen is built, so game.match already holds the new
	 * sides when it appears.
	 */
	protected final void startMatch(Difficulty leftDifficulty, Difficulty rightDifficulty,
			Button clickedButton) {
		this.game.match.setUpMatch(leftDifficulty, rightDifficulty);
		this.game.setScreen(new LoadingScreen(this.game, this, clickedButton, this.game.match));
	}

	protected final void pushScreen(GameScreen nextScreen, Button clickedButton) {
		// Unlike startMatch, the target screen is passed in ready-made rather than being the
		// shared match.
		this.game.setScreen(new LoadingScreen(this.game, this, clickedButton, nextScreen));
	}

	public final Color getClearColor() {
		return this.clearColor;
	}

	public final Board getBoard() {
		return this.board;
	}

	public final void setBoard(Board board) {
		this.board = board;
	}

	public final Button[] getButtons() {
		return this.buttons;
	}
}
