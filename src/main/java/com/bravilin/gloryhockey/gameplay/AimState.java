/*
 * Waits for the drop marker animation to finish, then puts the puck in play at a y taken from the
 * goal side and hands over to the replay state. Meanwhile draw pauses the sprite batch and renders
 * the fading marker as a circle, built by rotating a radius vector one step at a time.
 */
package com.bravilin.gloryhockey.gameplay;

import com.badlogic.gdx.graphics.glutils.ShapeRenderer;
import com.badlogic.gdx.graphics.glutils.ShapeRenderer.ShapeType;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.utils.GdxRuntimeException;
import com.bravilin.gloryhockey.HockeyGame;
import com.bravilin.gloryhockey.Theme;
import com.bravilin.gloryhockey.ai.DecayAnimation;
import com.bravilin.gloryhockey.physics.PuckState;
import com.bravilin.gloryhockey.physics.RinkWorld;
import com.bravilin.gloryhockey.screens.MatchScreen;

public final class AimState extends State {

	private DecayAnimation dropMarker;

	public AimState(MatchScreen game) {
		super(game);

		dropMarker = new DecayAnimation(model);
	}

	@Override
	public final void reset() {
		super.reset();
		dropMarker.reset();
	}

	@Override
	protected final boolean isReady() {
		return true;
	}

	@Override
	public final void step() {
		if (dropMarker.isFinished()) {

			float dropY;
			// Side 0 drops at the centre, side 1 at 1.75 and any other side at -1.75, which
			// matches the marker drawn at goalSide times 1.75 for sides -1, 0 and 1.
			switch (model.goalSide) {
				case 0:
					dropY = 0.0F;
					break;
				case 1:
					dropY = 1.75F;
					break;
				default:
					dropY = -1.75F;
					break;
			}

			model.puckState = PuckState.IN_PLAY;
			model.puck.placeAt(dropY);
			model.puck.release();

			switchTo(game.replayState);
		}

		// The marker still updates on the frame that switches state.
		dropMarker.update();
	}

	@Override
	public final void draw() {
		int segment = 0;
		model.update();

		// The sprite batch is ended before the shape renderer begins and restarted after it,
		// because libGDX lets only one of them draw at a time.
		HockeyGame.batch.end();
		Gdx.gl.glEnable(3042);
		HockeyGame.shapeRenderer.setProjectionMatrix(RinkWorld.camera.combined);
		HockeyGame.shapeRenderer.begin(ShapeType.Filled);
		HockeyGame.setShapeColor(Theme.colorTextLight, dropMarker.alpha);

		// circle at the drop point, emitted segment by segment
		ShapeRenderer shapes = HockeyGame.shapeRenderer;
		// Circle centre y is the goal side times 1.75; radius is scale times 0.4, so a scale of 1
		// gives 0.4.
		float cy = dropMarker.rink.goalSide * 1.75F;
		float radius = dropMarker.scale * 0.4F;
		if (shapes.shapeType != ShapeType.Filled && shapes.shapeType != ShapeType.Line) {
			throw new GdxRuntimeException("Must call begin(ShapeType.Filled) or begin(ShapeType.Line)");
		}
		// Ending and beginning again with the same type applies a projection matrix that changed
		// since begin.
		if (shapes.matrixDirty) {
			ShapeType type = shapes.shapeType;
			shapes.end();
			shapes.begin(type);
		}
		float cos = com.badlogic.gdx.math.b.b();
		float sin = com.badlogic.gdx.math.b.a();
		if (shapes.shapeType == ShapeType.Line) {
			shapes.check(122);
			float y = 0.0F;
			float x = radius;
			// Each pass rotates (x, y) about the centre by the fixed angle behind cos and sin, so
			// each segment starts where the last one ended; 60 vertex pairs plus two closing
			// vertices make the 122 passed to check.
			while (segment < 60) {
				shapes.renderer.color(shapes.color);
				shapes.renderer.vertex(0.0F + x, cy + y);
				float nextX = cos * x - sin * y;
				y = y * cos + x * sin;
				shapes.renderer.color(shapes.color);
				shapes.renderer.vertex(0.0F + nextX, cy + y);
				segment++;
				x = nextX;
			}
			shapes.renderer.color(shapes.color);
			shapes.renderer.vertex(x + 0.0F, y + cy);
		} else {
			shapes.check(183);
			float y = 0.0F;
			float x = radius;
			// The filled form emits a triangle fan: the centre, the current rim point, then the
			// rotated rim point.
			while (segment < 59) {
				shapes.renderer.color(shapes.color);
				shapes.renderer.vertex(0.0F, cy);
				shapes.renderer.color(shapes.color);
				shapes.renderer.vertex(0.0F + x, cy + y);
				float nextX = cos * x - sin * y;
				y = y * cos + x * sin;
				shapes.renderer.color(shapes.color);
				shapes.renderer.vertex(0.0F + nextX, cy + y);
				segment++;
				x = nextX;
			}
			shapes.renderer.color(shapes.color);
			shapes.renderer.vertex(0.0F, cy);
			shapes.renderer.color(shapes.color);
			shapes.renderer.vertex(x + 0.0F, y + cy);
		}
		shapes.renderer.color(shapes.color);
		// The last vertex returns to the start point (radius, cy), which closes the circle.
		shapes.renderer.vertex(0.0F + radius, 0.0F + cy);

		HockeyGame.shapeRenderer.end();
		HockeyGame.batch.begin();
		HockeyGame.batch.setProjectionMatrix(HockeyGame.uiCamera.combined);
	}
}
