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
	 * Half the playable board height in world units, derived from the shared world height; every
	 * wall, post and camera extent below scales from it.
	 */
	public static final float boardY = (0.021875f * HockeyGame.worldHeight - 0.5f) / 2.0f;

	/**
	 * Walls sit a quarter unit beyond the board edge, so this is the centre line of the top and
	 * bottom wall boxes.
	 */
	private static final float tableHalfHeight = boardY + 0.25f;
	private static final float puckStartY = boardY * 2.0f;
	private static final float wallInset = boardY + 0.25f;

	public static final float postHalfLength = boardY * 2.0f;

	/**
	 * Half the width of a wall segment, which SlideAnimation slides in over 20 frames.
	 */
	public static final float wallSpeed = 3.5f;

	public static OrthographicCamera camera;

	public Vector2 scratchA = new Vector2();
	public Vector2 scratchB = new Vector2();

	public BoundedSprite wallTopLeft = new BoundedSprite(Assets.rectangleShapeRegion, -3.5f, wallInset, 3.5f, 0.5f, Theme.colorTextLight);
	public BoundedSprite wallTopRight = new BoundedSprite(Assets.rectangleShapeRegion, 3.5f, wallInset, 3.5f, 0.5f, Theme.colorTextLight);
	public BoundedSprite wallBottomLeft = new BoundedSprite(Assets.rectangleShapeRegion, -3.5f, -wallInset, 3.5f, 0.5f, Theme.colorTextLight);
	public BoundedSprite wallBottomRight = new BoundedSprite(Assets.rectangleShapeRegion, 3.5f, -wallInset, 3.5f, 0.5f, Theme.colorTextLight);
	public BoundedSprite postLeft = new BoundedSprite(Assets.rectangleShapeRegion, -5.125f, 0.0f, 0.25f, postHalfLength, Theme.colorTextLight);
	public BoundedSprite postRight = new BoundedSprite(Assets.rectangleShapeRegion, 5.125f, 0.0f, 0.25f, postHalfLength, Theme.colorTextLight);

	public BoundedSprite wallTopLeftFilter = new BoundedSprite(Assets.rectangleShapeRegion, wallTopLeft, Theme.colorShadow, (byte) 0);
	public BoundedSprite wallTopRightFilter = new BoundedSprite(Assets.rectangleShapeRegion, wallTopRight, Theme.colorShadow, (byte) 0);
	public BoundedSprite wallBottomLeftFilter = new BoundedSprite(Assets.rectangleShapeRegion, wallBottomLeft, Theme.colorShadow, (byte) 0);
	public BoundedSprite wallBottomRightFilter = new BoundedSprite(Assets.rectangleShapeRegion, wallBottomRight, Theme.colorShadow, (byte) 0);
	public BoundedSprite postLeftFilter = new BoundedSprite(Assets.rectangleShapeRegion, postLeft, Theme.colorShadow, (byte) 0);
	public BoundedSprite postRightFilter = new BoundedSprite(Assets.rectangleShapeRegion, postRight, Theme.colorShadow, (byte) 0);

	private BoundedSprite puckFixture = new BoundedSprite(Assets.puck, 0.0f, 0.0f, 0.875f, 0.875f, Theme.colorTextLight);
	private BoundedSprite puckFilter = new BoundedSprite(Assets.puck, puckFixture, Theme.colorShadow);

	public BoundedSprite malletFixture = new BoundedSprite(Assets.outerPaddle, 0.0f, 0.0f, 1.75f, 1.75f, Theme.colorTextLight);
	public BoundedSprite malletWallA = new BoundedSprite(Assets.outerPaddle, malletFixture, Theme.colorTextLight);
	public BoundedSprite malletWallB = new BoundedSprite(Assets.innerPaddle, malletFixture, HockeyGame.theme.base);
	public BoundedSprite malletWallBFilter = new BoundedSprite(Assets.innerPaddle, malletFixture, HockeyGame.theme.base);

	public BoundedSprite malletFilterA = new BoundedSprite(Assets.outerPaddle, malletFixture, Theme.colorShadow);
	public BoundedSprite malletFilterB = new BoundedSprite(Assets.outerPaddle, malletFixture, Theme.colorShadow);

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
		World.setVelocityThreshold(0.1f);
		// Width 10.5 covers the posts at x = ±5.125 plus their 0.25 half width; height spans both
		// wall centres.
		camera = new OrthographicCamera(10.5f, 2.0f * tableHalfHeight);
		contacts = new ContactTracker();
		world.setContactListener(contacts);
		listener = new com.badlogic.gdx.physics.box2d.c();

		camera.position.set(0, 0, 0);
		camera.update();

		BodyDef body = new BodyDef();
		FixtureDef fixture = new FixtureDef();
		EdgeShape edgeShape = new EdgeShape();
		PolygonShape boxShape = new PolygonShape();
		Body baseWall, topWall, goal;

		body.type = BodyDef.BodyType.StaticBody;
		body.position.set(0.0f, -tableHalfHeight);
		baseWall = world.createBody(body);
		body.position.set(0.0f, tableHalfHeight);
		topWall = world.createBody(body);

		body.position.set(-5.125f, 0.0f);
		leftPost = world.createBody(body);
		body.position.set(5.125f, 0.0f);
		goal = world.createBody(body);

		// Friction and restitution are zeroed before each fixture group because the same FixtureDef
		// is reused and would otherwise carry the previous group's values.
		fixture.friction = 0.0f;
		fixture.restitution = 0.0f;

		fixture.filter.categoryBits = 1;
		fixture.shape = boxShape;
		// One box shape is reused: each setAsBox(...) call reshapes it before the next attach, so the
		// order of these calls decides which bodies get which shape.
		boxShape.setAsBox(scratchA.set(-3.5f, 0));
		baseWall.createFixture(fixture);
		topWall.createFixture(fixture);
		boxShape.setAsBox(scratchA.set(3.5f, 0));
		baseWall.createFixture(fixture);
		topWall.createFixture(fixture);
		boxShape.setAsBox(boardY);
		leftPost.createFixture(fixture);
		goal.createFixture(fixture);
		// Shapes are disposed once every fixture that uses them is created; Box2D copies shape
		// data into the fixture.
		boxShape.dispose();

		body.type = BodyDef.BodyType.StaticBody;

		//board components
		edgeShape.set();
		fixture.friction = 0.0f;
		fixture.restitution = 0.0f;
		fixture.shape = edgeShape;

		//above the center line
		body.position.set(0.00f, 0.40f);
		// Category and mask bits are set per body; the centre line pair and the top and bottom pair
		// reuse opposite masks so each half admits a different mallet.
		fixture.filter.categoryBits = 4;
		fixture.filter.maskBits = 16;
		world.createBody(body).createFixture(fixture);

		//below the center line
		body.position.set(0.00f, -0.40f);
		fixture.filter.categoryBits = 6;
		fixture.filter.maskBits = 8;
		world.createBody(body).createFixture(fixture);

		//top
		body.position.set(0.00f, boardY);
		fixture.filter.categoryBits = 6;
		fixture.filter.maskBits = 8;
		world.createBody(body).createFixture(fixture);

		//bottom
		body.position.set(0.00f, -boardY);
		fixture.filter.categoryBits = 4;
		fixture.filter.maskBits = 16;
		world.createBody(body).createFixture(fixture);

		edgeShape.dispose();

		//puck
		body.type = BodyDef.BodyType.DynamicBody;
		body.fixedRotation = true;
		body.bullet = true;
		body.linearDamping = 0.10f;

		body.position.set(0.0f, puckStartY);
		fixture.friction = 0.0f;
		fixture.density = 3.8f;
		fixture.restitution = 0.9f;
		fixture.filter.categoryBits = 2;
		fixture.filter.maskBits = 25;

		puck = world.createBody(body);
		CircleShape circleShape = new CircleShape();
		fixture.shape = circleShape;
		// Radius 0.40 identifies the puck in ContactTracker; changing it here without changing the
		// lookups there stops puck contacts from being recognised.
		circleShape.setRadius(0.40f);
		puck.createFixture(fixture);

		//mallet
		body.type = BodyDef.BodyType.DynamicBody;
		body.fixedRotation = true;
		body.bullet = false;
		body.linearDamping = 0.00f;

		fixture.friction = 0.0f;
		fixture.density = 7.8f;
		fixture.restitution = 0.0f;

		// Radius 0.80 identifies a mallet in ContactTracker by exact float equality, so both
		// places must change together.
		circleShape.setRadius(0.80f);
		// Mallets start on opposite sides of the centre line at the AI guard distance, the player
		// below and the opponent above.
		body.position.set(0.00f, -AiMallet.guardY);
		fixture.filter.categoryBits = 16;
		fixture.filter.maskBits = 15;
		mallet = world.createBody(body);
		mallet.createFixture(fixture);

		//opponent mallet
		body.position.set(0.00f, AiMallet.guardY);
		fixture.filter.categoryBits = 8;
		fixture.filter.maskBits = 23;
		opponentMallet = world.createBody(body);
		opponentMallet.createFixture(fixture);

		circleShape.dispose();
	}

	public final void update()
	{
		// Shadow layers are drawn first so the bodies and walls drawn afterwards cover them;
		// reordering these calls puts shadows on top.
		setGoalFilters();

		puckFilter.setPositionOffset(puck.getPosition());
		puckFilter.draw(HockeyGame.batch);

		malletFilterB.setPositionOffset(mallet.getPosition());
		malletFilterA.setPositionOffset(opponentMallet.getPosition());
		malletFilterA.draw(HockeyGame.batch);
		malletFilterB.draw(HockeyGame.batch);

		malletWallA.setPositionFrom(mallet.getPosition());
		malletFixture.setPositionFrom(opponentMallet.getPosition());
		malletWallBFilter.setPositionFrom(mallet.getPosition());
		malletWallB.setPositionFrom(opponentMallet.getPosition());

		malletFixture.draw(HockeyGame.batch);
		malletWallA.draw(HockeyGame.batch);
		malletWallB.draw(HockeyGame.batch);
		malletWallBFilter.draw(HockeyGame.batch);

		puckFixture.setPositionFrom(puck.getPosition());
		puckFixture.draw(HockeyGame.batch);
		// Walls and posts are drawn last so they overlap the puck and mallets at the board edges.
		setWallFilters();
	}

	public final void setGoalFilters()
	{
		wallTopLeftFilter.draw(HockeyGame.batch);
		wallTopRightFilter.draw(HockeyGame.batch);
		wallBottomLeftFilter.draw(HockeyGame.batch);
		wallBottomRightFilter.draw(HockeyGame.batch);

		postLeftFilter.draw(HockeyGame.batch);
		postRightFilter.draw(HockeyGame.batch);
	}

	public final void setWallFilters()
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
		goalSide = 0;
		puckState = PuckState.RESET;
		puck.placeAt(puckStartY);
		puck.release();
	}

	/**
	 * Moves the body so its reference point lands at (posX, posY), shifting by the same offset
	 * from its current position while keeping its angle.
	 */
	public final void setBodyPosition(Body body, float posX, float posY)
	{
		scratchA.set(body.getLinearVelocity()).scl(body.getMass());
		scratchB.set(posX, posY).scl(body.getMass());
		body.applyLinearImpulse(scratchB.sub(scratchA), body.getPosition());
	}

	// 1 when the body is fully past the top end, -1 when past the bottom end, else 0
	public static int scoringSide(Body body)
	{
		// A north puck must clear the top edge by its 0.40 radius plus a further 0.150; the south
		// side uses only the radius, so scoring is asymmetric by 0.150.
		boolean north = (body.getPosition().y > 0.0f);
		return ((north) ? body.getPosition().y - 0.40f + -0.150f >= tableHalfHeight : body.getPosition().y + 0.40f <= -tableHalfHeight) ? ((north) ? 1 : -1) : 0;
	}
}
