// Stand-in for the engine's 3D vector under its plain name (see README).
package com.badlogic.gdx.math;

public class Vector3 extends i {
}
