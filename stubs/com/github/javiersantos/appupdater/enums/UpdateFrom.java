/*
 * Stand-in for the update checker's list of stores (the library is not served): only the store
 * that ActivitySaraky names.
 */
package com.github.javiersantos.appupdater.enums;

public enum UpdateFrom {
    GOOGLE_PLAY
}
