// Stand-in for the engine's sound (see README): opens its file, so a missing one fails; playing makes no noise.
package com.badlogic.gdx.audio;

import com.badlogic.gdx.utils.StreamUtils;
import com.badlogic.gdx.files.FileHandle;

public class Sound {
    public Sound(FileHandle file) {
        StreamUtils.closeQuietly(file.read());
    }

    /**
     * Returns no sound id here; libGDX's play returns a long.
     */
    public void play() {
    }

    // play at a volume
    public void play(float volume) {
    }

    public void dispose() {
    }
}
