// Stand-in for Box2D's contact listener (see README): the world calls it during its step.
package com.badlogic.gdx.physics.box2d;

public interface e {
    // Two fixtures begin to touch.
    void a(Contact contact);

    // They stop touching.
    void b(Contact contact);

    // They touch, before the solve.
    void c(Contact contact);

    // After the solve, with the impulses it applied.
    void a(Contact contact, ContactImpulse impulse);
}
