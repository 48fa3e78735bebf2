// Stand-in for the engine's file handle (see README): internal files read through the activity's AssetManager, absolute ones through java.io.
package com.badlogic.gdx.files;

import android.content.res.AssetManager;

import com.badlogic.gdx.utils.GdxRuntimeException;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

public class FileHandle {
    public File file;
    // "Internal" or "Absolute"
    public String type;
    private final String path;
    private final AssetManager assets;

    public FileHandle(String absolutePath) {
        this(absolutePath, null);
    }

    // An internal handle when assets is given.
    public FileHandle(String path, AssetManager assets) {
        this.path = path;
        this.assets = assets;
        this.file = new File(path);
        this.type = assets != null ? "Internal" : "Absolute";
    }

    public String path() {
        return path;
    }

    public InputStream read() {
        try {
            return assets != null ? assets.open(path) : new FileInputStream(file);
        } catch (IOException ex) {
            throw new GdxRuntimeException("Error reading file: " + path + " (" + type + ")", ex);
        }
    }

    // for writing; creates the parent folders as the engine does
    public OutputStream write() {
        // Internal handles are written through java.io too, whereas libGDX refuses to write
        // internal files.
        try {
            file.getAbsoluteFile().getParentFile().mkdirs();
            return new FileOutputStream(file);
        } catch (IOException ex) {
            throw new GdxRuntimeException("Error writing file: " + path + " (" + type + ")", ex);
        }
    }
}
