package com.selrivel.core;

public final class R {
    private R() {
    }
}
