/*
 * A BIG-style button at x = 40 whose text, and optionally an icon on a square background at its
 * left, switch with the button's frame. The shorter constructors delegate to the full one. Every
 * sprite is laid out from the shadow bounds, and setScale and render re-derive those positions
 * after the base button rescales or moves its shadow. texts must be non-empty, since its length
 * becomes the frame count and frame indexes it.
 */
package com.bravilin.gloryhockey.button;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.Sprite;
import com.badlogic.gdx.audio.Sound;
import com.bravilin.gloryhockey.Assets;
import com.bravilin.gloryhockey.HockeyGame;
import com.bravilin.gloryhockey.c.BoundedSprite;

/**
 * Big button that cycles between frames when pressed.
 * 
 */
public final class LargeButton extends Button {
    private BoundedSprite iconBackground;
    private BoundedSprite[] icons;
    private BoundedSprite[] texts;

    /**
     * Constructor with one overlay and one frame.
     *
     */
    public LargeButton(Sound clickSound, float y,
                       Sprite icon,
                       Sprite text) {
        // One icon and one text give a single frame, so frame always stays 0.
        this(clickSound, null, false, y, 0,
                new Sprite[]{icon}, new Sprite[]{text});
    }

    /**
     * Plain button constructor.
     *
     */
    public LargeButton(Sound clickSound, Color tint,
                       float y,
                       Sprite text) {
        // With no icon array, only the icon background and the text are drawn.
        this(clickSound, tint, false, y, 0,
                null, new Sprite[]{text});
    }

    public LargeButton(Sound clickSound, Color tint,
                       boolean invertSound, float y, int frame,
                       Sprite[] icons, Sprite[] texts) {
        // The frame count is the number of texts; icons, when given, need at least that many
        // entries because render indexes both by frame.
        super(40f, y, ButtonStyle.BIG, tint, clickSound, invertSound, 1f, texts.length,
                frame);
        // The label square sits at the left end of the shadow bounds, half their height in.
        this.iconBackground = new BoundedSprite(Assets.iconBackgroundBigButton,
                this.shadowBounds.x + this.shadowBounds.height / 2f,
                this.shadowBounds.centerY, ButtonStyle.BIG.spriteHeight,
                ButtonStyle.BIG.spriteHeight);
        if (icons != null) {
            this.icons = new BoundedSprite[icons.length];
            for (int i = 0; i < icons.length; i++) {
                this.icons[i] = new BoundedSprite(icons[i], this.iconBackground);
            }
        } else {
            this.icons = null;
        }
        this.texts = new BoundedSprite[texts.length];
        for (int i = 0; i < texts.length; i++) {
            // Text is centred halfway between shadowBounds.x + 0.925 × height and shadowBounds.x +
            // width. For unscaled BIG, height is 0.95 × 78 = 74.1, so the offset is (240 + 68.5) /
            // 2 ≈ 154.3; the text sprite is 160 wide.
            this.texts[i] = new BoundedSprite(texts[i],
                    this.shadowBounds.x + (this.shadowBounds.width
                            + 0.925f * this.shadowBounds.height) / 2f,
                    this.shadowBounds.centerY,
                    ButtonStyle.BIG.spriteWidth * 2f / 3f,
                    ButtonStyle.BIG.spriteHeight);
        }
    }

    @Override
    public final void setScale(float x, float y) {
        // Repeats the constructor's x layout from the rescaled shadow bounds; y is left to render,
        // which follows the shadow centre.
        super.setScale(x, y);
        this.iconBackground.setScale(x, y);
        this.iconBackground.setX(this.shadowBounds.x + this.shadowBounds.height / 2f);
        for (BoundedSprite frameSprite : this.texts) {
            frameSprite.setScale(x, y);
            frameSprite.setX(this.shadowBounds.x
                    + (this.shadowBounds.width + 0.925f * this.shadowBounds.height)
                    / 2f);
        }
    }

    @Override
    public final void render() {
        super.render();
        // Uses the tint, or the current theme's base colour when there is none, together with
        // pressAmount.
        this.iconBackground.setColorAlpha(this.tint != null ? this.tint
                : HockeyGame.theme.base, this.pressAmount);
        // Reapplied every frame because Button.render moves the shadow centre with the press
        // state.
        this.iconBackground.setY(this.shadowBounds.centerY);
        this.iconBackground.draw(HockeyGame.batch);
        if (this.icons != null) {
            // The icon is fitted to the background's current bounds, so it follows the
            // background's scale and press offset.
            this.icons[this.frame].setBounds(this.iconBackground.getX(),
                    this.iconBackground.getY(), this.iconBackground.getWidth(),
                    this.iconBackground.getHeight());
            this.icons[this.frame].setShade(this.pressAmount);
            this.icons[this.frame].draw(HockeyGame.batch);
        }
        this.texts[this.frame].setShade(this.pressAmount);
        this.texts[this.frame].setY(this.shadowBounds.centerY);
        this.texts[this.frame].draw(HockeyGame.batch);
    }
}
