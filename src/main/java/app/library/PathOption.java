package app.library;

public enum PathOption {

	DEFAULT_DIR, CIRCUIT_DIR, VIDEO_DIR, IMAGE_DIR;
}
