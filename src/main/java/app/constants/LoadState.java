package app.constants;

public enum LoadState {
    loaded
}
