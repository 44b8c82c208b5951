package app.voice.service;

/**
 * Empty marker interface that declares no methods.
 */
public interface ServiceMarker {
}
