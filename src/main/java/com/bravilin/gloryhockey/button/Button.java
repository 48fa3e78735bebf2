/*
 * A pressable button drawn from up and down sprites, with a rectangular hit area. onTouchDown
 * claims the button for a pointer whose touch lands inside. onTouchUp releases it only for that
 * same pointer and counts a click only when the release also lands inside; a click advances frame
 * cyclically and may play the sound. render draws the down sprite while a pointer holds the button
 * and the up sprite otherwise. It also moves the shadow bounds, which subclasses use to place
 * overlays.
 */
package com.bravilin.gloryhockey.button;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.math.Vector3;
import com.badlogic.gdx.audio.Sound;
import com.bravilin.gloryhockey.HockeyGame;
import com.bravilin.gloryhockey.Settings;
import com.bravilin.gloryhockey.c.BoundedSprite;
import com.bravilin.gloryhockey.c.CenteredRect;
import com.bravilin.gloryhockey.c.Geometry;

public abstract class Button {
    protected BoundedSprite upSprite;
    private BoundedSprite downSprite;
    private final ButtonStyle style;
    private float scaleX = 1f;
    private float scaleY = 1f;
    private float width;
    private float height;
    /**
     * Shade given to the sprites on each render; starts at 1 and is set through setPressAmount.
     */
    protected float pressAmount = 1f;
    private CenteredRect hitBounds;
    protected CenteredRect shadowBounds;
    public final Sound clickSound;
    private final boolean invertSound;
    // Index of the pointer holding this button down, or -1 when released.
    public int pointer = -1;
    private final int frameCount;
    protected int frame;
    protected Color tint;

    public Button(float x, float y, ButtonStyle style, Color tint,
                  Sound clickSound, boolean invertSound, float scale,
                  int frameCount, int frame) {
        this.clickSound = clickSound;
        this.invertSound = invertSound;
        this.upSprite = new BoundedSprite(style.upTexture, x, y,
                style.spriteWidth, style.spriteHeight);
        this.downSprite = new BoundedSprite(style.downTexture, x, y,
                style.spriteWidth, style.spriteHeight);
        this.style = style;
        this.width = style.width;
        this.height = style.height;
        // Only the hit area takes scale; the sprites and shadow use the style's unscaled size.
        this.hitBounds = new CenteredRect(x, y, width * scale, height * scale);
        // The shadow is centred 2.5% of the height above y and is 95% as tall.
        this.shadowBounds = new CenteredRect(x, height * 0.025f + y, width,
                height * 0.95f);
        this.frameCount = frameCount;
        this.frame = frame;
        this.tint = tint;
    }

    public final boolean onTouchDown(Vector3 point, int index) {
        if (Geometry.containsPoint(hitBounds, point)) {
            this.pointer = index;
            return true;
        }
        return false;
    }

    public final boolean onTouchUp(Vector3 point, int index) {
        if (pointer == index) {
            pointer = -1;
            if (Geometry.containsPoint(hitBounds, point)) {
                nextFrame();
                // Plays when sound is on, or when it is off for a button with invertSound set; a
                // null clickSound is skipped.
                if ((Settings.soundOn && !invertSound)
                        || (!Settings.soundOn && invertSound)) {
                    if (clickSound != null) {
                        clickSound.play();
                    }
                }
                return true;
            }
        }
        return false;
    }

    public final void nextFrame() {
        frame++;
        // Wraps to 0 at frameCount; with 3 frames it runs 0, 1, 2, 0.
        if (frame >= frameCount) {
            frame = 0;
        }
    }

    public void render() {
        if (pointer == -1) {
            upSprite.setShade(pressAmount);
            upSprite.draw(HockeyGame.batch);
            shadowBounds.setCenterY(upSprite.getY() + height * 0.025f);
        } else {
            downSprite.setShade(pressAmount);
            downSprite.draw(HockeyGame.batch);
            // While pressed, the shadow centre sits 2.5% of the height below the up sprite's y
            // instead of above it, so overlays placed on it move down.
            shadowBounds.setCenterY(upSprite.getY() - height * 0.025f);
        }
    }

    public void setScale(float x, float y) {
        this.scaleX = x;
        this.scaleY = y;
        this.downSprite.setScale(x, y);
        this.upSprite.setScale(x, y);
        this.hitBounds.scaleSize(scaleX, scaleY);
        this.shadowBounds.scaleSize(scaleX, scaleY);
        // Width and height are recomputed from the style sizes rather than their current values,
        // so repeated calls do not compound.
        this.width = style.width * x;
        this.height = style.height * y;
    }

    public final void setPressAmount(float amount) {
        this.pressAmount = amount;
    }
}
