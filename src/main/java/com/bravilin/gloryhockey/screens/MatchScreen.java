package com.bravilin.gloryhockey.screens;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.physics.box2d.Body;
import com.bravilin.gloryhockey.Assets;
import com.bravilin.gloryhockey.Difficulty;
import com.bravilin.gloryhockey.GameState;
import com.bravilin.gloryhockey.HockeyGame;
import com.bravilin.gloryhockey.Settings;
import com.bravilin.gloryhockey.mallet.ai.AiMallet;
import com.bravilin.gloryhockey.mallet.ai.MalletList;
import com.bravilin.gloryhockey.input.Mallet;
import com.bravilin.gloryhockey.input.TouchDispatcher;
import com.bravilin.gloryhockey.physics.ContactTracker;
import com.bravilin.gloryhockey.physics.PuckState;
import com.bravilin.gloryhockey.physics.RinkWorld;
import com.bravilin.gloryhockey.ai.SpriteFlipAnimation;
import com.bravilin.gloryhockey.board.Board;
import com.bravilin.gloryhockey.board.LevelSet;
import com.bravilin.gloryhockey.board.Tile;
import com.bravilin.gloryhockey.button.Button;
import com.bravilin.gloryhockey.button.ButtonStyle;
import com.bravilin.gloryhockey.button.FrameButton;
import com.bravilin.gloryhockey.gameplay.AimState;
import com.bravilin.gloryhockey.gameplay.IntroState;
import com.bravilin.gloryhockey.gameplay.MenuState;
import com.bravilin.gloryhockey.gameplay.ResultState;
import com.bravilin.gloryhockey.gameplay.SettleState;
import com.bravilin.gloryhockey.gameplay.State;
import com.bravilin.gloryhockey.c.Geometry;

import java.util.ArrayList;
import java.util.Iterator;

/**
 * Owns the physics world, touch-driven and AI mallets, and the chain of play states; update is
 * called every frame before draw.
 */
public final class MatchScreen extends GameScreen {
	public SpriteFlipAnimation leftPaddle;
	public SpriteFlipAnimation rightPaddle;
	public int phase;
	private boolean ready;
	public RinkWorld gameWorld;
	public GameState scoreState;
	public MenuState idleState;
	public IntroState kickoffState;
	public AimState goalState;
	public ResultState replayState;
	public SettleState menuState;
	MalletList attackQueue;
	public TouchDispatcher touchDispatcher;
	public Button resetButton;
	State state;
	private ModeSelectScreen modeScreen;
	PauseScreen goalScreen;

	public MatchScreen(final HockeyGame game) {
		super(game, ScreenId.MATCH, new Board(LevelSet.DEFAULT, false));
		this.leftPaddle = new SpriteFlipAnimation(-120.0f);
		this.rightPaddle = new SpriteFlipAnimation(120.0f);
		this.ready = false;
		this.gameWorld = new RinkWorld();
		this.scoreState = new GameState();
		this.attackQueue = new MalletList();
		this.touchDispatcher = new TouchDispatcher(RinkWorld.camera);
		this.resetButton = new FrameButton(194.0f, 0.0f, 1.6f, ButtonStyle.SMALL, Assets.pauseSmallIcon,
				Assets.pauseSound);
		this.idleState = new MenuState(this);
		this.kickoffState = new IntroState(this);
		this.goalState = new AimState(this);
		this.replayState = new ResultState(this);
		this.menuState = new SettleState(this);
		this.modeScreen = new ModeSelectScreen(game, this);
		this.goalScreen = new PauseScreen(game, this);
	}

	@Override
	public final void pause() {
		super.pause();
		startPlay();
	}

	/**
	 * Recolors tiles and backgrounds from the current theme, sets who is AI, and rebuilds both
	 * mallet lists, so nothing from the last match is kept.
	 */
	public final void resetFaceoff(Difficulty leftDifficulty, Difficulty rightDifficulty) {
		final Board board = this.renderer;
		board.theme = HockeyGame.theme;
		final Iterator iterator = board.columns.iterator();
		while (iterator.hasNext()) {
			for (final Tile tile : (ArrayList<Tile>) iterator.next()) {
				board.pickColor(board.color);
				final com.badlogic.gdx.graphics.Color c = board.color;
				tile.sprite.setColor(c);
			}
		}
		final Iterator iterator2 = this.renderer.columns.iterator();
		while (iterator2.hasNext()) {
			for (final Tile randomTile : (ArrayList<Tile>) iterator2.next()) {
				randomTile.reset();
			}
		}
		this.clearColor.set(HockeyGame.theme.base);
		this.goalScreen.clearColor.set(HockeyGame.theme.base);
		this.modeScreen.clearColor.set(HockeyGame.theme.base);
		final RinkWorld gameWorld = this.gameWorld;
		gameWorld.malletWallBFilter.setColor(HockeyGame.theme.base);
		gameWorld.malletWallB.setColor(HockeyGame.theme.base);
		final GameState gameState = this.scoreState;
		// gameOver and paused here mean the left side and the right side are AI.
		gameState.gameOver = leftDifficulty.isAi();
		gameState.paused = rightDifficulty.isAi();
		// score counts AI players: 0, 2 or 1. With one AI, round is 1 for the left AI and -1 for
		// the right, and difficulty holds that AI's level.
		if (!gameState.gameOver && !gameState.paused) {
			gameState.score = 0;
			gameState.difficulty = null;
			gameState.round = 0;
		} else if (gameState.gameOver && gameState.paused) {
			gameState.score = 2;
			gameState.difficulty = null;
			gameState.round = 0;
		} else {
			gameState.score = 1;
			if (gameState.gameOver) {
				gameState.difficulty = leftDifficulty.aiLevel;
				gameState.round = 1;
			} else {
				gameState.difficulty = rightDifficulty.aiLevel;
				gameState.round = -1;
			}
		}
		// Both lists are cleared before the world reset so no old mallet keeps steering bodies
		// from the last match.
		this.touchDispatcher.listeners.clear();
		this.attackQueue.mallets.clear();
		final RinkWorld gameWorld2 = this.gameWorld;
		gameWorld2.reset();
		gameWorld2.mallet.placeAt(-AiMallet.guardHalfWidth);
		gameWorld2.opponentMallet.placeAt(AiMallet.guardHalfWidth);
		gameWorld2.mallet.release();
		gameWorld2.opponentMallet.release();
		// Side 1 is the left player and -1 the right; each side gets either an AI or a touch
		// listener, never both.
		if (leftDifficulty.isAi()) {
			this.attackQueue.addMallet(new AiMallet(1, this.gameWorld, leftDifficulty.aiLevel));
		} else {
			this.touchDispatcher.addListener(new Mallet(1, this.gameWorld));
		}
		if (rightDifficulty.isAi()) {
			this.attackQueue.addMallet(new AiMallet(-1, this.gameWorld, rightDifficulty.aiLevel));
		} else {
			this.touchDispatcher.addListener(new Mallet(-1, this.gameWorld));
		}
		this.leftPaddle.stop();
		this.rightPaddle.stop();
		setState(this.kickoffState);
		this.phase = 0;
	}

	@Override
	protected final void update() {
		// When the overlay on top is the pause screen, play restarts, with the click sound if
		// sound is on.
		if (HockeyGame.currentScreen.getState() == ScreenId.PAUSE) {
			if (Settings.soundOn) {
				this.resetButton.clickSound.play();
			}
			startPlay();
		}
		final RinkWorld gameWorld = this.gameWorld;
		// A fixed 1/60 s step with 8 velocity and 3 position iterations, not tied to the real
		// frame time.
		gameWorld.world.jniStep(gameWorld.world.addr, 1.0f / 60.0f, 8, 3);
		if (gameWorld.gameState == PuckState.IN_PLAY) {
			gameWorld.score = RinkWorld.scoringSide(gameWorld.puck);
			final Body puck = gameWorld.puck;
			// Limit the puck speed to 38
			if (puck.getLinearVelocity().len() > 38.0f) {
				gameWorld.scratchA.set(puck.getLinearVelocity()).scl(puck.getMass());
				final com.badlogic.gdx.math.Vector2 direction = gameWorld.scratchB.set(puck.getLinearVelocity());
				final float length = direction.len();
				// A zero-length vector is left as it is, so there is no division by zero.
				if (length != 0.0f) {
					direction.x /= length;
					direction.y /= length;
				}
				direction.scl(38.0f).scl(puck.getMass());
				puck.applyLinearImpulse(gameWorld.scratchB.sub(gameWorld.scratchA), puck.getPosition());
			}
			final Body puck2 = gameWorld.puck;
			ContactTracker contacts = gameWorld.contacts;
			final Vector2 velocity = puck2.getLinearVelocity();
			final Vector2 position = puck2.getPosition();
			// A puck counts as stuck only when its speed along an axis is below 0.1 and the
			// contact tracker reports touching the matching boards.
			final boolean stuckVertically = Math.abs(velocity.y) < 0.1f && contacts.puckSettled;
			final boolean stuckHorizontally = Math.abs(velocity.x) < 0.1f && contacts.hitGoalLine;
			// Nudge a puck that has come to rest against the boards
			if (stuckVertically && stuckHorizontally) {
				// The sign pushes the puck toward the centre. A puck at x>0, y>0 moves to (-0.3,
				// -0.3).
				gameWorld.setBodyPosition(puck2, ((position.x > 0.0f) ? -1 : 1) * 0.3f,
						((position.y > 0.0f) ? -1 : 1) * 0.3f);
			} else if (stuckHorizontally) {
				gameWorld.setBodyPosition(puck2, ((position.x > 0.0f) ? -1 : 1) * 0.3f,
						puck2.getLinearVelocity().y);
			} else if (stuckVertically) {
				gameWorld.setBodyPosition(puck2, puck2.getLinearVelocity().x,
						((position.y > 0.0f) ? -1 : 1) * 0.3f);
			}
			// The goal is recorded last, after the speed cap and the nudge have run on this tick.
			if (gameWorld.score != 0) {
				gameWorld.gameState = PuckState.SCORED;
			}
		}
		// Steer every computer-controlled mallet
		for (final AiMallet aiMallet : (ArrayList<AiMallet>) this.attackQueue.mallets) {
			// AI acts only when no side is scoring and |puck x| <= 5; otherwise it goes back to
			// its start position.
			final boolean noScoringSide = RinkWorld.scoringSide(aiMallet.puckBody) == 0;
			final boolean slowX = Math.abs(aiMallet.puckBody.getPosition().x) <= 5.0f;
			if (noScoringSide && slowX) {
				// The puck is on this mallet's half, with a small -0.002 margin around the centre
				// line.
				if (aiMallet.side * aiMallet.puckBody.getPosition().y >= -0.002f) {
					// While defending, the AI keeps striking until shouldRelease, and in waiting
					// mode it also has to be out of its goal area.
					if (aiMallet.defending) {
						if (aiMallet.waiting) {
							if (!aiMallet.isInGoalArea() && aiMallet.shouldRelease()) {
								aiMallet.path.log("not dangerous anymore, kick puck out successfully, go back to defense spherically");
								aiMallet.waiting = false;
								aiMallet.returnToGoal();
								continue;
							}
							aiMallet.path.log("currently dangerous, kicking puck out");
							aiMallet.strike();
							continue;
						}
						if (aiMallet.shouldRelease()) {
							aiMallet.path.log("release attack because either paddle push too far or puck is touched by both paddle");
							aiMallet.waitTicks = 0;
							aiMallet.returnToGoal();
							continue;
						}
						aiMallet.path.log("attack");
						aiMallet.strike();
						continue;
					}
					// waitTicks 0 is the normal mode and 1 is tracking the puck side to side;
					// other values do nothing this tick.
					switch (aiMallet.waitTicks) {
						case 0 :
							if (aiMallet.isPuckNearCenter() && aiMallet.isPuckBehind()) {
								aiMallet.path.log("vx too small, and is far enough so we can follow horizontally");
								aiMallet.waitTicks = 1;
								aiMallet.guardGoal();
								continue;
							}
							if (aiMallet.isInGoalArea()
									&& Geometry.nearlyEqual(aiMallet.puckBody.getPosition().y, aiMallet.body.getPosition().y,
											1.6f)) {
								boolean tooDangerous;
								// Near the middle, only forward speed past dangerSpeed is a
								// threat. Farther out, the puck must also move toward the centre
								// faster than minSpeed.
								if (Math.abs(aiMallet.puckBody.getPosition().x) < 1.75f) {
									tooDangerous = aiMallet.side * aiMallet.puckBody.getLinearVelocity().y > aiMallet.difficulty.dangerSpeed;
								} else {
									tooDangerous = (aiMallet.side * aiMallet.puckBody.getLinearVelocity().y > aiMallet.difficulty.minSpeed
											&& ((aiMallet.puckBody.getPosition().x > 0.0f) ? 1 : -1)
													* aiMallet.puckBody.getLinearVelocity().x < -aiMallet.difficulty.minSpeed);
								}
								if (tooDangerous) {
									aiMallet.path.log("too dangerous, must kick puck out now");
									aiMallet.waiting = true;
									aiMallet.strike();
									continue;
								}
							}
							// Leaving this block by break falls through to returnToGoal.
							attackCheck : {
								if (Math.abs(aiMallet.puckBody.getLinearVelocity().x) < aiMallet.difficulty.dangerSpeed
										&& !(Math.abs(aiMallet.puckBody.getPosition().x) > 2.5f
												&& aiMallet.side * aiMallet.puckBody.getPosition().y < RinkWorld.boardY * 0.8f
												&& aiMallet.puckBody.getLinearVelocity().x
														* aiMallet.puckBody.getPosition().x > 0.0f
												&& Math.abs(aiMallet.puckBody.getLinearVelocity().x) > aiMallet.difficulty.minSpeed
												&& aiMallet.side * aiMallet.puckBody.getLinearVelocity().y > aiMallet.difficulty.minSpeed)) {
									if (!aiMallet.isPuckBehind()) {
										// Distance of the mallet from its own goal line
										final com.badlogic.gdx.math.Vector2 offset = aiMallet.target.set(aiMallet.body.getPosition());
										final float goalY = aiMallet.side * RinkWorld.boardY;
										offset.x -= 0.0f;
										offset.y -= goalY;
										// A mallet in front of the puck attacks only when it is
										// 1.4 ± 0.3 units from the middle of its own goal line, or
										// it falls back.
										if (!Geometry.nearlyEqual(offset.len(), 1.4f, 0.3f)) {
											break attackCheck;
										}
									}
									if (aiMallet.isPuckBehind()) {
										aiMallet.path.log("vx is small and puck is far enough so ATTACK");
									} else {
										aiMallet.path
												.log("we have touch to our ring, can't go backwards more, so attack");
									}
									aiMallet.strike();
									continue;
								}
							}
							aiMallet.path.log("currently defense spherically near goal");
							aiMallet.returnToGoal();
							continue;
						case 1 :
							// Tracking goes on only while the puck is near the centre and more
							// than 0.8 ahead of the mallet.
							if (aiMallet.isPuckNearCenter() && aiMallet.side * aiMallet.body.getPosition().y
									- aiMallet.side * aiMallet.puckBody.getPosition().y > 0.8f) {
								if (Math.abs(aiMallet.body.getPosition().x
										- aiMallet.puckBody.getPosition().x) < 0.404f) {
									aiMallet.path
											.log("vx of puck is too small and it's above me and it's very near me horizontally, so attack");
									aiMallet.strike();
									continue;
								}
								// With a gap under about 1.4, the mallet strikes at once to
								// defend, even though the puck is not lined up with it.
								if (aiMallet.side * aiMallet.body.getPosition().y
										- aiMallet.side * aiMallet.puckBody.getPosition().y < 1.4000001f) {
									aiMallet.path
											.log("although vx of puck is small, it's right above me but still not near me horizontally, so I must attack for defence purpose");
									aiMallet.waitTicks = 0;
									aiMallet.strike();
									continue;
								}
								aiMallet.path
										.log("waiting for chance, vx of puck is very small, just wait until it's near me horizontally enough then we will attack");
								aiMallet.guardGoal();
								continue;
							}
							aiMallet.path
									.log("for some reason vx puck is larger than expected or puck is behind me so we must defense horizontally now :(");
							aiMallet.waitTicks = 0;
							aiMallet.returnToGoal();
							continue;
						default :
							continue;
					}
				}
				if (aiMallet.isPuckNearCenter()) {
					aiMallet.path
							.log("puck is on the other side but vx is too small so we follow horizontally");
					aiMallet.holdLine(aiMallet.side * AiMallet.guardHalfWidth);
					aiMallet.waitTicks = 1;
					continue;
				}
				aiMallet.path
						.log("puck is on the other side, vx is not too small, we defense spherically far");
				// The puck x is clamped to ±0.875, so the mallet follows it sideways without going
				// past that width.
				aiMallet.moveToward(
						Math.min(Math.max(-0.875f, aiMallet.puckBody.getPosition().x), 0.875f),
						aiMallet.side * (AiMallet.guardHalfWidth + AiMallet.attackOffset),
						AiMallet.attackOffset);
				aiMallet.waitTicks = 0;
				continue;
			}
			aiMallet.path.log("puck does not exist, we go to the initial position");
			// A defending mallet is released first so it does not stay held while going back to
			// the start.
			if (aiMallet.defending) {
				aiMallet.release();
				aiMallet.defending = false;
			}
			aiMallet.moveX(0.0f);
			aiMallet.moveY(aiMallet.side * AiMallet.guardHalfWidth);
			aiMallet.waitTicks = 0;
		}
		this.updatePaddles();
		this.state.update();
	}

	public final void updatePaddles() {
		this.leftPaddle.update();
		this.rightPaddle.update();
	}

	/**
	 * Draws the board, then the state, then the paddles on top, using the rink camera. The pause
	 * button is drawn only in phase 0.
	 */
	public final void resetPositions() {
		this.refreshRenderer();
		HockeyGame.batch.setProjectionMatrix(RinkWorld.camera.combined);
		this.state.draw();
		this.leftPaddle.draw();
		this.rightPaddle.draw();
		if (this.phase == 0) {
			this.resetButton.render();
		}
	}

	@Override
	public final void draw() {
		HockeyGame.batch.begin();
		this.resetPositions();
		HockeyGame.batch.end();
	}

	@Override
	public final boolean touchDown(final int screenX, final int screenY, final int pointer, final int button) {
		super.touchDown(screenX, screenY, pointer, button);
		// A touch on the pause button never grabs a mallet.
		if (!this.resetButton.onTouchDown(this.touchVector, pointer)) {
			final TouchDispatcher touchDispatcher = this.touchDispatcher;
			touchDispatcher.updateTouch(screenX, screenY);
			for (final Mallet mallet : (ArrayList<Mallet>) touchDispatcher.listeners) {
				final float x = touchDispatcher.touchPoint.x;
				final float y = touchDispatcher.touchPoint.y;
				// Only a touch on the mallet's own half grabs it
				if (mallet.pointerId == -1 && mallet.side * y > 0.002f) {
					mallet.pointerId = pointer;
					// If the mallet was being dragged, that flag is cleared and its frequency goes
					// back to 100, the value given in the constructor, before the new drag.
					if (mallet.dragging) {
						mallet.dragging = false;
						mallet.setFrequency(100.0f);
					}
					mallet.dragTo(x, y);
				}
			}
		}
		return false;
	}

	@Override
	public final boolean touchUp(final int screenX, final int screenY, final int pointer, final int button) {
		super.touchUp(screenX, screenY, pointer, button);
		if (this.resetButton.onTouchUp(this.touchVector, pointer)) {
			this.startPlay();
		} else {
			final TouchDispatcher touchDispatcher = this.touchDispatcher;
			touchDispatcher.updateTouch(screenX, screenY);
			for (final Mallet mallet : (ArrayList<Mallet>) touchDispatcher.listeners) {
				final float x = touchDispatcher.touchPoint.x;
				final float y = touchDispatcher.touchPoint.y;
				// Lifting a finger frees only the mallet it held and makes one last move to where
				// it was released.
				if (mallet.pointerId == pointer) {
					mallet.pointerId = -1;
					mallet.dragTo(x, y);
				}
			}
		}
		return false;
	}

	@Override
	public final boolean touchDragged(final int screenX, final int screenY, final int pointer) {
		super.touchDragged(screenX, screenY, pointer);
		final TouchDispatcher touchDispatcher = this.touchDispatcher;
		touchDispatcher.updateTouch(screenX, screenY);
		for (final Mallet mallet : (ArrayList<Mallet>) touchDispatcher.listeners) {
			final float x = touchDispatcher.touchPoint.x;
			final float y = touchDispatcher.touchPoint.y;
			if (mallet.pointerId == pointer) {
				mallet.dragTo(x, y);
			}
		}
		return false;
	}

	private void startPlay() {
		this.phase = 1;
		this.enterState(this.goalScreen);
	}

	public final void enterMenu() {
		this.phase = 2;
		this.enterState(this.modeScreen);
	}

	private void enterState(final OverlayScreen gameScreen) {
		this.game.setScreen(gameScreen);
		gameScreen.reset();
	}

	/**
	 * True only with exactly one AI; it shows whether the human side's paddle animation has
	 * finished.
	 */
	public final boolean hasPuckControl() {
		if (this.scoreState.score == 1) {
			return (this.scoreState.round == 1) ? this.rightPaddle.isComplete()
					: this.leftPaddle.isComplete();
		}
		return false;
	}

	/**
	 * Setting a state always resets it, even when it is the same state again.
	 */
	public final void setState(final State state) {
		this.state = state;
		state.reset();
	}
}
