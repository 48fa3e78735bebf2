/*
 * Holds the touch mallets and one shared touchPoint that updateTouch overwrites with each event's
 * world position through the given camera, so readers must use it before the next call.
 */
package com.bravilin.gloryhockey.input;

import com.badlogic.gdx.math.Vector3;
import com.badlogic.gdx.graphics.OrthographicCamera;

import java.util.ArrayList;

public final class TouchDispatcher {
	public Vector3 touchPoint = new Vector3();
	/**
	 * Emptied by MatchScreen.setUpMatch before each match.
	 */
	public ArrayList<Mallet> mallets = new ArrayList<Mallet>(2);

	private OrthographicCamera camera;

	public TouchDispatcher(OrthographicCamera camera) {
		this.camera = camera;
	}

	public final void addMallet(Mallet mallet) {
		mallets.add(mallet);
	}

	// Converts screen coordinates into world coordinates stored in touchPoint
	public final void updateTouch(int screenX, int screenY) {
		touchPoint.set(screenX, screenY, 0.0f);
		this.camera.unproject(touchPoint);
	}
}
