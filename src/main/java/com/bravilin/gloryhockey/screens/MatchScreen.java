/*
 * Plays a live match. Each frame update steps the Box2D world by a fixed 1/60 s, caps and unsticks
 * the puck, flags a goal, steers every AI mallet, then advances both score animations and the
 * current State; draw then renders board, state and scores inside one batch. Touches are
 * unprojected twice: through the UI camera for the pause button and through the rink camera for
 * the human mallets, each of which binds to one pointer until it lifts. setUpMatch must run before
 * play, since it rebuilds both mallet lists and picks the starting state.
 */
package com.bravilin.gloryhockey.screens;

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

public final class MatchScreen extends GameScreen {
	public SpriteFlipAnimation bottomScore;
	public SpriteFlipAnimation topScore;
	/**
	 * 0 while playing, 1 after pauseMatch, 2 after showGameOver.
	 */
	public int phase;
	private boolean ready;
	public RinkWorld gameWorld;
	public GameState gameState;
	public MenuState idleState;
	public IntroState kickoffState;
	public AimState goalState;
	public ResultState replayState;
	public SettleState menuState;
	MalletList aiMallets;
	/**
	 * Built with the rink camera, so its touchPoint is in world units, not UI units.
	 */
	public TouchDispatcher touchDispatcher;
	public Button pauseButton;
	State state;
	private ModeSelectScreen modeScreen;
	PauseScreen pauseScreen;

	public MatchScreen(final HockeyGame game) {
		super(game, ScreenId.MATCH, new Board(LevelSet.DEFAULT, false));
		this.bottomScore = new SpriteFlipAnimation(-120.0f);
		this.topScore = new SpriteFlipAnimation(120.0f);
		this.ready = false;
		this.gameWorld = new RinkWorld();
		this.gameState = new GameState();
		this.aiMallets = new MalletList();
		this.touchDispatcher = new TouchDispatcher(RinkWorld.camera);
		this.pauseButton = new FrameButton(194.0f, 0.0f, 1.6f, ButtonStyle.SMALL, Assets.pauseSmallIcon,
				Assets.pauseSound);
		// Each State is built once here and reused; setState resets it on every switch.
		this.idleState = new MenuState(this);
		this.kickoffState = new IntroState(this);
		this.goalState = new AimState(this);
		this.replayState = new ResultState(this);
		this.menuState = new SettleState(this);
		this.modeScreen = new ModeSelectScreen(game, this);
		this.pauseScreen = new PauseScreen(game, this);
	}

	@Override
	public final void pause() {
		super.pause();
		pauseMatch();
	}

	public final void setUpMatch(Difficulty leftDifficulty, Difficulty rightDifficulty) {
		board.theme = HockeyGame.theme;
		final Iterator iterator = board.rows.iterator();
		while (iterator.hasNext()) {
			for (final Tile tile : (ArrayList<Tile>) iterator.next()) {
				// board.color is shared scratch: pickColor is called with it once per tile and
				// that tile's sprite takes the colour it then holds.
				board.pickColor(board.color);
				tile.sprite.setColor(board.color);
			}
		}
		// Tiles are reset in a second pass, after every tile has been coloured.
		final Iterator iterator2 = this.board.rows.iterator();
		while (iterator2.hasNext()) {
			for (final Tile randomTile : (ArrayList<Tile>) iterator2.next()) {
				randomTile.reset();
			}
		}
		// The overlays take the same base colour, so their background matches the match's.
		this.clearColor.set(HockeyGame.theme.base);
		this.pauseScreen.clearColor.set(HockeyGame.theme.base);
		this.modeScreen.clearColor.set(HockeyGame.theme.base);
		gameWorld.malletInner.setColor(HockeyGame.theme.base);
		gameWorld.opponentInner.setColor(HockeyGame.theme.base);
		gameState.leftIsAi = leftDifficulty.isAi();
		gameState.rightIsAi = rightDifficulty.isAi();
		// aiCount is 0, 2 or 1. With one AI, aiSide is 1 for the left AI and -1 for
		// the right, and difficulty holds that AI's level.
		if (!gameState.leftIsAi && !gameState.rightIsAi) {
			gameState.aiCount = 0;
			gameState.difficulty = null;
			gameState.aiSide = 0;
		} else if (gameState.leftIsAi && gameState.rightIsAi) {
			gameState.aiCount = 2;
			gameState.difficulty = null;
			gameState.aiSide = 0;
		} else {
			gameState.aiCount = 1;
			if (gameState.leftIsAi) {
				gameState.difficulty = leftDifficulty.aiLevel;
				gameState.aiSide = 1;
			} else {
				gameState.difficulty = rightDifficulty.aiLevel;
				gameState.aiSide = -1;
			}
		}
		// Old mallets are dropped here; the code below then adds exactly one mallet per side, to
		// aiMallets for an AI and to touchDispatcher for a human.
		this.touchDispatcher.mallets.clear();
		this.aiMallets.mallets.clear();
		gameWorld.reset();
		// The world's two mallets start mirrored across the centre line, at -guardY and +guardY.
		gameWorld.mallet.placeAt(-AiMallet.guardY);
		gameWorld.opponentMallet.placeAt(AiMallet.guardY);
		gameWorld.mallet.release();
		gameWorld.opponentMallet.release();
		// Side 1 is the left player and -1 the right, matching aiSide above.
		if (leftDifficulty.isAi()) {
			this.aiMallets.addMallet(new AiMallet(1, this.gameWorld, leftDifficulty.aiLevel));
		} else {
			this.touchDispatcher.addMallet(new Mallet(1, this.gameWorld));
		}
		if (rightDifficulty.isAi()) {
			this.aiMallets.addMallet(new AiMallet(-1, this.gameWorld, rightDifficulty.aiLevel));
		} else {
			this.touchDispatcher.addMallet(new Mallet(-1, this.gameWorld));
		}
		this.bottomScore.stop();
		this.topScore.stop();
		// Starts at kickoffState in phase 0, so the pause button is shown.
		setState(this.kickoffState);
		this.phase = 0;
	}

	@Override
	protected final void update() {
		// The pause overlay opens here, but the rest of this update, including the physics step,
		// still runs for this frame.
		if (HockeyGame.platform.getState() == ScreenId.PAUSE) {
			if (Settings.soundOn) {
				this.pauseButton.clickSound.play();
			}
			pauseMatch();
		}
		// Steps the native Box2D world by a fixed 1/60 s with 8 velocity and 3 position
		// iterations, whatever the real frame time.
		gameWorld.world.jniStep(gameWorld.world.addr, 1.0f / 60.0f, 8, 3);
		if (gameWorld.puckState == PuckState.IN_PLAY) {
			// A nonzero goalSide is turned into SCORED only after the speed cap and nudges below.
			gameWorld.goalSide = RinkWorld.scoringSide(gameWorld.puck);
			final Body puck = gameWorld.puck;
			// Limit the puck speed to 38
			if (puck.getLinearVelocity().len() > 38.0f) {
				// scratchA holds the momentum m·v and scratchB the momentum at speed 38 in the
				// same direction; their difference as an impulse sets the speed to exactly 38.
				// With mass 1 and velocity (0, 50) the impulse is (0, -12), leaving (0, 38).
				gameWorld.scratchA.set(puck.getLinearVelocity()).scl(puck.getMass());
				final Vector2 direction = gameWorld.scratchB.set(puck.getLinearVelocity());
				final float length = direction.len();
				if (length != 0.0f) {
					direction.x /= length;
					direction.y /= length;
				}
				direction.scl(38.0f).scl(puck.getMass());
				puck.applyLinearImpulse(gameWorld.scratchB.sub(gameWorld.scratchA), puck.getPosition());
			}
			ContactTracker contacts = gameWorld.contacts;
			final Vector2 velocity = puck.getLinearVelocity();
			final Vector2 position = puck.getPosition();
			// Each axis is stuck when its speed is under 0.1 and its ContactTracker flag is set; a
			// stuck axis is nudged at 0.3 toward the centre while the other keeps its velocity.
			final boolean stuckVertically = Math.abs(velocity.y) < 0.1f && contacts.puckSettled;
			final boolean stuckHorizontally = Math.abs(velocity.x) < 0.1f && contacts.hitGoalLine;
			// Nudge a puck that has come to rest against the boards
			if (stuckVertically && stuckHorizontally) {
				// The sign pushes the puck toward the centre. A puck at x>0, y>0 is sent off at
				// (-0.3, -0.3).
				gameWorld.setBodyVelocity(puck, ((position.x > 0.0f) ? -1 : 1) * 0.3f,
						((position.y > 0.0f) ? -1 : 1) * 0.3f);
			} else if (stuckHorizontally) {
				gameWorld.setBodyVelocity(puck, ((position.x > 0.0f) ? -1 : 1) * 0.3f,
						puck.getLinearVelocity().y);
			} else if (stuckVertically) {
				gameWorld.setBodyVelocity(puck, puck.getLinearVelocity().x,
						((position.y > 0.0f) ? -1 : 1) * 0.3f);
			}
			if (gameWorld.goalSide != 0) {
				gameWorld.puckState = PuckState.SCORED;
			}
		}
		// Steer every computer-controlled mallet
		for (final AiMallet aiMallet : (ArrayList<AiMallet>) this.aiMallets.mallets) {
			// Only a puck with no scoring side and |x| up to 5 is treated as present; otherwise
			// the mallet goes back to its start at the end of the loop body.
			final boolean noScoringSide = RinkWorld.scoringSide(aiMallet.puckBody) == 0;
			final boolean slowX = Math.abs(aiMallet.puckBody.getPosition().x) <= 5.0f;
			if (noScoringSide && slowX) {
				// side * y >= -0.002 puts the puck on this mallet's half, with a little slack
				// across the centre line that the touch grab does not allow.
				if (aiMallet.side * aiMallet.puckBody.getPosition().y >= -0.002f) {
					// While striking, the AI keeps striking until shouldRelease, and in clearing
					// mode it also has to be out of its goal area.
					if (aiMallet.striking) {
						if (aiMallet.clearing) {
							if (!aiMallet.isPuckInGoalArea() && aiMallet.shouldRelease()) {
								aiMallet.debugLog.log("not dangerous anymore, kick puck out successfully, go back to defense spherically");
								aiMallet.clearing = false;
								aiMallet.returnToGoal();
								continue;
							}
							aiMallet.debugLog.log("currently dangerous, kicking puck out");
							aiMallet.strike();
							continue;
						}
						// Outside clearing mode, an attack ends once shouldRelease holds and the
						// mallet returns to normal mode.
						if (aiMallet.shouldRelease()) {
							aiMallet.debugLog.log("release attack because either paddle push too far or puck is touched by both paddle");
							aiMallet.followMode = 0;
							aiMallet.returnToGoal();
							continue;
						}
						aiMallet.debugLog.log("attack");
						aiMallet.strike();
						continue;
					}
					// followMode 0 is the normal mode and 1 is tracking the puck side to side;
					// other values do nothing this tick.
					switch (aiMallet.followMode) {
						case 0 :
							if (aiMallet.isPuckSlowSideways() && aiMallet.isPuckFarAhead()) {
								aiMallet.debugLog.log("vx too small, and is far enough so we can follow horizontally");
								aiMallet.followMode = 1;
								aiMallet.guardGoal();
								continue;
							}
							// Clearing is considered only when the puck is in the goal area and
							// within 1.6 of the mallet in y.
							if (aiMallet.isPuckInGoalArea()
									&& Geometry.nearlyEqual(aiMallet.puckBody.getPosition().y, aiMallet.body.getPosition().y,
											1.6f)) {
								boolean tooDangerous;
								// In the middle (|x| < 1.75) any speed toward side * boardY above
								// dangerSpeed is dangerous. Wider out, the puck must also move
								// that way faster than minSpeed and move toward x = 0 faster than
								// minSpeed: at x=2 with vx=-3 and minSpeed 1, 1 * -3 = -3 < -1, so
								// it counts.
								if (Math.abs(aiMallet.puckBody.getPosition().x) < 1.75f) {
									tooDangerous = aiMallet.side * aiMallet.puckBody.getLinearVelocity().y > aiMallet.difficulty.dangerSpeed;
								} else {
									tooDangerous = (aiMallet.side * aiMallet.puckBody.getLinearVelocity().y > aiMallet.difficulty.minSpeed
											&& ((aiMallet.puckBody.getPosition().x > 0.0f) ? 1 : -1)
													* aiMallet.puckBody.getLinearVelocity().x < -aiMallet.difficulty.minSpeed);
								}
								if (tooDangerous) {
									aiMallet.debugLog.log("too dangerous, must kick puck out now");
									aiMallet.clearing = true;
									aiMallet.strike();
									continue;
								}
							}
							attackCheck : {
								// Strike when |vx| is under dangerSpeed, unless the puck is wide
								// (|x| > 2.5), short of 0.8 * boardY, moving outward in x faster
								// than minSpeed and toward this end faster than minSpeed.
								if (Math.abs(aiMallet.puckBody.getLinearVelocity().x) < aiMallet.difficulty.dangerSpeed
										&& !(Math.abs(aiMallet.puckBody.getPosition().x) > 2.5f
												&& aiMallet.side * aiMallet.puckBody.getPosition().y < RinkWorld.boardY * 0.8f
												&& aiMallet.puckBody.getLinearVelocity().x
														* aiMallet.puckBody.getPosition().x > 0.0f
												&& Math.abs(aiMallet.puckBody.getLinearVelocity().x) > aiMallet.difficulty.minSpeed
												&& aiMallet.side * aiMallet.puckBody.getLinearVelocity().y > aiMallet.difficulty.minSpeed)) {
									// A puck that is not far ahead is struck only when the mallet
									// is about 1.4 (tolerance 0.3) from (0, side * boardY);
									// otherwise break attackCheck falls through to returnToGoal.
									if (!aiMallet.isPuckFarAhead()) {
										// Distance of the mallet from its own goal line
										final Vector2 offset = aiMallet.target.set(aiMallet.body.getPosition());
										final float goalY = aiMallet.side * RinkWorld.boardY;
										offset.x -= 0.0f;
										offset.y -= goalY;
										if (!Geometry.nearlyEqual(offset.len(), 1.4f, 0.3f)) {
											break attackCheck;
										}
									}
									if (aiMallet.isPuckFarAhead()) {
										aiMallet.debugLog.log("vx is small and puck is far enough so ATTACK");
									} else {
										aiMallet.debugLog
												.log("we have touch to our ring, can't go backwards more, so attack");
									}
									aiMallet.strike();
									continue;
								}
							}
							aiMallet.debugLog.log("currently defense spherically near goal");
							aiMallet.returnToGoal();
							continue;
						case 1 :
							// Tracking continues while the puck is slow sideways and more than 0.8
							// nearer the centre than the mallet along y.
							if (aiMallet.isPuckSlowSideways() && aiMallet.side * aiMallet.body.getPosition().y
									- aiMallet.side * aiMallet.puckBody.getPosition().y > 0.8f) {
								if (Math.abs(aiMallet.body.getPosition().x
										- aiMallet.puckBody.getPosition().x) < 0.404f) {
									aiMallet.debugLog
											.log("vx of puck is too small and it's above me and it's very near me horizontally, so attack");
									aiMallet.strike();
									continue;
								}
								// A y gap between 0.8 and 1.4 is too close to wait: with the
								// mallet at side * y = 5 and the puck at 4, the gap 1.0 forces a
								// strike and normal mode.
								if (aiMallet.side * aiMallet.body.getPosition().y
										- aiMallet.side * aiMallet.puckBody.getPosition().y < 1.4000001f) {
									aiMallet.debugLog
											.log("although vx of puck is small, it's right above me but still not near me horizontally, so I must attack for defence purpose");
									aiMallet.followMode = 0;
									aiMallet.strike();
									continue;
								}
								aiMallet.debugLog
										.log("waiting for chance, vx of puck is very small, just wait until it's near me horizontally enough then we will attack");
								aiMallet.guardGoal();
								continue;
							}
							aiMallet.debugLog
									.log("for some reason vx puck is larger than expected or puck is behind me so we must defense horizontally now :(");
							aiMallet.followMode = 0;
							aiMallet.returnToGoal();
							continue;
						default :
							continue;
					}
				}
				// Reached only with the puck on the other half: a slow-sideways puck is tracked on
				// the line side * guardY.
				if (aiMallet.isPuckSlowSideways()) {
					aiMallet.debugLog
							.log("puck is on the other side but vx is too small so we follow horizontally");
					aiMallet.holdLine(aiMallet.side * AiMallet.guardY);
					aiMallet.followMode = 1;
					continue;
				}
				aiMallet.debugLog
						.log("puck is on the other side, vx is not too small, we defense spherically far");
				// x follows the puck clamped to [-0.875, 0.875], so a puck at x = 3 gives 0.875,
				// at y = side * (guardY + attackOffset).
				aiMallet.moveToward(
						Math.min(Math.max(-0.875f, aiMallet.puckBody.getPosition().x), 0.875f),
						aiMallet.side * (AiMallet.guardY + AiMallet.attackOffset),
						AiMallet.attackOffset);
				aiMallet.followMode = 0;
				continue;
			}
			aiMallet.debugLog.log("puck does not exist, we go to the initial position");
			// A striking mallet is released first so it does not stay held while going back to
			// the start.
			if (aiMallet.striking) {
				aiMallet.release();
				aiMallet.striking = false;
			}
			aiMallet.moveX(0.0f);
			aiMallet.moveY(aiMallet.side * AiMallet.guardY);
			aiMallet.followMode = 0;
		}
		// Scores and state advance after physics and AI, so they see this frame's puckState.
		this.updateScores();
		this.state.update();
	}

	public final void updateScores() {
		this.bottomScore.update();
		this.topScore.update();
	}

	/**
	 * Draws the board, then the state, then the scores on top, using the rink camera. The pause
	 * button is drawn only in phase 0.
	 */
	public final void drawMatch() {
		this.refreshBoard();
		// Switched after the board is drawn, so the state, scores and pause button use the rink
		// camera's projection.
		HockeyGame.batch.setProjectionMatrix(RinkWorld.camera.combined);
		this.state.draw();
		this.bottomScore.draw();
		this.topScore.draw();
		if (this.phase == 0) {
			this.pauseButton.render();
		}
	}

	@Override
	public final void draw() {
		// drawMatch runs between begin and end, so board, state, scores and pause button share one
		// batch pass.
		HockeyGame.batch.begin();
		this.drawMatch();
		HockeyGame.batch.end();
	}

	@Override
	public final boolean touchDown(final int screenX, final int screenY, final int pointer, final int button) {
		super.touchDown(screenX, screenY, pointer, button);
		// A touch taken by the pause button never reaches the mallets.
		if (!this.pauseButton.onTouchDown(this.touchVector, pointer)) {
			// Mallets need rink-world coordinates, unlike the UI-camera touchVector used for the
			// button.
			touchDispatcher.updateTouch(screenX, screenY);
			for (final Mallet mallet : touchDispatcher.mallets) {
				final float x = touchDispatcher.touchPoint.x;
				final float y = touchDispatcher.touchPoint.y;
				// Only a touch on the mallet's own half grabs it
				if (mallet.pointerId == -1 && mallet.side * y > 0.002f) {
					// The pointer stays bound until touchUp with the same pointer frees it;
					// touchDragged moves only a bound mallet.
					mallet.pointerId = pointer;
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
		// Lifting over the pause button pauses instead of freeing a mallet.
		if (this.pauseButton.onTouchUp(this.touchVector, pointer)) {
			this.pauseMatch();
		} else {
			touchDispatcher.updateTouch(screenX, screenY);
			for (final Mallet mallet : touchDispatcher.mallets) {
				final float x = touchDispatcher.touchPoint.x;
				final float y = touchDispatcher.touchPoint.y;
				if (mallet.pointerId == pointer) {
					mallet.pointerId = -1;
					// The freed mallet still moves to the lift-off point once.
					mallet.dragTo(x, y);
				}
			}
		}
		return false;
	}

	@Override
	public final boolean touchDragged(final int screenX, final int screenY, final int pointer) {
		// The pause button is not checked on drags; only mallets bound to this pointer follow.
		super.touchDragged(screenX, screenY, pointer);
		touchDispatcher.updateTouch(screenX, screenY);
		for (final Mallet mallet : touchDispatcher.mallets) {
			final float x = touchDispatcher.touchPoint.x;
			final float y = touchDispatcher.touchPoint.y;
			if (mallet.pointerId == pointer) {
				mallet.dragTo(x, y);
			}
		}
		return false;
	}

	private void pauseMatch() {
		this.phase = 1;
		this.showOverlay(this.pauseScreen);
	}

	public final void showGameOver() {
		this.phase = 2;
		this.showOverlay(this.modeScreen);
	}

	private void showOverlay(final OverlayScreen overlay) {
		// reset runs after the screen switch, so the overlay starts fresh each time it opens.
		this.game.setScreen(overlay);
		overlay.reset();
	}

	/**
	 * True only with exactly one AI, once that AI's score has reached seven.
	 */
	public final boolean aiHasWon() {
		if (this.gameState.aiCount == 1) {
			// A left AI (aiSide 1) counts on topScore, a right AI on bottomScore.
			return (this.gameState.aiSide == 1) ? this.topScore.isComplete()
					: this.bottomScore.isComplete();
		}
		return false;
	}

	public final void setState(final State state) {
		// Assigned before reset, so the match already points at the new state while it resets.
		this.state = state;
		state.reset();
	}
}
