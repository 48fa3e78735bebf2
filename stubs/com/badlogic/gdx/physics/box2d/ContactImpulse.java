// Stand-in for Box2D's contact impulse (see README): the jbox2d impulses of a solved contact.
package com.badlogic.gdx.physics.box2d;

public class ContactImpulse {
    public org.jbox2d.callbacks.ContactImpulse addr;
    public final float[] tmp = new float[2];

    // Copies the normal impulses, one a contact point, into out.
    public void jniGetNormalImpulses(org.jbox2d.callbacks.ContactImpulse impulse, float[] out) {
        System.arraycopy(impulse.normalImpulses, 0, out, 0, impulse.count);
    }
}
