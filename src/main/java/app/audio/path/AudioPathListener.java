package app.audio.path;

/**
 * A marker with no members; AudioPathUseCase keeps its listeners as these, and each one is an
 * AudioPathViewModel that it posts the paths to.
 */
public interface AudioPathListener {}
