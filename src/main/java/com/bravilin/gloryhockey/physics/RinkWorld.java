/*
 * Builds a hockey table on a zero-gravity Box2D world and draws it. The constructor creates static
 * boxes at y ±tableHalfHeight and x ±5.125, four edge bodies that only the mallets collide with, a
 * bouncing puck and two mallets, and installs a ContactTracker that tells the puck and mallets
 * apart by their radii of 0.4 and 0.8. Each frame, update copies body positions into sprites and
 * draws them. setBodyVelocity drives a body through one impulse, and scoringSide reports when a
 * body has crossed the top or bottom end.
 */
package com.bravilin.gloryhockey.physics;

import com.badlogic.gdx.graphics.OrthographicCamera;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.physics.box2d.Body;
import com.badlogic.gdx.physics.box2d.BodyDef;
import com.badlogic.gdx.physics.box2d.CircleShape;
import com.badlogic.gdx.physics.box2d.EdgeShape;
import com.badlogic.gdx.physics.box2d.FixtureDef;
import com.badlogic.gdx.physics.box2d.PolygonShape;
import com.badlogic.gdx.physics.box2d.World;
import com.bravilin.gloryhockey.mallet.ai.AiMallet;
import com.bravilin.gloryhockey.Assets;
import com.bravilin.gloryhockey.HockeyGame;
import com.bravilin.gloryhockey.Theme;
import com.bravilin.gloryhockey.c.BoundedSprite;

/**
 * The real time Box2D physics world for the game
 */
public final class RinkWorld
{
	/**
	 * Base half-extent for the table: the post boxes and the outer mallet edges use it directly,
	 * while tableHalfHeight, wallInset, puckStartY and postLength add to it or double it, so
	 * changing worldHeight moves all of them together.
	 */
	public static final float boardY = (0.021875f * HockeyGame.worldHeight - 0.5f) / 2.0f;

	private static final float tableHalfHeight = boardY + 0.25f;
	private static final float puckStartY = boardY * 2.0f;
	private static final float wallInset = boardY + 0.25f;

	public static final float postLength = boardY * 2.0f;

	/**
	 * Half the width of a wall segment, which SlideAnimation slides in over 20 frames.
	 */
	public static final float wallSpeed = 3.5f;

	/**
	 * Static, so each new RinkWorld replaces the camera that every other user of RinkWorld.camera
	 * sees.
	 */
	public static OrthographicCamera camera;

	/**
	 * Reused scratch vectors that avoid allocating in the constructor and in setBodyVelocity. They
	 * must stay declared above world, because field initializers run in textual order and world's
	 * initializer reads scratchA.
	 */
	public Vector2 scratchA = new Vector2();
	public Vector2 scratchB = new Vector2();

	public BoundedSprite wallTopLeft = new BoundedSprite(Assets.rectangleShapeRegion, -3.5f, wallInset, 3.5f, 0.5f, Theme.colorTextLight);
	public BoundedSprite wallTopRight = new BoundedSprite(Assets.rectangleShapeRegion, 3.5f, wallInset, 3.5f, 0.5f, Theme.colorTextLight);
	public BoundedSprite wallBottomLeft = new BoundedSprite(Assets.rectangleShapeRegion, -3.5f, -wallInset, 3.5f, 0.5f, Theme.colorTextLight);
	public BoundedSprite wallBottomRight = new BoundedSprite(Assets.rectangleShapeRegion, 3.5f, -wallInset, 3.5f, 0.5f, Theme.colorTextLight);
	public BoundedSprite postLeft = new BoundedSprite(Assets.rectangleShapeRegion, -5.125f, 0.0f, 0.25f, postLength, Theme.colorTextLight);
	public BoundedSprite postRight = new BoundedSprite(Assets.rectangleShapeRegion, 5.125f, 0.0f, 0.25f, postLength, Theme.colorTextLight);

	public BoundedSprite wallTopLeftShadow = new BoundedSprite(Assets.rectangleShapeRegion, wallTopLeft, Theme.colorShadow, (byte) 0);
	public BoundedSprite wallTopRightShadow = new BoundedSprite(Assets.rectangleShapeRegion, wallTopRight, Theme.colorShadow, (byte) 0);
	public BoundedSprite wallBottomLeftShadow = new BoundedSprite(Assets.rectangleShapeRegion, wallBottomLeft, Theme.colorShadow, (byte) 0);
	public BoundedSprite wallBottomRightShadow = new BoundedSprite(Assets.rectangleShapeRegion, wallBottomRight, Theme.colorShadow, (byte) 0);
	public BoundedSprite postLeftShadow = new BoundedSprite(Assets.rectangleShapeRegion, postLeft, Theme.colorShadow, (byte) 0);
	public BoundedSprite postRightShadow = new BoundedSprite(Assets.rectangleShapeRegion, postRight, Theme.colorShadow, (byte) 0);

	private BoundedSprite puckSprite = new BoundedSprite(Assets.puck, 0.0f, 0.0f, 0.875f, 0.875f, Theme.colorTextLight);
	private BoundedSprite puckShadow = new BoundedSprite(Assets.puck, puckSprite, Theme.colorShadow);

	public BoundedSprite opponentOuter = new BoundedSprite(Assets.outerPaddle, 0.0f, 0.0f, 1.75f, 1.75f, Theme.colorTextLight);
	public BoundedSprite malletOuter = new BoundedSprite(Assets.outerPaddle, opponentOuter, Theme.colorTextLight);
	public BoundedSprite opponentInner = new BoundedSprite(Assets.innerPaddle, opponentOuter, HockeyGame.theme.base);
	public BoundedSprite malletInner = new BoundedSprite(Assets.innerPaddle, opponentOuter, HockeyGame.theme.base);

	public BoundedSprite opponentShadow = new BoundedSprite(Assets.outerPaddle, opponentOuter, Theme.colorShadow);
	public BoundedSprite malletShadow = new BoundedSprite(Assets.outerPaddle, opponentOuter, Theme.colorShadow);

	/**
	 * Zero gravity: the puck and mallets move only through impulses and collisions.
	 */
	public World world = new World(scratchA.set(0.0f, 0.0f));
	private com.badlogic.gdx.physics.box2d.c listener;

	public Body leftPost;
	public Body puck;
	public Body mallet;
	public Body opponentMallet;

	private float targetX = 0.0f;
	private float targetY = 0.0f;

	private boolean active = true;

	public int goalSide;

	public int puckState;

	public ContactTracker contacts;

	public RinkWorld()
	{
		// This threshold is a static Box2D setting, so it applies to every world, not just this
		// one; relative speeds below 0.1 are resolved without bounce.
		World.setVelocityThreshold(0.1f);
		// The view is 10.5 units wide and exactly the table's full height, centred on the origin.
		camera = new OrthographicCamera(10.5f, 2.0f * tableHalfHeight);
		contacts = new ContactTracker();
		world.setContactListener(contacts);
		listener = new com.badlogic.gdx.physics.box2d.c();

		camera.position.set(0, 0, 0);
		camera.update();

		BodyDef bodyDef = new BodyDef();
		FixtureDef fixtureDef = new FixtureDef();
		EdgeShape edgeShape = new EdgeShape();
		PolygonShape boxShape = new PolygonShape();
		Body baseWall, topWall, rightPost;

		bodyDef.type = BodyDef.BodyType.StaticBody;
		// ContactTracker tells the walls and posts apart only by position: walls at x 0 and posts
		// at y 0. Moving either off that axis stops its flags from being set.
		bodyDef.position.set(0.0f, -tableHalfHeight);
		baseWall = world.createBody(bodyDef);
		bodyDef.position.set(0.0f, tableHalfHeight);
		topWall = world.createBody(bodyDef);

		bodyDef.position.set(-5.125f, 0.0f);
		leftPost = world.createBody(bodyDef);
		bodyDef.position.set(5.125f, 0.0f);
		rightPost = world.createBody(bodyDef);

		// Friction and restitution are zeroed before each fixture group because the same FixtureDef
		// is reused and would otherwise carry the previous group's values.
		fixtureDef.friction = 0.0f;
		fixtureDef.restitution = 0.0f;

		// Category 1 with the default mask blocks all three dynamic bodies, because the puck mask
		// 25, the mallet mask 15 and the opponent mask 23 each contain bit 1.
		fixtureDef.filter.categoryBits = 1;
		fixtureDef.shape = boxShape;
		// One box shape is reused: each setAsBox(...) call reshapes it before the next attach, so the
		// order of these calls decides which bodies get which shape.
		boxShape.setAsBox(scratchA.set(-3.5f, 0));
		baseWall.createFixture(fixtureDef);
		topWall.createFixture(fixtureDef);
		boxShape.setAsBox(scratchA.set(3.5f, 0));
		baseWall.createFixture(fixtureDef);
		topWall.createFixture(fixtureDef);
		boxShape.setAsBox(boardY);
		leftPost.createFixture(fixtureDef);
		rightPost.createFixture(fixtureDef);
		// The shape can be disposed here because each fixture keeps its own copy of the shape it
		// was created from.
		boxShape.dispose();

		bodyDef.type = BodyDef.BodyType.StaticBody;

		//board components
		edgeShape.set();
		fixtureDef.friction = 0.0f;
		fixtureDef.restitution = 0.0f;
		fixtureDef.shape = edgeShape;

		//above the center line
		bodyDef.position.set(0.00f, 0.40f);
		// Category and mask bits are set per body; the centre line pair and the top and bottom pair
		// reuse opposite masks so each half admits a different mallet.
		fixtureDef.filter.categoryBits = 4;
		// Worked filter: category 4 with mask 16 collides with the mallet (category 16, whose mask
		// 15 contains 4). It misses the opponent (8 is not in 16) and the puck (2 is not in 16).
		fixtureDef.filter.maskBits = 16;
		world.createBody(bodyDef).createFixture(fixtureDef);

		//below the center line
		bodyDef.position.set(0.00f, -0.40f);
		fixtureDef.filter.categoryBits = 6;
		// Category 6 with mask 8 collides only with the opponent mallet: 8 & 8 is set, and the
		// opponent's mask 23 shares bits 4 and 2 with 6.
		fixtureDef.filter.maskBits = 8;
		world.createBody(bodyDef).createFixture(fixtureDef);

		//top
		bodyDef.position.set(0.00f, boardY);
		fixtureDef.filter.categoryBits = 6;
		fixtureDef.filter.maskBits = 8;
		world.createBody(bodyDef).createFixture(fixtureDef);

		//bottom
		bodyDef.position.set(0.00f, -boardY);
		fixtureDef.filter.categoryBits = 4;
		fixtureDef.filter.maskBits = 16;
		world.createBody(bodyDef).createFixture(fixtureDef);

		edgeShape.dispose();

		//puck
		bodyDef.type = BodyDef.BodyType.DynamicBody;
		bodyDef.fixedRotation = true;
		// Continuous collision keeps the fast puck from passing through the mallets and the thin
		// walls between steps.
		bodyDef.bullet = true;
		bodyDef.linearDamping = 0.10f;

		bodyDef.position.set(0.0f, puckStartY);
		fixtureDef.friction = 0.0f;
		fixtureDef.density = 3.8f;
		fixtureDef.restitution = 0.9f;
		fixtureDef.filter.categoryBits = 2;
		// Mask 25 is 16 + 8 + 1: both mallets and the walls, but none of the edges, so the puck
		// crosses the centre line freely.
		fixtureDef.filter.maskBits = 25;

		puck = world.createBody(bodyDef);
		CircleShape circleShape = new CircleShape();
		fixtureDef.shape = circleShape;
		// The radius must stay 0.40, because ContactTracker looks the puck up by that exact value.
		// The resulting mass is 3.8 × π × 0.16, about 1.91.
		circleShape.setRadius(0.40f);
		puck.createFixture(fixtureDef);

		//mallet
		bodyDef.type = BodyDef.BodyType.DynamicBody;
		bodyDef.fixedRotation = true;
		// The BodyDef is shared, so the bullet flag and the damping set for the puck must be reset
		// here for the mallets.
		bodyDef.bullet = false;
		bodyDef.linearDamping = 0.00f;

		fixtureDef.friction = 0.0f;
		fixtureDef.density = 7.8f;
		fixtureDef.restitution = 0.0f;

		// Resizing the shape does not affect the puck, whose fixture already holds its own copy.
		// The 0.8 radius matches ContactTracker's mallet lookup and gives a mass of about 7.8 × π
		// × 0.64, or 15.68.
		circleShape.setRadius(0.80f);
		bodyDef.position.set(0.00f, -AiMallet.guardY);
		fixtureDef.filter.categoryBits = 16;
		// Mask 15 is 1 + 2 + 4 + 8: walls, puck, the category-4 edges and the opponent.
		fixtureDef.filter.maskBits = 15;
		mallet = world.createBody(bodyDef);
		mallet.createFixture(fixtureDef);

		//opponent mallet
		bodyDef.position.set(0.00f, AiMallet.guardY);
		fixtureDef.filter.categoryBits = 8;
		// Mask 23 is 16 + 4 + 2 + 1: the mallet, both edge categories' bit 4 or 2, the puck and
		// the walls.
		fixtureDef.filter.maskBits = 23;
		opponentMallet = world.createBody(bodyDef);
		opponentMallet.createFixture(fixtureDef);

		circleShape.dispose();
	}

	public final void update()
	{
		// Later draws cover earlier ones, so the order is: wall shadows, puck shadow, mallet
		// shadows, mallet rings and centres, the puck, and the walls on top.
		drawShadows();

		puckShadow.setPositionOffset(puck.getPosition());
		puckShadow.draw(HockeyGame.batch);

		malletShadow.setPositionOffset(mallet.getPosition());
		opponentShadow.setPositionOffset(opponentMallet.getPosition());
		opponentShadow.draw(HockeyGame.batch);
		malletShadow.draw(HockeyGame.batch);

		malletOuter.setPositionFrom(mallet.getPosition());
		opponentOuter.setPositionFrom(opponentMallet.getPosition());
		malletInner.setPositionFrom(mallet.getPosition());
		opponentInner.setPositionFrom(opponentMallet.getPosition());

		opponentOuter.draw(HockeyGame.batch);
		malletOuter.draw(HockeyGame.batch);
		opponentInner.draw(HockeyGame.batch);
		malletInner.draw(HockeyGame.batch);

		puckSprite.setPositionFrom(puck.getPosition());
		puckSprite.draw(HockeyGame.batch);
		drawWalls();
	}

	public final void drawShadows()
	{
		wallTopLeftShadow.draw(HockeyGame.batch);
		wallTopRightShadow.draw(HockeyGame.batch);
		wallBottomLeftShadow.draw(HockeyGame.batch);
		wallBottomRightShadow.draw(HockeyGame.batch);

		postLeftShadow.draw(HockeyGame.batch);
		postRightShadow.draw(HockeyGame.batch);
	}

	public final void drawWalls()
	{
		wallTopLeft.draw(HockeyGame.batch);
		wallTopRight.draw(HockeyGame.batch);
		wallBottomLeft.draw(HockeyGame.batch);
		wallBottomRight.draw(HockeyGame.batch);

		postLeft.draw(HockeyGame.batch);
		postRight.draw(HockeyGame.batch);
	}

	public final void reset()
	{
		// Clears any scored side before the puck returns to its start height.
		goalSide = 0;
		puckState = PuckState.RESET;
		puck.placeAt(puckStartY);
		puck.release();
	}

	/**
	 * Gives the body the velocity (velocityX, velocityY) with one impulse of its mass times the
	 * change in velocity.
	 */
	public final void setBodyVelocity(Body body, float velocityX, float velocityY)
	{
		// Impulse = mass × (target − current). For example, with mass 2, current (1, 0) and target
		// (3, 0), the impulse is (4, 0), which changes velocity by 2 to reach 3.
		scratchA.set(body.getLinearVelocity()).scl(body.getMass());
		scratchB.set(velocityX, velocityY).scl(body.getMass());
		body.applyLinearImpulse(scratchB.sub(scratchA), body.getPosition());
	}

	// 1 when the body is fully past the top end, -1 when past the bottom end, else 0
	public static int scoringSide(Body body)
	{
		// A body at exactly y 0 counts as south.
		boolean north = (body.getPosition().y > 0.0f);
		// North scores only once the puck's lower edge is 0.15 past the line, south once its upper
		// edge reaches it. With a tableHalfHeight of 3.25, north needs y ≥ 3.8 and south needs y ≤
		// −3.65.
		return ((north) ? body.getPosition().y - 0.40f + -0.150f >= tableHalfHeight : body.getPosition().y + 0.40f <= -tableHalfHeight) ? ((north) ? 1 : -1) : 0;
	}
}
