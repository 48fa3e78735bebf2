package com.bravilin.gloryhockey.physics;

import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.physics.box2d.Body;
import com.badlogic.gdx.physics.box2d.CircleShape;
import com.badlogic.gdx.physics.box2d.Contact;
import com.badlogic.gdx.physics.box2d.ContactImpulse;
import com.badlogic.gdx.physics.box2d.Fixture;
import com.badlogic.gdx.physics.box2d.PolygonShape;
import com.badlogic.gdx.physics.box2d.ContactListener;
import com.badlogic.gdx.audio.Sound;
import com.bravilin.gloryhockey.Assets;
import com.bravilin.gloryhockey.Settings;
import com.bravilin.gloryhockey.c.Geometry;

/**
 * Listens to Box2D contacts and keeps flags about puck, mallet and wall touches; the flags are
 * written from inside world stepping.
 */
public final class ContactTracker implements ContactListener
{
	public boolean puckSettled = false;
	public boolean hitGoalLine = false;

	private boolean touchingFrontWall = false;
	private boolean bottomTouch = false;
	private boolean topTouch = false;

	// The body of the contact whose circle fixture has the given radius, or null
	private static Body circleBodyOf(Contact contact, float radius)
	{
		Fixture fixtureA = contact.getFixtureA();
		Fixture fixtureB = contact.getFixtureB();
		Body bodyA = fixtureA.body;
		Body bodyB = fixtureB.body;

		CircleShape shapeA = null;
		CircleShape shapeB = null;

		try
		{
			shapeA = (CircleShape) fixtureA.getShape();
		}
		catch (ClassCastException ex)
		{

		}

		try
		{
			shapeB = (CircleShape) fixtureB.getShape();
		}
		catch (ClassCastException ex)
		{

		}

		// Radius is matched with ==, so only shapes created with exactly the same float radius are
		// found; if both fixtures match, body A wins.
		return (shapeA != null && shapeB != null) ? ((shapeA.getRadius() == radius) ? bodyA : (((shapeB.getRadius() == radius) ? bodyB : null))) : (shapeA != null) ? ((shapeA.getRadius() == radius) ? bodyA : null) : (shapeB != null) ? ((shapeB.getRadius() == radius) ? bodyB : null) : null;
	}

	public final boolean touchingSide(float direction)
	{
		return (direction > 0.0f) ? topTouch : bottomTouch;
	}

	// The body of the contact that has a polygon fixture, or null
	private static Body polygonBodyOf(Contact contact)
	{
		Fixture fixtureA = contact.getFixtureA();
		Fixture fixtureB = contact.getFixtureB();
		Body bodyA = fixtureA.body;
		Body bodyB = fixtureB.body;

		PolygonShape shapeA = null;
		PolygonShape shapeB = null;

		try
		{
			shapeA = (PolygonShape) fixtureA.getShape();
		}
		catch (ClassCastException ex)
		{

		}

		try
		{
			shapeB = (PolygonShape) fixtureB.getShape();
		}
		catch (ClassCastException ex)
		{

		}

		// Edge fixtures are not PolygonShape, so contacts with the board edges yield null here and
		// only the box walls and posts count.
		return (shapeA != null) ? bodyA : (shapeB != null) ? bodyB : null;
	}

	@Override
	public final void beginContact(Contact contact)
	{
		Body puckBody = circleBodyOf(contact, 0.4f);
		Body malletBody = circleBodyOf(contact, 0.8f);
		Body wallBody = polygonBodyOf(contact);

		if (puckBody != null && wallBody != null)
		{
			Vector2 position = wallBody.getPosition();

			// The top and bottom walls sit at x 0 and the posts at y 0, so a wall contact sets
			// touchingFrontWall and a post contact sets hitGoalLine.
			if (position.x == 0.0f)
			{
				touchingFrontWall = true;
			}
			else if (position.y == 0.0f)
			{
				hitGoalLine = true;
			}
		}
		else if (malletBody != null && puckBody != null)
		{
			Vector2 position = malletBody.getPosition();

			// The side is taken from the half the mallet is in; a mallet on the centre line sets
			// neither flag.
			if (position.y < 0.0f)
			{
				bottomTouch = true;
			}
			else if (position.y > 0.0f)
			{
				topTouch = true;
			}
		}
	}

	@Override
	public final void endContact(Contact contact)
	{
		Body puckBody = circleBodyOf(contact, 0.4f);
		Body malletBody = circleBodyOf(contact, 0.8f);
		Body wallBody = polygonBodyOf(contact);

		if (puckBody != null && wallBody != null)
		{
			Vector2 position = wallBody.getPosition();

			if (position.x == 0.0f)
			{
				touchingFrontWall = false;
				// Leaving the front wall also clears puckSettled, which is only recomputed in preSolve
				// while a puck and wall contact is active.
				puckSettled = false;
			}
			else if (position.y == 0.0f)
			{
				hitGoalLine = false;
			}
		}
		else if (malletBody != null && puckBody != null)
		{
			Vector2 position = malletBody.getPosition();

			if (position.y < 0.0f)
			{
				bottomTouch = false;
			}
			else if (position.y > 0.0f)
			{
				topTouch = false;
			}
		}
	}

	@Override
	public final void preSolve(Contact contact)
	{
		Body puckBody = circleBodyOf(contact, 0.4f);
		Body wallBody = polygonBodyOf(contact);

		if (puckBody != null && wallBody != null)
		{
			// Settled requires both a puck x past the Geometry threshold and an ongoing front wall
			// contact.
			puckSettled = Geometry.isBeyondThreshold(Math.abs(puckBody.getPosition().x)) && touchingFrontWall;
		}
	}

	private long lastImpactTime = 0;

	@Override
	public final void postSolve(Contact contact, ContactImpulse impulse)
	{
		if (circleBodyOf(contact, 0.4f) != null)
		{
			long thisTime = System.nanoTime();
			// Elapsed seconds since the last played impact sound; impacts closer than 0.1 s are
			// dropped to avoid a burst of overlapping sounds.
			float diff = (thisTime - lastImpactTime) / 1000000000.0f;

			if (Settings.soundOn && diff > 0.1f)
			{
				lastImpactTime = thisTime;
				Sound sound = Assets.randomPuckSound();
				impulse.jniGetNormalImpulses(impulse.addr, impulse.tmp);
				// Volume scales with the first normal impulse divided by 120, clamped to 0.05
				// through 1, so soft touches stay audible and hard hits do not exceed full volume.
				sound.play(Math.min(Math.max(impulse.tmp[0] / 120.0f, 0.05f), 1.0f));
			}
		}
	}
}
