/*
 * Fixed button sizes, each with a hit width and height, a sprite width, a shared sprite height of
 * 80, and up and down sprites assigned by loadTextures.
 */
package com.bravilin.gloryhockey.button;

import com.badlogic.gdx.graphics.g2d.Sprite;
import com.bravilin.gloryhockey.Assets;

public enum ButtonStyle {
    BIG(240f, 78f, 240f),
    ONE_CELL(80f, 80f, 80f),
    MEDIUM(70f, 70f, 80f),
    SMALL(50f, 50f, 80f);

    Sprite upTexture;
    Sprite downTexture;
    public float width;
    public float height;
    public float spriteWidth;
    public float spriteHeight;

    /**
     * Assigns the shared up and down textures to each button size.
     *
     */
    public static void loadTextures() {
        // Must run before any Button is built, since the Button constructor reads upTexture and
        // downTexture from its style.
        BIG.upTexture = Assets.bigButtonUp;
        BIG.downTexture = Assets.bigButtonDown;
        ONE_CELL.upTexture = Assets.oneCellButtonUp;
        ONE_CELL.downTexture = Assets.oneCellButtonDown;
        MEDIUM.upTexture = Assets.mediumButtonUp;
        MEDIUM.downTexture = Assets.mediumButtonDown;
        SMALL.upTexture = Assets.smallButtonUp;
        SMALL.downTexture = Assets.smallButtonDown;
    }

    ButtonStyle(float width, float height, float spriteWidth) {
        this.width = width;
        this.height = height;
        this.spriteWidth = spriteWidth;
        this.spriteHeight = 80f;
    }
}
