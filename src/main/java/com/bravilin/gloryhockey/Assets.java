/*
 * Holds the sounds, fonts and sprites the game draws or plays as static fields, loaded from one
 * resolution-specific sprite folder. loadAssets must run first: it picks the folder from the
 * screen width, loads the sounds and fonts, and fills the sprites from the main atlas. loadLogo
 * reads the folder and loadRectangleShape reads the main atlas, so both depend on loadAssets. The
 * logo has its own atlas that unloadLogo can release early, and dispose frees sounds, fonts and
 * atlases at the end. Callers read the public fields directly, so each stays null until its loader
 * has run.
 */
package com.bravilin.gloryhockey;

import com.badlogic.gdx.audio.Sound;
import com.badlogic.gdx.graphics.g2d.Sprite;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.badlogic.gdx.graphics.Texture.TextureFilter;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.g2d.freetype.FreeTypeFontGenerator;
import com.badlogic.gdx.graphics.g2d.freetype.FreeTypeFontParameter;
import com.bravilin.gloryhockey.c.FontWrapper;

import java.util.Random;

/**
 * Handles textures and sounds loading
 */
public final class Assets {
    // supported screen widths, each has its own sprite folder
    private static final int[] supportedWidths = new int[]{240, 272, 320, 360, 432, 435, 438, 441, 442, 444,
            448, 453, 455, 480, 540, 552, 558, 560, 561, 562, 564, 568, 576, 600, 640, 672, 683,
            695, 700, 711, 717, 720, 722, 730, 732, 736, 752, 768, 800, 816, 828, 852,
            1034, 1080, 1104, 1114, 1120, 1122, 1128, 1196, 1200, 1208, 1440, 1452, 1504};

    /**
     * Shared by randomPuckSound; created without a seed, so the sequence differs between runs.
     */
    private static final Random random = new Random();
    /**
     * Set by loadAssets from the chosen width and null before that.
     */
    private static String spriteFolder = null;
    /**
     * Ten variants, read through randomPuckSound.
     */
    private static Sound[] puckSounds;
    /**
     * Four sounds, indexes 0 to 3 holding goal1 to goal4.
     */
    public static Sound[] goalSounds;
    /**
     * Five sounds loaded from harp0 to harp4.
     */
    public static Sound[] harpSounds;
    public static Sound winSound;
    public static Sound loseSound;
    public static Sound paddlePopSound;
    public static Sound placePuckSound;
    public static Sound borderWhooshSound;
    public static Sound backSound;
    public static Sound soundOnOffSound;
    public static Sound pauseSound;
    public static Sound playAgainSound;
    public static Sound initSound;

    /**
     * Built in loadAssets from three TrueType files with one shared parameter set, and released in
     * dispose.
     */
    public static FontWrapper titleFont;
    public static FontWrapper largeFont;
    public static FontWrapper smallFont;
    public static FontWrapper robotoLightFont;
    public static FontWrapper regularFont;
    public static Sprite singlePlayerText;
    public static Sprite multiplayerText;
    public static Sprite optionsText;
    public static Sprite blueText;
    public static Sprite greenText;
    public static Sprite greyText;
    public static Sprite purpleText;
    public static Sprite soundOnText;
    public static Sprite soundOffText;
    public static Sprite easyLevelText;
    public static Sprite mediumLevelText;
    public static Sprite hardLevelText;
    public static Sprite rateText;
    public static Sprite iconBackgroundBigButton;
    public static Sprite multiplayerBigIcon;
    public static Sprite singlePlayerBigIcon;
    public static Sprite optionsBigIcon;
    public static Sprite rateBigIcon;
    public static Sprite soundOnBigIcon;
    public static Sprite soundOffBigIcon;
    public static Sprite easyLevelBigIcon;
    public static Sprite mediumLevelBigIcon;
    public static Sprite hardLevelBigIcon;
    public static Sprite bigButtonDown;
    public static Sprite bigButtonUp;
    public static Sprite backOneCellIcon;
    public static Sprite oneCellButtonDown;
    public static Sprite oneCellButtonUp;
    public static Sprite rectangleShapeRegion;
    public static Sprite rotatedSquareShape;
    public static Sprite circleShape;

    public static Sprite soundOnMediumIcon;
    public static Sprite soundOffMediumIcon;
    public static Sprite playAgainMediumIcon;
    public static Sprite shareMediumIcon;
    public static Sprite resumeMediumIcon;
    public static Sprite quitMediumIcon;
    public static Sprite mediumButtonDown;
    public static Sprite mediumButtonUp;

    public static Sprite pauseSmallIcon;
    public static Sprite smallButtonUp;
    public static Sprite smallButtonDown;

    public static Sprite outerPaddle;
    public static Sprite innerPaddle;
    public static Sprite puck;

    /**
     * Logo sprite from the separate logo atlas; null again after unloadLogo.
     */
    public static Sprite logoRegion;

    /**
     * Score digit sprites for 0 to 7, read through getDigitRegion.
     */
    private static Sprite digitRegion0;
    private static Sprite digitRegion1;
    private static Sprite digitRegion2;
    private static Sprite digitRegion3;
    private static Sprite digitRegion4;
    private static Sprite digitRegion5;
    private static Sprite digitRegion6;
    private static Sprite digitRegion7;

    /**
     * Both atlases load the same pack.atlas path as separate instances: logoAtlas can be freed
     * early by unloadLogo while mainAtlas lives until dispose.
     */
    private static TextureAtlas logoAtlas;
    private static TextureAtlas mainAtlas;

    /**
     * Needs spriteFolder from loadAssets. The bounds center the logo on the origin: x spans -160
     * to 160 and y spans -40 to 40, a 320 by 80 box.
     */
    public static void loadLogo() {
        logoAtlas = new TextureAtlas(Gdx.files.internal(spriteFolder + "pack.atlas"));
        logoRegion = logoAtlas.createSprite("logo/logo");
        logoRegion.setBounds(-160.0F, -40.0F, 320.0F, 80.0F);
    }

    /**
     * Replaces the shared rectangle sprite with the game screen or menu variant; for example, true
     * gives gameScreen/rectangleShape. It needs mainAtlas, so call it after loadAssets.
     */
    public static void loadRectangleShape(boolean gameScreen) {
        rectangleShapeRegion = mainAtlas.createSprite((gameScreen ? "gameScreen/"
                : "menu/") + "rectangleShape");
    }

    /**
     * Disposing logoAtlas leaves mainAtlas and its sprites untouched, because each TextureAtlas
     * was built on its own.
     */
    public static void unloadLogo() {
        logoAtlas.dispose();
        logoAtlas = null;
        logoRegion = null;
    }

    /**
     * Picks the sprite folder, then loads sounds, fonts and the main atlas in that order. The
     * atlas path depends on the folder, so the width step must come first.
     */
    public static void loadAssets() {
        // Uses the current backbuffer width in pixels, so the sprite set follows the device's
        // width at load time.
        int width = Gdx.graphics.getWidth();
        // The loop below needs supportedWidths sorted ascending.
        int widthCount = supportedWidths.length; // 55
        // Stops at the first supported width not below the screen width. For 500 the loop passes
        // 480 and stops at 540, and for exactly 480 it stops on 480. For 1600 it runs past every
        // entry, leaving i equal to widthCount.
        int i = 0;
        while (i < widthCount && width > supportedWidths[i])
            i++;

        // A width between entries rounds up to the next folder and is reported through trackEvent;
        // for example, 500 loads sprites/540/ and sends 500. An exact match sends nothing.
        if (i < widthCount) {
            if (width != supportedWidths[i]) {
                HockeyGame.platform.trackEvent("New width size", width);
                width = supportedWidths[i];
            }
        } else {
            // Wider than every entry: use the largest folder, 1504, without reporting.
            width = supportedWidths[widthCount - 1];
        }
        // For example, width 540 gives sprites/540/; loadLogo and the main atlas both read
        // pack.atlas from here.
        spriteFolder = "sprites/" + width + "/";

        // Puck and goal files are numbered from 1, so index j loads file j+1; for example,
        // puckSounds[0] is puck1.wav.
        puckSounds = new Sound[10];
        for (int j = 0; j < puckSounds.length; j++) {
            puckSounds[j] = Gdx.audio.newSound(Gdx.files.internal("sound/puck" + (j + 1) + ".wav"));
        }
        goalSounds = new Sound[4];
        for (int j = 0; j < goalSounds.length; j++) {
            goalSounds[j] = Gdx.audio.newSound(Gdx.files.internal("sound/goal" + (j + 1) + ".wav"));
        }
        // Unlike the loops above, harp files are numbered from 0, so harpSounds[0] is harp0.wav.
        harpSounds = new Sound[5];
        for (int j = 0; j < harpSounds.length; j++) {
            harpSounds[j] = Gdx.audio.newSound(Gdx.files.internal("sound/harp" + j + ".wav"));
        }
        winSound = Gdx.audio.newSound(Gdx.files.internal("sound/win.wav"));
        loseSound = Gdx.audio.newSound(Gdx.files.internal("sound/lose.wav"));
        placePuckSound = Gdx.audio.newSound(Gdx.files.internal("sound/placePuck.wav"));
        paddlePopSound = Gdx.audio.newSound(Gdx.files.internal("sound/paddlePop.wav"));
        borderWhooshSound = Gdx.audio.newSound(Gdx.files.internal("sound/borderWhoosh.wav"));
        playAgainSound = Gdx.audio.newSound(Gdx.files.internal("sound/playAgain.wav"));
        initSound = Gdx.audio.newSound(Gdx.files.internal("sound/init.wav"));
        backSound = Gdx.audio.newSound(Gdx.files.internal("sound/back.wav"));
        soundOnOffSound = Gdx.audio.newSound(Gdx.files.internal("sound/soundOnOff.wav"));
        pauseSound = Gdx.audio.newSound(Gdx.files.internal("sound/pause.wav"));

        FreeTypeFontGenerator fontGenerator = new FreeTypeFontGenerator(
                Gdx.files.internal("fonts/GearedSlab.ttf"));
        FreeTypeFontParameter param = new FreeTypeFontParameter();
        // One parameter object serves all five fonts. The mipmap min filter covers text drawn
        // smaller than generated, and Linear covers text drawn larger.
        param.genMipMaps = true;
        param.minFilter = TextureFilter.MipMapLinearNearest;
        param.magFilter = TextureFilter.Linear;
        // Sizes here are 50, 60 and 17 from this generator, then 40 and 27 from the Roboto files
        // below.
        titleFont = new FontWrapper(fontGenerator, param, 50,
                Theme.colorTextLight);
        largeFont = new FontWrapper(fontGenerator, param, 60,
                Theme.colorTextLight);
        smallFont = new FontWrapper(fontGenerator, param, 17,
                Theme.colorTextLight);
        // Each generator is disposed right after its last font is built, so a new size from the
        // same file must be added before this call.
        fontGenerator.dispose();

        fontGenerator = new FreeTypeFontGenerator(
                Gdx.files.internal("fonts/robotoLight.ttf"));
        robotoLightFont = new FontWrapper(fontGenerator, param,
                40, Theme.colorTextLight);
        fontGenerator.dispose();
        fontGenerator = new FreeTypeFontGenerator(
                Gdx.files.internal("fonts/robotoRegular.ttf"));
        regularFont = new FontWrapper(fontGenerator, param, 27,
                Theme.colorTextLight);
        fontGenerator.dispose();

        // Every sprite below comes from this atlas, using the menu/ or gameScreen/ prefix in its
        // region name.
        mainAtlas = new TextureAtlas(Gdx.files.internal(spriteFolder + "pack.atlas"));

        singlePlayerText = mainAtlas.createSprite("menu/" + "singlePlayerText");
        multiplayerText = mainAtlas.createSprite("menu/" + "multiplayerText");
        optionsText = mainAtlas.createSprite("menu/" + "optionsText");
        blueText = mainAtlas.createSprite("menu/" + "blueText");
        greenText = mainAtlas.createSprite("menu/" + "greenText");
        greyText = mainAtlas.createSprite("menu/" + "greyText");
        purpleText = mainAtlas.createSprite("menu/" + "purpleText");
        soundOnText = mainAtlas.createSprite("menu/" + "soundOnText");
        soundOffText = mainAtlas.createSprite("menu/" + "soundOffText");
        easyLevelText = mainAtlas.createSprite("menu/" + "easyLevelText");
        mediumLevelText = mainAtlas.createSprite("menu/" + "mediumLevelText");
        hardLevelText = mainAtlas.createSprite("menu/" + "hardLevelText");
        rateText = mainAtlas.createSprite("menu/" + "rateText");

        iconBackgroundBigButton = mainAtlas.createSprite("menu/" + "iconBackgroundBigButton");
        singlePlayerBigIcon = mainAtlas.createSprite("menu/" + "singlePlayerBigIcon");
        multiplayerBigIcon = mainAtlas.createSprite("menu/" + "multiplayerBigIcon");
        optionsBigIcon = mainAtlas.createSprite("menu/" + "optionsBigIcon");
        rateBigIcon = mainAtlas.createSprite("menu/" + "rateBigIcon");
        soundOnBigIcon = mainAtlas.createSprite("menu/" + "soundOnBigIcon");
        soundOffBigIcon = mainAtlas.createSprite("menu/" + "soundOffBigIcon");
        easyLevelBigIcon = mainAtlas.createSprite("menu/" + "easyLevelBigIcon");
        mediumLevelBigIcon = mainAtlas.createSprite("menu/" + "mediumLevelBigIcon");
        hardLevelBigIcon = mainAtlas.createSprite("menu/" + "hardLevelBigIcon");
        bigButtonDown = mainAtlas.createSprite("menu/" + "bigButtonDown");
        bigButtonUp = mainAtlas.createSprite("menu/" + "bigButtonUp");
        backOneCellIcon = mainAtlas.createSprite("menu/" + "backOneCellIcon");
        oneCellButtonDown = mainAtlas.createSprite("menu/" + "oneCellButtonDown");
        oneCellButtonUp = mainAtlas.createSprite("menu/" + "oneCellButtonUp");

        rotatedSquareShape = mainAtlas.createSprite("menu/" + "rotatedSquareShape");
        circleShape = mainAtlas.createSprite("menu/" + "circleShape");

        soundOnMediumIcon = mainAtlas.createSprite("gameScreen/" + "soundOnMediumIcon");
        soundOffMediumIcon = mainAtlas.createSprite("gameScreen/" + "soundOffMediumIcon");
        playAgainMediumIcon = mainAtlas.createSprite("gameScreen/"
                + "playAgainMediumIcon");
        shareMediumIcon = mainAtlas.createSprite("gameScreen/" + "shareMediumIcon");
        resumeMediumIcon = mainAtlas.createSprite("gameScreen/" + "resumeMediumIcon");
        quitMediumIcon = mainAtlas.createSprite("gameScreen/" + "quitMediumIcon");
        mediumButtonDown = mainAtlas.createSprite("gameScreen/" + "mediumButtonDown");
        mediumButtonUp = mainAtlas.createSprite("gameScreen/" + "mediumButtonUp");

        pauseSmallIcon = mainAtlas.createSprite("gameScreen/" + "pauseSmallIcon");
        smallButtonUp = mainAtlas.createSprite("gameScreen/" + "smallButtonUp");
        smallButtonDown = mainAtlas.createSprite("gameScreen/" + "smallButtonDown");

        outerPaddle = mainAtlas.createSprite("gameScreen/" + "outerPaddle");
        innerPaddle = mainAtlas.createSprite("gameScreen/" + "innerPaddle");
        puck = mainAtlas.createSprite("gameScreen/" + "puck");

        // Regions named 0 to 7; only these eight digit sprites are loaded.
        digitRegion0 = mainAtlas.createSprite("gameScreen/" + "0");
        digitRegion1 = mainAtlas.createSprite("gameScreen/" + "1");
        digitRegion2 = mainAtlas.createSprite("gameScreen/" + "2");
        digitRegion3 = mainAtlas.createSprite("gameScreen/" + "3");
        digitRegion4 = mainAtlas.createSprite("gameScreen/" + "4");
        digitRegion5 = mainAtlas.createSprite("gameScreen/" + "5");
        digitRegion6 = mainAtlas.createSprite("gameScreen/" + "6");
        digitRegion7 = mainAtlas.createSprite("gameScreen/" + "7");
        digitRegion0.a(true);
        digitRegion1.a(true);
        digitRegion2.a(true);
        digitRegion3.a(true);
        digitRegion4.a(true);
        digitRegion5.a(true);
        digitRegion6.a(true);
        digitRegion7.a(true);
    }

    /**
     * Picks one of the ten puck sounds uniformly, since nextInt(10) returns 0 to 9. puckSounds
     * must already be filled by loadAssets.
     */
    public static Sound randomPuckSound() {
        return puckSounds[random.nextInt(puckSounds.length)];
    }

    /**
     * Maps 0 to 6 to their own sprites. Any other value, such as 8, 9 or -1, falls to the default
     * and gets the 7 sprite.
     */
    public static Sprite getDigitRegion(int digit) {
        switch (digit) {
            case 0:
                return digitRegion0;
            case 1:
                return digitRegion1;
            case 2:
                return digitRegion2;
            case 3:
                return digitRegion3;
            case 4:
                return digitRegion4;
            case 5:
                return digitRegion5;
            case 6:
                return digitRegion6;
            default:
                return digitRegion7;
        }
    }

    /**
     * Releases sounds, sound arrays, fonts and both atlases. Each single sound, font and atlas is
     * checked for null, disposed and cleared. Sprites are not disposed because their textures
     * belong to the atlases.
     */
    public static void dispose() {

        if (paddlePopSound != null) {
            paddlePopSound.dispose();
            paddlePopSound = null;
        }
        if (initSound != null) {
            initSound.dispose();
            initSound = null;
        }
        if (borderWhooshSound != null) {
            borderWhooshSound.dispose();
            borderWhooshSound = null;
        }
        if (placePuckSound != null) {
            placePuckSound.dispose();
            placePuckSound = null;
        }
        if (backSound != null) {
            backSound.dispose();
            backSound = null;
        }
        if (soundOnOffSound != null) {
            soundOnOffSound.dispose();
            soundOnOffSound = null;
        }
        if (pauseSound != null) {
            pauseSound.dispose();
            pauseSound = null;
        }
        if (winSound != null) {
            winSound.dispose();
            winSound = null;
        }
        if (loseSound != null) {
            loseSound.dispose();
            loseSound = null;
        }
        if (playAgainSound != null) {
            playAgainSound.dispose();
            playAgainSound = null;
        }
        // Array elements are disposed, but the arrays keep their references.
        for (Sound sound : puckSounds) {
            if (sound != null) {
                sound.dispose();
            }
        }
        for (Sound sound : goalSounds) {
            if (sound != null) {
                sound.dispose();
            }
        }
        for (Sound sound : harpSounds) {
            if (sound != null) {
                sound.dispose();
            }
        }

        // logoAtlas may already be null if unloadLogo ran, hence the check.
        if (logoAtlas != null) {
            logoAtlas.dispose();
            logoAtlas = null;
        }

        if (titleFont != null) {
            titleFont.dispose();
            titleFont = null;
        }
        if (largeFont != null) {
            largeFont.dispose();
            largeFont = null;
        }
        if (smallFont != null) {
            smallFont.dispose();
            smallFont = null;
        }
        if (robotoLightFont != null) {
            robotoLightFont.dispose();
            robotoLightFont = null;
        }
        if (regularFont != null) {
            regularFont.dispose();
            regularFont = null;
        }
        // mainAtlas goes last; disposing it invalidates every sprite field loaded from it.
        if (mainAtlas != null) {
            mainAtlas.dispose();
            mainAtlas = null;
        }

    }

}
