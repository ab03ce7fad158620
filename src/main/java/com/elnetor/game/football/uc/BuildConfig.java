package com.elnetor.game.football.uc;

public final class BuildConfig {
    public final static boolean DEBUG = true;
}
