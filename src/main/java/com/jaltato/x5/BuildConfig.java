package com.jaltato.x5;

public final class BuildConfig {
}
