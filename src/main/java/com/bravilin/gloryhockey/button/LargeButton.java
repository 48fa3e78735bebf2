package com.bravilin.gloryhockey.button;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.Sprite;
import com.bravilin.gloryhockey.Assets;
import com.bravilin.gloryhockey.HockeyGame;
import com.bravilin.gloryhockey.c.BoundedSprite;
import com.badlogic.gdx.audio.Sound;

/**
 * Big button that cycles between frames when pressed.
 * 
 */
public final class LargeButton extends Button {
    private BoundedSprite label;
    private BoundedSprite[] overlays;
    private BoundedSprite[] frames;

    /**
     * Constructor with one overlay and one frame.
     *
     */
    public LargeButton(Sound clickSound, float y,
                       Sprite overlay,
                       Sprite frame0) {
        this(clickSound, null, false, y, 0,
                new Sprite[]{overlay}, new Sprite[]{frame0});
    }

    /**
     * Plain button constructor.
     *
     */
    public LargeButton(Sound clickSound, Color tint,
                       float y,
                       Sprite colorLabel) {
        this(clickSound, tint, false, y, 0,
                null, new Sprite[]{colorLabel});
    }

    public LargeButton(Sound clickSound, Color tint,
                       boolean invertSound, float y, int frame,
                       Sprite[] overlays, Sprite[] frames) {
        // Always a BIG button centred at x 40; frames.length sets the frame count, so overlays
        // must be at least as long.
        super(40f, y, ButtonStyle.BIG, tint, clickSound, invertSound, 1f, frames.length,
                frame);
        // The label square sits at the left end of the shadow bounds, half their height in.
        this.label = new BoundedSprite(Assets.iconBackgroundBigButton,
                this.shadowBounds.x + this.shadowBounds.height / 2f,
                this.shadowBounds.centerY, ButtonStyle.BIG.spriteHeight,
                ButtonStyle.BIG.spriteHeight);
        if (overlays != null) {
            this.overlays = new BoundedSprite[overlays.length];
            for (int i = 0; i < overlays.length; i++) {
                this.overlays[i] = new BoundedSprite(overlays[i], this.label);
            }
        } else {
            // null here means no overlay is drawn; render checks for it.
            this.overlays = null;
        }
        this.frames = new BoundedSprite[frames.length];
        for (int i = 0; i < frames.length; i++) {
            this.frames[i] = new BoundedSprite(frames[i],
                    this.shadowBounds.x + (this.shadowBounds.width
                            + 0.925f * this.shadowBounds.height) / 2f,
                    this.shadowBounds.centerY,
                    ButtonStyle.BIG.spriteWidth * 2f / 3f,
                    ButtonStyle.BIG.spriteHeight);
        }
    }

    @Override
    public final void setScale(float x, float y) {
        super.setScale(x, y);
        this.label.setScale(x, y);
        this.label.setX(this.shadowBounds.x + this.shadowBounds.height / 2f);
        for (BoundedSprite frameSprite : this.frames) {
            frameSprite.setScale(x, y);
            // X positions are recomputed from the scaled shadow bounds so they stay aligned after
            // scaling.
            frameSprite.setX(this.shadowBounds.x
                    + (this.shadowBounds.width + 0.925f * this.shadowBounds.height)
                    / 2f);
        }
    }

    @Override
    public final void render() {
        super.render();
        this.label.setColorAlpha(this.tint != null ? this.tint
                : HockeyGame.theme.base, this.pressAmount);
        this.label.setY(this.shadowBounds.centerY);
        this.label.draw(HockeyGame.batch);
        if (this.overlays != null) {
            // Overlays copy the label's bounds each frame, so they always match its position and
            // size.
            this.overlays[this.frame].setBounds(this.label.getX(),
                    this.label.getY(), this.label.getWidth(),
                    this.label.getHeight());
            this.overlays[this.frame].setShade(this.pressAmount);
            this.overlays[this.frame].draw(HockeyGame.batch);
        }
        this.frames[this.frame].setShade(this.pressAmount);
        this.frames[this.frame].setY(this.shadowBounds.centerY);
        this.frames[this.frame].draw(HockeyGame.batch);
    }
}
