// Stand-in for the engine's texture atlas (see README): reads the stand-in's plain atlas format and gives a sprite of each region's size.
package com.badlogic.gdx.graphics.g2d;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.utils.GdxRuntimeException;
import com.badlogic.gdx.files.FileHandle;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;

public class TextureAtlas {
    // region name to width and height
    private final Map<String, float[]> regions = new HashMap<>();

    // Lines: blank or "#..." ignored; "<image>.png" the image of the next regions; "<name> <x> <y> <width> <height>".
    public TextureAtlas(FileHandle file) {
        String dir = file.path().substring(0, file.path().lastIndexOf('/') + 1);
        try (BufferedReader in = new BufferedReader(new InputStreamReader(file.read(), StandardCharsets.UTF_8))) {
            for (String line; (line = in.readLine()) != null; ) {
                String[] tokens = line.trim().split(" ");
                if (tokens[0].isEmpty() || tokens[0].startsWith("#")) {
                    continue;
                }
                if (tokens.length == 1 && tokens[0].endsWith(".png")) {
                    // the image must be there, as a texture would be loaded from it
                    Gdx.files.internal(dir + tokens[0]).read().close();
                } else {
                    // A short or non-numeric region line throws unwrapped here; libGDX wraps any
                    // error reading a pack file.
                    regions.put(tokens[0], new float[]{Integer.parseInt(tokens[3]), Integer.parseInt(tokens[4])});
                }
            }
        } catch (IOException ex) {
            throw new GdxRuntimeException("Error reading atlas file: " + file.path(), ex);
        }
    }

    // a new sprite of the region, or null if there is none of that name
    public Sprite createSprite(String name) {
        float[] size = regions.get(name);
        return size == null ? null : new Sprite(size[0], size[1]);
    }

    // dispose: there are no textures to free
    public void dispose() {
    }
}
