// Stand-in for Box2D's contact (see README): the two fixtures of the jbox2d contact being reported.
package com.badlogic.gdx.physics.box2d;

public class Contact {
    private org.jbox2d.dynamics.contacts.Contact contact;

    Contact of(org.jbox2d.dynamics.contacts.Contact contact) {
        this.contact = contact;
        return this;
    }

    public Fixture getFixtureA() {
        return (Fixture) contact.getFixtureA().getUserData();
    }

    public Fixture getFixtureB() {
        return (Fixture) contact.getFixtureB().getUserData();
    }
}
