/*
 * Touch-driven mallet whose drag points are offset by side, run through Geometry.clampToRect with
 * bounds, then passed to setTarget.
 */
package com.bravilin.gloryhockey.input;

import com.badlogic.gdx.math.Vector2;
import com.bravilin.gloryhockey.physics.RinkWorld;
import com.bravilin.gloryhockey.c.Geometry;

public final class Mallet extends com.bravilin.gloryhockey.mallet.Mallet {
	public int pointerId = -1;
	public boolean dragging = false;
	public Vector2 target = new Vector2();

	public Mallet(int side, RinkWorld rink) {
		super(side, rink, 100.0f, 1.0E7f);
		grab();
	}

	// The touch point is shifted along the mallet's side direction
	public final void dragTo(float x, float y) {
		// The shift is 0.4: for side 1 a touch at y=5 aims at 4.6, for side -1 at 5.4.
		setPosition(x, y - (0.8f * this.side) / 2.0f);
	}

	public final void setPosition(float x, float y) {
		Geometry.clampToRect(target, this.bounds, x, y);
		setTarget(target);
	}
}
