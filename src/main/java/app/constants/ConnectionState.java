package app.constants;

public enum ConnectionState {
    unconnected,
    connecting,
    connected,
    stoping,
    reconnecting
}
