// Stand-in for the engine's file handle (see README): internal files read through the activity's AssetManager, absolute ones through java.io.
package com.badlogic.gdx.c;

import android.content.res.AssetManager;

import com.badlogic.gdx.utils.f;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

public class a {
    public File b;
    // "Internal" or "Absolute"
    public String c;
    private final String path;
    private final AssetManager assets;

    public a(String absolutePath) {
        this(absolutePath, null);
    }

    // An internal handle when assets is given.
    public a(String path, AssetManager assets) {
        this.path = path;
        this.assets = assets;
        this.b = new File(path);
        this.c = assets != null ? "Internal" : "Absolute";
    }

    public String path() {
        return path;
    }

    public InputStream read() {
        try {
            return assets != null ? assets.open(path) : new FileInputStream(b);
        } catch (IOException ex) {
            throw new f("Error reading file: " + path + " (" + c + ")", ex);
        }
    }

    // for writing; creates the parent folders as the engine does
    public OutputStream g() {
        try {
            b.getAbsoluteFile().getParentFile().mkdirs();
            return new FileOutputStream(b);
        } catch (IOException ex) {
            throw new f("Error writing file: " + path + " (" + c + ")", ex);
        }
    }
}
