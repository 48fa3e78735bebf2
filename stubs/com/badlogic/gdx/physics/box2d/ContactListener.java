// Stand-in for Box2D's contact listener (see README): the world calls it during its step.
package com.badlogic.gdx.physics.box2d;

public interface ContactListener {
    // Two fixtures begin to touch.
    void beginContact(Contact contact);

    // They stop touching.
    void endContact(Contact contact);

    // They touch, before the solve.
    void preSolve(Contact contact);

    // After the solve, with the impulses it applied.
    void postSolve(Contact contact, ContactImpulse impulse);
}
