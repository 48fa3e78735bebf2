/*
 * Runs full matches through the UI: a two-player match steered by multi-touch, and a match against
 * the AI. Goals are scored by moving the puck by hand with shoot(), and untilDrop() waits for the
 * next drop. Score digits are read by reflection from the score animations, and positions are
 * checked in rink units to within 0.05.
 */
package com.bravilin.gloryhockey.screens;

import static android.view.MotionEvent.ACTION_DOWN;
import static android.view.MotionEvent.ACTION_MOVE;
import static android.view.MotionEvent.ACTION_POINTER_DOWN;
import static com.bravilin.gloryhockey.GameDriver.rink;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.badlogic.gdx.physics.box2d.Body;
import com.badlogic.gdx.Gdx;
import com.bravilin.gloryhockey.GameDriver;
import com.bravilin.gloryhockey.ai.SpriteFlipAnimation;
import com.bravilin.gloryhockey.gameplay.DefendState;
import com.bravilin.gloryhockey.gameplay.LaunchState;
import com.bravilin.gloryhockey.mallet.ai.AiMallet;
import com.bravilin.gloryhockey.mallet.ai.Difficulty;
import com.bravilin.gloryhockey.physics.PuckState;
import com.bravilin.gloryhockey.physics.RinkWorld;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.lang.reflect.Field;

@RunWith(RobolectricTestRunner.class)
public class MatchTest {
    /** Two players: each finger steers its own half's mallet, goals count per side, seven wins. */
    @Test
    public void twoPlayerMatchRunsToTheWinAndTheGameOverOverlay() throws Exception {
        GameDriver d = GameDriver.atMainMenu();
        d.tap(40, -92);
        d.until(ScreenId.MATCH);
        MatchScreen m = match();
        RinkWorld w = m.gameWorld;
        assertEquals(2, m.touchDispatcher.mallets.size());
        // No AI mallet exists when two players are chosen.
        assertTrue(m.aiMallets.mallets.isEmpty());
        untilDrop(d, w);
        // The first drop puts the puck at the centre.
        assertAt(0, 0, w.puck);

        d.touch(ACTION_DOWN, 0, rink(1, -3));
        d.frames(30);
        // A finger at (1, -3) brings the bottom mallet to (1, -2.6), while the top mallet waits at
        // its guard line.
        assertAt(1, -2.6f, w.mallet);
        assertAt(0, AiMallet.guardY, w.opponentMallet);
        // The second finger, id 1, lands in the top half and takes the top mallet to (-1, 2.6).
        d.touch(ACTION_POINTER_DOWN, 1, rink(1, -3), rink(-1, 3));
        d.frames(30);
        assertAt(-1, 2.6f, w.opponentMallet);
        // Finger 0 moves to (3, 3) in the top half, but the bottom mallet it holds stops at (3,
        // -0.4) on its own side, and the top mallet does not move.
        d.touch(ACTION_MOVE, 1, rink(3, 3), rink(-1, 3));
        d.frames(30);
        assertAt(3, -0.4f, w.mallet);
        assertAt(-1, 2.6f, w.opponentMallet);

        shoot(d, w, -1);
        untilDrop(d, w);
        // A goal into the bottom line counts for the top side, and the next drop is at (0, -1.75),
        // on the side that conceded.
        assertEquals(1, digit(m.topScore));
        assertEquals(0, digit(m.bottomScore));
        assertAt(0, -1.75f, w.puck);
        for (int goal = 1; goal < 7; goal++) {
            shoot(d, w, 1);
            untilDrop(d, w);
        }
        assertEquals(6, digit(m.bottomScore));
        // After six goals at the top, the puck drops at (0, 1.75).
        assertAt(0, 1.75f, w.puck);
        shoot(d, w, 1);
        d.frames(2);
        // Two frames after the seventh goal the match is in DefendState, and the overlay has not
        // come yet.
        assertTrue(m.state instanceof DefendState);
        assertEquals(ScreenId.MATCH, d.screen());
        d.until(ScreenId.GAME_OVER);
        assertEquals(7, digit(m.bottomScore));
        assertEquals(1, digit(m.topScore));
    }

    /** Against the AI: the top mallet moves and strikes unaided; seven AI goals give the LOSE path. */
    @Test
    public void aiMatchPlaysByItselfAndEndsWhenTheAiReachesSeven() throws Exception {
        GameDriver d = GameDriver.atMainMenu();
        // (40, -12) opens the level select, and (40, -172) there starts the hard AI, which plays
        // the top side against the touch mallet below.
        d.tap(40, -12);
        d.until(ScreenId.LEVEL_SELECT);
        d.tap(40, -172);
        d.until(ScreenId.MATCH);
        MatchScreen m = match();
        RinkWorld w = m.gameWorld;
        assertEquals(1, m.aiMallets.mallets.size());
        AiMallet ai = (AiMallet) m.aiMallets.mallets.get(0);
        assertEquals(Difficulty.HARD, ai.difficulty);
        assertEquals(1, ai.side);
        assertEquals(-1, m.touchDispatcher.mallets.get(0).side);
        untilDrop(d, w);
        boolean struck = false;
        // Waits until the AI has struck and the puck is moving down; the AI mallet must then be
        // more than 1 below its guard line.
        for (int i = 0; i < 300 && !(struck && w.puck.getLinearVelocity().y < 0); i++) {
            d.frames(1);
            struck |= ai.striking;
        }
        assertTrue(struck);
        assertTrue(w.puck.getLinearVelocity().y < 0);
        assertTrue(w.opponentMallet.getPosition().y < AiMallet.guardY - 1);

        for (int goal = 0; goal < 6; goal++) {
            shoot(d, w, -1);
            untilDrop(d, w);
        }
        assertEquals(6, digit(m.topScore));
        shoot(d, w, -1);
        // After the AI's seventh goal the match goes through LaunchState before the game-over
        // overlay.
        for (int i = 0; i < 500 && !(m.state instanceof LaunchState); i++) {
            d.frames(1);
        }
        assertTrue(m.state instanceof LaunchState);
        d.until(ScreenId.GAME_OVER);
        assertEquals(0, digit(m.bottomScore));
    }

    static MatchScreen match() {
        return (MatchScreen) Gdx.input.processor;
    }

    static void untilDrop(GameDriver d, RinkWorld w) {
        for (int i = 0; i < 1000 && w.puckState != PuckState.IN_PLAY; i++) {
            d.frames(1);
        }
        assertEquals(PuckState.IN_PLAY, w.puckState);
    }

    /** Sends the puck from in front of a goal line (1 top, -1 bottom) into it, and waits for the goal. */
    static void shoot(GameDriver d, RinkWorld w, int goalSide) {
        // The puck is put one unit inside the chosen goal line and sent at 20 towards it, so the
        // goal must come within 30 frames.
        w.puck.placeAt(goalSide * (RinkWorld.boardY - 1));
        w.setBodyVelocity(w.puck, 0, goalSide * 20);
        for (int i = 0; i < 30 && w.puckState == PuckState.IN_PLAY; i++) {
            d.frames(1);
        }
        assertEquals(PuckState.SCORED, w.puckState);
        assertEquals(goalSide, w.goalSide);
    }

    private static void assertAt(float x, float y, Body body) {
        assertEquals(x, body.getPosition().x, 0.05f);
        assertEquals(y, body.getPosition().y, 0.05f);
    }

    private static int digit(SpriteFlipAnimation lane) throws Exception {
        // The digit is private in SpriteFlipAnimation, so it is read by reflection.
        Field digit = SpriteFlipAnimation.class.getDeclaredField("digit");
        digit.setAccessible(true);
        return digit.getInt(lane);
    }
}
