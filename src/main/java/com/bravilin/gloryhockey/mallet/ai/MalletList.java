/*
 * Holds AI mallets in a raw ArrayList with an initial capacity of two; addMallet appends with no
 * checks.
 */
package com.bravilin.gloryhockey.mallet.ai;

import java.util.ArrayList;

public final class MalletList
{
    public ArrayList mallets;

    public MalletList() {
        this.mallets = new ArrayList(2);
    }

    public final void addMallet(final AiMallet aiMallet) {
        this.mallets.add(aiMallet);
    }
}
