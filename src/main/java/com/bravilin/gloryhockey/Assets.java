package com.bravilin.gloryhockey;

import com.badlogic.gdx.b.c;
import com.badlogic.gdx.graphics.g2d.j;
import com.badlogic.gdx.graphics.g2d.l;
import com.badlogic.gdx.graphics.r;
import com.bravilin.gloryhockey.c.FontWrapper;

import java.util.Random;

/**
 * Handles textures and sounds loading
 */
public final class Assets {
    // supported screen widths, each has its own sprite folder
    private static final int[] params = new int[]{240, 272, 320, 360, 432, 435, 438, 441, 442, 444,
            448, 453, 455, 480, 540, 552, 558, 560, 561, 562, 564, 568, 576, 600, 640, 672, 683,
            695, 700, 711, 717, 720, 722, 730, 732, 736, 752, 768, 800, 816, 828, 852,
            1034, 1080, 1104, 1114, 1120, 1122, 1128, 1196, 1200, 1208, 1440, 1452, 1504};

    /**
     * Chooses which puck hit sound to play.
     */
    private static final Random random = new Random();
    /**
     * Sprite folder for the chosen width. It is null until loadAssets runs, so loadLogo must not
     * be called before that.
     */
    private static String pathStr = null;
    private static c[] puckSounds;
    public static c[] goalSounds;
    public static c[] harpSounds;
    public static c winSound;
    public static c loseSound;
    public static c paddlePopSound;
    public static c placePuckSound;
    public static c borderWhooshSound;
    public static c backSound;
    public static c soundOnOffSound;
    public static c pauseSound;
    public static c playAgainSound;
    public static c initSound;

    public static FontWrapper titleFont;
    public static FontWrapper largeFont;
    public static FontWrapper smallFont;
    public static FontWrapper robotoLightFont;
    public static FontWrapper regularFont;
    public static j singlePlayerText;
    public static j multiplayerText;
    public static j optionsText;
    public static j blueText;
    public static j greenText;
    public static j greyText;
    public static j purpleText;
    public static j soundOnText;
    public static j soundOffText;
    public static j easyLevelText;
    public static j mediumLevelText;
    public static j hardLevelText;
    public static j rateText;
    public static j iconBackgroundBigButton;
    public static j multiplayerBigIcon;
    public static j singlePlayerBigIcon;
    public static j optionsBigIcon;
    public static j rateBigIcon;
    public static j soundOnBigIcon;
    public static j soundOffBigIcon;
    public static j easyLevelBigIcon;
    public static j mediumLevelBigIcon;
    public static j hardLevelBigIcon;
    public static j bigButtonDown;
    public static j bigButtonUp;
    public static j backOneCellIcon;
    public static j oneCellButtonDown;
    public static j oneCellButtonUp;
    public static j rectangleShapeRegion;
    public static j rotatedSquareShape;
    public static j circleShape;

    public static j soundOnMediumIcon;
    public static j soundOffMediumIcon;
    public static j playAgainMediumIcon;
    public static j shareMediumIcon;
    public static j resumeMediumIcon;
    public static j quitMediumIcon;
    public static j mediumButtonDown;
    public static j mediumButtonUp;

    public static j pauseSmallIcon;
    public static j smallButtonUp;
    public static j smallButtonDown;

    public static j outerPaddle;
    public static j innerPaddle;
    public static j puck;

    public static j logoRegion;

    private static j digitRegion0;
    private static j digitRegion1;
    private static j digitRegion2;
    private static j digitRegion3;
    private static j digitRegion4;
    private static j digitRegion5;
    private static j digitRegion6;
    private static j digitRegion7;

    private static l logoAtlas;
    private static l mainAtlas;

    public static void loadLogo() {
        // Loads the logo from the same per-width atlas file that mainAtlas uses, as a separate
        // instance that unloadLogo frees.
        logoAtlas = new l(com.badlogic.gdx.h.e.b(pathStr + "pack.atlas"));
        logoRegion = logoAtlas.a("logo/logo");
        // Centres the logo on the origin with a 320 by 80 size.
        logoRegion.a(-160.0F, -40.0F, 320.0F, 80.0F);
    }

    public static void loadRectangleShape(boolean gameScreen) {
        // The shape has separate menu and game-screen versions; call again whenever the screen
        // changes.
        rectangleShapeRegion = mainAtlas.a((gameScreen ? "gameScreen/"
                : "menu/") + "rectangleShape");
    }

    public static void unloadLogo() {
        logoAtlas.b();
        logoAtlas = null;
        logoRegion = null;
    }

    public static void loadAssets() {
        int width = com.badlogic.gdx.h.b.a();
        // The loop below needs params sorted ascending.
        int declaredLength = params.length; // 55
        int i = 0;
        // Finds the first supported width at or above the screen width, e.g. 700 stays 700 and 710
        // becomes 711.
        while (i < declaredLength && width > params[i])
            i++;

        if (i < declaredLength) {
            // Widths with no exact match are reported so that new screen sizes show up in
            // analytics.
            if (width != params[i]) {
                HockeyGame.currentScreen.trackEvent("New width size", width);
                width = params[i];
            }
        } else {
            // Screens wider than every entry use the largest folder, 1504.
            width = params[54];
        }
        pathStr = "sprites/" + width + "/";

        // Puck sound files are numbered from 1 (puck1 to puck10), while harp files below start at
        // 0.
        puckSounds = new c[10];
        for (int j = 0; j < puckSounds.length; j++) {
            puckSounds[j] = com.badlogic.gdx.h.c.a(com.badlogic.gdx.h.e.b("sound/puck" + (j + 1) + ".wav"));
        }
        goalSounds = new c[4];
        for (int j = 0; j < goalSounds.length; j++) {
            goalSounds[j] = com.badlogic.gdx.h.c.a(com.badlogic.gdx.h.e.b("sound/goal" + (j + 1) + ".wav"));
        }
        harpSounds = new c[5];
        for (int j = 0; j < harpSounds.length; j++) {
            harpSounds[j] = com.badlogic.gdx.h.c.a(com.badlogic.gdx.h.e.b("sound/harp" + j + ".wav"));
        }
        winSound = com.badlogic.gdx.h.c.a(com.badlogic.gdx.h.e.b("sound/win.wav"));
        loseSound = com.badlogic.gdx.h.c.a(com.badlogic.gdx.h.e.b("sound/lose.wav"));
        placePuckSound = com.badlogic.gdx.h.c.a(com.badlogic.gdx.h.e.b("sound/placePuck.wav"));
        paddlePopSound = com.badlogic.gdx.h.c.a(com.badlogic.gdx.h.e.b("sound/paddlePop.wav"));
        borderWhooshSound = com.badlogic.gdx.h.c.a(com.badlogic.gdx.h.e.b("sound/borderWhoosh.wav"));
        playAgainSound = com.badlogic.gdx.h.c.a(com.badlogic.gdx.h.e.b("sound/playAgain.wav"));
        initSound = com.badlogic.gdx.h.c.a(com.badlogic.gdx.h.e.b("sound/init.wav"));
        backSound = com.badlogic.gdx.h.c.a(com.badlogic.gdx.h.e.b("sound/back.wav"));
        soundOnOffSound = com.badlogic.gdx.h.c.a(com.badlogic.gdx.h.e.b("sound/soundOnOff.wav"));
        pauseSound = com.badlogic.gdx.h.c.a(com.badlogic.gdx.h.e.b("sound/pause.wav"));

        com.badlogic.gdx.graphics.g2d.freetype.c fontGenerator = new com.badlogic.gdx.graphics.g2d.freetype.c(
                com.badlogic.gdx.h.e.b("fonts/GearedSlab.ttf"));
        com.badlogic.gdx.graphics.g2d.freetype.f param = new com.badlogic.gdx.graphics.g2d.freetype.f();
        // The same font parameters are shared by every font created below.
        param.e = true;
        param.f = r.MipMapLinearNearest;
        param.g = r.Linear;
        titleFont = new FontWrapper(fontGenerator, param, 50,
                Theme.colorTextLight);
        largeFont = new FontWrapper(fontGenerator, param, 60,
                Theme.colorTextLight);
        smallFont = new FontWrapper(fontGenerator, param, 17,
                Theme.colorTextLight);
        // Each generator is disposed as soon as its fonts are built; the FontWrapper objects keep
        // what they need.
        fontGenerator.b();

        fontGenerator = new com.badlogic.gdx.graphics.g2d.freetype.c(
                com.badlogic.gdx.h.e.b("fonts/robotoLight.ttf"));
        robotoLightFont = new FontWrapper(fontGenerator, param,
                40, Theme.colorTextLight);
        fontGenerator.b();
        fontGenerator = new com.badlogic.gdx.graphics.g2d.freetype.c(
                com.badlogic.gdx.h.e.b("fonts/robotoRegular.ttf"));
        regularFont = new FontWrapper(fontGenerator, param, 27,
                Theme.colorTextLight);
        fontGenerator.b();

        mainAtlas = new l(com.badlogic.gdx.h.e.b(pathStr + "pack.atlas"));

        singlePlayerText = mainAtlas.a("menu/" + "singlePlayerText");
        multiplayerText = mainAtlas.a("menu/" + "multiplayerText");
        optionsText = mainAtlas.a("menu/" + "optionsText");
        blueText = mainAtlas.a("menu/" + "blueText");
        greenText = mainAtlas.a("menu/" + "greenText");
        greyText = mainAtlas.a("menu/" + "greyText");
        purpleText = mainAtlas.a("menu/" + "purpleText");
        soundOnText = mainAtlas.a("menu/" + "soundOnText");
        soundOffText = mainAtlas.a("menu/" + "soundOffText");
        easyLevelText = mainAtlas.a("menu/" + "easyLevelText");
        mediumLevelText = mainAtlas.a("menu/" + "mediumLevelText");
        hardLevelText = mainAtlas.a("menu/" + "hardLevelText");
        rateText = mainAtlas.a("menu/" + "rateText");

        iconBackgroundBigButton = mainAtlas.a("menu/" + "iconBackgroundBigButton");
        singlePlayerBigIcon = mainAtlas.a("menu/" + "singlePlayerBigIcon");
        multiplayerBigIcon = mainAtlas.a("menu/" + "multiplayerBigIcon");
        optionsBigIcon = mainAtlas.a("menu/" + "optionsBigIcon");
        rateBigIcon = mainAtlas.a("menu/" + "rateBigIcon");
        soundOnBigIcon = mainAtlas.a("menu/" + "soundOnBigIcon");
        soundOffBigIcon = mainAtlas.a("menu/" + "soundOffBigIcon");
        easyLevelBigIcon = mainAtlas.a("menu/" + "easyLevelBigIcon");
        mediumLevelBigIcon = mainAtlas.a("menu/" + "mediumLevelBigIcon");
        hardLevelBigIcon = mainAtlas.a("menu/" + "hardLevelBigIcon");
        bigButtonDown = mainAtlas.a("menu/" + "bigButtonDown");
        bigButtonUp = mainAtlas.a("menu/" + "bigButtonUp");
        backOneCellIcon = mainAtlas.a("menu/" + "backOneCellIcon");
        oneCellButtonDown = mainAtlas.a("menu/" + "oneCellButtonDown");
        oneCellButtonUp = mainAtlas.a("menu/" + "oneCellButtonUp");

        rotatedSquareShape = mainAtlas.a("menu/" + "rotatedSquareShape");
        circleShape = mainAtlas.a("menu/" + "circleShape");

        soundOnMediumIcon = mainAtlas.a("gameScreen/" + "soundOnMediumIcon");
        soundOffMediumIcon = mainAtlas.a("gameScreen/" + "soundOffMediumIcon");
        playAgainMediumIcon = mainAtlas.a("gameScreen/"
                + "playAgainMediumIcon");
        shareMediumIcon = mainAtlas.a("gameScreen/" + "shareMediumIcon");
        resumeMediumIcon = mainAtlas.a("gameScreen/" + "resumeMediumIcon");
        quitMediumIcon = mainAtlas.a("gameScreen/" + "quitMediumIcon");
        mediumButtonDown = mainAtlas.a("gameScreen/" + "mediumButtonDown");
        mediumButtonUp = mainAtlas.a("gameScreen/" + "mediumButtonUp");

        pauseSmallIcon = mainAtlas.a("gameScreen/" + "pauseSmallIcon");
        smallButtonUp = mainAtlas.a("gameScreen/" + "smallButtonUp");
        smallButtonDown = mainAtlas.a("gameScreen/" + "smallButtonDown");

        outerPaddle = mainAtlas.a("gameScreen/" + "outerPaddle");
        innerPaddle = mainAtlas.a("gameScreen/" + "innerPaddle");
        puck = mainAtlas.a("gameScreen/" + "puck");

        digitRegion0 = mainAtlas.a("gameScreen/" + "0");
        digitRegion1 = mainAtlas.a("gameScreen/" + "1");
        digitRegion2 = mainAtlas.a("gameScreen/" + "2");
        digitRegion3 = mainAtlas.a("gameScreen/" + "3");
        digitRegion4 = mainAtlas.a("gameScreen/" + "4");
        digitRegion5 = mainAtlas.a("gameScreen/" + "5");
        digitRegion6 = mainAtlas.a("gameScreen/" + "6");
        digitRegion7 = mainAtlas.a("gameScreen/" + "7");
        // Every digit region gets the same flag set after loading.
        digitRegion0.a(true);
        digitRegion1.a(true);
        digitRegion2.a(true);
        digitRegion3.a(true);
        digitRegion4.a(true);
        digitRegion5.a(true);
        digitRegion6.a(true);
        digitRegion7.a(true);
    }

    public static c randomPuckSound() {
        return puckSounds[random.nextInt(puckSounds.length)];
    }

    /**
     * Any value above 6, including negatives, returns the 7 region, so scores need no bounds
     * check.
     */
    public static j getDigitRegion(int digit) {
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

    public static void dispose() {

        if (paddlePopSound != null) {
            paddlePopSound.b();
            paddlePopSound = null;
        }
        if (initSound != null) {
            initSound.b();
            initSound = null;
        }
        if (borderWhooshSound != null) {
            borderWhooshSound.b();
            borderWhooshSound = null;
        }
        if (placePuckSound != null) {
            placePuckSound.b();
            placePuckSound = null;
        }
        if (backSound != null) {
            backSound.b();
            backSound = null;
        }
        if (soundOnOffSound != null) {
            soundOnOffSound.b();
            soundOnOffSound = null;
        }
        if (pauseSound != null) {
            pauseSound.b();
            pauseSound = null;
        }
        if (winSound != null) {
            winSound.b();
            winSound = null;
        }
        if (loseSound != null) {
            loseSound.b();
            loseSound = null;
        }
        if (playAgainSound != null) {
            playAgainSound.b();
            playAgainSound = null;
        }
        // Sound array entries are freed but not cleared, so dispose should run only after
        // loadAssets has created the arrays.
        for (c sound : puckSounds) {
            if (sound != null) {
                sound.b();
            }
        }
        for (c sound : goalSounds) {
            if (sound != null) {
                sound.b();
            }
        }
        for (c sound : harpSounds) {
            if (sound != null) {
                sound.b();
            }
        }

        // The logo atlas may already be freed and nulled by unloadLogo, hence the null check.
        if (logoAtlas != null) {
            logoAtlas.b();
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
        if (mainAtlas != null) {
            mainAtlas.b();
            mainAtlas = null;
        }

    }

}
