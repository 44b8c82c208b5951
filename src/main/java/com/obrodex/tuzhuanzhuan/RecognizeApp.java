package com.obrodex.tuzhuanzhuan;

/**
 * Marker type with no members: OnRecognizeAppListener hands it on; no caller reads a member of it.
 */
public interface RecognizeApp {
}
