package com.bravilin.gloryhockey.button;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.Sprite;
import com.badlogic.gdx.audio.Sound;
import com.bravilin.gloryhockey.HockeyGame;
import com.bravilin.gloryhockey.c.BoundedSprite;

/**
 * A button that draws one of several frame sprites over its base.
 *
 */
public final class FrameButton extends Button {
    private BoundedSprite[] frames;
    /** Applied to the current frame sprite before it is drawn. */
    public float rotation;

    /**
     * Frame button constructor with fixed position and a single graphic.
     *
     */
    public FrameButton(ButtonStyle style, Sprite texture,
                       Color tint,
                       Sound clickSound) {
        // With this constructor tint is null, so render falls back to the theme base colour.
        this(-200f, -252f, 1f, tint, false,
                style, new Sprite[]{texture}, 0, clickSound);
    }

    /**
     * Frame button constructor with custom position and static graphic.
     *
     */
    public FrameButton(float x, float y, ButtonStyle style, Sprite texture,
                       Sound clickSound) {
        this(x, y, 1f, style, texture, clickSound);
    }

    /**
     * Frame button constructor with several frames and inverted sound.
     *
     */
    public FrameButton(ButtonStyle style, Sprite[] textures, int frame,
                       Sound clickSound) {
        // Inverted sound: the click plays only when sound is turned off.
        this(0f, 0f, 1f, null, true,
                style, textures, frame, clickSound);
    }

    /**
     * Frame button constructor with custom position and scale.
     *
     */
    public FrameButton(float x, float y, float scale,
                       ButtonStyle style, Sprite texture,
                       Sound clickSound) {
        this(x, y, scale, null, false,
                style, new Sprite[]{texture}, 0, clickSound);
    }

    /**
     * Frame button private constructor for multiple frames.
     *
     */
    private FrameButton(float x, float y, float scale,
                        Color tint, boolean invertSound,
                        ButtonStyle style, Sprite[] textures, int frame,
                        Sound clickSound) {
        super(x, y, style, tint, clickSound, invertSound, scale,
                textures.length, frame);
        // frameCount in the base class equals textures.length, so frame indexes this array within
        // range.
        this.frames = new BoundedSprite[textures.length];
        for (int i = 0; i < textures.length; i++) {
            this.frames[i] = new BoundedSprite(textures[i], x, y,
                    style.spriteWidth, style.spriteHeight);
        }
        this.rotation = 0f;
    }

    @Override
    public final void setScale(float x, float y) {
        super.setScale(x, y);
        for (BoundedSprite frameSprite : this.frames) {
            // Frames are resized to the scaled up sprite and recentred on the shadow bounds.
            frameSprite.setBounds(this.shadowBounds.centerX, this.shadowBounds.centerY,
                    this.upSprite.getWidth(), this.upSprite.getHeight());
        }
    }

    @Override
    public final void render() {
        super.render();
        // Only the current frame is drawn, re-centred on the moved shadow bounds so it rises and
        // sinks with the press.
        this.frames[this.frame].setY(this.shadowBounds.centerY);
        this.frames[this.frame].centerOrigin();
        // offset is applied fresh each render, so changes take effect on the next frame.
        this.frames[this.frame].rotation = this.rotation;
        this.frames[this.frame].dirty = true;
        // Alpha follows pressAmount, dimming the frame in step with the base sprite.
        this.frames[this.frame].setColorAlpha(tint != null ? tint
                : HockeyGame.theme.base, this.pressAmount);
        this.frames[this.frame].draw(HockeyGame.batch);
    }
}
