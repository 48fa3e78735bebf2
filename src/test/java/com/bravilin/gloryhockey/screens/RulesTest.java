package com.bravilin.gloryhockey.screens;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.physics.box2d.Body;
import com.badlogic.gdx.Gdx;
import com.bravilin.gloryhockey.GameDriver;
import com.bravilin.gloryhockey.mallet.ai.AiMallet;
import com.bravilin.gloryhockey.physics.PuckState;
import com.bravilin.gloryhockey.physics.RinkWorld;

import org.jbox2d.common.Vec2;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.lang.reflect.Field;

@RunWith(RobolectricTestRunner.class)
public class RulesTest {
    private GameDriver driver;
    private RinkWorld world;
    private AiMallet ai;

    /** Starts a match (two players, or easy AI through the level select) and waits for the drop. */
    private void play(boolean vsAi) {
        driver = GameDriver.atMainMenu();
        if (vsAi) {
            driver.tap(40, -12);
            driver.until(ScreenId.LEVEL_SELECT);
            driver.tap(40, -12);
        } else {
            driver.tap(40, -92);
        }
        driver.until(ScreenId.MATCH);
        MatchScreen match = ((GameScreen) Gdx.input.processor).game.match;
        world = match.gameWorld;
        ai = vsAi ? (AiMallet) match.aiMallets.mallets.get(0) : null;
        // Waits at most 600 frames for the drop, then fails.
        for (int i = 0; i < 600 && world.puckState != PuckState.IN_PLAY; i++) {
            driver.frames(1);
        }
        assertEquals(PuckState.IN_PLAY, world.puckState);
    }

    /** Puts a body at (x, y) moving at (vx, vy), through the physics stand-in's jbox2d body. */
    private static void put(Body body, float x, float y, float vx, float vy) throws Exception {
        // Sets the state on the jbox2d body directly, so the game's rules act on it only at the
        // next frame.
        Field field = Body.class.getDeclaredField("body");
        field.setAccessible(true);
        org.jbox2d.dynamics.Body jbox = (org.jbox2d.dynamics.Body) field.get(body);
        jbox.setTransform(new Vec2(x, y), 0.0f);
        jbox.setLinearVelocity(new Vec2(vx, vy));
    }

    /** Speed cap at 38 keeping the direction, the nudge out of a corner, and the scoring sides. */
    @Test
    public void puckIsCappedNudgedAndScoredOnEachSide() throws Exception {
        play(false);
        Body puck = world.puck;
        // Speed 50 along (3, 4) is cut to 38 in the same direction, (22.8, 30.4).
        put(puck, 0, 0, 30, 40);
        driver.frames(1);
        Vector2 v = puck.getLinearVelocity();
        assertEquals(38, v.len(), 0.01f);
        assertEquals(4 / 3f, v.y / v.x, 0.01f);
        // Speed 20 is under the cap and is kept.
        put(puck, 0, 0, 12, 16);
        driver.frames(1);
        assertEquals(20, puck.getLinearVelocity().len(), 0.1f);

        // At rest in the top-left corner against the wall and the post: pushed toward the centre.
        put(puck, -4.605f, RinkWorld.boardY - 0.405f, 0, 0);
        driver.frames(2);
        assertEquals(0.3f, puck.getLinearVelocity().x, 0.001f);
        assertEquals(-0.3f, puck.getLinearVelocity().y, 0.001f);

        // North needs a further 0.150 past the wall line; south only the radius.
        float edge = RinkWorld.boardY + 0.25f;
        // Each case is {y, expected side}: 1 north, -1 south, 0 no goal.
        float[][] cases = {{edge + 0.56f, 1}, {edge + 0.45f, 0}, {0, 0}, {-edge - 0.45f, -1}, {-edge - 0.35f, 0}};
        for (float[] c : cases) {
            puck.placeAt(c[0]);
            assertEquals("y " + c[0], (int) c[1], RinkWorld.scoringSide(puck));
        }
    }

    /** The AI kicks out a dangerous puck, follows one on the other half, and goes home when it is gone. */
    @Test
    public void aiKicksOutFollowsAndGoesHome() throws Exception {
        play(true);
        assertEquals(1, ai.side);
        float guard = AiMallet.guardY;
        // Clears any strike and follow state so that the next frame decides from scratch.
        ai.release();
        ai.striking = false;
        ai.clearing = false;
        ai.followMode = 0;
        put(ai.body, 0, guard, 0, 0);
        // The puck sits at 0.72 of boardY, moving toward the AI's goal at 15, which makes the AI
        // clear and strike.
        put(world.puck, 1, RinkWorld.boardY * 0.72f, 0, 15);
        driver.frames(1);
        assertTrue(ai.clearing);
        assertTrue(ai.striking);

        // A still puck in the other half ends the strike and starts following; after 60 frames the
        // AI is within 0.2 of the puck's x.
        put(world.puck, 2, -3, 0, 0);
        driver.frames(1);
        assertFalse(ai.striking);
        assertEquals(1, ai.followMode);
        driver.frames(60);
        assertEquals(2, ai.body.getPosition().x, 0.2f);

        ai.strike();
        // With the puck past the wall line and out of play, the AI stops striking and stops
        // following.
        put(world.puck, 0, RinkWorld.boardY + 1.5f, 0, 0);
        driver.frames(1);
        assertFalse(ai.striking);
        assertEquals(0, ai.followMode);
    }
}
